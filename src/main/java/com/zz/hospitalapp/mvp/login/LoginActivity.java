/*
 * Start screen that checks for a stored login before showing anything and otherwise collects
 * credentials. Each click is checked for empty input here and then passed to LoginPresenter as a
 * string map holding "mobile" plus either "password" or "code". The presenter answers through
 * codeSuccess and loginSuccess, which start the countdown or store the login and move on. On a
 * first launch a non-cancelable privacy dialog must be accepted, and refusing it closes the
 * screen.
 */
package com.zz.hospitalapp.mvp.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.LoginAssisterBean;
import com.zz.hospitalapp.bean.LoginBean;
import com.zz.hospitalapp.mvp.WebViewActivity;
import com.zz.hospitalapp.mvp.assister.AssisterMainActivity;
import com.zz.hospitalapp.mvp.login.contract.LoginContact;
import com.zz.hospitalapp.mvp.login.presenter.LoginPresenter;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.PricavyDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录（启动页）：密码登录和验证码登录，已登录时直接进入首页
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContact.LoginView {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * False means password mode. tv_switch toggles it, and tv_login reads it to choose the field
     * to check and the presenter call to make.
     */
    private boolean isCode;
    /**
     * Set once a code has been sent; onDestroy cancels it so it stops writing to tvGetCode.
     */
    private CountDownTimer timer;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        // Gives the status bar a white background.
        StatusBarCompat.setStatusBarColor(LoginActivity.this, Color.parseColor("#ffffff"));
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Assistant and patient logins lead to different home screens, and finish removes this
        // screen so back does not return to it.
        if (LoginUtils.isLogin()) {
            startActivity(new Intent(mContext, LoginUtils.isAssisterLogin() ? AssisterMainActivity.class : MainActivity.class));
            finish();
            // Returning here also skips the privacy check for an already logged-in user.
            return;
        }
        // A missing key reads as false, so the dialog appears on first launch and on every launch
        // until it is accepted.
        if (!SPUtils.getInstance().getBoolean("privacy_agreed")) {
            PricavyDialog dialog = new PricavyDialog(mContext);
            // Not cancelable, so the user must choose one of the two buttons.
            dialog.setCancelable(false);
            dialog.setListener(new PricavyDialog.OnDialogClickListener() {
                @Override
                public void onSure() {
                    SPUtils.getInstance().put("privacy_agreed", true);
                }

                @Override
                public void onFail() {
                    // Declining leaves the flag unset, so the dialog returns on the next launch.
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void codeSuccess() {
        // start returns the same timer, so the field holds the countdown that is now running.
        timer = new CodeCountDown(tvGetCode).start();
    }

    @Override
    public void loginSuccess(LoginBean data) {
        // Login info is stored before navigating. Only an info_done of exactly "1" opens
        // MainActivity; null or any other value leads to TypeChooseActivity.
        LoginUtils.setLoginInfo(data);
        // 资料未完善时先选择类型和医助
        startActivity(new Intent(mContext, "1".equals(data.info_done) ? MainActivity.class : TypeChooseActivity.class));
        finish();
    }

    /**
     * This screen starts no assistant login itself, because tv_assister_login opens
     * AssisterLoginActivity, so the callback is left empty.
     */
    @Override
    public void assisterLoginSuccess(LoginAssisterBean data) {
    }

    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.tv_switch, R.id.tv_register, R.id.tv_assister_login, R.id.tv_tiaokuan, R.id.tv_yonghuxieyi})
    public void onViewClicked(View view) {
        // The mobile number is read and added to the map on every click, but only the login and
        // code cases send the map.
        String mobile = etMobile.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        switch (view.getId()) {
            case R.id.tv_login:
                // Only emptiness is checked here, not the number's format.
                if (mobile.length() == 0) {
                    msgToast("请输入手机号");
                    return;
                }
                // In code mode the password field is ignored, and in password mode the code field
                // is ignored.
                if (isCode) {
                    if (etCode.getText().toString().length() == 0) {
                        msgToast("请输入验证码");
                        return;
                    }
                    map.put("code", etCode.getText().toString());
                    mPresenter.codeLogin(map);
                } else {
                    if (etPassword.getText().toString().length() == 0) {
                        msgToast("请输入密码");
                        return;
                    }
                    map.put("password", etPassword.getText().toString());
                    mPresenter.login(map);
                }
                break;
            case R.id.tv_get_code:
                if (mobile.length() == 0) {
                    msgToast("请输入手机号");
                    return;
                }
                // The button stays enabled until codeSuccess arrives, so repeated taps before then
                // each send a request.
                mPresenter.getCode(map);
                break;
            case R.id.tv_switch:
                // Toggling changes only which input is visible; both inputs keep their text.
                isCode = !isCode;
                etPassword.setVisibility(isCode ? View.GONE : View.VISIBLE);
                layoutCode.setVisibility(isCode ? View.VISIBLE : View.GONE);
                // The label names the mode that the next tap would switch to.
                tvSwitch.setText(isCode ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_assister_login:
                startActivity(new Intent(mContext, AssisterLoginActivity.class));
                // finish drops the login screen, so back from the assistant login does not return
                // here.
                finish();
                break;
            case R.id.tv_tiaokuan:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "隐私协议").putExtra("url", Api.H5_YINSI));
                break;
            case R.id.tv_yonghuxieyi:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "用户协议").putExtra("url", Api.H5_AGREEMENT));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the button after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
