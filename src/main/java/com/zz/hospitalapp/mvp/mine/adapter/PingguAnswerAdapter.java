/*
 * Shows each PingguAnswerBean in an item_question row, and passes the bean to the row's
 * QuestionView through setAnswer.
 */
package com.zz.hospitalapp.mvp.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.PingguAnswerBean;
import com.zz.hospitalapp.widget.QuestionView;

import java.util.List;

public class PingguAnswerAdapter extends BaseQuickAdapter<PingguAnswerBean, BaseViewHolder> {

    public PingguAnswerAdapter(List<PingguAnswerBean> data) {
        super(R.layout.item_question, data);
    }

    public PingguAnswerAdapter() {
        super(R.layout.item_question);
    }

    /**
     * The cast assumes question_view in item_question is a QuestionView. The holder's position is
     * passed along, so the view also gets the row index of each answer.
     */
    @Override
    protected void convert(BaseViewHolder helper, PingguAnswerBean item) {

        ((QuestionView) helper.getView(R.id.question_view)).setAnswer(item, helper.getPosition());
    }
}
