/*
 * Sends login-related requests and passes the results to the LoginView. Each method builds a
 * subscriber whose callbacks map server results to view calls. A business error code or an HTTP
 * failure is shown as a toast. The subscriber is added to the inherited linkedList, and the call
 * runs on the io scheduler with results delivered on the Android main thread. Only login and
 * assiterLogin show a loading indicator, and they hide it in onAfter.
 */
package com.zz.hospitalapp.mvp.login.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.hospitalapp.bean.LoginAssisterBean;
import com.zz.hospitalapp.bean.LoginBean;
import com.zz.hospitalapp.mvp.login.contract.LoginContact;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Describe 登录处理
 */
public class LoginPresenter extends BasePresenter<LoginContact.LoginView> implements LoginContact.LoginPresenter {
    /**
     * The view is handed to BasePresenter, which exposes it as mView to the callbacks below.
     */
    public LoginPresenter(LoginContact.LoginView mView) {
        super(mView);
    }

    @Override
    public void getCode(Map<String, String> map) {
        // A plain message response: success carries only the server's text.
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String t) {
                mView.codeSuccess();
                // Calls codeSuccess first, then toasts the server's message text.
                mView.msgToast(t);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // onCodeError covers a reply that arrived but carried an error code, and toasts
                // the server's message. onHttpError below toasts the exception message.
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.msgToast(e.getMessage());
            }
        };
        // The subscriber is added to the inherited linkedList before subscribing, so it is already
        // recorded there when the request starts.
        linkedList.add(msgSubscriber);
        // The request runs on the io scheduler and callbacks are observed on the main thread, so
        // they may touch views through mView.
        RetrofitEngine.getInstence().API()
                .sendMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgSubscriber);
    }

    @Override
    public void codeLogin(Map<String, String> map) {
        ModelSubscriber<LoginBean> loginModelSubscriber = new ModelSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.loginSuccess(loginBean);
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
        linkedList.add(loginModelSubscriber);
        RetrofitEngine.getInstence().API()
                .codeLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginModelSubscriber);
    }

    @Override
    public void login(Map<String, String> map) {
        // The indicator appears before the request is built, and onAfter below hides it.
        mView.showLoading();
        ModelSubscriber<LoginBean> loginModelSubscriber = new ModelSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.loginSuccess(loginBean);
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
        RetrofitEngine.getInstence().API()
                .login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginModelSubscriber);
    }

    @Override
    public void assiterLogin(Map<String, String> map) {
        mView.showLoading();
        ModelSubscriber<LoginAssisterBean> loginModelSubscriber = new ModelSubscriber<LoginAssisterBean>() {
            @Override
            public void onSuccess(LoginAssisterBean loginBean) {
                mView.assisterLoginSuccess(loginBean);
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
        RetrofitEngine.getInstence().API()
                .assisterLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginModelSubscriber);
    }
}
