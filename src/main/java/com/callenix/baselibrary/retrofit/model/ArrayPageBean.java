/*
 * Generic over T but declares no members; everything comes from BaseBean.
 */
package com.callenix.baselibrary.retrofit.model;

import com.callenix.baselibrary.base.BaseBean;

public class ArrayPageBean<T> extends BaseBean {
}
