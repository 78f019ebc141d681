/*
 * Runs the assister's main screen against BackendServer: its users tab, search and category
 * filter, notice list, message tab, profile tab with doctor picking, and logout. Each test calls
 * open() first, which fills the main and users fields that the helpers and assertions read. The
 * static helpers tap, pick and walkDoctorWindow find views by their text and are also used by
 * UserDetailTest; tap idles the main looper after clicking so posted work runs before the next
 * step. Tests that need more data add rows to server tables or call ApiService directly before
 * open().
 */
package com.zz.hospitalapp.mvp.assister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.mvp.home.NoticeDetailActivity;
import com.zz.hospitalapp.mvp.home.NoticeListActivity;
import com.zz.hospitalapp.mvp.login.LoginActivity;
import com.zz.hospitalapp.net.ApiService;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

public class AssisterMainTest extends ScreenTest {
    /**
     * Set by open(); null until it runs.
     */
    private AssisterMainActivity main;
    /**
     * The users list on the home tab, also set by open().
     */
    private View users;

    /** Signs in as 李医助 and opens his main screen on the users tab. */
    private void open() {
        signInAssister();
        main = start(AssisterMainActivity.class);
        users = main.findViewById(R.id.recycler_view);
        // Rows appearing means the first page has arrived; the loop after it drains every intent
        // recorded so far, so a later nextIntent returns only one the test caused.
        waitFor(() -> texts(users).size() > 0);
        while (nextIntent(main) != null) ; // the permission request
    }

    private View tab(String title) {
        tap(main.findViewById(R.id.navigationBar), title);
        // Fragment index from the title: the message tab gives 1 and any other title 2, so only
        // the message and profile tabs can be fetched this way.
        return main.getSupportFragmentManager().getFragments().get(title.equals("信息") ? 1 : 2).getView();
    }

    /**
     * Typing alone does not search; the editor action that follows acts as the keyboard's search
     * key.
     */
    private void search(String text) {
        type(main, R.id.et_search, text);
        ((TextView) main.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the first shown view whose text holds the given one (or the clickable view around it). */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // get(0) throws when nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // A row often makes its layout clickable rather than the text view itself, so the walk
        // climbs to the nearest clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a row with this text in a list, then taps it. */
    static void pick(View list, String text) {
        waitFor(() -> texts(list).contains(text));
        tap(list, text);
    }

    /** Walks the doctor category window: a tab, then a row of each column; a row without doctors empties the second. */
    static void walkDoctorWindow(String tab, String first, String second) {
        for (String pid : new String[]{"201", "202"}) {
            // Adds a type named 待开诊 under pid 201 and under pid 202, its id built by joining
            // strings, so pid 201 gives id 29201. These types have no doctors, which the walk
            // below relies on to see the second column empty.
            BackendServer.table("doctor_types").add(JsonParser.parseString("{\"id\": 29" + pid + ", \"pid\": " + pid + ", \"name\": \"待开诊\"}"));
        }
        // The window is opened by the caller's click; this waits for it rather than assuming it
        // shows at once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Looked up once, since the second column is waited on several times.
        View column2 = window.getContentView().findViewById(R.id.recycler_view2);
        tap(window.getContentView().findViewById(R.id.indicator_view), tab);
        pick(window.getContentView().findViewById(R.id.recycler_view1), first);
        waitFor(() -> texts(column2).contains(second));
        // Picking the doctor-less type must clear the second column, and picking first again must
        // refill it before the final pick.
        pick(window.getContentView().findViewById(R.id.recycler_view1), "待开诊");
        waitFor(() -> texts(column2).isEmpty());
        pick(window.getContentView().findViewById(R.id.recycler_view1), first);
        pick(column2, second);
        // Picking a row in the second column closes the window.
        assertFalse(window.isShowing());
    }

    @Test
    public void startSignsInToImAndSwitchesTabs() {
        open();
        waitFor(() -> V2TIMManager.getInstance().getSelfInfo() != null);
        // The IM user id is the assister's id, the same 11 the profile tab shows.
        assertEquals("11", V2TIMManager.getInstance().getLoginUser());
        assertEquals("李医助", V2TIMManager.getInstance().getSelfInfo().getNickName());
        View mine = tab("我的");
        // isShown checks the view and all its ancestors, so the views of a hidden fragment report
        // false.
        assertTrue(mine.isShown());
        assertFalse(users.isShown());
        assertTrue(tab("信息").isShown());
        assertFalse(mine.isShown());
    }

    @Test
    public void homeShowsBannerNoticesAndUsersThatOpenTheirDetail() {
        open();
        // Child 0 of the banner is its ViewPager; its adapter count is the number of banner pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("矫形器佩戴注意事项", texts(main.findViewById(R.id.marqueeView)).get(0));
        // The first four texts of the list make up the first user's row.
        assertEquals(List.of("用户名：张三", "ID：1", "性别：男", "账号：13800000001"), texts(users).subList(0, 4));
        tap(users, "用户名：张三");
        Intent intent = nextIntent(main);
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        ApiService api = RetrofitEngine.getInstence().API();
        // Each patient goes through the app's own sign-up path: send a code, register with
        // BackendServer.codeFor, then editUserInfo with assister_id 11 ties them to the assister;
        // i is appended to the mobile prefix, so i = 10 ends the number in 10.
        for (int i = 10; i < 19; i++) { // nine more patients of 李医助: eleven in all, ten a page
            String mobile = "138000000" + i;
            api.sendMsg(Map.of("mobile", mobile)).blockingFirst();
            String token = api.register(Map.of("mobile", mobile, "code", BackendServer.codeFor(mobile),
                    "password", "123456")).blockingFirst().getData().token;
            api.editUserInfo(Map.of("token", token, "assister_id", "11")).blockingFirst();
        }
        open();
        // The first load-more is made to fail with an expired token, then retried; the awaited row
        // can only come with the second page.
        loadMoreFailsThenRetries(users);
        waitFor(() -> texts(users).contains("用户名：用户0018"));
    }

    @Test
    public void searchFiltersUsersAndNoMatchShowsNone() {
        open();
        search("王");
        // Waits for an old row to go rather than for the new one to appear, since the matching row
        // may already be listed.
        waitFor(() -> !texts(users).contains("用户名：张三"));
        assertEquals("用户名：王五", texts(users).get(0));
        search("赵");
        // A search with no match leaves the list with no rows at all.
        waitFor(() -> texts(users).isEmpty());
    }

    @Test
    public void categoryPickFiltersUsers() {
        open();
        click(main, R.id.tv_classify);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The category window lists the all-entry followed by the two categories the server holds.
        assertEquals(List.of("全部", "骨科", "康复科"), texts(popup));
        tap(popup, "康复科");
        waitFor(() -> !texts(users).contains("用户名：张三"));
        assertEquals("用户名：王五", texts(users).get(0));
    }

    @Test
    public void noticeBarOpensNoticesAndANotice() {
        // Ids are 900 + i, so i = 4 gives 904 and the title 通知4.
        for (int i = 4; i <= 12; i++) { // twelve notices, ten a page
            BackendServer.table("notices").add(JsonParser.parseString("{\"id\": " + (900 + i) + ", \"title\": \"通知" + i + "\"}"));
        }
        open();
        click(main, R.id.layout_notice);
        NoticeListActivity list = start(NoticeListActivity.class, nextIntent(main));
        RecyclerView notices = list.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) notices.getAdapter();
        // Ten rows is the first page; the load-more helper then fails once and retries, after
        // which the last two rows arrive.
        waitFor(() -> adapter.getData().size() == 10);
        loadMoreFailsThenRetries(notices);
        waitFor(() -> adapter.getData().size() == 12);
        // Back to the top so the wanted row is laid out and can be found by its text.
        notices.scrollToPosition(0);
        pick(notices, "脊柱健康讲座报名开始啦");
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, nextIntent(list));
        waitFor(() -> text(detail, R.id.tv_content).startsWith("本周六上午九点"));
    }

