package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * An assister's avatar, id, name and real name as strings.
 */
public class AssisterBean extends BaseBean {

    public String avatar;
    public String id;
    public String name;
    public String realname;

}
