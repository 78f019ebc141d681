package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * One pressure reading row: the number, current power and average power, all as strings.
 */
public class PressureBean extends BaseBean {
    public String num;
    public String current_power;
    public String avg_power;


}
