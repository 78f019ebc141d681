/*
 * Looks up KefuActivity's QR image view, phone label and version label by id and assigns them;
 * unbind sets them back to null. A missing or mistyped view throws during construction, and a
 * second unbind throws.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class KefuActivity_ViewBinding implements Unbinder {
  private KefuActivity target;

  public KefuActivity_ViewBinding(KefuActivity target) {
    // The lookups use the activity's decor view as their root.
    this(target, target.getWindow().getDecorView());
  }

  public KefuActivity_ViewBinding(KefuActivity target, View source) {
    this.target = target;

    target.ivMa = Utils.findRequiredViewAsType(source, R.id.iv_ma, "field 'ivMa'", ImageView
        .class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView
        .class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView
        .class);
  }

  @Override
  public void unbind() {
    KefuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released, which makes any later unbind
    // fail fast.
    this.target = null;

    target.ivMa = null;
    target.tvMobile = null;
    target.tvVersion = null;
  }
}
