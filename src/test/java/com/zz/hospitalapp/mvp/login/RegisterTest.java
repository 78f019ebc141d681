/*
 * Drives registration end to end against BackendServer. The register link on LoginActivity leads
 * to RegisterActivity, where a code is requested and then read back from the backend. A successful
 * sign-up must finish the screen and open TypeChooseActivity. A second case checks the order in
 * which empty fields are refused.
 */
package com.zz.hospitalapp.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPUtils;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;

import org.junit.Test;

import backend.BackendServer;

public class RegisterTest extends ScreenTest {
    @Test
    public void registrationSignsInAndOpensOnboarding() {
        SPUtils.getInstance().put("privacy_agreed", true);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity activity = start(RegisterActivity.class, nextIntent(login));
        type(activity, R.id.et_mobile, "13800000009");
        click(activity, R.id.tv_get_code);
        // Waits for the countdown before reading the code; codeFor gives null for a mobile that
        // the backend has sent no code to.
        waitFor(() -> "60s".equals(text(activity, R.id.tv_get_code)));
        assertFalse(activity.findViewById(R.id.tv_get_code).isEnabled());
        type(activity, R.id.et_code, BackendServer.codeFor("13800000009"));
        type(activity, R.id.et_password, "654321");
        click(activity, R.id.tv_register);
        waitFor(() -> activity.isFinishing());
        assertEquals(TypeChooseActivity.class.getName(), next(activity));
        // The backend names a new patient 用户 followed by the mobile from index 7 on, so this
        // eleven-digit number gives 用户0009.
        assertEquals("用户0009", SPUtils.getInstance().getString("nickname"));
    }

    @Test
    public void emptyFieldsAreRefused() {
        RegisterActivity activity = start(RegisterActivity.class);
        click(activity, R.id.tv_get_code);
        assertEquals("请输入手机号", toast());
        type(activity, R.id.et_mobile, "13800000009");
        click(activity, R.id.tv_register);
        assertEquals("请输入验证码", toast());
        type(activity, R.id.et_code, "123456");
        click(activity, R.id.tv_register);
        // Each field is checked in turn, so every click here is refused by the first field still
        // empty, and no screen is started.
        assertEquals("请输入密码", toast());
        assertNull(next(activity));
    }
}
