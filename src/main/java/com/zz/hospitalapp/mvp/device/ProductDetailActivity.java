/*
 * Shows one product's details. When the screen initialises it sets the title bar text and calls
 * getInfo, which sends the login token and the product id from the launching Intent to the
 * productDetail endpoint. The request runs on the IO scheduler and its result is delivered on the
 * main thread. There the subscriber fills the bound name, material, size and content views and
 * loads the same image into both image views. Server-reported errors and HTTP failures are shown
 * as toasts.
 */
package com.zz.hospitalapp.mvp.device;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.DeviceDetailBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_caizhi)
    TextView tvCaizhi;
    @BindView(R.id.tv_chicun)
    TextView tvChicun;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("商品详情");
        getInfo();
    }

    @Override
    public void initListener() {

    }

    private void getInfo() {
        // Request parameters are the token from LoginUtils and the "id" extra. If the launching
        // Intent has no "id" extra, getStringExtra yields null and that null is stored as the
        // product_id value.
        Map<String, String> map = new HashMap();
        map.put("token", LoginUtils.getToken());
        map.put("product_id", getIntent().getStringExtra("id"));
        ModelSubscriber<DeviceDetailBean> subscriber = new ModelSubscriber<DeviceDetailBean>() {
            @Override
            public void onSuccess(DeviceDetailBean model) {
                tvName.setText(model.name);
                // Material, size and content are rendered from HTML markup, while the name is set
                // as plain text.
                tvCaizhi.setText(Html.fromHtml(model.material));
                tvChicun.setText(Html.fromHtml(model.size));
                tvContent.setText(Html.fromHtml(model.content));
                DFImage.getInstance().display(ivPic, model.image);
                DFImage.getInstance().display(ivPic2, model.image);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // Switching to the main thread before delivery is what lets onSuccess and the error
        // callbacks touch the views directly.
        RetrofitEngine.getInstence().API()
                .productDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
