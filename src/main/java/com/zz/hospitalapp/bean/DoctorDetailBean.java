package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A doctor's age, avatar, description, phone and sex, all kept as strings.
 */
public class DoctorDetailBean extends BaseBean {

    public String age;
    public String avatar;
    public String desc;
    public String phone;
    public String sex;

}
