/*
 * Shows Bluetooth scan results from the inuker library as a list of device names, one item_text
 * row each.
 */
package com.zz.hospitalapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.inuker.bluetooth.library.search.SearchResult;
import com.zz.hospitalapp.R;

public class BlueListAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> implements LoadMoreModule {
    public BlueListAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResult searchResult) {
        // Only the name is shown, so two devices with the same name look identical in the list.
        baseViewHolder.setText(R.id.text_view,searchResult.getName());
    }
}
