/*
 * Screen that shows one notice, fetched by the id passed in the Intent extra "id" together with
 * the login token. After ButterKnife binds tvContent, initData starts the request; on success the
 * title goes to the title bar and the content, treated as HTML, into tvContent. A failure only
 * shows a toast and leaves the screen empty. No presenter is used.
 */
package com.zz.hospitalapp.mvp.home;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.NoticeBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailActivity extends BaseMvpActivity {
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so tvContent is set from the layout this activity
        // uses.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Unlike the home screen, no loading indicator is shown while this request runs.
     */
    private void loadDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // If the extra is absent, getStringExtra returns null and the map holds null for
        // notice_id.
        map.put("notice_id", getIntent().getStringExtra("id"));
        ModelSubscriber<NoticeBean> subscriber = new ModelSubscriber<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean noticeBean) {
                mTitleBar.setTitle(noticeBean.title);
                // The content is passed through Html.fromHtml, so its markup is rendered as styled
                // text, not shown raw.
                tvContent.setText(Html.fromHtml(noticeBean.content));
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // Added to disposables so the subscription can be disposed together with the activity's
        // other subscriptions.
        disposables.add(subscriber);
        // The request runs on the IO scheduler, and the views are updated on the main thread.
        RetrofitEngine.getInstence().API().noticeDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
