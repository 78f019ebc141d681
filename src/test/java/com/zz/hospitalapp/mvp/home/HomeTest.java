/*
 * Checks the patient home page in MainActivity against the BackendServer tables. The tests cover
 * the first load, a reload through HomeRefreshEvent and a pull-to-refresh after the page's view is
 * rebuilt, and tearing the activity down while loads are pending. notices reads the marquee's
 * TextView children in order. The tests change the tables before each reload, so new values on
 * screen show the data was fetched again.
 */
package com.zz.hospitalapp.mvp.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.bean.HomeRefreshEvent;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.net.RetrofitEngine;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

public class HomeTest extends ScreenTest {
    @Test
    public void dashboardShowsAdsNoticesFiguresAndDevices() {
        signInPatient("13800000001");
        // Views are looked up under swipe_refresh, so the lookups stay inside the home page and do
        // not reach other tabs.
        View home = start(MainActivity.class).findViewById(R.id.swipe_refresh);
        RecyclerView devices = home.findViewById(R.id.recycler_device);
        waitFor(() -> devices.getChildCount() == 2);
        assertEquals("智能脊柱矫形器（4点位）", text(devices.getChildAt(0), R.id.tv_name));
        // This patient has no smart_id yet, and the pressure panel is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.layout_pressure).getVisibility());
        // The banner's first child is its ViewPager, and its adapter holds two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(List.of("矫形器佩戴注意事项", "脊柱健康讲座报名开始啦", "关于五一假期门诊安排的通知"), notices(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_guli).getVisibility());
        assertEquals("鼓励用语: 连接矫形器后，压力和佩戴数据将自动同步", text(home, R.id.tv_smart));
        assertEquals("85%", text(home, R.id.tv_battery_big));
        assertEquals("85%", text(home, R.id.tv_battery_small));
        assertEquals("8时0分", text(home, R.id.tv_need_time));
        // The expected take_time is fetched from the API instead of being written out, so the
        // check holds whatever wear time the server computes when the test runs.
        assertEquals(RetrofitEngine.getInstence().API().home(Collections.singletonMap("token", LoginUtils.getToken()))
                .blockingFirst().getData().power.take_time, text(home, R.id.tv_had_time));
    }

    @Test
    public void homeRefreshEventAndPullReload() {
        signInPatient("13800000001");
        MainActivity main = start(MainActivity.class);
        // The page's view is made again, as when it comes back from the back stack.
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        // Detaching and then attaching with commitNow destroys and rebuilds the page's view, so
        // every lookup below must come after this step to reach the new views.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        View home = main.findViewById(R.id.swipe_refresh);
        RecyclerView devices = home.findViewById(R.id.recycler_device);
        waitFor(() -> devices.getChildCount() == 2);

        // A smart_id and a reading for uid 1 are added before the event is posted. The reload it
        // triggers must show the pressure panel, whose first point reads 9.4.
        BackendServer.table("patients").get(0).getAsJsonObject().addProperty("smart_id", "401");
        JsonObject reading = new JsonObject();
        reading.addProperty("uid", 1);
        reading.addProperty("content", "0502010000090400000000000000000000");
        reading.addProperty("time", System.currentTimeMillis());
        BackendServer.table("readings").add(reading);
        EventBus.getDefault().post(new HomeRefreshEvent());
        RecyclerView pressure = home.findViewById(R.id.recycler_view);
        waitFor(() -> pressure.getChildCount() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.layout_device).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_pressure).getVisibility());
        assertEquals("点位1", text(pressure.getChildAt(0), R.id.tv_num));
        assertEquals("9.4", text(pressure.getChildAt(0), R.id.tv_max));

        JsonObject notice = new JsonObject();
        notice.addProperty("title", "门诊搬迁通知");
        // A fourth notice is appended to the table. After the pull it must appear last, so the
        // marquee keeps the server's order.
        BackendServer.table("notices").add(notice);
        pull(home);
        waitFor(() -> notices(home).size() == 4);
        assertEquals("门诊搬迁通知", notices(home).get(3));
    }

    @Test
    public void leavingWhileHomeLoads() {
        signInPatient("13800000001");
        // The activity is set up and destroyed inside withAnswersHeld while home's loads are still
        // pending. The test has no assertions, so it fails only if something throws.
        withAnswersHeld(() -> Robolectric.buildActivity(MainActivity.class).setup().destroy());
    }

    private static List<String> notices(View home) {
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            // Every marquee child is cast to TextView, so a child of any other type would throw
            // ClassCastException.
            list.add(((TextView) marquee.getChildAt(i)).getText().toString());
        }
        return list;
    }
}