    @Test
    public void messageTabListsChatsAndOpensOne() {
        ChatInfo info = new ChatInfo();
        info.setId("3");
        info.setChatName("王五");
        // Built once before open() so that the message tab has a conversation with id 3 to list.
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatInfo", info)).setup();
        open();
        tap(tab("信息"), "王五");
        Intent intent = nextIntent(main);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", ((ChatInfo) intent.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void mineShowsProfileAndDoctorsThatCanBeCalled() {
        open();
        View mine = tab("我的");
        waitFor(() -> text(mine, R.id.tv_nick).equals("李医助"));
        assertEquals("手机号:13900000001", text(mine, R.id.tv_mobile));
        assertEquals("ID:11", text(mine, R.id.tv_id));
        // The doctor list loads on its own; the tap on tv_doctor then opens the category window
        // walked below.
        waitFor(() -> texts(mine.findViewById(R.id.recycler_view)).equals(List.of("王建国", "赵敏", "刘洋")));
        mine.findViewById(R.id.tv_doctor).performClick();
        walkDoctorWindow("康复科", "运动康复", "术后康复门诊");
        pick(mine.findViewById(R.id.recycler_view), "刘洋");
        DoctorDetailActivity doctor = start(DoctorDetailActivity.class, nextIntent(main));
        waitFor(() -> text(doctor, R.id.tv_mobile).equals("手机号:13600000023"));
        assertEquals("医生名字：刘洋", text(doctor, R.id.tv_name));
        assertTrue(text(doctor, R.id.tv_desc).startsWith("康复治疗师"));
        click(doctor, R.id.iv_phone);
        // The phone button starts an intent whose data is a tel: URI of the doctor's number.
        assertEquals("tel:13600000023", nextIntent(doctor).getDataString());
        click(doctor, R.id.tv_chat);
        assertEquals("23", ((ChatInfo) nextIntent(doctor).getSerializableExtra("chatInfo")).getId());
        click(doctor, R.id.iv_back);
        assertTrue(doctor.isFinishing());
    }

    @Test
    public void logoutReturnsToLogin() {
        open();
        tab("我的").findViewById(R.id.tv_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        // tv_right confirms the dialog; the main screen then starts the login screen, finishes,
        // and LoginUtils.getToken returns an empty string.
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
        assertEquals("", LoginUtils.getToken());
    }
}
