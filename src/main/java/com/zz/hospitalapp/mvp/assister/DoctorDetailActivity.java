/*
 * Shows one doctor's details and lets the user either dial the doctor or open an IM chat. It
 * expects "id" and "name" string extras, as sent by AssisterMineFragment. The name is shown at
 * once, and the id goes to doctorInfo as doctor_id. The reply fills the phone, age, sex and HTML
 * description and is kept in bean. The phone button depends on bean, so it only works after the
 * details load; the chat button needs only the extras.
 */
package com.zz.hospitalapp.mvp.assister;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.callenix.baselibrary.witget.rclayout.RCImageView;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.DoctorInfoBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.IMUtils;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DoctorDetailActivity extends BaseMvpActivity {

    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    RCImageView ivAvatar;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Stays null until loadDetail succeeds; the phone button checks it before dialing.
     */
    DoctorInfoBean bean;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public void initData() {
        // The name comes from the intent and is shown right away, before and independent of the
        // detail request.
        tvName.setText("医生名字：" + getIntent().getStringExtra("name"));
        loadDetail();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_detail2;
    }

    /**
     * One handler covers three views: back, phone and chat, each told apart by view id.
     */
    @OnClick({R.id.iv_back,R.id.iv_phone,R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone:
                // Tapping before the reply arrives, or after it failed, does nothing.
                if (bean != null) {
                    callPhone(bean.phone);
                }
                break;
            case R.id.tv_chat:
                // The chat uses only the intent extras, so it works even if the detail request
                // failed.
                IMUtils.openConversation(mActivity,getIntent().getStringExtra("id"),getIntent().getStringExtra("name"));
                break;
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
     * call. Any exception from starting it is shown as the toast "手机号错误".
     */
    public void callPhone(String num) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + num);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            msgToast("手机号错误");
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    private void loadDetail() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("doctor_id", getIntent().getStringExtra("id"));

        ModelSubscriber<DoctorInfoBean> stringModelSubscriber = new ModelSubscriber<DoctorInfoBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(DoctorInfoBean t) {
                bean = t;
                tvMobile.setText("手机号:" + t.phone);
                tvAge.setText("年龄:" + t.age);
                tvSex.setText("性别:" + t.sex);
                // The description is parsed as HTML, so any markup in it is shown as formatting
                // rather than as raw tags.
                tvDesc.setText(Html.fromHtml(t.desc));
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
        // Requests doctorInfo on the io scheduler and delivers the result on the main thread,
        // where the views are updated.
        RetrofitEngine.getInstence().API().doctorInfo(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(stringModelSubscriber);
    }
}
