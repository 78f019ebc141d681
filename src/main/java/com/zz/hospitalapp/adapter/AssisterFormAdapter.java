/*
 * Shows the form entries of a user's detail as a list of titles, with one item_history row per
 * UserDetailBean.FormListBean.
 */
package com.zz.hospitalapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.UserDetailBean;

import java.util.List;

public class AssisterFormAdapter extends BaseQuickAdapter<UserDetailBean.FormListBean, BaseViewHolder> {
    /**
     * Starts with the given list as the adapter data, so the caller needs no separate call to set
     * it.
     */
    public AssisterFormAdapter (List<UserDetailBean.FormListBean> data) {
        super(R.layout.item_history, data);
    }
    /**
     * Starts empty; rows appear once the caller hands the adapter a list.
     */
    public AssisterFormAdapter() {
        super(R.layout.item_history);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           UserDetailBean.FormListBean formListBean) {
        baseViewHolder.setText(R.id.tv_text,formListBean.getTitle());

    }
}
