/*
 * Binds HomeFragment's view fields to views found under a root view and wires taps on the notice
 * area to HomeFragment.onViewClicked. The constructor looks up fifteen fields by id with
 * ButterKnife's required lookups, which fail with an error naming the quoted field or method if a
 * view is missing or of the wrong type. unbind clears those fields and the click listener, and may
 * run once only.
 */
package com.zz.hospitalapp.mvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.zz.hospitalapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View layoutNoticeView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each lookup is required, so fragment_home must contain every one of these ids with the
        // matching view type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.ivSmart = Utils.findRequiredViewAsType(source, R.id.iv_smart, "field 'ivSmart'", ImageView.class);
        target.tvSmart = Utils.findRequiredViewAsType(source, R.id.tv_smart, "field 'tvSmart'", TextView.class);
        target.tvBatteryBig = Utils.findRequiredViewAsType(source, R.id.tv_battery_big, "field 'tvBatteryBig'", TextView.class);
        target.tvBatterySmall = Utils.findRequiredViewAsType(source, R.id.tv_battery_small, "field 'tvBatterySmall'", TextView.class);
        target.tvHadTime = Utils.findRequiredViewAsType(source, R.id.tv_had_time, "field 'tvHadTime'", TextView.class);
        target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
        target.layoutGuli = Utils.findRequiredViewAsType(source, R.id.layout_guli, "field 'layoutGuli'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerDevice = Utils.findRequiredViewAsType(source, R.id.recycler_device, "field 'recyclerDevice'", RecyclerView.class);
        target.layoutDevice = Utils.findRequiredViewAsType(source, R.id.layout_device, "field 'layoutDevice'", LinearLayout.class);
        target.layoutPressure = Utils.findRequiredViewAsType(source, R.id.layout_pressure, "field 'layoutPressure'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        View view;
        // Found as a plain View, since only its click listener is needed; the quoted method name
        // is what an error would report if the id is missing.
        view = Utils.findRequiredView(source, R.id.layout_notice, "method 'onViewClicked'");
        layoutNoticeView = view;
        // ButterKnife's debouncing listener drops a repeated tap that arrives before the first one
        // has been handled, so a quick double tap does not send the history command twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Releases the fragment's view references and the click listener after the fragment's view is
     * gone.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.banner = null;
        target.marqueeView = null;
        target.ivSmart = null;
        target.tvSmart = null;
        target.tvBatteryBig = null;
        target.tvBatterySmall = null;
        target.tvHadTime = null;
        target.tvNeedTime = null;
        target.layoutGuli = null;
        target.recyclerView = null;
        target.recyclerDevice = null;
        target.layoutDevice = null;
        target.layoutPressure = null;
        target.swipeRefreshLayout = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // callback into the fragment.
        layoutNoticeView.setOnClickListener(null);
        layoutNoticeView = null;
    }
}
