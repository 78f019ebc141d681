package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A product entry: id, image and name.
 */
public class ProductListBean extends BaseBean {

    public String id;
    public String image;
    public String name;
}
