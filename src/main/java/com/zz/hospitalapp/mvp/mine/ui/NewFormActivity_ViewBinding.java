/*
 * Connects the new-form screen's views to its fields: two text labels, six image or video tiles
 * and two input fields. Taps on the body row, the professional-form row and the next button all go
 * to the screen's onViewClicked(View), which receives the tapped view. unbind may run once; it
 * nulls those fields and removes the three listeners.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;
import com.zz.hospitalapp.widget.ImageSelectView;

public class NewFormActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private NewFormActivity target;

  /**
   * Each of these three views is kept only so unbind can detach its listener.
   */
  private View layoutBodyView;

  private View layoutProfessionalView;

  private View tvNextView;

  public NewFormActivity_ViewBinding(NewFormActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewFormActivity_ViewBinding(final NewFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change shows up at bind time rather than as a later null.
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.tvZhuanyejiuzhenbiao = Utils.findRequiredViewAsType(source, R.id.tv_zhuanyejiuzhenbiao, "field 'tvZhuanyejiuzhenbiao'", TextView.class);
    target.icBefore1 = Utils.findRequiredViewAsType(source, R.id.ic_before1, "field 'icBefore1'", ImageSelectView.class);
    target.icBefore2 = Utils.findRequiredViewAsType(source, R.id.ic_before2, "field 'icBefore2'", ImageSelectView.class);
    target.icBeforeVideo = Utils.findRequiredViewAsType(source, R.id.ic_before_video, "field 'icBeforeVideo'", ImageSelectView.class);
    target.icJiaopian = Utils.findRequiredViewAsType(source, R.id.ic_jiaopian, "field 'icJiaopian'", ImageSelectView.class);
    target.icAfter = Utils.findRequiredViewAsType(source, R.id.ic_after, "field 'icAfter'", ImageSelectView.class);
    target.icAfterVideo = Utils.findRequiredViewAsType(source, R.id.ic_after_video, "field 'icAfterVideo'", ImageSelectView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_body, "method 'onViewClicked'");
    layoutBodyView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the main thread
    // runs its posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_professional, "method 'onViewClicked'");
    layoutProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewFormActivity target = this.target;
    // Checked before anything is cleared, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBody = null;
    target.tvZhuanyejiuzhenbiao = null;
    target.icBefore1 = null;
    target.icBefore2 = null;
    target.icBeforeVideo = null;
    target.icJiaopian = null;
    target.icAfter = null;
    target.icAfterVideo = null;
    target.etReason = null;
    target.etMemo = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // handlers that reference the screen.
    layoutBodyView.setOnClickListener(null);
    layoutBodyView = null;
    layoutProfessionalView.setOnClickListener(null);
    layoutProfessionalView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
