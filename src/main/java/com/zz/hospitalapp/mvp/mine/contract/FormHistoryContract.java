/*
 * Pairs a presenter that loads form history from a string parameter map with a view that gets one
 * FormHistoryBean on success, or a failure callback that carries no message.
 */
package com.zz.hospitalapp.mvp.mine.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.zz.hospitalapp.bean.FormHistoryBean;

import java.util.Map;

public interface FormHistoryContract {

    interface FormHistoryPresenter extends IBasePresenter {
        void loadData(Map<String, String> map);
    }

    interface FormHistoryView extends IBaseView {
        void loadSuccess(FormHistoryBean formHistoryBean);
        void loadFail();
    }
}
