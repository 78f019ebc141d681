package com.zz.hospitalapp.mvp.login;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;

import org.junit.Test;

public class LoginTest extends ScreenTest {
    @Test
    public void passwordLoginOpensMain() {
        SPUtils.getInstance().put("privacy_agreed", true);
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_mobile, "13800000001");
        type(activity, R.id.et_password, "123456");
        click(activity, R.id.tv_login);
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void emptyPasswordIsRefused() {
        SPUtils.getInstance().put("privacy_agreed", true);
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_mobile, "13800000001");
        click(activity, R.id.tv_login);
        assertEquals("请输入密码", toast());
    }
}
