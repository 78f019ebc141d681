package com.zz.hospitalapp.bean;

import com.callenix.baselibrary.base.BaseBean;

import java.util.List;

/**
 * History payload: a pair of string lists in datalist, usage figures in PowerBean, and pressure
 * rows of the kind PressureAdapter binds.
 */
public class HistoryDataBean extends BaseBean {

    public DataListBean datalist;
    public PowerBean power;
    public List<PressureBean> pressure;

    public static class DataListBean extends BaseBean {
        /**
         * x and y are separate lists; nothing here keeps their lengths equal.
         */
        public List<String> x;
        public List<String> y;
    }
}
