/*
 * Looks up FormHistoryActivity's list, its two time labels and its refresh layout by id under the
 * source view and assigns them to its fields; unbind clears them again. A missing or wrongly typed
 * view makes construction throw. Calling unbind twice throws, since target is nulled on the first
 * call.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class FormHistoryActivity_ViewBinding implements Unbinder {
  private FormHistoryActivity target;

  public FormHistoryActivity_ViewBinding(FormHistoryActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FormHistoryActivity_ViewBinding(FormHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView
        .class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView
        .class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView
        .class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout
        .class);
  }

  @Override
  public void unbind() {
    FormHistoryActivity target = this.target;
    // target doubles as the still-bound flag, so a repeated unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvLastTime = null;
    target.tvNextTime = null;
    target.swipeRefreshLayout = null;
  }
}
