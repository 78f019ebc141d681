package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A selectable option: an id and a name.
 */
public class SelectInfoBean extends BaseBean {
    public String id;
    public String name;

}
