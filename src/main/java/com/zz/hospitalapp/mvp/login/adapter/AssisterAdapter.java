/*
 * Lists AssisterBean entries by name and highlights one chosen row. setSelect records a position
 * and redraws every row, and convert paints that row white and the rest with bg_layout.
 */
package com.zz.hospitalapp.mvp.login.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterBean;

import java.util.List;

public class AssisterAdapter extends BaseQuickAdapter<AssisterBean, BaseViewHolder> {
    public AssisterAdapter() {
        super(R.layout.item_doctor_fenlei);
    }

    public AssisterAdapter(List<AssisterBean> data) {
        super(R.layout.item_doctor_fenlei, data);
    }

    /**
     * The value -1 matches no row, because row positions start at 0, so nothing is highlighted
     * until setSelect is called.
     */
    private int select = -1;

    @Override
    protected void convert(BaseViewHolder helper, AssisterBean item) {
        helper.setText(R.id.tv_text, item.name);

        TextView textView = helper.getView(R.id.tv_text);
        // Compares against the holder's current position, not the item, so the highlight follows
        // the index if the data changes.
        if (select == helper.getPosition()) {
            textView.setBackgroundColor(ColorUtils.getColor(R.color.white));
        } else {
            textView.setBackgroundColor(ColorUtils.getColor(R.color.bg_layout));
        }
    }

    public void setSelect(int select) {
        this.select = select;
        // Rebinds all rows, so the row that was highlighted before also returns to bg_layout.
        notifyDataSetChanged();
    }
}
