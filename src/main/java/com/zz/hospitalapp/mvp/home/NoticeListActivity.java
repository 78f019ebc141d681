/*
 * Shows the notice list with pull-to-refresh and paging. initData builds the adapter and asks the
 * presenter for page 1. The load-more listener raises the shared page counter before each request,
 * and the refresh listener resets it to 1. The presenter answers through the six view callbacks,
 * which stop the spinner, replace or append the adapter's items, or swap in an empty layout.
 * Tapping a row opens the detail screen with that notice's id.
 */
package com.zz.hospitalapp.mvp.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.NoticeBean;
import com.zz.hospitalapp.mvp.home.presenter.NoticeListPresenter;
import com.zz.hospitalapp.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListActivity extends BaseMvpActivity<NoticeListPresenter> implements IListBaseView<NoticeBean> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    NoticeAdapter adapter;
    /**
     * Page number of the last request: load-more raises it before sending, refresh resets it to 1,
     * and a failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected NoticeListPresenter createPresenter() {
        return new NoticeListPresenter(this);
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("系统公告");

        adapter = new NoticeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Each trigger asks for the page after the current one; with page 3 shown, the request
        // carries page=4.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("page", page + "");
                mPresenter.loadMoreList(map);
            }
        });
        // The screen's first request uses the field's starting value, page 1.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        mPresenter.refreshList(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(R.color.colorTheme));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, so the next load-more asks for page 2 again.
                page = 1;
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("page", page + "");
                mPresenter.refreshList(map);
            }
        });
        // This reads the adapter field, so initData must already have created it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The typed adapter field is used for getItem because the callback parameter is
                // wildcard-typed.
                NoticeBean bean = NoticeListActivity.this.adapter.getItem(position);
                startActivity(new Intent(mContext, NoticeDetailActivity.class)
                        .putExtra("id", bean.id));
            }
        });
    }

    @Override
    public void refreshSuccess(List<NoticeBean> data) {
        swipeRefreshLayout.setRefreshing(false);
        // Replaces all items, dropping any pages loaded before the refresh.
        adapter.setNewInstance(data);
    }

    @Override
    public void refreshNoData() {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewInstance(null);
        adapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void refreshFail(ApiException e) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewInstance(null);
        adapter.setEmptyView(R.layout.empty_fail);
    }

    @Override
    public void loadMoreSuccess(List<NoticeBean> data) {
        // Appends to the rows already shown, then ends the loading state so a later scroll can
        // trigger another page.
        adapter.addData(data);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // With no more pages, the load-more module stops asking.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        // The page was not loaded, so a retry asks for it again.
        page--;
        adapter.getLoadMoreModule().loadMoreFail();
    }
}
