/*
 * Binds the single RecyclerView of UserQuestionActivity by id, and clears it again in unbind,
 * which throws if it is called twice.
 */
package com.zz.hospitalapp.mvp.assister;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class UserQuestionActivity_ViewBinding implements Unbinder {
  private UserQuestionActivity target;

  @UiThread
  public UserQuestionActivity_ViewBinding(UserQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserQuestionActivity_ViewBinding(UserQuestionActivity target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
