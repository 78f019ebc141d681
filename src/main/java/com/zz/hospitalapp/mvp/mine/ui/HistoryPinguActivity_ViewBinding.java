/*
 * Binds HistoryPinguActivity's recyclerView by id under the source view and clears it in unbind.
 * Construction throws if the view is absent or is not a RecyclerView.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class HistoryPinguActivity_ViewBinding implements Unbinder {
  private HistoryPinguActivity target;

  public HistoryPinguActivity_ViewBinding(HistoryPinguActivity target) {
    // The activity's decor view is the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPinguActivity_ViewBinding(HistoryPinguActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView
        .class);
  }

  @Override
  public void unbind() {
    HistoryPinguActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
