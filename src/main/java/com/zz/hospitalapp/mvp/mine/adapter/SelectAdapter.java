/*
 * Shows each SelectInfoBean as an item_select row, with only the bean's name written into tv_text.
 */
package com.zz.hospitalapp.mvp.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.SelectInfoBean;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<SelectInfoBean, BaseViewHolder> {

    public SelectAdapter(List<SelectInfoBean> data) {
        super(R.layout.item_select, data);
    }

    public SelectAdapter() {
        super(R.layout.item_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectInfoBean item) {
        helper.setText(R.id.tv_text, item.name);

    }
}
