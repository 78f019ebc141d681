package com.callenix.baselibrary.base;

import android.os.Bundle;
import android.view.View;

import com.callenix.baselibrary.base.ibase.IBasePresenter;

/**
 * For pages in a ViewPager: onFirstUserVisible runs the first time the page is shown,
 * onUserVisible each later time.
 */
public abstract class LazyMvpFragment<P extends IBasePresenter> extends BaseFragment {
    protected P mPresenter;
    private boolean firstVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before onCreateView, so initData can use the presenter.
        mPresenter = createPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager marks its current page visible before that page has a view.
        if (getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            dispatchUserVisible();
        }
    }

    private void dispatchUserVisible() {
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();
}
