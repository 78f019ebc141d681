package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Declares no fields, so it holds only what BaseBean provides.
 */
public class PingguDetailBean extends BaseBean {

}
