/*
 * Loads the current user's profile for MineFragment. loadInfo subscribes a ModelSubscriber to the
 * mine request on the IO scheduler and observes it on the main thread. A UserInfoBean is forwarded
 * to loadSuccess, and both error kinds become a toast.
 */
package com.zz.hospitalapp.mvp.mine;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.hospitalapp.bean.UserInfoBean;
import com.zz.hospitalapp.mvp.mine.contract.MineContract;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MinePresenter extends BasePresenter<MineContract.MineView> implements MineContract.MinePresenter {
    public MinePresenter(MineContract.MineView mView) {
        super(mView);
    }

    @Override
    public void loadInfo(Map<String, String> params) {
        // Neither failure path calls loadFail, so the view learns of an error only through the
        // toast.
        ModelSubscriber<UserInfoBean> subscriber = new ModelSubscriber<UserInfoBean>() {
            @Override
            public void onAfter() {
                // Adds nothing to ModelSubscriber's own onAfter.
                super.onAfter();
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.msgToast(e.getMessage());
            }

            @Override
            public void onSuccess(UserInfoBean mInfo) {
                mView.loadSuccess(mInfo);
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Only the server message is shown; the code is ignored.
                mView.msgToast(msg);
            }
        };
        // Added to the inherited linkedList before the request is subscribed.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .mine(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
