package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

/**
 * Pairs the last_time and next_time strings with a list of history entries.
 */
public class FormHistoryBean extends BaseBean {

    public String last_time;
    public String next_time;
    public List<HistoryBean> list;
}
