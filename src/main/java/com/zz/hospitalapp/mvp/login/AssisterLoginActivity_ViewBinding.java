/*
 * Connects the assister login layout to its activity. It fills four view fields and routes clicks
 * from four views into the single onViewClicked handler, which tells them apart by id. Each
 * clickable view is also held in a private field so unbind can remove its listener. unbind clears
 * the target first, so a second call throws.
 */
package com.zz.hospitalapp.mvp.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;
import com.zz.hospitalapp.widget.PowerfulEditText;

public class AssisterLoginActivity_ViewBinding implements Unbinder {
    private AssisterLoginActivity target;

    /**
     * These views get a click listener and are held so unbind can detach it; three of them have no
     * field on the activity.
     */
    private View tvLoginView;
    private View tvUserLoginView;
    private View tvYonghuxieyiView;
    private View tvTiaokuanView;

    @UiThread
    public AssisterLoginActivity_ViewBinding(AssisterLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssisterLoginActivity_ViewBinding(final AssisterLoginActivity target, View source) {
        this.target = target;

        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PowerfulEditText.class);
        View view;
        // tv_login is both a field and a click source, so it is looked up untyped once and then
        // cast, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap on login sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
        // These three views are click-only, so a missing id fails with a message that names only
        // the method.
        view = Utils.findRequiredView(source, R.id.tv_user_login, "method 'onViewClicked'");
        tvUserLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'onViewClicked'");
        tvYonghuxieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tiaokuan, "method 'onViewClicked'");
        tvTiaokuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssisterLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etPassword = null;
        target.tvLogin = null;
        target.cbXieyi = null;

        // Removing each listener drops the view's reference back to the activity, which the
        // anonymous listener holds through target.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvUserLoginView.setOnClickListener(null);
        tvUserLoginView = null;
        tvYonghuxieyiView.setOnClickListener(null);
        tvYonghuxieyiView = null;
        tvTiaokuanView.setOnClickListener(null);
        tvTiaokuanView = null;
    }
}
