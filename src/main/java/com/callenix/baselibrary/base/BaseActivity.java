/*
 * Base for the app's activities. onCreate builds a vertical container under the window content,
 * optionally topped by a TitleBar, and inflates the subclass layout into it. It then binds views
 * and calls initBundle, initData and initListener in that order. A static queue shared by every
 * instance tracks live activities and caps their number by finishing the oldest. Loading dialogs,
 * toasts, request disposal and EventBus registration are handled here and undone in onDestroy.
 */
package com.callenix.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.baselibrary.witget.LoadingProgressBar;
import com.callenix.baselibrary.witget.TitleBar;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends FragmentActivity implements IBaseView {
    protected static String TAG = BaseActivity.class.getSimpleName();

    /**
     * Cap on tracked activities: with 15 queued, the next onCreate finishes the oldest before
     * adding itself.
     */
    protected static final int validActivityCount = 15;

    public TitleBar mTitleBar;
    protected Context mContext;
    protected Activity mActivity;
    private LoadingProgressBar loadingProgressBar;
    /**
     * Requests the page starts itself; disposed on destroy, so no answer reaches a closed page.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared by every subclass instance in creation order, so poll returns the oldest; entries are
     * added in onCreate and removed in finish and onDestroy.
     */
    protected static ConcurrentLinkedQueue<Activity> allActivity = new ConcurrentLinkedQueue<>();
    /**
     * 页面填充layout
     */
    protected LinearLayout parentLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        this.mActivity = this;
        // For example, with 15 entries the head is polled and finished, then this page is added,
        // so the queue stays at 15.
        if (allActivity.size() >= validActivityCount) {
            allActivity.poll().finish();
        }
        allActivity.add(this);
        printAllActivityName();
        // Must run before ButterKnife.bind, which looks up views in the inflated layout, so
        // initData and initListener can use bound fields.
        setContentView();
        ButterKnife.bind(this);
        setStatusBar();
        initBundle(savedInstanceState);
        initData();
        initListener();
        if (isEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds the container first, so the overridden setContentView(int) below has a parent to
     * inflate into.
     */
    public void setContentView() {
        initContentView();
        setContentView(getLayoutId());
    }

    /**
     * 获取 activity_content
     */
    protected void initContentView() {
        ViewGroup viewGroup = (ViewGroup)this.findViewById(android.R.id.content);
        // Clears the window content so the new vertical container is its only child.
        viewGroup.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        viewGroup.addView(parentLinearLayout);
        // Added before the subclass layout, so the title bar sits at the top of the column.
        if (isHeader()) {
            mTitleBar = new TitleBar(mContext, null);
            parentLinearLayout.addView(mTitleBar);
        }
    }

    /**
     * All three setContentView overrides route into parentLinearLayout, below the title bar, and
     * need initContentView to have run first, since the container is null until then.
     */
    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        layoutInflater.inflate(layoutResID, parentLinearLayout, true);
    }

    @Override
    public void setContentView(View view) {
        parentLinearLayout.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        parentLinearLayout.addView(view, params);
    }

    /**
     * Subclasses return true to be registered in onCreate and unregistered in onDestroy; both read
     * this method, so it must give the same answer each time.
     */
    protected Boolean isEventBus() {
        return false;
    }

    /**
     * Returning false leaves mTitleBar null, so subclasses must check it before use.
     */
    protected Boolean isHeader() {
        return true;
    }

    protected void setStatusBar() {
        StatusBarCompat.setTranslucent(getWindow(), true);
    }

    /**
     * 打印当前所有activity名字
     */
    private static void printAllActivityName() {
        for (Activity activity : allActivity) {
            LogUtils.dTag(TAG, activity.getClass().getName());
        }
    }

    @Override
    public void finish() {
        // Any exception while finishing is logged rather than thrown.
        try {
            super.finish();
            // 隐藏软键盘
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                ((InputMethodManager)this
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this
                            .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // Leaving the queue at finish time stops a closing page from counting toward the cap.
            if (null != allActivity && allActivity.size() > 0
                && allActivity.contains(this)) {
                allActivity.remove(this);
            }
            for (Activity object : allActivity) {
                LogUtils.i("finish", object.getClass().getName());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
    }


    /**
     * The dialog is built lazily on first use and then reused.
     */
    @Override
    public void showLoading() {
        if (loadingProgressBar == null) {
            loadingProgressBar = new LoadingProgressBar(this);
        }
        loadingProgressBar.loadingShow();
    }

    @Override
    public void showLoading(String msg) {
        if (loadingProgressBar == null) {
            loadingProgressBar = new LoadingProgressBar(this);
        }
        loadingProgressBar.loadingShow(msg);
    }

    /**
     * Does nothing if loading was never shown.
     */
    @Override
    public void hideLoading() {
        if (loadingProgressBar != null) {
            loadingProgressBar.loadingHide();
        }
    }

    @Override
    public void msgToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity leaves the queue and its references are cleared, its requests are disposed
        // and any visible loading dialog is hidden on destroy.
        allActivity.remove(this);
        disposables.clear();
        mContext = null;
        mActivity = null;
        if (loadingProgressBar != null) {
            loadingProgressBar.loadingHide();
        }
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取内容ID
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化Intent值
     *
     * @param savedInstanceState
     */
    protected void initBundle(Bundle savedInstanceState) {

    }

    /**
     * 初始化参数
     */
    public abstract void initData();

    /**
     * 实例化监听
     */
    public abstract void initListener();

}
