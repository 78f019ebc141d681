/*
 * Binds the views of SignActivity. The constructor finds the LinePathView and the tv_next view,
 * stores the path view on the activity, and sends debounced taps on tv_next to onViewClicked.
 * unbind undoes each of these steps.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;
import com.zz.hospitalapp.widget.LinePathView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View tvNextView;

  /**
   * Searches from the window's decor view, so the content view must already be set; otherwise the
   * required lookups fail.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.pathView = Utils.findRequiredViewAsType(source, R.id.path_view, "field 'pathView'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pathView = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
