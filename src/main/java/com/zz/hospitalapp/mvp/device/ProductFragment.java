/*
 * Lazily loaded page that shows device details. Each time the fragment becomes visible, on the
 * first showing or later, getInfo requests the deviceDetail endpoint with only the login token. It
 * then fills the bound name, material, size, content and image views from the reply, which arrives
 * on the main thread. The subscriber is added to the fragment's disposables before the request
 * starts. Tapping the "more" layout opens ProdectRecommendActivity.
 */
package com.zz.hospitalapp.mvp.device;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.DeviceDetailBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ProductFragment extends LazyMvpFragment {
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
    protected void onFirstUserVisible() {
        getInfo();
    }

    /**
     * Refetches on every return to view, so the fields reflect the latest server reply rather than
     * what was shown before.
     */
    @Override
    protected void onUserVisible() {
        getInfo();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; the fragment calls RetrofitEngine directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void getInfo() {
        Map<String, String> map = new HashMap();
        // Unlike the detail activity, no product id is sent; the request carries nothing but the
        // login token.
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<DeviceDetailBean> subscriber = new ModelSubscriber<DeviceDetailBean>() {
            @Override
            public void onSuccess(DeviceDetailBean model) {
                tvName.setText(model.name);
                tvCaizhi.setText(Html.fromHtml(model.material));
                tvChicun.setText(Html.fromHtml(model.size));
                tvContent.setText(Html.fromHtml(model.content));
                // The same image URL is loaded into both image views.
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
        // Added before subscribe so the request is held in the disposables container from its
        // start and can be disposed together with the others there.
        disposables.add(subscriber);
        RetrofitEngine.getInstence().API()
                .deviceDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @OnClick(R.id.layout_more)
    public void onViewClicked() {
        startActivity(new Intent(mContext, ProdectRecommendActivity.class));
    }
}
