/*
 * Loads pages of system notices for a list screen through the systemNotice call of
 * RetrofitEngine's API. It has a fresh-load path and an append path. Each path wraps the view in
 * an ArraySubscriber that sends a list, no data, an error code or an HTTP error to the view's
 * refresh or load-more callbacks. It registers that subscriber in the inherited linkedList and
 * then subscribes it to the request.
 */
package com.zz.hospitalapp.mvp.message.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.hospitalapp.bean.SystemNoticeBean;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SystemNoticePresenter extends BasePresenter<IListBaseView<SystemNoticeBean>> implements IListBasePresenter {
    public SystemNoticePresenter(IListBaseView<SystemNoticeBean> mView) {
        super(mView);
    }

    @Override
    public void refreshList(Map<String, String> map) {
        // A list goes to refreshSuccess and no data goes to refreshNoData. Both failure paths
        // report refreshFail and then toast a message.
        ArraySubscriber<SystemNoticeBean> subscriber = new ArraySubscriber<SystemNoticeBean>() {
            @Override
            public void onSuccess(List<SystemNoticeBean> systemNoticeBeans) {
                mView.refreshSuccess(systemNoticeBeans);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // There is no ApiException for a code error, so null is passed and only msg
                // reaches the user; code is not read.
                mView.refreshFail(null);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
                mView.msgToast(e.getMessage());
            }
        };
        // Registered in the inherited linkedList before subscribing, the same way as every request
        // in this class.
        linkedList.add(subscriber);
        // The request executes on Schedulers.io(), and results come back on the main thread, where
        // the view may be touched.
        RetrofitEngine.getInstence().API()
                .systemNotice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> map) {
        // This uses the same systemNotice request as refreshList, so page selection is whatever
        // the caller's map carries. An empty result calls loadMoreEnd instead of refreshNoData.
        ArraySubscriber<SystemNoticeBean> subscriber = new ArraySubscriber<SystemNoticeBean>() {
            @Override
            public void onSuccess(List<SystemNoticeBean> systemNoticeBeans) {
                mView.loadMoreSuccess(systemNoticeBeans);
            }

            @Override
            public void onNoData() {
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // As in refreshList, a code error has no exception, so loadMoreFail gets null.
                mView.loadMoreFail(null);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.loadMoreFail(e);
                mView.msgToast(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API()
                .systemNotice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
