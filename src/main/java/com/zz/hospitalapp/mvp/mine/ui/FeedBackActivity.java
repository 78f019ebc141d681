/*
 * Feedback screen. When the user taps submit, the trimmed text and the login token go to the
 * feedback endpoint while a loading indicator covers the request, and the server's message is
 * shown as a toast. The request is made directly, with no presenter, and its callbacks run on the
 * main thread.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 意见反馈
 */
public class FeedBackActivity extends BaseMvpActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public void initData() {
        mTitleBar.setTitle("意见反馈");
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String content = etContent.getText().toString().trim();
        // Whitespace-only input is empty after trim, so "   " stops here with a toast and no
        // request is sent.
        if (content.isEmpty()) {
            msgToast("请输入反馈内容");
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("content", content);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                // Hides the indicator that was shown before the request started.
                hideLoading();
            }

            @Override
            public void onSuccess(String msg) {
                // On success the server's message is shown and the screen closes; on the two error
                // paths it stays open, so the text can be sent again.
                msgToast(msg);
                finish();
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
        // Runs the call on the IO scheduler and delivers results on the main thread, where the
        // subscriber's toasts and finish must run.
        RetrofitEngine.getInstence().API().feedback(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
