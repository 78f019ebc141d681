/*
 * Attaches the list screen's recycler view and swipe-refresh layout to the activity and detaches
 * them in unbind. The views are looked up in the decor view unless another root is passed. unbind
 * clears the target first, so a second call throws with "Bindings already cleared."
 */
package com.zz.hospitalapp.mvp.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
    private NoticeListActivity target;

    @UiThread
    public NoticeListActivity_ViewBinding(NoticeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or if the view found has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
