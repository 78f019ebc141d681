/*
 * Wires a LoginActivity to its layout. The constructor looks up each required view by id and
 * stores the ones the activity keeps as fields. It then routes clicks on seven views to the
 * activity's single onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the activity's view fields and detaching every listener, and it works only once: a second call
 * throws.
 */
package com.zz.hospitalapp.mvp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is what marks the binding as
     * already cleared.
     */
    private LoginActivity target;

    /**
     * These references exist only so unbind can reach the clickable views, including those the
     * activity keeps no field for, and remove their listeners.
     */
    private View tvGetCodeView;
    private View tvSwitchView;
    private View tvLoginView;
    private View tvRegisterView;
    private View tvAssisterLoginView;
    private View tvTiaokuanView;
    private View tvYonghuxieyiView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // tv_get_code is both a field and a click target, so it is found once as a plain View and
        // then cast, serving both uses from one lookup.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread pass, so a rapid double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so the one handler can branch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        tvSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_login has only a method binding, so no activity field is assigned; the same holds for
        // the views bound below.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assister_login, "method 'onViewClicked'");
        tvAssisterLoginView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'onViewClicked'");
        tvYonghuxieyiView = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call stops at the guard above.
        this.target = null;

        // Only the six views that have activity fields are nulled here; the other clickable views
        // are reached through this binding's own references.
        target.etMobile = null;
        target.etPassword = null;
        target.layoutCode = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvSwitch = null;

        // The anonymous listeners capture target, so they are removed to stop the views from
        // keeping the activity reachable.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvAssisterLoginView.setOnClickListener(null);
        tvAssisterLoginView = null;
        tvTiaokuanView.setOnClickListener(null);
        tvTiaokuanView = null;
        tvYonghuxieyiView.setOnClickListener(null);
        tvYonghuxieyiView = null;
    }
}
