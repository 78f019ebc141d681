/*
 * Opens WebViewActivity from the login screen's agreement links and checks its title, the URL it
 * loads, and that recreating it leaves the login screen in place. Robolectric only records started
 * intents, so each test starts the page itself from the login screen's next intent.
 */
package com.zz.hospitalapp.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.mvp.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WebViewTest extends ScreenTest {
    @Test
    public void agreementLinkShowsTitleAndLoadsPage() {
        // Set before the login screen starts, so it comes up already marked as agreed.
        SPUtils.getInstance().put("privacy_agreed", true);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_yonghuxieyi);
        WebViewActivity page = start(WebViewActivity.class, nextIntent(login));
        assertEquals("用户协议", ((TextView) page.mTitleBar.getChildAt(0)).getText().toString());
        assertEquals(Api.H5_AGREEMENT, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void turningThePageOftenKeepsTheLoginBelowIt() {
        SPUtils.getInstance().put("privacy_agreed", true);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_tiaokuan);
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, nextIntent(login)).setup();
        // Fifteen recreations of the page; none of them may finish the login activity below it.
        for (int i = 0; i < 15; i++) {
            page.recreate();
        }
        assertFalse(login.isFinishing());
    }
}
