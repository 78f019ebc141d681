/*
 * Generic over T with no members of its own; all state comes from BaseBean.
 */
package com.callenix.baselibrary.retrofit.model;

import com.callenix.baselibrary.base.BaseBean;

public class PageBean<T> extends BaseBean {
}
