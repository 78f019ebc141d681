package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A history entry reduced to an id and a title.
 */
public class HistoryBean extends BaseBean {

    public String id;
    public String title;
}
