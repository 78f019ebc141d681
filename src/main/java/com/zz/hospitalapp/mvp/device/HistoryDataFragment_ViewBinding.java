/*
 * Assigns eight views of HistoryDataFragment from the source view by id and routes clicks on both
 * arrow images to onViewClicked. It keeps its own references to the two clickable views, so unbind
 * can remove their listeners after nulling the fragment's fields. unbind works once; a second call
 * throws because target has already been cleared.
 */
package com.zz.hospitalapp.mvp.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zz.hospitalapp.R;

public class HistoryDataFragment_ViewBinding implements Unbinder {
  private HistoryDataFragment target;

  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public HistoryDataFragment_ViewBinding(HistoryDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView then checks that the found view is an ImageView, throwing otherwise.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // finished being handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can choose its branch by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvDataType = Utils.findRequiredViewAsType(source, R.id.tv_data_type, "field 'tvDataType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aa_chart_view, "field 'aaChartView'", AAChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so an unbind that runs again fails at the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvDataType = null;
    target.ivRight = null;
    target.tvPower = null;
    target.tvTodayTime = null;
    target.tvTotalTime = null;
    target.recyclerView = null;
    target.aaChartView = null;

    // Removing the listeners stops the two views from calling back into the fragment through the
    // anonymous listeners.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
