/*
 * Walks the whole new visit form. The body part and professional form are picked in SelectActivity
 * and ChooseQuestionActivity, a photo comes from the album picker, and the sign screen submits.
 * Each screen is started by hand, so answer passes a finished screen's result back to the one that
 * started it, innermost first. The test then checks both the map handed to SignActivity and the
 * record the backend stored.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import static com.zz.hospitalapp.mvp.mine.ui.FormDetailActivityTest.tapText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.AlbumPickActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Map;

import backend.BackendServer;

public class NewFormActivityTest extends ScreenTest {
    /** Delivers the finished activity's result to the one that asked for it. */
    private static void answer(Activity from, Intent request, Activity to) {
        assertTrue(to.isFinishing());
        // Needs the very intent the requester started, so the result reaches it with the matching
        // request code.
        shadowOf(from).receiveResult(request, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void formIsFilledSignedAndSubmitted() {
        signInPatient("13800000001");
        NewFormActivity form = start(NewFormActivity.class);

        click(form, R.id.layout_body);
        Intent request = nextIntent(form);
        SelectActivity body = start(SelectActivity.class, request);
        tapText(body.getWindow().getDecorView(), "腰椎");
        answer(form, request, body);
        assertEquals("腰椎", text(form, R.id.tv_body));

        click(form, R.id.layout_professional);
        request = nextIntent(form);
        SelectActivity cates = start(SelectActivity.class, request);
        tapText(cates.getWindow().getDecorView(), "腰椎康复评估");
        // Choosing a category opens its questions; that result goes back to cates first and from
        // there to the form.
        Intent ask = nextIntent(cates);
        ChooseQuestionActivity questions = start(ChooseQuestionActivity.class, ask);
        tapText(questions.getWindow().getDecorView(), "阳性");
        click(questions, R.id.tv_submit);
        // Only the first question is answered, so submit is refused with a prompt naming question
        // 2.
        assertEquals("请回答第2题", toast());
        ViewGroup rows = questions.findViewById(R.id.recycler_view);
        ((TextView) rows.getChildAt(1).findViewById(R.id.et_text)).setText("右腿麻木");
        click(questions, R.id.tv_submit);
        // Results unwind from the innermost screen outward: questions to cates, then cates to the
        // form.
        answer(cates, ask, questions);
        answer(form, request, cates);
        assertEquals("腰椎康复评估", text(form, R.id.tv_zhuanyejiuzhenbiao));

        click(form, R.id.ic_before1);
        AlbumPickActivity album = start(AlbumPickActivity.class, nextIntent(form));
        Uri photo = Uri.parse("content://media/external/images/1");
        // Gives the content URI some bytes, so the app can read the picked photo.
        shadowOf(album.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The picker's own started intent gets an OK result carrying the photo URI, as if the user
        // had chosen it.
        shadowOf(album).receiveResult(nextIntent(album), Activity.RESULT_OK, new Intent().setData(photo));
        type(form, R.id.et_reason, "腰痛复查");
        click(form, R.id.tv_next);
        // tv_next uploads the photo before SignActivity starts, so the wait is for the start
        // rather than a read straight away.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        request = nextIntent(form);
        Map<String, String> map = (Map<String, String>) request.getSerializableExtra("map");
        assertEquals("803", map.get("patient_type_id"));
        assertEquals("702", map.get("form_type_id"));
        assertTrue(map.get("professional_form").contains("右腿麻木"));
        // images holds the upload's absolute URL. The backend keeps the uploaded file's extension,
        // so the name the app sent must end in .jpg.
        assertTrue(map.get("images").matches("http\\S+\\.jpg"));

        SignActivity sign = start(SignActivity.class, request);
        click(sign, R.id.tv_next);
        assertEquals("请签名", toast());
        View pad = sign.findViewById(R.id.path_view);
        // A down, move and up sequence draws one stroke on the pad, which the second tv_next needs
        // to go ahead.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 60, 0));
        click(sign, R.id.tv_next);
        waitFor(sign::isFinishing);
        // Passing SignActivity's result back is what lets the form screen finish itself.
        answer(form, request, sign);
        assertTrue(form.isFinishing());
        JsonArray forms = BackendServer.table("forms");
        JsonObject stored = forms.get(forms.size() - 1).getAsJsonObject();
        assertEquals("腰痛复查", stored.get("reason").getAsString());
        assertEquals("803", stored.get("patient_type_id").getAsString());
        assertEquals("702", stored.get("form_type_id").getAsString());
        // Choice answers are stored by option key (A for the first option) and text answers as
        // typed, inside the JSON array that was submitted.
        assertEquals("[{\"answer\":\"A\",\"id\":\"721\"},{\"answer\":\"右腿麻木\",\"id\":\"722\"}]",
                stored.get("professional_form").toString());
        // Each comma-separated URL becomes one relative path in the stored array.
        assertEquals(1, stored.getAsJsonArray("images").size());
        // The signature is uploaded as an image, and only its path is kept.
        assertTrue(stored.get("sign").getAsString().endsWith(".png"));
    }
}
