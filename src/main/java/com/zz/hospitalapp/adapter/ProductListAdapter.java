/*
 * Lists products from ProductListBean, with each item_product_list row showing the product name
 * and its image loaded through DFImage.
 */
package com.zz.hospitalapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.ProductListBean;

public class ProductListAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> implements LoadMoreModule {
    public ProductListAdapter() {
        super(R.layout.item_product_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductListBean productListBean) {
        baseViewHolder.setText(R.id.tv_name,productListBean.name);
        // The cast requires iv_pic in item_product_list to be an ImageView; any other view type
        // throws ClassCastException.
        DFImage.getInstance().display((ImageView) baseViewHolder.getView(R.id.iv_pic),productListBean.image);

    }
}
