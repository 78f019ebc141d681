/*
 * Binds a TypeChooseActivity's views and click handler by resource id, and releases them again on
 * unbind. The constructor fills the activity's recyclerView and tvSubmit fields and routes submit
 * taps to onViewClicked. unbind clears those fields and detaches the listener, and it may be
 * called only once.
 */
package com.zz.hospitalapp.mvp.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class TypeChooseActivity_ViewBinding implements Unbinder {
  private TypeChooseActivity target;

  /**
   * Keeps the submit view that received the click listener, so unbind can detach it after the
   * activity's own field has been nulled.
   */
  private View view7f0904e8;

  public TypeChooseActivity_ViewBinding(TypeChooseActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TypeChooseActivity_ViewBinding(final TypeChooseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0904e8 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
    // submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TypeChooseActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubmit = null;

    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
  }
}
