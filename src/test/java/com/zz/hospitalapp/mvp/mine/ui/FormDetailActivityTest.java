/*
 * Tests the visit record list, one record's detail screen and the previews opened by its media
 * tiles. It also holds tapText, which the other form and assessment tests import. The first test
 * opens a record from FormHistoryActivity. The second creates a record with one image and one
 * video through the API, so the detail screen has media to tap, then follows the preview and video
 * intents.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.previewlibrary.GPreviewActivity;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.mvp.VideoActivity;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Visit records: the list, one record, and the preview of its media. */
public class FormDetailActivityTest extends ScreenTest {
    /** Taps the shown view holding the text (or the clickable view around it) once it shows. */
    static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText appends matches to found, so the wait ends on the first pass that
        // finds any, and the first match is used.
        waitFor(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View view = found.get(0);
        // The matched text view may not be clickable itself, so the click goes to its nearest
        // clickable ancestor; one must exist below the root.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordListOpensTheRecord() {
        signInPatient("13800000001");
        FormHistoryActivity history = start(FormHistoryActivity.class);
        tapText(history.getWindow().getDecorView(), "腰椎康复评估");
        FormDetailActivity detail = start(FormDetailActivity.class, nextIntent(history));
        View page = detail.getWindow().getDecorView();
        waitFor(() -> text(detail, R.id.tv_name).equals("张三"));
        assertEquals("腰椎", text(detail, R.id.tv_buwei));
        assertEquals("腰部酸痛加重", text(detail, R.id.tv_reason));
        assertFalse(detail.findViewById(R.id.et_advice).isEnabled());
        // The professional answers stay hidden until layout_professional is tapped.
        assertFalse(texts(page).contains("左腿偶有麻木"));
        click(detail, R.id.layout_professional);
        waitFor(() -> texts(page).contains("左腿偶有麻木"));
        click(detail, R.id.tv_next);
        // On an existing record tv_next only closes the screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tilesPreviewImagesAndPlayVideos() {
        signInPatient("13800000001");
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("reason", "复查");
        map.put("images", "files/banner1.png");
        map.put("video", "files/walk.mp4");
        RetrofitEngine.getInstence().API().submitForm(map).blockingFirst();
        // formList lists the patient's forms by id descending, so index 0 is the record just
        // submitted; the other keys in map are ignored there.
        String id = RetrofitEngine.getInstence().API().formList(map).blockingFirst().getData().list.get(0).id;
        FormDetailActivity detail = start(FormDetailActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> text(detail, R.id.tv_reason).equals("复查"));

        click(detail, R.id.ic_before2); // no second image
        assertNull(nextIntent(detail));
        click(detail, R.id.ic_before1);
        Intent preview = nextIntent(detail);
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Api.BASE_URL + "files/banner1.png", preview.getStringArrayListExtra("urls").get(0));
        click(detail, R.id.ic_before_video);
        VideoView video = start(VideoActivity.class, nextIntent(detail)).findViewById(R.id.video_view);
        // The video URI must be set as soon as VideoActivity starts, from the url its intent
        // carries.
        assertEquals(Api.BASE_URL + "files/walk.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }
}
