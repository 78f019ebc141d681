/*
 * Renders each pressure entry as one row of the item_home_yali layout. Its num, min, max and
 * average fields go into four text views. Implementing LoadMoreModule gives the adapter the
 * library's load-more support, which a screen can reach through getLoadMoreModule.
 */
package com.zz.hospitalapp.mvp.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.HomeBean;

import java.util.List;

public class YaliAdapter extends BaseQuickAdapter<HomeBean.PressureBean, BaseViewHolder> implements LoadMoreModule {

    public YaliAdapter(@Nullable List<HomeBean.PressureBean> data) {
        super(R.layout.item_home_yali, data);
    }

    public YaliAdapter() {
        super(R.layout.item_home_yali);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.PressureBean item) {
        helper.setText(R.id.tv_num, item.num);
        helper.setText(R.id.tv_min, item.min);
        helper.setText(R.id.tv_max, item.max);
        helper.setText(R.id.tv_average, item.average);
    }
}
