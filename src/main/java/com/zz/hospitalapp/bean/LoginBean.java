package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * User login result: the token, an info_done value kept as a string, and the user's id, mobile,
 * nickname and avatar in LoginInfo.
 */
public class LoginBean extends BaseBean {

    public String token;
    public String info_done;
    public LoginInfo userinfo;

    public static class LoginInfo extends BaseBean {

        public String id;
        public String mobile;
        public String nickname;
        public String avatar;
    }
}
