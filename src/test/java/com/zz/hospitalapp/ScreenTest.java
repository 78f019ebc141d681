package com.zz.hospitalapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs screens against the stand-in server, started once in-process on a free port, with the app
 * pointed at it through Api's setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static {
        System.setProperty("api.base.url", "http://localhost:" + BackendServer.start(0) + "/");
    }

    @Before
    public void resetData() throws ReflectiveOperationException {
        BackendServer.reset();
        SPUtils.getInstance().clear();
        // ButterKnife ignores clicks until a post to the main looper re-enables them; a test that
        // ended before that post ran would leave every click of the later tests ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // On a device an exception that reaches the main thread's handler ends the app.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
    }

    /** Idles the paused main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void signInPatient(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", "123456");
        LoginUtils.setLoginInfo(RetrofitEngine.getInstence().API().login(map).blockingFirst().getData());
    }

    protected static void signInAssister() {
        Map<String, String> map = new HashMap<>();
        map.put("account", "13900000001");
        map.put("password", "123456");
        LoginUtils.setAssiterLogin(RetrofitEngine.getInstence().API().assisterLogin(map).blockingFirst().getData());
    }

    /** Runs the steps while the server holds its answers, then lets those answers reach the main looper. */
    protected static void withAnswersHeld(Runnable steps) {
        synchronized (BackendServer.class) {
            steps.run();
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next page fails to load as the login has lapsed; signed in again, a tap on the footer loads it. */
    protected static void loadMoreFailsThenRetries(View list) {
        String token = LoginUtils.getToken();
        LoginUtils.setToken("expired");
        RecyclerView rows = (RecyclerView) list;
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getLoadMoreModule();
        waitFor(() -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
        LoginUtils.setToken(token);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The texts of the shown TextViews in a view tree, in layout order. */
    protected static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return list;
        }
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }

    /** Taps the tab at the given position in the activity's EasyNavigationBar (navigationBar). */
    protected static void tab(Activity activity, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigationBar)).getChildAt(1)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a SwipeRefreshLayout down to refresh: runs its listener as a finished pull does. */
    protected static void pull(View layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast: blankj's ToastUtils draws it in a view of its own. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView(), android.R.id.message);
    }

    /** The class name of the next activity started from the given one. */
    protected static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static Intent nextIntent(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
