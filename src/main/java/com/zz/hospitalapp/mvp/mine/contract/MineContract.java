/*
 * Pairs a presenter that loads user info from a string parameter map with a view that gets the
 * UserInfoBean on success or a message on failure.
 */
package com.zz.hospitalapp.mvp.mine.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.zz.hospitalapp.bean.UserInfoBean;

import java.util.Map;

public interface MineContract {

    interface MinePresenter extends IBasePresenter {
        void loadInfo(Map<String, String> map);
    }

    interface MineView extends IBaseView {
        void loadSuccess(UserInfoBean userInfoBean);
        void loadFail(String msg);
    }
}
