/*
 * Puts the parent's form screen into an editable assistant mode and swaps in the assistant's own
 * detail request. The response is mapped into the parent's bean type and drawn with the parent's
 * showForm, after which the stored next visit date is filled in. Clicks on tv_next are taken over
 * for date picking, and every other click still goes to the parent. Saving sends the form id,
 * opinion and date in one request and closes the screen on success.
 */
package com.zz.hospitalapp.mvp.assister;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.google.gson.Gson;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterFormDetailBean;
import com.zz.hospitalapp.bean.FormDetailBean;
import com.zz.hospitalapp.mvp.mine.ui.FormDetailActivity;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The patient's visit record on the assistant side: the same screen as FormDetailActivity, with
 * the opinion editable, tv_next picking the next visit date and tv_save sending both.
 */
public class ProcessFormActivity extends FormDetailActivity {

    /**
     * The parent's setup runs first, and these lines then override the read-only state it leaves.
     */
    @Override
    public void initData() {
        super.initData();
        etAdvice.setEnabled(true);
        // Clearing the text lets the hint show until a date is picked or the loaded detail fills
        // it in.
        tvNext.setText("");
        tvNext.setHint("选择下次就诊时间");
        findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
    }

    /**
     * super.initListener is not called, so any listeners the parent registers there are not added
     * on this screen.
     */
    @Override
    public void initListener() {
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    @Override
    protected void loadDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // Without an "id" extra the form id is null.
        map.put("form_id", getIntent().getStringExtra("id"));

        ModelSubscriber subscriber = new ModelSubscriber<AssisterFormDetailBean>() {
            @Override
            public void onSuccess(AssisterFormDetailBean model) {
                // The two beans share their field names; the patient's name is nickname here.
                FormDetailBean bean = new Gson().fromJson(new Gson().toJson(model), FormDetailBean.class);
                bean.realname = model.nickname;
                showForm(bean);
                // Runs after showForm, so this value replaces whatever showForm wrote to tvNext.
                tvNext.setText(model.next_time);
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
        // The request runs on the io scheduler and its callbacks on the main thread, because they
        // update views.
        RetrofitEngine.getInstence().API().assisterFormDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onViewClicked(View view) {
        // Clicks on anything other than tv_next keep the parent's behaviour unchanged.
        if (view.getId() != R.id.tv_next) {
            super.onViewClicked(view);
            return;
        }
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // DatePicker months start at 0, so month index 2 with day 5 prints as "-03-05"
                // after the year.
                tvNext.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        // The loading indicator is hidden again in the subscriber's onAfter.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("form_id", getIntent().getStringExtra("id"));
        map.put("deal_opinion", etAdvice.getText().toString());
        // Sends whatever tvNext shows, which is an empty string if no date was picked and the
        // loaded detail gave none.
        map.put("next_time", tvNext.getText().toString());

        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String msg) {
                msgToast(msg);
                // The screen closes only on success; error callbacks only show a toast and leave
                // the form open for another try.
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

            @Override
            public void onAfter() {
                hideLoading();
            }
        };
        RetrofitEngine.getInstence().API().editForm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
