package com.callenix.baselibrary.base;

import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;

import java.util.List;

/**
 * The Fail methods get null when the server answered with an error code.
 */
public interface IListBaseView<T> extends IBaseView {
    void refreshSuccess(List<T> list);

    void refreshNoData();

    void refreshFail(ApiException e);

    void loadMoreSuccess(List<T> list);

    void loadMoreEnd();

    void loadMoreFail(ApiException e);
}
