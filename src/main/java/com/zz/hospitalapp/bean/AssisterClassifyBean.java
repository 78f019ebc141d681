package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A classification entry: an id and the name shown in lists.
 */
public class AssisterClassifyBean extends BaseBean {
    public String id;
    public String name;
}
