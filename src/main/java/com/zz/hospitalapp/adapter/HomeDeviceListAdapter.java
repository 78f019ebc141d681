/*
 * Lists the smart devices from the home payload, with each row showing the device name and its
 * image loaded through DFImage.
 */
package com.zz.hospitalapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.HomeBean;

public class HomeDeviceListAdapter extends BaseQuickAdapter<HomeBean.SmartListBean, BaseViewHolder>
        implements LoadMoreModule {
    public HomeDeviceListAdapter() {
        super(R.layout.item_device_home);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeBean.SmartListBean smartListBean) {
        baseViewHolder.setText(R.id.tv_name,smartListBean.name);
        // The cast requires iv_pic in item_device_home to be an ImageView; any other view type
        // throws ClassCastException.
        DFImage.getInstance().display((ImageView) baseViewHolder.getView(R.id.iv_pic),smartListBean.image);
    }
}
