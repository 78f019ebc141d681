/*
 * Binds RegisterActivity's three input fields and its get-code TextView by id. It routes clicks on
 * get-code and register to onViewClicked through debouncing listeners. unbind clears those fields
 * and listeners and throws if called a second time.
 */
package com.zz.hospitalapp.mvp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private RegisterActivity target;

    private View tvGetCodeView;
    private View tvRegisterView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view is the search root, so every bound id must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // Looked up once as a View and then cast, because this view is both a field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The register button has no activity field, so it is kept only here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind fails at the guard.
        this.target = null;

        target.etMobile = null;
        target.etCode = null;
        target.etPassword = null;
        target.tvGetCode = null;

        // Listeners capture target, so removing them lets the activity be released from its views.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
