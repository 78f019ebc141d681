/*
 * Keeps the login session in the default SPUtils store: the two setters record token, id, avatar
 * and nickname for an assister or a regular login, the getters read them back with empty-string
 * defaults, and logout blanks them.
 */
package com.zz.hospitalapp.util;

import com.blankj.utilcode.util.SPUtils;
import com.zz.hospitalapp.bean.LoginAssisterBean;
import com.zz.hospitalapp.bean.LoginBean;

public class LoginUtils {

    public static void setAssiterLogin(LoginAssisterBean bean) {
        SPUtils.getInstance().put("token", bean.token);
        // Marks the session as assister; setLoginInfo does not write this key, so it keeps its
        // earlier value until logout resets it to 0.
        SPUtils.getInstance().put("login_type", 1);
        SPUtils.getInstance().put("id", bean.id);
        SPUtils.getInstance().put("avatar", bean.avatar);
        SPUtils.getInstance().put("nickname", bean.realname);
    }


    public static Boolean isAssisterLogin() {
        return SPUtils.getInstance().getInt("login_type", 0) == 1;
    }
    public static void setLoginInfo(LoginBean loginBean) {
        SPUtils.getInstance().put("token", loginBean.token);
        SPUtils.getInstance().put("id", loginBean.userinfo.id);
        SPUtils.getInstance().put("avatar", loginBean.userinfo.avatar);
        SPUtils.getInstance().put("nickname", loginBean.userinfo.nickname);
    }

    public static Boolean isVip() {
        // Only the string "1" counts as VIP; this class never writes is_vip, so a missing key
        // reads as not VIP.
        return SPUtils.getInstance().getString("is_vip", "").equals("1");
    }

    public static String getToken() {
        return SPUtils.getInstance().getString("token", "");
    }

    public static void setToken(String token) {
        SPUtils.getInstance().put("token", token);
    }

    public static String getUid() {
        return SPUtils.getInstance().getString("id", "");
    }

    public static Boolean isLogin() {
        // Login state rests only on the token being non-empty, which logout ensures by writing an
        // empty string.
        return !SPUtils.getInstance().getString("token", "").equals("");
    }

    public static void logout() {
        SPUtils.getInstance().put("login_type", 0);
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("avatar", "");
        SPUtils.getInstance().put("sex", "");
        SPUtils.getInstance().put("id", "");
        SPUtils.getInstance().put("birthday", "");
        SPUtils.getInstance().put("mobile", "");
        SPUtils.getInstance().put("nickname", "");
        SPUtils.getInstance().put("avatar_style", "");
    }

}
