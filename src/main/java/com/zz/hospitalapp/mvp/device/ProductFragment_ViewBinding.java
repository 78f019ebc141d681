/*
 * Connects ProductFragment's six view fields to views in the given root and wires clicks on the
 * layout_more view to onViewClicked; unbind reverses both. The clicked view is kept in a field
 * only so that unbind can remove its listener.
 */
package com.zz.hospitalapp.mvp.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * Held so unbind can detach the click listener, whose anonymous class captures the fragment.
   */
  private View viewLayoutMore;

  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCaizhi = Utils.findRequiredViewAsType(source, R.id.tv_caizhi, "field 'tvCaizhi'", TextView.class);
    target.tvChicun = Utils.findRequiredViewAsType(source, R.id.tv_chicun, "field 'tvChicun'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    // A missing layout_more view throws here, naming onViewClicked as the method that needed it.
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onViewClicked'");
    viewLayoutMore = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens the recommend screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvCaizhi = null;
    target.tvChicun = null;
    target.tvContent = null;
    target.ivPic2 = null;

    // Removing the listener stops the retained view from keeping the unbound fragment reachable.
    viewLayoutMore.setOnClickListener(null);
    viewLayoutMore = null;
  }
}
