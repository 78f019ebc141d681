/*
 * Lists the doctors shown on the assister's own screen, with each row showing the doctor's real
 * name and avatar image. The image is loaded through the shared DFImage instance.
 */
package com.zz.hospitalapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterSelecDoctorBean;

public class AssisterMineDoctorAdapter extends BaseQuickAdapter<AssisterSelecDoctorBean, BaseViewHolder>
        implements LoadMoreModule {
    public AssisterMineDoctorAdapter() {
        super(R.layout.item_assister_mine_doctor);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           AssisterSelecDoctorBean assisterSelecDoctorBean) {
        // Uses realname, not name; the selection adapters show name instead.
        baseViewHolder.setText(R.id.tv_name,assisterSelecDoctorBean.realname);

        // The bundled avatar resource is passed in both trailing arguments alongside the bean's
        // avatar string. The cast means iv_pic in the row layout must be an ImageView, or a
        // ClassCastException is thrown.
        DFImage.getInstance()
                .display((ImageView) baseViewHolder.getView(R.id.iv_pic),
                        assisterSelecDoctorBean.avatar, R.mipmap.avatar, R.mipmap.avatar);


    }
}
