package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A system notice: id, title, content, creation time, cover image and an extra image, all strings.
 */
public class SystemNoticeBean extends BaseBean {

    public String content;
    public String cover_image;
    public String create_time;
    public String id;
    public String image;
    public String title;
}
