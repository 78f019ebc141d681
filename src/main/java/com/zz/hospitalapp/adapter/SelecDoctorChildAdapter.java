/*
 * Uses the same row layout as SelecDoctorAdapter but keeps no selection state. Every row's name is
 * painted on bg_layout, which is the color the parent list uses for its selected row.
 */
package com.zz.hospitalapp.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterSelecDoctorBean;

public class SelecDoctorChildAdapter extends BaseQuickAdapter<AssisterSelecDoctorBean, BaseViewHolder>
        implements LoadMoreModule {
    public SelecDoctorChildAdapter() {
        super(R.layout.item_select_doctor);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssisterSelecDoctorBean assisterSelecDoctorBean) {
        baseViewHolder.setText(R.id.text_view,
                assisterSelecDoctorBean.name);
        // The background is set for every row, so recycled views never keep another color.
        baseViewHolder.setBackgroundColor(R.id.text_view, ColorUtils.getColor(R.color.bg_layout));
    }

}
