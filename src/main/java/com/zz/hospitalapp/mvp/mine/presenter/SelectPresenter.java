/*
 * Loads lists of SelectInfoBean items from three different Retrofit endpoints and feeds all of
 * them into the same view callbacks. Each method builds its own subscriber with identical
 * handling, registers it in the base presenter's linkedList, and subscribes it with the request on
 * the IO scheduler and delivery on the Android main thread. Because loadSuccess, loadNoData and
 * loadFail are shared, overlapping calls all land in one place, and the view receives them in
 * completion order, not call order.
 */
package com.zz.hospitalapp.mvp.mine.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.hospitalapp.bean.SelectInfoBean;
import com.zz.hospitalapp.mvp.mine.contract.SelectContract;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SelectPresenter extends BasePresenter<SelectContract.SelectView> implements SelectContract.SelectPresenter {
    public SelectPresenter(SelectContract.SelectView view) {
        super(view);
    }

    @Override
    public void loadBody(Map<String, String> map) {
        ArraySubscriber<SelectInfoBean>
                subscriber = new ArraySubscriber<SelectInfoBean>() {

            @Override
            public void onSuccess(List<SelectInfoBean> list) {
                mView.loadSuccess(list);
            }

            // An empty result is reported through loadNoData, a separate path from loadSuccess.
            @Override
            public void onNoData() {
                mView.loadNoData();
            }

            // A server error code both drives loadFail and is shown as a toast, using the same
            // message.
            @Override
            public void onCodeError(int code, String msg) {
                mView.loadFail(msg);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadFail(e.getMessage());
                mView.msgToast(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().loadBody(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadFormInfo(Map<String, String> map) {
        ArraySubscriber<SelectInfoBean>
                subscriber = new ArraySubscriber<SelectInfoBean>() {

            @Override
            public void onSuccess(List<SelectInfoBean> list) {
                mView.loadSuccess(list);
            }

            @Override
            public void onNoData() {
                mView.loadNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.loadFail(msg);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadFail(e.getMessage());
                mView.msgToast(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().loadProfessional(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadQuestion(Map<String, String> map) {
        ArraySubscriber<SelectInfoBean>
                subscriber = new ArraySubscriber<SelectInfoBean>() {

            @Override
            public void onSuccess(List<SelectInfoBean> list) {
                mView.loadSuccess(list);
            }

            @Override
            public void onNoData() {
                mView.loadNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.loadFail(msg);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadFail(e.getMessage());
                mView.msgToast(e.getMessage());
            }
        };
        // As in the other loads, the subscriber is registered with the base presenter before the
        // request is subscribed.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().loadQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
