/*
 * An activity base that owns a presenter, which is created before the base onCreate so initData
 * and the other hooks can use it, and destroyed before the base teardown.
 */
package com.callenix.baselibrary.base;

import android.os.Bundle;

import com.callenix.baselibrary.base.ibase.IBasePresenter;

public abstract class BaseMvpActivity<P extends IBasePresenter> extends BaseActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null after onDestroy.
     */
    protected P getPresenter() {
        return mPresenter;
    }

    protected abstract P createPresenter();
}
