/*
 * Connects UserDetailActivity to its layout. The constructor looks up each view by id under
 * source, or under the window's decor view, and stores it in the activity's fields. Five of those
 * views also get click listeners that forward to onViewClicked, and they are kept here so that
 * unbind can detach those listeners. unbind clears every view field and may run only once; a
 * second call throws.
 */
package com.zz.hospitalapp.mvp.assister;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once it is null, the bindings are gone.
   */
  private UserDetailActivity target;

  /**
   * These five views are kept only so unbind can remove the listeners set on them.
   */
  private View doctorLayoutClick;
  private View pingfenLayoutClick;
  private View wearTimeClick;
  private View chatClick;
  private View submitClick;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Searches the whole window, so every bound id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast to the field's type,
    // saved for unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the quoted field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvHeigh = Utils.findRequiredViewAsType(source, R.id.tv_heigh, "field 'tvHeigh'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJianhuName = Utils.findRequiredViewAsType(source, R.id.tv_jianhu_name, "field 'tvJianhuName'", TextView.class);
    target.tvGuanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_doctor, "field 'layoutDoctor' and method 'onViewClicked'");
    target.layoutDoctor = Utils.castView(view, R.id.layout_doctor, "field 'layoutDoctor'", RelativeLayout.class);
    doctorLayoutClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's main-thread
    // turn has ended, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pingfen, "field 'layoutPingfen' and method 'onViewClicked'");
    target.layoutPingfen = Utils.castView(view, R.id.layout_pingfen, "field 'layoutPingfen'", RelativeLayout.class);
    pingfenLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable, such as the lists and edit texts, are only looked up and get
    // no listener.
    target.recyclerPingfen = Utils.findRequiredViewAsType(source, R.id.recycler_pingfen, "field 'recyclerPingfen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wear_time, "field 'tvWearTime' and method 'onViewClicked'");
    target.tvWearTime = Utils.castView(view, R.id.tv_wear_time, "field 'tvWearTime'", TextView.class);
    wearTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerJiuzhenbiao = Utils.findRequiredViewAsType(source, R.id.recycler_jiuzhenbiao, "field 'recyclerJiuzhenbiao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    chatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYaliBig = Utils.findRequiredViewAsType(source, R.id.et_yali_big, "field 'etYaliBig'", EditText.class);
    target.etYaliSmall = Utils.findRequiredViewAsType(source, R.id.et_yali_small, "field 'etYaliSmall'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.etZhiju = Utils.findRequiredViewAsType(source, R.id.et_zhiju, "field 'etZhiju'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.tvName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvJob = null;
    target.tvHeigh = null;
    target.tvWeight = null;
    target.tvAddress = null;
    target.tvJianhuName = null;
    target.tvGuanxi = null;
    target.tvJobType = null;
    target.tvMobile = null;
    target.tvDoctor = null;
    target.layoutDoctor = null;
    target.layoutPingfen = null;
    target.recyclerPingfen = null;
    target.tvWearTime = null;
    target.recyclerJiuzhenbiao = null;
    target.tvChat = null;
    target.tvSubmit = null;
    target.etYaliBig = null;
    target.etYaliSmall = null;
    target.tvPhone = null;
    target.tvMemo = null;
    target.etZhiju = null;

    // The listeners are removed through the saved views, because the matching fields on the
    // activity were nulled above.
    doctorLayoutClick.setOnClickListener(null);
    doctorLayoutClick = null;
    pingfenLayoutClick.setOnClickListener(null);
    pingfenLayoutClick = null;
    wearTimeClick.setOnClickListener(null);
    wearTimeClick = null;
    chatClick.setOnClickListener(null);
    chatClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
