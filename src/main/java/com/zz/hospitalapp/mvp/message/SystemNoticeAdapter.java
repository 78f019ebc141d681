/*
 * Renders each notice's title, time and HTML content into item_system_notice. Implementing
 * LoadMoreModule is what lets the activity call getLoadMoreModule for paging.
 */
package com.zz.hospitalapp.mvp.message;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.SystemNoticeBean;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeBean, BaseViewHolder> implements LoadMoreModule {
    public SystemNoticeAdapter() {
        super(R.layout.item_system_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.create_time);
        // Content arrives as HTML; fromHtml turns tags into styled text so markup is not shown
        // literally.
        helper.setText(R.id.tv_content, Html.fromHtml(item.content));
    }
}
