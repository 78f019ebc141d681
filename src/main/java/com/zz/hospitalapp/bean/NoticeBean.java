package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

/**
 * A notice with id, title, content, creation time and cover image, all strings.
 */
public class NoticeBean extends BaseBean {

    public String id;
    public String title;
    public String content;
    public String create_time;
    public String cover_image;
}
