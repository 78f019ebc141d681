/*
 * Tests the assister's detail screen for one patient: showing and saving edits, a refused save,
 * picking a doctor through AssisterChooseDoctorActivity, and opening a score paper, a chat and a
 * treatment form. open() starts the screen with id 1 and returns once the name is filled; it is
 * called again after a save so a new screen reloads from BackendServer, which shows the edit was
 * stored. Taps and the doctor walk come from AssisterMainTest's static helpers.
 */
package com.zz.hospitalapp.mvp.assister;

import static com.zz.hospitalapp.mvp.assister.AssisterMainTest.pick;
import static com.zz.hospitalapp.mvp.assister.AssisterMainTest.tap;
import static com.zz.hospitalapp.mvp.assister.AssisterMainTest.walkDoctorWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class UserDetailTest extends ScreenTest {
    /**
     * JUnit runs ScreenTest's resetData before this, so the sign-in happens on freshly reset data.
     */
    @Before
    public void signIn() {
        signInAssister();
    }

    /** Opens the detail of 张三 (id 1), a patient of 李医助, as his user row does. */
    static UserDetailActivity open() {
        UserDetailActivity a = start(UserDetailActivity.class, new Intent().putExtra("id", "1"));
        // An empty name means the detail request has not answered yet.
        waitFor(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    @Test
    public void showsUserAndSavesEdits() {
        UserDetailActivity a = open();
        assertEquals("张丽", text(a, R.id.tv_jianhu_name));
        assertEquals("8时0分", text(a, R.id.tv_wear_time));
        assertEquals("王建国", text(a, R.id.tv_doctor));
        // Pressure reads back as a decimal: 8 shows as 8.0, and the 9 typed below as 9.0.
        assertEquals("8.0", text(a, R.id.et_yali_big));
        assertTrue(texts(a.findViewById(R.id.recycler_jiuzhenbiao)).get(0).endsWith("腰椎康复评估"));
        assertEquals(List.of("腰背痛评估", "1分"), texts(a.findViewById(R.id.recycler_pingfen)));

        type(a, R.id.et_yali_big, "9");
        type(a, R.id.et_zhiju, "夜间也需佩戴");
        click(a, R.id.tv_wear_time);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds a row of wheels: child 0 sets hours and child 2 minutes.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(0)).setValue(10);
        // Minutes run up to 59, so setting 30 below is in range.
        assertEquals(59, ((NumberPicker) wheels.getChildAt(2)).getMaxValue());
        ((NumberPicker) wheels.getChildAt(2)).setValue(30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so any work posted by the button runs before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10时30分", text(a, R.id.tv_wear_time));
        click(a, R.id.tv_submit);
        // The screen finishes once the save request succeeds.
        waitFor(a::isFinishing);

        UserDetailActivity again = open();
        assertEquals("10时30分", text(again, R.id.tv_wear_time));
        assertEquals("9.0", text(again, R.id.et_yali_big));
        assertEquals("夜间也需佩戴", text(again, R.id.et_zhiju));
    }

    @Test
    public void aRefusedSaveIsToldAndFreesTheScreen() {
        UserDetailActivity a = open();
        // The token is spoiled after the load, so only the save is refused.
        LoginUtils.setToken("expired");
        click(a, R.id.tv_submit);
        waitFor(() -> "未登录或登录已过期".equals(toast()));
        // After the refusal the latest dialog must be gone and the screen stays open for another
        // try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void doctorPickedFromTreeIsSaved() {
        UserDetailActivity a = open();
        click(a, R.id.layout_doctor);
        // The choose screen was only recorded by the tap; the test builds it from that intent.
        AssisterChooseDoctorActivity choose = start(AssisterChooseDoctorActivity.class, nextIntent(a));
        waitFor(() -> texts(choose.findViewById(R.id.recycler_view)).equals(List.of("王建国", "赵敏", "刘洋")));
        click(choose, R.id.tv_fenlei);
        walkDoctorWindow("骨科", "关节外科", "关节置换门诊");
        pick(choose.findViewById(R.id.recycler_view), "赵敏");
        // Picking a doctor finishes the choose screen and hands the name back to the detail
        // screen; only the submit below stores it.
        assertTrue(choose.isFinishing());
        assertEquals("赵敏", text(a, R.id.tv_doctor));
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("赵敏", text(open(), R.id.tv_doctor));
    }

    /**
     * The tall h2000dp screen lets the RecyclerView lay out every question row; texts only sees
     * rows that have views, so a normal height would miss the third question.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void paperRowShowsAnswers() {
        UserDetailActivity a = open();
        tap(a.findViewById(R.id.recycler_pingfen), "腰背痛评估");
        UserQuestionActivity q = start(UserQuestionActivity.class, nextIntent(a));
        View list = q.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("三、请描述您目前最不适的部位"));
        assertTrue(texts(list).containsAll(List.of("一、近一周腰背部疼痛程度如何？", "轻度疼痛", "腰部右侧")));
    }

    @Test
    public void chatOpensConversationWithUser() {
        UserDetailActivity a = open();
        click(a, R.id.tv_chat);
        Intent intent = nextIntent(a);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatInfo info = (ChatInfo) intent.getSerializableExtra("chatInfo");
        assertEquals("1", info.getId());
        assertEquals("张三", info.getChatName());
    }

    @Test
    public void formRowOpensFormThatSavesOpinionAndNextVisit() {
        UserDetailActivity detail = open();
        tap(detail.findViewById(R.id.recycler_jiuzhenbiao), "腰椎康复评估");
        Intent intent = nextIntent(detail);
        // The intent is kept to open the same form again after saving.
        ProcessFormActivity form = start(ProcessFormActivity.class, intent);
        waitFor(() -> text(form, R.id.tv_reason).equals("腰部酸痛加重"));
        assertEquals("腰椎", text(form, R.id.tv_buwei));
        type(form, R.id.et_advice, "加强核心肌群训练");
        click(form, R.id.tv_next);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is January and shows as 01 in tv_next.
        picker.updateDate(2025, 0, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025-01-20", text(form, R.id.tv_next));
        click(form, R.id.tv_save);
        waitFor(form::isFinishing);
        // The success toast is read only after the form has finished.
        assertEquals("处理成功", toast());

        // Reopened with the same intent; the saved next visit and advice come back from the
        // server.
        ProcessFormActivity again = start(ProcessFormActivity.class, intent);
        waitFor(() -> text(again, R.id.tv_next).equals("2025-01-20"));
        assertEquals("加强核心肌群训练", text(again, R.id.et_advice));
    }
}
