package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A contact phone number and a qr_image string.
 */
public class KefuBean extends BaseBean {
    public String phone;
    public String qr_image;
}
