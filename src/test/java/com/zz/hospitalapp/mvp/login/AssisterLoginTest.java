/*
 * Signs an assistant in from the patient login screen. privacy_agreed is stored first so no
 * consent dialog appears. tv_assister_login opens the assistant screen, where a login with the
 * terms box unticked is refused with a toast. After the box is ticked, the next attempt finishes
 * the screen, opens AssisterMainActivity and records the assistant as signed in.
 */
package com.zz.hospitalapp.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.mvp.assister.AssisterMainActivity;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.Test;

public class AssisterLoginTest extends ScreenTest {
    @Test
    public void assistantSignsInFromTheLoginScreen() {
        SPUtils.getInstance().put("privacy_agreed", true);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_assister_login);
        AssisterLoginActivity activity = start(AssisterLoginActivity.class, nextIntent(login));
        type(activity, R.id.et_username, "13900000001");
        type(activity, R.id.et_password, "123456");
        click(activity, R.id.tv_login);
        assertEquals("请同意用户隐私与协议", toast());
        click(activity, R.id.cb_xieyi);
        click(activity, R.id.tv_login);
        waitFor(() -> activity.isFinishing());
        assertEquals(AssisterMainActivity.class.getName(), next(activity));
        assertTrue(LoginUtils.isAssisterLogin());
    }
}
