/*
 * Butter Knife binding for ChooseDoctorActivity. On the UI thread it assigns tvFenlei,
 * recyclerView and tvConfirm from their ids and routes clicks on tvFenlei to onViewClicked through
 * a debouncing listener. unbind nulls the three fields and detaches that listener.
 */
package com.zz.hospitalapp.mvp.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class ChooseDoctorActivity_ViewBinding implements Unbinder {
  private ChooseDoctorActivity target;

  /**
   * Held only so that unbind can detach its listener.
   */
  private View tvFenleiView;

  @UiThread
  public ChooseDoctorActivity_ViewBinding(ChooseDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDoctorActivity_ViewBinding(final ChooseDoctorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onViewClicked'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    tvFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tvConfirm is bound as a field only; no click listener is attached to it here.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenlei = null;
    target.recyclerView = null;
    target.tvConfirm = null;

    tvFenleiView.setOnClickListener(null);
    tvFenleiView = null;
  }
}
