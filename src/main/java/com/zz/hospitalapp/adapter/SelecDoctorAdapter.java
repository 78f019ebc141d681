/*
 * A single-choice list of doctor entries. The row at the chosen position gets the bg_layout
 * background and every other row gets white. The owner calls setSelect with an adapter index to
 * move the highlight.
 */
package com.zz.hospitalapp.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterSelecDoctorBean;

public class SelecDoctorAdapter extends BaseQuickAdapter<AssisterSelecDoctorBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * The initial -1 matches no position, so no row is highlighted until setSelect is called.
     */
    private int select = -1;
    public SelecDoctorAdapter() {
        super(R.layout.item_select_doctor);
    }

    /**
     * Rebinds every row so that the old highlight is cleared and the new one is drawn. For
     * example, setSelect(2) followed by setSelect(0) leaves only row 0 tinted.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssisterSelecDoctorBean assisterSelecDoctorBean) {
        baseViewHolder.setText(R.id.text_view,
                assisterSelecDoctorBean.name);
        // The comparison uses the row's position, not the bean, so select is an index into the
        // current data.
        if (baseViewHolder.getPosition() == select) {
            baseViewHolder.setBackgroundColor(R.id.text_view, ColorUtils.getColor(R.color.bg_layout));
        } else {
            baseViewHolder.setBackgroundColor(R.id.text_view, ColorUtils.getColor(R.color.white));

        }
    }
}
