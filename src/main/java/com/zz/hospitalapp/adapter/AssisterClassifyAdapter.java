/*
 * Binds each AssisterClassifyBean to one item_classify row and shows only its name in text_view.
 * Implementing LoadMoreModule lets the owning list attach paging through the adapter library.
 */
package com.zz.hospitalapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterClassifyBean;

public class AssisterClassifyAdapter extends BaseQuickAdapter<AssisterClassifyBean, BaseViewHolder>
        implements LoadMoreModule {
    public AssisterClassifyAdapter() {
        // The row layout is fixed here; the data list is supplied later through the base adapter.
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssisterClassifyBean assisterClassifyBean) {
        baseViewHolder.setText(R.id.text_view,assisterClassifyBean.name);
    }
}
