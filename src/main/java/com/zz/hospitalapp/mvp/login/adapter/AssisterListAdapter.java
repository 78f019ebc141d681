/*
 * Shows each AssisterBean as a row with its realname and avatar picture, using the item_assister
 * layout.
 */
package com.zz.hospitalapp.mvp.login.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterBean;

import java.util.List;

public class AssisterListAdapter extends BaseQuickAdapter<AssisterBean, BaseViewHolder> {
    public AssisterListAdapter() {
        super(R.layout.item_assister);
    }

    public AssisterListAdapter(List<AssisterBean> data) {
        super(R.layout.item_assister, data);
    }

    private int select = -1;

    @Override
    protected void convert(BaseViewHolder helper, AssisterBean item) {
        helper.setText(R.id.tv_text, item.realname);
        // The avatar value is passed to the shared DFImage loader, which draws it into iv_pic.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic), item.avatar);
        TextView textView = helper.getView(R.id.tv_text);
    }

    /**
     * Stores the position and rebinds every row.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }
}
