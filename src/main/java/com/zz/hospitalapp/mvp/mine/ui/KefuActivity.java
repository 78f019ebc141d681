/*
 * Shows the platform's customer-service details. initData sets the title and the app version
 * label, then loadDetail fetches the service phone number and the QR image. This screen has no
 * presenter, so the request goes straight through RetrofitEngine and its result lands in an inline
 * ModelSubscriber. Both server error codes and HTTP errors end as a toast.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.KefuBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 联系客服
 */
public class KefuActivity extends BaseMvpActivity {


    ImageView ivMa;
    TextView tvMobile;
    TextView tvVersion;

    @Override
    public void initData() {
        mTitleBar.setTitle("平台客服");
        // Prefixes the version name with V; for example, 1.2.0 is shown as V1.2.0.
        tvVersion.setText("V"+AppUtils.getAppVersionName());
        loadDetail();
    }

    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        ModelSubscriber<KefuBean> subscriber = new ModelSubscriber<KefuBean>() {
            @Override
            public void onSuccess(KefuBean model) {
                tvMobile.setText(model.phone);
                DFImage.getInstance().display(ivMa,model.qr_image);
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
        // The call runs on an IO thread and is observed on the main thread. The subscriber needs
        // the main thread because onSuccess writes to views.
        RetrofitEngine.getInstence().API().kefu(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used here; all networking happens in loadDetail.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivMa, tvMobile and tvVersion through KefuActivity_ViewBinding, using the window's
        // decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kefu;
    }
}
