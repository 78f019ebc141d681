/*
 * Shows each TypeChooseBean as a row with a name and a picture loaded from its image field.
 */
package com.zz.hospitalapp.mvp.login.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.TypeChooseBean;

import java.util.List;

public class TypeChooseAdapter extends BaseQuickAdapter<TypeChooseBean, BaseViewHolder> {
    public TypeChooseAdapter(List<TypeChooseBean> data) {
        // With an initial list, rows use the item_history layout. The no-argument constructor uses
        // item_type_choose, so both layouts must contain tv_text and iv_pic.
        super(R.layout.item_history, data);
    }

    public TypeChooseAdapter() {
        super(R.layout.item_type_choose);

    }

    @Override
    protected void convert(BaseViewHolder helper, TypeChooseBean item) {
        helper.setText(R.id.tv_text, item.name);
        // The image is loaded through the shared DFImage instance into iv_pic.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic), item.image);
    }
}
