/*
 * Connects MineFragment to its layout with ButterKnife helpers. The constructor finds each
 * required view by id, assigns the display views to the fragment's fields, and attaches debouncing
 * click listeners that forward to onViewClicked(View). The settings icon forwards to the
 * no-argument onViewClicked instead. unbind reverses all of this: it clears the fragment fields
 * and detaches every listener, and it may be called once per binding.
 */
package com.zz.hospitalapp.mvp.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.baselibrary.witget.rclayout.RCImageView;
import com.zz.hospitalapp.R;

/**
 * Must be created with the fragment and its root view after the layout is inflated, and unbound
 * when that view is destroyed.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private MineFragment target;

  /**
   * Each View field keeps one clickable view, so unbind can remove its listener after the
   * fragment's fields are cleared.
   */
  private View view1052;

  private View view1059;

  private View view1058;

  private View view1054;

  private View view1055;

  private View view1057;

  private View view1051;

  private View view1056;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // This one local is reused for each clickable view in turn before being stored in its own
    // field.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvJianhuren = Utils.findRequiredViewAsType(source, R.id.tv_jianhuren, "field 'tvJianhuren'", TextView.class);
    target.tvJianhuPhone = Utils.findRequiredViewAsType(source, R.id.tv_jianhu_phone, "field 'tvJianhuPhone'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names the target method and is only used in the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_device_cancel, "method 'onViewClicked'");
    view1052 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in too fast, so a double tap
    // cannot, for example, start the unbind request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    view1059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "method 'onViewClicked'");
    view1058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor, "method 'onViewClicked'");
    view1054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    view1055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self, "method 'onViewClicked'");
    view1057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view1051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings icon uses the no-argument onViewClicked overload, unlike the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view1056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields releases the old view tree once it is destroyed.
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvAge = null;
    target.tvSex = null;
    target.layoutSex = null;
    target.tvAddress = null;
    target.tvJob = null;
    target.tvJianhuren = null;
    target.tvJianhuPhone = null;
    target.tvDevice = null;
    target.tvTitle = null;

    // Listeners are removed and the references dropped for each of the clickable views bound in
    // the constructor.
    view1052.setOnClickListener(null);
    view1052 = null;
    view1059.setOnClickListener(null);
    view1059 = null;
    view1058.setOnClickListener(null);
    view1058 = null;
    view1054.setOnClickListener(null);
    view1054 = null;
    view1055.setOnClickListener(null);
    view1055 = null;
    view1057.setOnClickListener(null);
    view1057 = null;
    view1051.setOnClickListener(null);
    view1051 = null;
    view1056.setOnClickListener(null);
    view1056 = null;
  }
}
