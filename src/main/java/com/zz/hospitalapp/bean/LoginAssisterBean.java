package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Assister login result: the session token plus id, real name and avatar.
 */
public class LoginAssisterBean extends BaseBean {

    public String avatar;
    public String id;
    public String realname;
    public String token;
}
