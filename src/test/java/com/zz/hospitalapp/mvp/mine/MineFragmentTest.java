/*
 * Tests the fourth tab (index 3) of MainActivity, the patient's profile page, and the doctor
 * screen it opens. openMine signs in, selects the tab and waits for the nickname to load. It then
 * drains the intents already started, so each test sees only the intents caused by its own taps.
 * main keeps the activity for those later intent checks.
 */
package com.zz.hospitalapp.mvp.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.mvp.mine.ui.DoctorDetailActivity;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class MineFragmentTest extends ScreenTest {
    private MainActivity main;

    /** Opens the 我的 tab of the patient's main screen once the profile shows. */
    private View openMine(String mobile) {
        signInPatient(mobile);
        main = start(MainActivity.class);
        tab(main, 3);
        // The tab's fragment is taken by position in the fragment manager, so index 3 must match
        // the tab index selected above.
        View view = main.getSupportFragmentManager().getFragments().get(3).getView();
        waitFor(() -> text(view, R.id.tv_nick).length() > 0);
        while (nextIntent(main) != null) ; // the start's permission request
        return view;
    }

    private static void tap(View view, int id) {
        view.findViewById(id).performClick();
        // Runs the tasks the click queued on the main looper, so their effects show before the
        // caller's next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsAndReloadsEachTimeTheTabShows() {
        View mine = openMine("13800000001");
        assertEquals("张三", text(mine, R.id.tv_nick));
        // The profile load is expected to store the patient's value range in SPUtils; a delta of 0
        // demands the exact seeded floats.
        assertEquals(8f, SPUtils.getInstance().getFloat("max_value"), 0);
        assertEquals(1f, SPUtils.getInstance().getFloat("min_value"), 0);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("nickname", "张三丰");
        // Changes the nickname through the API rather than the UI, so only a fresh profile request
        // can show it; blockingFirst waits for the answer.
        RetrofitEngine.getInstence().API().editUserInfo(map).blockingFirst();
        // Leaving the tab and coming back must reload the profile, which the wait below detects
        // when the new nickname appears.
        tab(main, 0);
        tab(main, 3);
        waitFor(() -> "张三丰".equals(text(mine, R.id.tv_nick)));
    }

    @Test
    public void myDoctorShowsDialsAndChats() {
        tap(openMine("13800000001"), R.id.tv_doctor);
        DoctorDetailActivity doctor = start(DoctorDetailActivity.class, nextIntent(main));
        waitFor(() -> text(doctor, R.id.tv_mobile).equals("手机号:13600000021"));
        click(doctor, R.id.iv_phone);
        Intent dial = nextIntent(doctor);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000021", dial.getDataString());
        click(doctor, R.id.tv_chat);
        Intent chat = nextIntent(doctor);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("21", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void myDoctorWithoutDoctorAsksForTheAssistant() {
        // This patient has no doctor, so the tap must show the assistant prompt and start no
        // screen.
        tap(openMine("13800000002"), R.id.tv_doctor);
        assertEquals("请联系助理协助", toast());
        assertNull(nextIntent(main));
    }
}
