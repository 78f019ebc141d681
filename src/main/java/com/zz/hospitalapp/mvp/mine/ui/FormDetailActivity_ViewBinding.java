/*
 * Binds FormDetailActivity's view fields to the views in its layout, wires two click handlers, and
 * undoes both in unbind. The constructor looks up each view by id under the source view and casts
 * it to the field's type. ButterKnife's Utils throws if a required id is missing or has the wrong
 * type, and the quoted field text goes into the message. The two clickable views are also kept in
 * view61e8 and view6358 so that unbind can detach their listeners. unbind works once per binding;
 * a second call throws because target has already been cleared.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;
import com.zz.hospitalapp.widget.ImageSelectView;

public class FormDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private FormDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from layoutProfessional.
   */
  private View view61e8;

  /**
   * Kept so unbind can remove the click listener from tvNext.
   */
  private View view6358;

  public FormDetailActivity_ViewBinding(FormDetailActivity target) {
    // With no source given, the lookups run against the activity's decor view, so every id must be
    // inside the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  public FormDetailActivity_ViewBinding(final FormDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView
        .class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView
        .class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView
        .class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView
        .class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView
        .class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView
        .class);
    target.tvBuwei = Utils.findRequiredViewAsType(source, R.id.tv_buwei, "field 'tvBuwei'", TextView
        .class);
    target.tvJiuzhenTime = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhen_time, "field 'tvJiuzhenTime'", TextView
        .class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView
        .class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView
        .class);
    // findRequiredView is used here instead of findRequiredViewAsType because the raw View is
    // needed twice: once for the field cast and once for attaching the listener.
    view = Utils.findRequiredView(source, R.id.layout_professional, "field 'layoutProfessional' and method 'onViewClicked'");
    target.layoutProfessional = Utils.castView(view, R.id.layout_professional, "field 'layoutProfessional'", RelativeLayout.class);
    view61e8 = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views call the same
    // onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icBefore1 = Utils.findRequiredViewAsType(source, R.id.ic_before1, "field 'icBefore1'", ImageSelectView
        .class);
    target.icBefore2 = Utils.findRequiredViewAsType(source, R.id.ic_before2, "field 'icBefore2'", ImageSelectView
        .class);
    target.icBeforeVideo = Utils.findRequiredViewAsType(source, R.id.ic_before_video, "field 'icBeforeVideo'", ImageSelectView
        .class);
    target.icJiaopian = Utils.findRequiredViewAsType(source, R.id.ic_jiaopian, "field 'icJiaopian'", ImageSelectView
        .class);
    target.icAfter = Utils.findRequiredViewAsType(source, R.id.ic_after, "field 'icAfter'", ImageSelectView
        .class);
    target.icAfterVideo = Utils.findRequiredViewAsType(source, R.id.ic_after_video, "field 'icAfterVideo'", ImageSelectView
        .class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view6358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText
        .class);
  }

  @Override
  public void unbind() {
    FormDetailActivity target = this.target;
    // target doubles as the still-bound flag, so it is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvDoctor = null;
    target.tvBuwei = null;
    target.tvJiuzhenTime = null;
    target.tvNextTime = null;
    target.tvReason = null;
    target.layoutProfessional = null;
    target.icBefore1 = null;
    target.icBefore2 = null;
    target.icBeforeVideo = null;
    target.icJiaopian = null;
    target.icAfter = null;
    target.icAfterVideo = null;
    target.tvNext = null;
    target.etAdvice = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity after unbind.
    view61e8.setOnClickListener(null);
    view61e8 = null;
    view6358.setOnClickListener(null);
    view6358 = null;
  }
}
