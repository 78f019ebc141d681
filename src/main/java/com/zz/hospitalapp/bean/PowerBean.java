package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Usage figures as strings: total time, taken time, remaining power and remaining times.
 */
public class PowerBean extends BaseBean {
    public String total_time;
    public String take_time;
    public String surplus_power;

    public String surplus_times;
}
