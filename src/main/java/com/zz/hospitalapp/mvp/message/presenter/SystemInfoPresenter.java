/*
 * Loads pages of system-info entries for a list screen through the systemInfo call of
 * RetrofitEngine's API. There is one method for a fresh load and one for appending more. Each
 * builds an ArraySubscriber that sends the four outcomes (a list, no data, an error code, an HTTP
 * error) to the view's matching refresh or load-more callbacks. It then records the subscriber in
 * the inherited linkedList and starts the request.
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

public class SystemInfoPresenter extends BasePresenter<IListBaseView<SystemNoticeBean>> implements IListBasePresenter {
    public SystemInfoPresenter(IListBaseView<SystemNoticeBean> mView) {
        super(mView);
    }

    @Override
    public void refreshList(Map<String, String> map) {
        // A returned list goes to refreshSuccess and an empty result to refreshNoData. Both error
        // kinds call refreshFail and then show a toast.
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
                // A code error carries no exception, so refreshFail receives null and the server's
                // msg is toasted; the numeric code is ignored.
                mView.refreshFail(null);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
                mView.msgToast(e.getMessage());
            }
        };
        // The subscriber is added to the inherited linkedList before the request is subscribed.
        linkedList.add(subscriber);
        // The network call runs on the IO scheduler, and callbacks are observed on the Android
        // main thread because they update the view.
        RetrofitEngine.getInstence().API()
                .systemInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> map) {
        // This issues the same systemInfo request as refreshList, so any paging comes from the
        // caller's map. Only the callbacks differ: no data ends loading with loadMoreEnd.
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
                // Passes null for the same reason as in refreshList: a code error has no exception
                // to report.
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
                .systemInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
