/*
 * Tests the brace's Bluetooth link under Robolectric. BluetoothClient's register, dropLink,
 * setPressure and clearDevices control which braces can be found and what they report, and
 * BackendServer answers the API. connectedMain is the shared setup: it signs in a patient, sets
 * smart_id 401, saves the MAC and the min and max thresholds in SPUtils, registers a brace of the
 * requested kind, starts MainActivity and waits until the link is up. reporting builds on it to
 * send pressure frames to the 设备 tab. unlink runs after every test, because ClientManager, the
 * registered devices and the RxJava hooks persist across tests.
 */
package com.zz.hospitalapp.mvp.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.bean.HomeBean;
import com.zz.hospitalapp.bluetooth.ClientManager;
import com.zz.hospitalapp.mvp.login.LoginActivity;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The brace's link: binding, reconnecting, uploads, disconnecting and the real-time grid. */
public class DeviceLinkTest extends ScreenTest {
    /**
     * The single brace address used by every test and helper. connected() and the saved
     * blue_device value are both checked against it.
     */
    private static final String MAC = "C8:47:8C:00:00:01";

    @After
    public void unlink() {
        // Without these steps, the open link, the registered braces and any scheduler hook set by
        // a test would carry into the next test.
        ClientManager.getInstance().disConnect();
        BluetoothClient.clearDevices();
        RxJavaPlugins.reset();
    }

