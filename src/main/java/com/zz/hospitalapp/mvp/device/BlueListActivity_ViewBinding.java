/*
 * Assigns BlueListActivity's recyclerView field from the view with id recycler_view, throwing if
 * that view is absent or is not a RecyclerView, and clears the field on unbind. The one-argument
 * constructor searches under the activity window's decor view.
 */
package com.zz.hospitalapp.mvp.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class BlueListActivity_ViewBinding implements Unbinder {
  private BlueListActivity target;

  @UiThread
  public BlueListActivity_ViewBinding(BlueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueListActivity_ViewBinding(BlueListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueListActivity target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
