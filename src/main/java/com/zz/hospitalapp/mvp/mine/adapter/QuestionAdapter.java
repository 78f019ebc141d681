/*
 * Shows each QuestionBean in an item_question row, the same layout PingguAnswerAdapter uses, but
 * passes the bean to QuestionView through setQestion.
 */
package com.zz.hospitalapp.mvp.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.QuestionBean;
import com.zz.hospitalapp.widget.QuestionView;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public QuestionAdapter(List<QuestionBean> data) {
        super(R.layout.item_question, data);
    }

    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    /**
     * Passes the holder's position with the item so QuestionView gets the row index. The cast
     * fails if question_view is not a QuestionView.
     */
    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {

        ((QuestionView) helper.getView(R.id.question_view)).setQestion(item, helper.getPosition());
    }
}
