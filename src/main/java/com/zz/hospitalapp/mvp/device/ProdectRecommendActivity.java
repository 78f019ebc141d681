/*
 * Shows a two-column product grid loaded from the productList API with the login token. It reloads
 * on swipe-to-refresh and opens ProductDetailActivity for a tapped item. initData sets up the grid
 * and starts the first load; initListener wires the refresh and the tap. getList runs the request
 * on the io scheduler and handles the result on the main thread. On success it replaces the whole
 * list; on a code or HTTP error it shows a toast. The refresh spinner is cleared in onAfter.
 */
package com.zz.hospitalapp.mvp.device;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.ProductListAdapter;
import com.zz.hospitalapp.bean.ProductListBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProdectRecommendActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initData; initListener dereferences it, so initData must run first.
     */
    ProductListAdapter adapter;

    @Override
    public void initData() {
        mTitleBar.setTitle("商品推荐");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        adapter = new ProductListAdapter();
        recyclerView.setAdapter(adapter);

        // The first load is started directly, without the refresh spinner; only a swipe shows it.
        getList();
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(R.color.colorTheme));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts a new getList request; the spinner is cleared by that request's
                // onAfter.
                getList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped product's id under the extra "id".
                startActivity(new Intent(mContext,ProductDetailActivity.class)
                        .putExtra("id",ProdectRecommendActivity.this.adapter.getItem(position).id));
            }
        });
    }

    private void getList(){
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber subscriber = new ArraySubscriber<ProductListBean>(){
            @Override
            public void onAfter() {
                // Calls the base behaviour first, then stops the spinner that a swipe started.
                super.onAfter();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(List<ProductListBean> modelData) {
                // Replaces the grid's contents with the new list instead of appending to them.
                adapter.setNewInstance(modelData);
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            // An empty result leaves the current grid as it is and shows no message.
            @Override
            public void onNoData() {

            }
        };
        RetrofitEngine.getInstence().API().productList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prodect_recommend;
    }



}
