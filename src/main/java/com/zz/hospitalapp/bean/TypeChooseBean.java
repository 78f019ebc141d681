package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A choice entry with id, image and name.
 */
public class TypeChooseBean extends BaseBean {

    public String id;
    public String image;
    public String name;
}
