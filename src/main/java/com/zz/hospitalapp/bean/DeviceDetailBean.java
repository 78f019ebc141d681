package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Describes one device: name, image, size, material and a content text, all kept as strings.
 */
public class DeviceDetailBean extends BaseBean {

    public String content;
    public String id;
    public String image;
    public String material;
    public String name;
    public String size;

}
