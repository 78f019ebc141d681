/*
 * Fetches one FormHistoryBean from the Retrofit API formList endpoint and hands it to the view,
 * running the request on the IO scheduler and delivering callbacks on the Android main thread.
 */
package com.zz.hospitalapp.mvp.mine.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.hospitalapp.bean.FormHistoryBean;
import com.zz.hospitalapp.mvp.mine.contract.FormHistoryContract;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FormHistoryPresenter extends BasePresenter<FormHistoryContract.FormHistoryView> implements FormHistoryContract.FormHistoryPresenter {
    public FormHistoryPresenter(FormHistoryContract.FormHistoryView view) {
        super(view);
    }


    @Override
    public void loadData(Map<String, String> map) {
        // ModelSubscriber delivers a single bean rather than a list, and only the success callback
        // and the two error callbacks are overridden.
        ModelSubscriber<FormHistoryBean> subscriber=new ModelSubscriber<FormHistoryBean>() {

            @Override
            public void onSuccess(FormHistoryBean formHistoryBean) {
                mView.loadSuccess(formHistoryBean);
            }

            // loadFail takes no argument, so the error text reaches the user only through the
            // toast.
            @Override
            public void onCodeError(int code, String msg) {
                mView.loadFail();
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadFail();
                mView.msgToast(e.getMessage());
            }
        };
        // The subscriber is registered with the base presenter before the request is subscribed.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().formList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
