/*
 * Connects the activity's navigationBar field to its view and clears that field again on unbind.
 */
package com.zz.hospitalapp.mvp.assister;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.zz.hospitalapp.R;

public class AssisterMainActivity_ViewBinding implements Unbinder {
  private AssisterMainActivity target;

  public AssisterMainActivity_ViewBinding(AssisterMainActivity target) {
    // Looks the view up under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AssisterMainActivity_ViewBinding(AssisterMainActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    AssisterMainActivity target = this.target;
    // unbind may only run once; a second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
  }
}
