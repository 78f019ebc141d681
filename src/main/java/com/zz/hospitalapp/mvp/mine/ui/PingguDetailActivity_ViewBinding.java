package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

/**
 * Binds the answer list of PingguDetailActivity.
 */
public class PingguDetailActivity_ViewBinding implements Unbinder {
  private PingguDetailActivity target;

  public PingguDetailActivity_ViewBinding(PingguDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingguDetailActivity_ViewBinding(PingguDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView
        .class);
  }

  @Override
  public void unbind() {
    PingguDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
