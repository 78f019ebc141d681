package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

/**
 * The home screen payload: usage figures, a device notice, ad banners, notice texts, the smart
 * device list shown by HomeDeviceListAdapter, and pressure rows. Its nested types shadow the
 * package-level classes of the same name inside this class.
 */
public class HomeBean extends BaseBean {

    /**
     * This resolves to the nested HomeBean.PowerBean, which lacks the surplus_times field of the
     * package-level PowerBean.
     */
    public PowerBean power;
    public SmartNotice smart_notice;
    public List<Ads> ads;
    public List<String> notice;
    public List<SmartListBean> smart_list;

    /**
     * This resolves to the nested HomeBean.PressureBean (num, min, max, average), not the
     * package-level PressureBean that PressureAdapter binds. These items therefore cannot be
     * handed to that adapter directly.
     */
    public List<PressureBean> pressure;


    public static class PressureBean extends BaseBean {

        public String num;
        public String min;
        public String max;
        public String average;

    }

    public static class PowerBean extends BaseBean {

        public String total_time;
        public String take_time;
        public String surplus_power;

    }

    public static class SmartNotice extends BaseBean {

        public String image;
        public String tip;
    }

    public static class Ads extends BaseBean {

        public String type;
        public String images;
        public String url;
    }

    public static class SmartListBean extends BaseBean {

        public String id;
        public String name;
        public String image;
    }
}
