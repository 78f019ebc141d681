/*
 * Covers the patient LoginActivity: routing straight on when someone is already signed in, the
 * first-start privacy dialog, password and code sign-in, and refusing empty fields. Most tests
 * store privacy_agreed first so the dialog does not get in the way.
 * firstStartAsksForPrivacyConsent starts with the flag unset and checks that agreeing stores it.
 */
package com.zz.hospitalapp.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.mvp.assister.AssisterMainActivity;
import com.zz.hospitalapp.widget.PricavyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

public class LoginTest extends ScreenTest {
    @Test
    public void signedInUsersGoStraightOn() {
        signInPatient("13800000001");
        LoginActivity patient = start(LoginActivity.class);
        // A signed-in patient makes the login screen finish at once and go to MainActivity. After
        // an assistant signs in, the same screen routes to AssisterMainActivity instead.
        assertTrue(patient.isFinishing());
        assertEquals(MainActivity.class.getName(), next(patient));
        signInAssister();
        assertEquals(AssisterMainActivity.class.getName(), next(start(LoginActivity.class)));
    }

    @Test
    public void firstStartAsksForPrivacyConsent() {
        LoginActivity refused = start(LoginActivity.class);
        // Cancelling the first-start dialog finishes the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());

        LoginActivity activity = start(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PricavyDialog && dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        Map<String, String> pages = new HashMap<>();
        // Each clickable span is clicked, and the url extra of the intent it starts is stored
        // under the span's visible text. The links are then checked by label, not by their
        // position in the text.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            pages.put(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(),
                    nextIntent(activity).getStringExtra("url"));
        }
        assertEquals(Api.H5_YINSI, pages.get("《隐私政策》"));
        assertEquals(Api.H5_AGREEMENT, pages.get("《用户协议》"));
        // With radio_btn unticked, tv_sure only shows a toast and the dialog stays open. Once it
        // is ticked, tv_sure closes the dialog and stores privacy_agreed.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请确保您已阅读《隐私政策》及《用户协议》", toast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.radio_btn).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("privacy_agreed"));

        start(LoginActivity.class);
        // After consent, the latest dialog is no longer showing, so no consent prompt was opened
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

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
    public void codeLoginOfUnfinishedProfileOpensOnboarding() {
        SPUtils.getInstance().put("privacy_agreed", true);
        LoginActivity activity = start(LoginActivity.class);
        // tv_switch turns on code login: the password field is hidden and the switch label now
        // reads 密码登录.
        click(activity, R.id.tv_switch);
        assertEquals(View.GONE, activity.findViewById(R.id.et_password).getVisibility());
        assertEquals("密码登录", text(activity, R.id.tv_switch));
        type(activity, R.id.et_mobile, "13800000002");
        click(activity, R.id.tv_get_code);
        // The button shows 60s once the code has been sent. BackendServer.codeFor supplies the
        // code issued for that number.
        waitFor(() -> "60s".equals(text(activity, R.id.tv_get_code)));
        assertEquals("验证码已发送", toast());
        type(activity, R.id.et_code, BackendServer.codeFor("13800000002"));
        click(activity, R.id.tv_login);
        waitFor(() -> activity.isFinishing());
        // This number's profile is unfinished, so login leads to TypeChooseActivity instead of
        // MainActivity, and the nickname from the answer is saved.
        assertEquals(TypeChooseActivity.class.getName(), next(activity));
        assertEquals("李四", SPUtils.getInstance().getString("nickname"));
    }

    @Test
    public void emptyFieldsAreRefused() {
        SPUtils.getInstance().put("privacy_agreed", true);
        LoginActivity activity = start(LoginActivity.class);
        // Checks run in order: mobile first, then password or code depending on the mode, each
        // refusing with its own toast. No activity is started at any step.
        click(activity, R.id.tv_login);
        assertEquals("请输入手机号", toast());
        type(activity, R.id.et_mobile, "13800000001");
        click(activity, R.id.tv_login);
        assertEquals("请输入密码", toast());
        click(activity, R.id.tv_switch);
        click(activity, R.id.tv_login);
        assertEquals("请输入验证码", toast());
        assertFalse(activity.isFinishing());
        assertNull(next(activity));
    }
}
