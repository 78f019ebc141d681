/*
 * Takes a signed-in patient with an unfinished profile through choosing a type and then an
 * assistant, and finally confirms the server marks the profile done. tapRow measures and lays out
 * a RecyclerView at a fixed 1080×1920 size on each poll, so rows exist to search, and then clicks
 * the row whose tv_text matches. chooseCentre opens the tv_fenlei popup and picks one row in each
 * of its three columns in turn. Picking the last row must close the popup.
 */
package com.zz.hospitalapp.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.net.RetrofitEngine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

public class OnboardingTest extends ScreenTest {
    /** Waits for the row labelled so (laying the list out) and taps it. */
    private static void tapRow(View list, String label) {
        RecyclerView rv = (RecyclerView) list;
        // A one-element array lets the lambda record the matched row, because a lambda may only
        // capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView name = rv.getChildAt(i).findViewById(R.id.tv_text);
                // If several rows match, the last one found is kept.
                if (name != null && label.equals(name.getText().toString())) {
                    row[0] = rv.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chooseCentre(ChooseDoctorActivity doctor, String... levels) {
        click(doctor, R.id.tv_fenlei);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int[] columns = {R.id.recycler_view1, R.id.recycler_view2, R.id.recycler_view3};
        // levels needs at least three labels, one per column in order; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < columns.length; i++) {
            tapRow(popup.getContentView().findViewById(columns[i]), levels[i]);
        }
        assertFalse(popup.isShowing());
    }

    @Test
    public void typeThenAssistantCompleteTheProfile() {
        signInPatient("13800000002");
        TypeChooseActivity types = start(TypeChooseActivity.class);
        // Submitting before any type is chosen is refused with 请选择类型.
        click(types, R.id.tv_submit);
        assertEquals("请选择类型", toast());
        tapRow(types.findViewById(R.id.recycler_view), "骨科");
        click(types, R.id.tv_submit);
        waitFor(() -> types.isFinishing());

        ChooseDoctorActivity doctor = start(ChooseDoctorActivity.class, nextIntent(types));
        RecyclerView list = doctor.findViewById(R.id.recycler_view);
        // The same adapter object is kept across centre changes, so each wait reads its current
        // data.
        BaseQuickAdapter<?, ?> assistants = (BaseQuickAdapter<?, ?>) list.getAdapter();
        chooseCentre(doctor, "北京市", "朝阳区", "脊柱康复中心");
        assertEquals("脊柱康复中心", text(doctor, R.id.tv_fenlei));
        waitFor(() -> assistants.getData().size() == 1);
        BackendServer.table("assisters").remove(1); // 浦东康复中心 has no assistant now
        // Switching to this centre must empty the list instead of keeping the previous rows.
        // Switching back must fill it again before 李医助 can be tapped.
        chooseCentre(doctor, "上海市", "浦东新区", "浦东康复中心");
        waitFor(() -> assistants.getData().isEmpty());
        chooseCentre(doctor, "北京市", "朝阳区", "脊柱康复中心");
        tapRow(list, "李医助");
        waitFor(() -> doctor.isFinishing());
        assertEquals("修改成功", toast());
        assertEquals(MainActivity.class.getName(), next(doctor));

        Map<String, String> map = new HashMap<>();
        map.put("mobile", "13800000002");
        map.put("password", "123456");
        // Signing in again through the API with the saved password confirms the server now reports
        // info_done as "1".
        assertEquals("1", RetrofitEngine.getInstence().API().login(map).blockingFirst().getData().info_done);
    }
}
