/*
 * Pairs the login screen and its presenter. The presenter methods each take a request parameter
 * map, and results come back through the view callbacks.
 */
package com.zz.hospitalapp.mvp.login.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.zz.hospitalapp.bean.LoginAssisterBean;
import com.zz.hospitalapp.bean.LoginBean;

import java.util.Map;

/**
 * Describe 登录处理
 */
public interface LoginContact {
    /**
     * codeSuccess reports that a verification code was sent. loginSuccess carries the result of
     * both code and password login.
     */
    interface LoginView extends IBaseView {
        void codeSuccess();

        void loginSuccess(LoginBean object);

        void assisterLoginSuccess(LoginAssisterBean object);
    }

    interface LoginPresenter extends IBasePresenter {
        void getCode(Map<String, String> map);

        void codeLogin(Map<String, String> map);

        void login(Map<String, String> map);

        /**
         * Assister login returns a LoginAssisterBean, so it has its own success callback,
         * assisterLoginSuccess.
         */
        void assiterLogin(Map<String, String> map);
    }
}
