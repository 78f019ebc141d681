/*
 * Lists pressure readings as rows of three strings from PressureBean: the reading number, the
 * current power and the average power.
 */
package com.zz.hospitalapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.PressureBean;

public class PressureAdapter extends BaseQuickAdapter<PressureBean, BaseViewHolder> implements LoadMoreModule {
    public PressureAdapter() {
        super(R.layout.item_device_pressure);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PressureBean pressureBean) {
        baseViewHolder.setText(R.id.tv_num,pressureBean.num);
        // tv_singgle is the view that shows the current, single-reading power value.
        baseViewHolder.setText(R.id.tv_singgle,pressureBean.current_power);
        baseViewHolder.setText(R.id.tv_average,pressureBean.avg_power);
    }
}
