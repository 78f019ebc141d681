/*
 * BaseBean subclass holding a PageBean of T in the field page, read and written through raw-typed
 * accessors.
 */
package com.callenix.baselibrary.retrofit.model;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Description: BHArrayPageBean
 */

public class BHArrayPageBean<T> extends BaseBean {
    PageBean<T> page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

}
