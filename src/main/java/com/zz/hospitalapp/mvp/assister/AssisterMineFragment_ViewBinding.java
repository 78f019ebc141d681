/*
 * Connects AssisterMineFragment's view fields to the views in its layout and sends taps on
 * tv_doctor and tv_logout to its onViewClicked; unbind undoes both. Every lookup is required, so
 * if the layout lacks any of these ids, binding fails in the constructor. The two clickable views
 * are also kept in this object's own fields, so unbind can still remove their listeners after it
 * has nulled the fragment's fields.
 */
package com.zz.hospitalapp.mvp.assister;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.baselibrary.witget.rclayout.RCImageView;
import com.zz.hospitalapp.R;

public class AssisterMineFragment_ViewBinding implements Unbinder {
  private AssisterMineFragment target;

  private View tvDoctorView;

  private View tvLogoutView;

  @UiThread
  public AssisterMineFragment_ViewBinding(final AssisterMineFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RCImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // tv_doctor is found once and then used both for the field, through castView, and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    tvDoctorView = view;
    // The debouncing listener drops a tap that arrives too soon after another, so a double tap
    // cannot open two pickers or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AssisterMineFragment target = this.target;
    // unbind may only run once; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNick = null;
    target.tvMobile = null;
    target.tvId = null;
    target.tvDoctor = null;
    target.recyclerView = null;
    target.tvLogout = null;
    target.tvTitle = null;

    // Listeners are removed through the saved views, because target.tvDoctor and target.tvLogout
    // were already set to null above.
    tvDoctorView.setOnClickListener(null);
    tvDoctorView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
