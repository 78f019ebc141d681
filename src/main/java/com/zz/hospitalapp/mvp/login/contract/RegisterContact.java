/*
 * Pairs the registration screen and its presenter: request a verification code, then register with
 * a parameter map.
 */
package com.zz.hospitalapp.mvp.login.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.zz.hospitalapp.bean.LoginBean;

import java.util.Map;

/**
 * Describe 账号注册处理
 */
public interface RegisterContact {
    interface RegisterView extends IBaseView {
        void codeSuccess();

        /**
         * Registration returns a LoginBean, the same type that login returns.
         */
        void registerSuccess(LoginBean object);
    }

    /**
     * Each call takes the request fields as a string map, passed through unchanged to the API.
     */
    interface RegisterPresenter extends IBasePresenter {
        void getCode(Map<String, String> map);

        void register(Map<String, String> map);
    }
}
