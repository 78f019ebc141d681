/*
 * Connects the fragment's two buttons to onViewClicked through debouncing listeners. The fragment
 * keeps no view fields, so this binding holds the two views only to detach their listeners in
 * unbind. A repeated unbind throws.
 */
package com.zz.hospitalapp.mvp.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view1001;

  private View view1002;

  /**
   * source is the fragment's root view supplied by the caller; there is no decor-view constructor
   * for a fragment.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_system, "method 'onViewClicked'");
    view1001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    view1002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the guard.
    this.target = null;

    view1001.setOnClickListener(null);
    view1001 = null;
    view1002.setOnClickListener(null);
    view1002 = null;
  }
}