    @Test
    public void tappingAHomeDeviceScansConnectsAndBinds() {
        signInPatient("13800000001");
        // A device with an empty name is registered alongside the brace, and only HX-Brace-01 is
        // expected in the scan list, so devices without a name are not shown.
        BluetoothClient.register("", "C8:47:8C:00:00:09", 1);
        BluetoothClient.register("HX-Brace-01", MAC, 1);
        MainActivity main = start(MainActivity.class);
        View home = main.findViewById(R.id.swipe_refresh);
        RecyclerView devices = home.findViewById(R.id.recycler_device);
        waitFor(() -> devices.getChildCount() == 2);
        // Tapping the first home device opens BlueListActivity. There, tapping the scanned brace
        // connects it, stores its MAC and finishes the list, and home then swaps its device list
        // for the pressure panel.
        devices.getChildAt(0).performClick();
        Intent intent = nextIntent(main);
        assertEquals(BlueListActivity.class.getName(), intent.getComponent().getClassName());

        BlueListActivity activity = start(BlueListActivity.class, intent);
        RecyclerView found = activity.findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() > 0);
        assertEquals(List.of("HX-Brace-01"), texts(found));
        found.getChildAt(0).performClick();
        waitFor(activity::isFinishing);
        assertTrue(connected());
        assertEquals(MAC, SPUtils.getInstance().getString("blue_device"));
        waitFor(() -> home.findViewById(R.id.layout_pressure).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.layout_device).getVisibility());
    }

    @Test
    public void aBindThatCannotReachTheServerIsReported() {
        signInPatient("13800000001");
        BluetoothClient.register("HX-Brace-01", MAC, 1);
        // BlueListActivity is started directly with an id extra, skipping home, because only the
        // bind step is under test here.
        BlueListActivity activity = start(BlueListActivity.class, new Intent().putExtra("id", "401"));
        RecyclerView found = activity.findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() > 0);
        // The port is taken from Api.BASE_URL so that the finally block restarts the server on the
        // same address. Without the restart, every later test would find no backend.
        int port = URI.create(Api.BASE_URL).getPort();
        BackendServer.stop();
        try {
            found.getChildAt(0).performClick();
            waitFor(() -> toast() != null);
        } finally {
            BackendServer.start(port);
        }
        assertEquals("网络连接失败，请检查网络", toast());
    }

    @Test
    public void homeReconnectsToTheSavedBraceAndAfterALinkDrop() {
        connectedMain(1);
        // The status reads disconnected right after dropLink. Waiting for connected() again, with
        // no tap, shows the app reconnects on its own.
        BluetoothClient.dropLink(MAC);
        assertFalse(connected());
        waitFor(DeviceLinkTest::connected);
    }

    @Test
    public void braceDataIsUploadedOnConnectAndEveryMinute() {
        TestScheduler timer = new TestScheduler();
        // Swapping in a TestScheduler lets the test fire the one-minute upload timer by advancing
        // virtual time instead of sleeping. It is installed before connecting so that timers
        // created on connect run on it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        MainActivity main = connectedMain(1);
        // The upload sent on connect is checked through the server's home data, which reports 100%
        // battery first.
        waitFor(() -> "100%".equals(home().power.surplus_power));

        BluetoothClient.setPressure(MAC, 6.5);
        // Idling the main looper for 150 minutes moves the clock forward. Advancing the scheduler
        // 60 seconds then fires one upload, which must report 98%, a wear time of 150 minutes
        // (2时30分) and the new 6.5 maximum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(150));
        timer.advanceTimeBy(60, TimeUnit.SECONDS);
        waitFor(() -> {
            HomeBean data = home();
            return "98%".equals(data.power.surplus_power) && "2时30分".equals(data.power.take_time)
                    && "6.5".equals(data.pressure.get(0).max);
        });
        View home = main.findViewById(R.id.swipe_refresh);
        // Pulling reloads home from the server, so the page must show the uploaded 98% and 2时30分
        // instead of its first values.
        pull(home);
        waitFor(() -> "98%".equals(text(home, R.id.tv_battery_big)));
        assertEquals("2时30分", text(home, R.id.tv_had_time));
    }

    /** Unbinding clears the device and leaves the brace disconnected after the stand-in has reported status 32. */
    @Test
    public void unbindingClearsTheDeviceAndDisconnectsTheBrace() {
        MainActivity main = connectedMain(1);
        tab(main, 3);
        // Fragment index 3 matches tab 3. Its view is kept so the device label can be re-read
        // after the unbind updates it.
        View mine = main.getSupportFragmentManager().getFragments().get(3).getView();
        waitFor(() -> "我的设备：智能脊柱矫形器（4点位）".equals(text(mine, R.id.tv_device)));
        click(main, R.id.tv_device_cancel);
        // After tv_device_cancel, the label keeps its prefix with nothing after it, and the saved
        // MAC becomes the empty string.
        waitFor(() -> "我的设备：".equals(text(mine, R.id.tv_device)));
        assertEquals("", SPUtils.getInstance().getString("blue_device"));
        assertFalse(connected());
    }

    @Test
    public void loggingOutAsksThenDisconnectsAndOpensLogin() {
        MainActivity main = connectedMain(1);
        tab(main, 3);
        click(main, R.id.tv_logout);
        // The confirm prompt is the most recently created dialog. tv_right confirms it, and idling
        // lets the logout's disconnect and navigation run before the checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        dialog.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(connected());
        assertFalse(LoginUtils.isLogin());
        assertEquals(LoginActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void fourValueFramesFillTheGridColouredAgainstMinAndMax() {
        // connectedMain saves min 1 and max 8. So 0.5 is below min and shown blue, 4.2 and 8.0 are
        // within range and shown green, and 9.1 is above max and shown red; a value equal to max
        // still counts as green.
        MainActivity main = reporting(1, 0.5, 4.2, 9.1, 8.0);
        assertEquals("当前压力：0.5", text(main, R.id.tv_4_1));
        assertEquals("当前压力：9.1", text(main, R.id.tv_4_3));
        assertEquals(R.drawable.shape_yali_blue, background(main, R.id.tv_4_1));
        assertEquals(R.drawable.shape_yali_green, background(main, R.id.tv_4_2));
        assertEquals(R.drawable.shape_yali_red, background(main, R.id.tv_4_3));
        assertEquals(R.drawable.shape_yali_green, background(main, R.id.tv_4_4));
    }

    @Test
    public void eightValueFramesFillTheEightCellGrid() {
        // Kind 2 carries eight values. The int 1 reaches setPressure as the double 1.0 and is
        // displayed as 1.0, and the four-cell layout is hidden.
        MainActivity main = reporting(2, 1, 2, 3, 4, 5, 6, 7, 8.5);
        assertEquals("当前压力：1.0", text(main, R.id.tv_8_1));
        assertEquals("当前压力：8.5", text(main, R.id.tv_8_8));
        assertEquals(View.GONE, main.findViewById(R.id.layout_4).getVisibility());
    }

    @Test
    public void twentyEightValueFramesFillTheTwentyEightCellGrid() {
        double[] values = new double[28];
        // Cell n receives n + 0.5, so the first cell shows 1.5 and the last 28.5. No toast appears
        // while the 28-value frame is handled.
        Arrays.setAll(values, i -> i + 1.5);
        MainActivity main = reporting(3, values);
        assertNull(toast());
        assertEquals("当前压力：1.5", text(main, R.id.tv_28_1));
        assertEquals("当前压力：28.5", text(main, R.id.tv_28_28));
        assertEquals(View.GONE, main.findViewById(R.id.layout_4).getVisibility());
    }

    @Test
    public void aFrameOfAnUnknownDeviceKindIsIgnored() {
        // A frame from kind 4 changes nothing: the four-cell grid keeps -- and the 28-cell layout
        // stays hidden.
        MainActivity main = reporting(4, 5.5, 5.5, 5.5, 5.5);
        assertEquals("当前压力：--", text(main, R.id.tv_4_1));
        assertEquals(View.GONE, main.findViewById(R.id.layout_28).getVisibility());
    }

    /** Opens the 设备 tab while a connected brace of the given kind reports the values. */
    private static MainActivity reporting(int kind, double... values) {
        MainActivity main = connectedMain(kind);
        // The 设备 tab is opened before the values are set, so the frame arrives while its grid
        // exists. Idling delivers the frame before the caller asserts.
        tab(main, 1);
        BluetoothClient.setPressure(MAC, values);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The patient has bound a brace of the given kind before; home reconnects to it. */
    private static MainActivity connectedMain(int kind) {
        signInPatient("13800000001");
        BackendServer.table("patients").get(0).getAsJsonObject().addProperty("smart_id", "401");
        SPUtils.getInstance().put("blue_device", MAC);
        // The thresholds are stored as floats 1 and 8. The cell colours checked in
        // fourValueFramesFillTheGridColouredAgainstMinAndMax are judged against them.
        SPUtils.getInstance().put("min_value", 1f);
        SPUtils.getInstance().put("max_value", 8f);
        BluetoothClient.register("HX-Brace-01", MAC, kind);
        MainActivity main = start(MainActivity.class);
        // Returns only once home's automatic reconnect to the saved MAC has succeeded, so every
        // caller starts with a live link.
        waitFor(DeviceLinkTest::connected);
        return main;
    }

    private static boolean connected() {
        // Only a client status of 2 for MAC counts as connected; any other value reads as not
        // connected.
        return ClientManager.getInstance().getClient().getConnectStatus(MAC) == 2;
    }

    private static HomeBean home() {
        // Reads home data directly from the API on the test thread, so the server's stored values
        // are checked apart from what the screen shows.
        return RetrofitEngine.getInstence().API().home(Collections.singletonMap("token", LoginUtils.getToken()))
                .blockingFirst().getData();
    }

    private static int background(MainActivity main, int id) {
        // Compares backgrounds by the drawable resource they were created from, such as
        // R.drawable.shape_yali_red, not by their pixels.
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }
}
