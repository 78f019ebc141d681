/*
 * Checks the rows of the settings screen and the feedback screen. assertPage clicks a row and
 * requires a WebViewActivity intent whose title and url extras match. The first test visits the
 * rows in turn, reading the one intent each leaves, and ends on the account-deletion dialog. The
 * feedback test checks that empty text is refused before the real submit.
 */
package com.zz.hospitalapp.mvp.mine;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;

import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.mvp.WebViewActivity;
import com.zz.hospitalapp.mvp.mine.ui.FeedBackActivity;
import com.zz.hospitalapp.mvp.mine.ui.KefuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends ScreenTest {
    private static void assertPage(SettingActivity setting, int row, String title, String url) {
        click(setting, row);
        Intent intent = nextIntent(setting);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void rowsOpenServiceFeedbackPagesAndTheDeleteDialog() {
        signInPatient("13800000001");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.layout_kefu);
        // The service screen is started by hand from the row's intent, then waits for the phone
        // number that the backend's customer route supplies.
        KefuActivity kefu = start(KefuActivity.class, nextIntent(setting));
        waitFor(() -> text(kefu, R.id.tv_mobile).equals("400-880-1234"));
        click(setting, R.id.layout_fanhui);
        assertEquals(FeedBackActivity.class.getName(), next(setting));
        assertPage(setting, R.id.layout_yinsi, "用户协议", Api.H5_AGREEMENT);
        assertPage(setting, R.id.layout_yinsixieyi, "隐私协议", Api.H5_YINSI);
        assertPage(setting, R.id.layout_about, "关于我们", Api.H5_ABOUT);

        click(setting, R.id.layout_zhuxiao);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号注销后账号信息将被清除，是否继续", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        // Tapping the right-hand button must close the dialog and start nothing, so the account
        // stays signed in.
        dialog.findViewById(R.id.tv_right).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextIntent(setting));
    }

    @Test
    public void feedbackNeedsTextThenIsSent() {
        signInPatient("13800000001");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        click(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_content, "希望增加佩戴提醒");
        click(feedback, R.id.tv_submit);
        // The screen finishes once the addHelp route answers, and that route's message is the
        // toast expected next.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
    }
}
