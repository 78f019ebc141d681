/*
 * Sends the registration-screen requests, a verification code and the account registration, and
 * reports results to the RegisterView. It follows the same subscriber pattern as login:
 * subscribers are added to the inherited linkedList, requests run on io, and callbacks run on the
 * main thread. Business errors and HTTP failures both become toasts.
 */
package com.zz.hospitalapp.mvp.login.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.hospitalapp.bean.LoginBean;
import com.zz.hospitalapp.mvp.login.contract.RegisterContact;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Describe 账号注册处理
 */
public class RegisterPresenter extends BasePresenter<RegisterContact.RegisterView> implements RegisterContact.RegisterPresenter {
    public RegisterPresenter(RegisterContact.RegisterView mView) {
        super(mView);
    }

    @Override
    public void getCode(Map<String, String> map) {
        // On success this only calls codeSuccess, and the server text is not toasted, unlike the
        // login screen's getCode.
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String t) {
                mView.codeSuccess();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.msgToast(e.getMessage());
            }
        };
        // Recorded in the inherited linkedList before the request is subscribed.
        linkedList.add(msgSubscriber);
        // Uses the same sendMsg endpoint as the login screen, with whatever parameters the caller
        // puts in the map.
        RetrofitEngine.getInstence().API()
                .sendMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgSubscriber);
    }

    @Override
    public void register(Map<String, String> map) {
        // Registration shows a loading indicator for the whole request, and it is hidden in
        // onAfter.
        mView.showLoading();
        ModelSubscriber<LoginBean> loginModelSubscriber = new ModelSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // The LoginBean from a successful registration is handed to the view unchanged.
                mView.registerSuccess(loginBean);
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.msgToast(e.getMessage());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                mView.hideLoading();
            }
        };
        linkedList.add(loginModelSubscriber);
        // The register call runs on io, and its result is delivered to the subscriber on the main
        // thread.
        RetrofitEngine.getInstence().API()
                .register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginModelSubscriber);
    }
}
