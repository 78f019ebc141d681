/*
 * Assigns ProdectRecommendActivity's recyclerView and swipeRefreshLayout from the source view by
 * id. Each lookup throws if the view is missing or of another type. The one-argument constructor
 * searches under the activity window's decor view. unbind nulls both fields and may run only once.
 */
package com.zz.hospitalapp.mvp.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class ProdectRecommendActivity_ViewBinding implements Unbinder {
  private ProdectRecommendActivity target;

  @UiThread
  public ProdectRecommendActivity_ViewBinding(ProdectRecommendActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProdectRecommendActivity_ViewBinding(ProdectRecommendActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdectRecommendActivity target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
