/*
 * Defines a presenter with three loads (form info, body and questions), each taking a string
 * parameter map.
 */
package com.zz.hospitalapp.mvp.mine.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.zz.hospitalapp.bean.SelectInfoBean;

import java.util.List;
import java.util.Map;

public interface SelectContract {

    interface SelectPresenter extends IBasePresenter {
        void loadFormInfo(Map<String, String> map);
        void loadBody(Map<String, String> map);
        void loadQuestion(Map<String, String> map);


    }

    /**
     * All three loads report through these same callbacks: a list of SelectInfoBean, an empty
     * result or a failure message. The callbacks do not say which load produced the result.
     */
    interface SelectView extends IBaseView {
        void loadSuccess(List<SelectInfoBean> list);
        void loadNoData();
        void loadFail(String msg);

    }
}
