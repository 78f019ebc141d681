/*
 * Refreshes a list of HistoryBean items for a generic list view from the Retrofit API historyList
 * endpoint, running the request on the IO scheduler and delivering results on the Android main
 * thread.
 */
package com.zz.hospitalapp.mvp.mine.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.hospitalapp.bean.HistoryBean;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Typed to the shared IListBaseView and IListBasePresenter contracts instead of a screen-specific
 * contract, so any list view over HistoryBean can drive it.
 */
public class HistoryPresenter extends BasePresenter<IListBaseView<HistoryBean>> implements IListBasePresenter {

    public HistoryPresenter(IListBaseView<HistoryBean> view) {
        super(view);
    }

    @Override
    public void refreshList(Map<String, String> map) {
        ArraySubscriber<HistoryBean> subscriber = new ArraySubscriber<HistoryBean>() {

            @Override
            public void onSuccess(List<HistoryBean> list) {
                mView.refreshSuccess(list);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            // refreshFail gets null for a server error code but the ApiException for an HTTP
            // error, so the view can tell the two cases apart by checking for null.
            @Override
            public void onCodeError(int code, String msg) {
                mView.refreshFail(null);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
                mView.msgToast(e.getMessage());
            }
        };
        // The subscriber is added to the base presenter's linkedList before the request starts.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().historyList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> map) {

    }
}
