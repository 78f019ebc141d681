/*
 * Loads pages of notices from the notice list endpoint and reports them to the list view. Both
 * methods send the same request with the caller's params, run it on the io scheduler and deliver
 * it on the main thread. They differ only in which view callbacks each outcome calls: refresh
 * results replace the list, while load-more results append to it or end it.
 */
package com.zz.hospitalapp.mvp.home.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.hospitalapp.bean.NoticeBean;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class NoticeListPresenter extends BasePresenter<IListBaseView<NoticeBean>> implements IListBasePresenter {

    public NoticeListPresenter(IListBaseView<NoticeBean> view) {
        super(view);
    }

    @Override
    public void refreshList(Map<String, String> params) {
        ArraySubscriber<NoticeBean> subscriber = new ArraySubscriber<NoticeBean>() {
            @Override
            public void onSuccess(List<NoticeBean> data) {
                mView.refreshSuccess(data);
            }

            @Override
            public void onNoData() {
                mView.refreshNoData();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // A non-success code has no ApiException, so the view receives null and must cope
                // with it; the server's message is shown as a toast.
                mView.refreshFail(null);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.refreshFail(e);
                mView.msgToast(e.getMessage());
            }
        };
        // The subscriber is stored in the inherited linkedList before subscribing, so it is listed
        // for the whole life of the request.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().noticeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadMoreList(Map<String, String> params) {
        ArraySubscriber<NoticeBean> subscriber = new ArraySubscriber<NoticeBean>() {
            @Override
            public void onSuccess(List<NoticeBean> data) {
                mView.loadMoreSuccess(data);
            }

            @Override
            public void onNoData() {
                // An empty page counts as the end of the list, not as an error, so the view's page
                // counter is not rolled back.
                mView.loadMoreEnd();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Both failure paths go to loadMoreFail, which lets the view step its page back so
                // a retry asks for the same page.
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
        RetrofitEngine.getInstence().API().noticeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
