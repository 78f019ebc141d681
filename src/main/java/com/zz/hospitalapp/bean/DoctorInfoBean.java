package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * The same five string fields as DoctorDetailBean, but as a separate type.
 */
public class DoctorInfoBean extends BaseBean {

    public String age;
    public String avatar;
    public String desc;
    public String phone;
    public String sex;

}
