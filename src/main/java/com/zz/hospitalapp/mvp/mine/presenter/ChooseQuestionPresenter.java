/*
 * Loads two lists of QuestionBean items and submits answers for a view through the shared Retrofit
 * API. Each call builds a subscriber, registers it in the base presenter's linkedList and
 * subscribes it to the request. Requests run on the RxJava IO scheduler and results arrive on the
 * Android main thread, so every view callback here is made on the UI thread. Both list loads
 * report into the same loadSuccess, loadNoData and loadFail callbacks, so a view that starts both
 * cannot tell from the callback alone which request answered.
 */
package com.zz.hospitalapp.mvp.mine.presenter;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.hospitalapp.bean.QuestionBean;
import com.zz.hospitalapp.mvp.mine.contract.ChooseQuestionContract;
import com.zz.hospitalapp.net.RetrofitEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ChooseQuestionPresenter extends BasePresenter<ChooseQuestionContract.ChooseQuestionView> implements ChooseQuestionContract.ChooseQuestionPresenter {
    public ChooseQuestionPresenter(ChooseQuestionContract.ChooseQuestionView view) {
        super(view);
    }

    @Override
    public void loadQuestion(Map<String, String> map) {
        ArraySubscriber<QuestionBean> subscriber=new ArraySubscriber<QuestionBean>() {

            @Override
            public void onSuccess(List<QuestionBean> list) {
                mView.loadSuccess(list);
            }

            @Override
            public void onNoData() {
                mView.loadNoData();
            }

            // A response carrying an error code is reported twice: loadFail gets the message so
            // the view can change state, and msgToast shows the same text to the user.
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
        // The subscriber is added to linkedList before subscribing, so the base presenter tracks
        // it from the moment the request starts.
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().loadProfessionalList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadWenjuan(Map<String, String> map) {
        ArraySubscriber<QuestionBean> subscriber=new ArraySubscriber<QuestionBean>() {

            @Override
            public void onSuccess(List<QuestionBean> list) {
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
        RetrofitEngine.getInstence().API().loadQuestionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void submit(Map<String, String> map) {
        mView.showLoading();
        MsgSubscriber subscriber=new MsgSubscriber() {

            @Override
            public void onAfter() {
                mView.hideLoading();
            }

            // The server's message string is ignored; the view only learns that the submission
            // succeeded.
            @Override
            public void onSuccess(String msg) {
                mView.submitSuccess();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.submitFail(msg);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.submitFail(e.getMessage());
                mView.msgToast(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().submitQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
