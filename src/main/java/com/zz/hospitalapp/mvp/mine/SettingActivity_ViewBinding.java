/*
 * Wires six clickable rows of the settings screen to SettingActivity.onViewClicked using
 * ButterKnife, and removes that wiring again in unbind. The constructor finds each required view
 * under the source view, keeps it in a field and attaches a debouncing listener that passes the
 * clicked view to the activity. unbind clears the target, then detaches and drops each listener
 * and view. A binding can be unbound only once.
 */
package com.zz.hospitalapp.mvp.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f090295;

  private View view7f09028e;

  private View view7f09029f;

  private View view7f0902a0;

  private View view7f090292;

  private View view7f0902a1;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the bound method in that error, so a layout without this row fails right away.
    view = Utils.findRequiredView(source, R.id.layout_kefu, "method 'onViewClicked'");
    view7f090295 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on a row calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows share this one handler, so the activity has to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yinsi, "method 'onViewClicked'");
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yinsixieyi, "method 'onViewClicked'");
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fanhui, "method 'onViewClicked'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zhuxiao, "method 'onViewClicked'");
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is set to null below, a second call to unbind always throws here, so callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds the final target, so these views
    // no longer keep the activity reachable after unbind.
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
  }
}
