/*
 * Binds the activity's annotated fields and click method. The constructor looks up each view by id
 * inside the source view and assigns it to the target; unbind undoes this. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the layout is set.
 * Unbind works once, and a second call throws.
 */
package com.zz.hospitalapp.mvp.assister;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class AssisterChooseDoctorActivity_ViewBinding implements Unbinder {
  private AssisterChooseDoctorActivity target;

  private View tvFenleiView;

  @UiThread
  public AssisterChooseDoctorActivity_ViewBinding(AssisterChooseDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssisterChooseDoctorActivity_ViewBinding(final AssisterChooseDoctorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and method, if the id is not
    // in the layout.
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onViewClicked'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    // Kept so unbind can detach the listener after target.tvFenlei has been nulled.
    tvFenleiView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not fire twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssisterChooseDoctorActivity target = this.target;
    // Guards against a second unbind; the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFenlei = null;
    target.recyclerView = null;
    target.tvConfirm = null;

    tvFenleiView.setOnClickListener(null);
    tvFenleiView = null;
  }
}
