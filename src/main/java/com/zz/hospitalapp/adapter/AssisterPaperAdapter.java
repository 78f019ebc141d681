/*
 * Shows a user's papers, with one item_assister_paper row per UserDetailBean.PaperListBean giving
 * its title and total score. Rows can be passed in at construction or set later.
 */
package com.zz.hospitalapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.UserDetailBean;

import java.util.List;

public class AssisterPaperAdapter extends BaseQuickAdapter<UserDetailBean.PaperListBean, BaseViewHolder> {
    public AssisterPaperAdapter (List<UserDetailBean.PaperListBean> data) {
        super(R.layout.item_assister_paper, data);
    }
    public AssisterPaperAdapter() {
        super(R.layout.item_assister_paper);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           UserDetailBean.PaperListBean paperListBean) {
        baseViewHolder.setText(R.id.tv_title,paperListBean.getTitle());
        // Concatenation turns the score into text with the 分 (points) suffix, e.g. 85 becomes 85分.
        // A null score would show as null分.
        baseViewHolder.setText(R.id.tv_score,paperListBean.getTotal_score() + "分");

    }
}
