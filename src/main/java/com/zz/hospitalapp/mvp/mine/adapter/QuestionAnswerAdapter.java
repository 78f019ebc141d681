/*
 * Lists the answer options of a question, putting each option's key in tv_num and its value in
 * text_view. A row is marked as chosen when its position equals the local selection or when the
 * item has is_check set to 1. setSelect stores the chosen position and redraws the list, and
 * getSelect returns it.
 */
package com.zz.hospitalapp.mvp.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.QuestionBean;

import java.util.List;

public class QuestionAnswerAdapter extends BaseQuickAdapter<QuestionBean.Andswer, BaseViewHolder> {
    /**
     * -1 means nothing is chosen here. It matches no row position, so only is_check can mark rows
     * until setSelect is called.
     */
    private int select = -1;

    public QuestionAnswerAdapter() {
        super(R.layout.item_question_answer);
    }

    public QuestionAnswerAdapter(List<QuestionBean.Andswer> data) {
        super(R.layout.item_question_answer, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.Andswer item) {
        helper.setText(R.id.text_view, item.value);
        helper.setText(R.id.tv_num, item.key);
        // The two tests are joined by OR, so a row with is_check set stays marked after another
        // row is chosen. For example, with select 2 and item 0 flagged, rows 0 and 2 both show the
        // selected icon and white text.
        if (select == helper.getPosition() || item.is_check == 1) {
            helper.setBackgroundResource(R.id.tv_num, R.mipmap.icon_item_question_select);
            helper.setTextColor(R.id.tv_num, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.tv_num, R.mipmap.icon_item_question_unselect);
            helper.setTextColor(R.id.tv_num, getContext().getResources().getColor(R.color.black_content));
        }

    }

    /**
     * Redraws every row rather than just two, so the row chosen before goes back to the unselected
     * icon and black_content text.
     */
    public void setSelect(int index) {
        select = index;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }
}
