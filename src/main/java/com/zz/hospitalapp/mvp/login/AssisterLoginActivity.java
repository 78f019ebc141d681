/*
 * Signs in an assister with account and password. The login button checks, in order, that the
 * agreement box is ticked and that both fields are non-empty, and stops with a toast at the first
 * failed check. It then passes the credentials to LoginPresenter; on success the returned data is
 * stored and the assister main screen replaces this one. The other links open the privacy or user
 * agreement in a web view or switch to the regular login screen.
 */
package com.zz.hospitalapp.mvp.login;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.LoginAssisterBean;
import com.zz.hospitalapp.bean.LoginBean;
import com.zz.hospitalapp.mvp.WebViewActivity;
import com.zz.hospitalapp.mvp.assister.AssisterMainActivity;
import com.zz.hospitalapp.mvp.login.contract.LoginContact;
import com.zz.hospitalapp.mvp.login.presenter.LoginPresenter;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.PowerfulEditText;

import java.util.HashMap;
import java.util.Map;

public class AssisterLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContact.LoginView {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    PowerfulEditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(AssisterLoginActivity.this, Color.parseColor("#ffffff"));
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assister_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * The user-login and code callbacks of LoginView have no use on this screen and do nothing.
     */
    @Override
    public void loginSuccess(LoginBean data) {
    }

    @Override
    public void codeSuccess() {
    }

    @Override
    public void assisterLoginSuccess(LoginAssisterBean data) {
        LoginUtils.setAssiterLogin(data);//保存用户资料
        // finish removes this screen, so Back from the main screen does not return to the login
        // form.
        startActivity(new Intent(mContext, AssisterMainActivity.class));
        finish();
    }

    @OnClick({R.id.tv_login, R.id.tv_user_login, R.id.tv_tiaokuan, R.id.tv_yonghuxieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The agreement check comes first, so an unticked box is reported even when both
                // fields are empty.
                if (!cbXieyi.isChecked()) {
                    msgToast("请同意用户隐私与协议");
                    return;
                }
                // Only an empty string is rejected; whitespace or a malformed number is sent
                // exactly as typed.
                if (etUsername.getText().toString().length() == 0) {
                    msgToast("请输入手机号");
                    return;
                }
                if (etPassword.getText().toString().length() == 0) {
                    msgToast("请输入密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("account", etUsername.getText().toString());
                map.put("password", etPassword.getText().toString());
                mPresenter.assiterLogin(map);
                break;
            case R.id.tv_tiaokuan:
                // Both agreement links open the same web view, passing a title and a URL constant
                // from Api.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "隐私协议").putExtra("url", Api.H5_YINSI));
                break;
            case R.id.tv_yonghuxieyi:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "用户协议").putExtra("url", Api.H5_AGREEMENT));
                break;
            case R.id.tv_user_login:
                // Switching to user login also finishes this screen, so the two login screens do
                // not stack.
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
