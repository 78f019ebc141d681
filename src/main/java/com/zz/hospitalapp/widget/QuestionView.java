/*
 * Displays one questionnaire item: a numbered question title plus either a single-choice option
 * list or a free-text box, chosen by the item's type. setQestion fills the view for answering and
 * keeps the QuestionBean that getAnswer and getABCD later read. setAnswer shows an already
 * answered item and disables the text box for text answers, but it keeps no bean. Type "1" uses
 * the RecyclerView backed by QuestionAnswerAdapter, whose selected position is the state both
 * getters read; any other type uses the EditText.
 */
package com.zz.hospitalapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.PingguAnswerBean;
import com.zz.hospitalapp.bean.QuestionBean;
import com.zz.hospitalapp.mvp.mine.adapter.QuestionAnswerAdapter;
import com.zz.hospitalapp.util.Divider;

public class QuestionView extends LinearLayout {
    private TextView tvQuestion;
    private RecyclerView recyclerView;
    QuestionAnswerAdapter answerAdapter;
    private EditText editText;
    private QuestionBean bean;

    /**
     * This constructor inflates no layout, so the child view fields stay null; the other methods
     * rely on the attribute constructor having run.
     */
    public QuestionView(Context context) {
        super(context);
    }

    public QuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views directly under this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_question, this);
        tvQuestion = view.findViewById(R.id.tv_question);
        recyclerView = view.findViewById(R.id.recycler_view);
        editText = view.findViewById(R.id.et_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(0.7F), getResources().getColor(R.color.line_color), false, SizeUtils.dp2px(0), 0, 0, 0));
        answerAdapter = new QuestionAnswerAdapter();
        recyclerView.setAdapter(answerAdapter);
    }

    /**
     * setQestion must have run first, because bean is read here. For type "1" the result is the
     * key of the selected option, or null while the selection is -1. For any other type it is the
     * text box content, which may be empty but is not null.
     */
    public String getAnswer() {
        String answer;
        if (!"1".equals(bean.type)) {
            answer = editText.getText().toString();
        } else {
            int select = answerAdapter.getSelect();
            if (select == -1) {
                return null;
            }
            answer = answerAdapter.getItem(select).key;
        }
        return answer;
    }

    /**
     * Returns the whole selected option only for choice questions. Text questions and an empty
     * selection both give null, so a caller cannot tell these two cases apart from the result
     * alone.
     */
    public QuestionBean.Andswer getABCD() {
        if (!"1".equals(bean.type)) {
            return null;
        }
        int select = answerAdapter.getSelect();
        if (select == -1) {
            return null;
        }
        return answerAdapter.getItem(select);
    }

    /**
     * The index i is zero-based: i = 0 gives a title that starts with "一、" and then the question
     * text. Tapping an option stores its position in the adapter, which is the value getAnswer and
     * getABCD read back.
     */
    public void setQestion(QuestionBean bean, int i) {
        this.bean = bean;
        tvQuestion.setText(num2Chinese(i + 1) + "、" + bean.question);
        answerAdapter.setNewInstance(bean.answer);
        answerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                answerAdapter.setSelect(position);
            }
        });
        // Here type must be non-null, since equals is called on it. Only "1" shows the list; every
        // other value shows the text box.
        if (bean.type.equals("1")) {
            editText.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        } else {
            editText.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        }
    }

    /**
     * Choice items get their options from bean.child, while other items show the saved value in a
     * disabled text box. The bean field is left untouched, so getAnswer and getABCD still depend
     * on an earlier setQestion call on the same view.
     */
    public void setAnswer(PingguAnswerBean bean, int i) {
        tvQuestion.setText(num2Chinese(i + 1) + "、" + bean.title);
        if (bean.type.equals("1")) {
            editText.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
            answerAdapter.setNewInstance(bean.child);
        } else {
            editText.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
            editText.setText(bean.value);
            editText.setEnabled(false);
        }
    }

    /**
     * Only 1 to 29 are mapped. Any other number falls through the switch and yields an empty
     * string, so a 30th question's title would start directly with "、".
     */
    public String num2Chinese(int num) {
        String str = "";
        switch (num) {
            case 1:
                str = "一";
                break;
            case 2:
                str = "二";
                break;
            case 3:
                str = "三";
                break;
            case 4:
                str = "四";
                break;
            case 5:
                str = "五";
                break;
            case 6:
                str = "六";
                break;
            case 7:
                str = "七";
                break;
            case 8:
                str = "八";
                break;
            case 9:
                str = "九";
                break;
            case 10:
                str = "十";
                break;
            case 11:
                str = "十一";
                break;
            case 12:
                str = "十二";
                break;
            case 13:
                str = "十三";
                break;
            case 14:
                str = "十四";
                break;
            case 15:
                str = "十五";
                break;
            case 16:
                str = "十六";
                break;
            case 17:
                str = "十七";
                break;
            case 18:
                str = "十八";
                break;
            case 19:
                str = "十九";
                break;
            case 20:
                str = "二十";
                break;
            case 21:
                str = "二十一";
                break;
            case 22:
                str = "二十二";
                break;
            case 23:
                str = "二十三";
                break;
            case 24:
                str = "二十四";
                break;
            case 25:
                str = "二十五";
                break;
            case 26:
                str = "二十六";
                break;
            case 27:
                str = "二十七";
                break;
            case 28:
                str = "二十八";
                break;
            case 29:
                str = "二十九";
                break;
        }
        return str;
    }
}
