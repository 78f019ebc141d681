package com.zz.hospitalapp.adapter;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Holds an assister's avatar, id, phone and real name as plain strings.
 */
public class AssisterInfoBean extends BaseBean {

    public String avatar;
    public String id;
    public String phone;
    public String realname;

}
