/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, binds views with
 * ButterKnife, optionally registers on EventBus, then calls initData and initListener. onAttach
 * stores the host context, which the loading dialogs use. onDestroyView undoes the view-scoped
 * work: it disposes requests, unbinds views and unregisters from EventBus.
 */
package com.callenix.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.witget.LoadingProgressBar;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements IBaseView {
    protected Context mContext;
    /**
     * 上下文View
     */
    protected View contentView;
    protected Activity mActivity;
    private LoadingProgressBar loadingProgressBar;
    Unbinder unbinder;
    /**
     * Requests the page starts itself; disposed with the view, so no answer reaches unbound views.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The cast requires an Activity host context; any other context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        if (isEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Runs after binding, so both hooks see bound views.
        initData();
        initListener();
        return contentView;
    }

    protected Boolean isEventBus() {
        return false;
    }

    /**
     * Searches only this fragment's own layout and returns null before onCreateView has run.
     */
    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        // unbinder is set in onCreateView, so this expects a view to have been created.
        unbinder.unbind();
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取layoutId
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据源
     */
    protected abstract void initData();

    /**
     * 初始化事件
     */
    protected abstract void initListener();

    @Override
    public void showLoading() {
        // The dialog is built lazily with the attached context and then reused.
        if (loadingProgressBar == null) {
            loadingProgressBar = new LoadingProgressBar(mContext);
        }
        loadingProgressBar.loadingShow();
    }

    @Override
    public void showLoading(String msg) {
        if (loadingProgressBar == null) {
            loadingProgressBar = new LoadingProgressBar(mContext);
        }
        loadingProgressBar.loadingShow(msg);

    }

    @Override
    public void hideLoading() {
        // Does nothing if loading was never shown.
        if (loadingProgressBar != null) {
            loadingProgressBar.loadingHide();
        }

    }

    @Override
    public void msgToast(String msg) {
        ToastUtils.showShort(msg);

    }

}
