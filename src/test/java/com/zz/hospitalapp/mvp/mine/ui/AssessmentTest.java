/*
 * Covers the self-assessment flow and its history, using tapText from FormDetailActivityTest to
 * tap rows by their text. The first test picks a questionnaire in SelectActivity (type extra 4),
 * answers it and reads the stored paper back from the backend's papers table. The second opens a
 * past paper in PingguDetailActivity. It checks that chosen options are marked and typed answers
 * can't be edited.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import static com.zz.hospitalapp.mvp.mine.ui.FormDetailActivityTest.tapText;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;

import org.junit.Test;

import java.util.ArrayList;

import backend.BackendServer;

/** Self-assessment (自我评估) and its history. */
public class AssessmentTest extends ScreenTest {
    @Test
    public void selfAssessmentIsAnsweredAndSubmitted() {
        signInPatient("13800000001");
        // The type extra 4 makes SelectActivity list assessment categories; tapping one starts
        // ChooseQuestionActivity with its questions.
        SelectActivity cates = start(SelectActivity.class, new Intent().putExtra("type", 4));
        tapText(cates.getWindow().getDecorView(), "日常生活能力评估");
        ChooseQuestionActivity questions = start(ChooseQuestionActivity.class, nextIntent(cates));
        View page = questions.getWindow().getDecorView();
        tapText(page, "需要部分帮助");
        tapText(page, "30分钟至1小时");
        click(questions, R.id.tv_submit);
        waitFor(questions::isFinishing);
        assertEquals("提交成功", toast());
        JsonArray papers = BackendServer.table("papers");
        // submitPaper appends to the table, so the newest paper is its last element.
        JsonObject stored = papers.get(papers.size() - 1).getAsJsonObject();
        assertEquals("602", stored.get("cate_id").getAsString());
        // Picking the second option of each question stores key B. The answer is compared as JSON
        // text, so the field order (answer before id) must match as well.
        assertEquals("[{\"answer\":\"B\",\"id\":\"621\"},{\"answer\":\"B\",\"id\":\"622\"}]", stored.get("answer").toString());
    }

    @Test
    public void historyOpensTheAnswersReadOnly() {
        signInPatient("13800000001");
        HistoryPinguActivity history = start(HistoryPinguActivity.class);
        tapText(history.getWindow().getDecorView(), "腰背痛评估");
        PingguDetailActivity detail = start(PingguDetailActivity.class, nextIntent(history));
        View page = detail.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("轻度疼痛"));
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, "轻度疼痛", View.FIND_VIEWS_WITH_TEXT);
        // An option's key label shares a parent with its text; a chosen option is marked by white
        // key text.
        TextView key = ((View) found.get(0).getParent()).findViewById(R.id.tv_num);
        assertEquals(detail.getResources().getColor(R.color.white), key.getCurrentTextColor());
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // Scrolls the third question into view so its holder is bound before its text field is
        // read.
        rows.scrollToPosition(2);
        waitFor(() -> texts(page).contains("腰部右侧"));
        assertTrue(texts(page).contains("三、请描述您目前最不适的部位"));
        // findViewHolderForAdapterPosition gives null for an unbound position, which is why the
        // scroll and wait come first.
        assertFalse(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_text).isEnabled());
    }
}
