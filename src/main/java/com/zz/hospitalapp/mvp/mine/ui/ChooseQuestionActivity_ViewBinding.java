/*
 * Binds the recycler view field and routes the submit button's clicks to the no-argument
 * onViewClicked through a debouncing listener. unbind clears the field and the listener and throws
 * if called again.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class ChooseQuestionActivity_ViewBinding implements Unbinder {
  private ChooseQuestionActivity target;

  private View tvSubmitView;

  public ChooseQuestionActivity_ViewBinding(ChooseQuestionActivity target) {
    // The decor view is the search root, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseQuestionActivity_ViewBinding(final ChooseQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the guard.
    this.target = null;

    target.recyclerView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
