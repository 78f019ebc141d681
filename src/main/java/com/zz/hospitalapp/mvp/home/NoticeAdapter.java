/*
 * List adapter for notices that binds each NoticeBean's title, creation time and cover image into
 * an item_notice row. It can start with a list or empty, and it takes on the library's load-more
 * module so the list can be paged.
 */
package com.zz.hospitalapp.mvp.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> implements LoadMoreModule {
    public NoticeAdapter(List<NoticeBean> data) {
        super(R.layout.item_notice, data);
    }

    public NoticeAdapter() {
        super(R.layout.item_notice);
    }

    /**
     * Sets the two texts directly and loads the cover image through DFImage into iv_pic for each
     * row.
     */
    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.create_time);
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic), item.cover_image);
    }
}
