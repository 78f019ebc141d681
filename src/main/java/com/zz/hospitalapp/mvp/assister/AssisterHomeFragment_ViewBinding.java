/*
 * Binds the fragment's views and two click handlers. The constructor resolves each id inside the
 * given source view, assigns the typed views to the fragment's fields, and attaches debounced
 * listeners that call onViewClicked and onNoticeClicked. layout_notice is looked up only for its
 * click and has no field. unbind nulls the fields and detaches both listeners; it works once, and
 * a second call throws IllegalStateException.
 */
package com.zz.hospitalapp.mvp.assister;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.zz.hospitalapp.R;

public class AssisterHomeFragment_ViewBinding implements Unbinder {
  private AssisterHomeFragment target;

  private View tvClassifyView;

  private View layoutNoticeView;

  @UiThread
  public AssisterHomeFragment_ViewBinding(final AssisterHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing or the view is of another
    // type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onViewClicked'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The notice view is bound only for its click, so it is kept solely in layoutNoticeView.
    view = Utils.findRequiredView(source, R.id.layout_notice, "method 'onNoticeClicked'");
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssisterHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.marqueeView = null;
    target.layoutSearch = null;
    target.tvClassify = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.swipeRefreshLayout = null;

    // The two saved views are the only way to reach the click targets once the fields are nulled.
    // layout_notice never had a field at all.
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
  }
}
