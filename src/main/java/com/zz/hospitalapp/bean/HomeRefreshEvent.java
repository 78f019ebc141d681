package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Has no fields; an instance carries no data, so only its type has meaning.
 */
public class HomeRefreshEvent extends BaseBean {

}
