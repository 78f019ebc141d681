package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The assister home screen payload: usage figures in the package-level PowerBean, ad banners,
 * notice texts and the users that AssisterHomeAdapter renders.
 */
public class AssisterHomeBean extends BaseBean {

    public PowerBean power;
    public List<Ads> ads;
    public List<String> notice;
    public List<UsersBean> user;

    /**
     * Has the same three fields as HomeBean.Ads, but the two are separate types and cannot be used
     * in place of each other.
     */
    public static class Ads extends BaseBean {
        public String type;
        public String url;
        public String images;

    }

    public static class UsersBean extends BaseBean{
        public String nickname;
        public String id;
        public String mobile;
        public String sex;

    }
}
