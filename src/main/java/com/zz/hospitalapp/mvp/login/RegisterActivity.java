/*
 * Registration screen. A mobile number is needed for both actions: requesting a verification code,
 * and registering with number, code and password through RegisterPresenter. The presenter reports
 * back through codeSuccess and registerSuccess. A successful code request starts a countdown on
 * the get-code button, which onDestroy cancels. A successful registration stores the login data
 * and replaces this screen with TypeChooseActivity.
 */
package com.zz.hospitalapp.mvp.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.LoginBean;
import com.zz.hospitalapp.mvp.login.contract.RegisterContact;
import com.zz.hospitalapp.mvp.login.presenter.RegisterPresenter;
import com.zz.hospitalapp.util.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号注册，成功后登录并进入类型选择
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContact.RegisterView {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Null until the first successful code request; each later success replaces it with a newly
     * started countdown.
     */
    private CountDownTimer timer;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(RegisterActivity.this, Color.parseColor("#ffffff"));
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void codeSuccess() {
        // CountDownTimer.start returns the timer itself, so the running countdown is kept for
        // cancellation in onDestroy.
        timer = new CodeCountDown(tvGetCode).start();
    }

    @Override
    public void registerSuccess(LoginBean data) {
        // Login info is stored before the next screen starts, because TypeChooseActivity reads the
        // token through LoginUtils.
        LoginUtils.setLoginInfo(data);
        startActivity(new Intent(mContext, TypeChooseActivity.class));
        // Finishing removes the form from the back stack, so back does not return to registration.
        finish();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_register})
    public void onViewClicked(View view) {
        // The mobile check comes first because both buttons need it; a get-code tap sends only
        // this field.
        if (etMobile.getText().toString().length() == 0) {
            msgToast("请输入手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etMobile.getText().toString());
        // For example, a get-code tap sends just {mobile}, while a register tap with every field
        // filled goes on to add code and password.
        if (view.getId() == R.id.tv_get_code) {
            mPresenter.getCode(map);
            return;
        }
        if (etCode.getText().toString().length() == 0) {
            msgToast("请输入验证码");
            return;
        }
        if (etPassword.getText().toString().length() == 0) {
            msgToast("请输入密码");
            return;
        }
        map.put("code", etCode.getText().toString());
        map.put("password", etPassword.getText().toString());
        mPresenter.register(map);
    }

    @Override
    protected void onDestroy() {
        // timer stays null if no code was ever requested; cancelling stops ticks that would update
        // a destroyed view.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
