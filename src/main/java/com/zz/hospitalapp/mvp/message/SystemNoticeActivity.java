/*
 * Paged notice list. Intent extra "type" (default 1) picks both presenter and title: 2 gives
 * SystemInfoPresenter and hospital news, and any other value gives SystemNoticePresenter and
 * system messages. Both presenters are driven through IListBasePresenter with a token-and-page
 * map. The page field ties requests to results: refresh resets it to 1, load-more increments it
 * before asking, and a failed load-more steps it back. Results arrive through the IListBaseView
 * callbacks, which fill the adapter and stop the refresh spinner.
 */
package com.zz.hospitalapp.mvp.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.IListBasePresenter;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.SystemNoticeBean;
import com.zz.hospitalapp.mvp.message.presenter.SystemInfoPresenter;
import com.zz.hospitalapp.mvp.message.presenter.SystemNoticePresenter;
import com.zz.hospitalapp.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * System messages (extra "type" 1) or hospital news (type 2), paged from 1.
 */
public class SystemNoticeActivity extends BaseMvpActivity<IBasePresenter> implements IListBaseView<SystemNoticeBean> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    SystemNoticeAdapter adapter;
    /**
     * Page number of the most recent request; it starts at 1 for the initial refresh.
     */
    private int page = 1;

    @Override
    protected IBasePresenter createPresenter() {
        // Uses the same default as the title, so type 3, for example, also gets system messages.
        if (getIntent().getIntExtra("type", 1) == 2) {
            return new SystemInfoPresenter(this);
        }
        return new SystemNoticePresenter(this);
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getIntent().getIntExtra("type", 1) == 2 ? "院部资讯" : "系统消息");

        adapter = new SystemNoticeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The increment comes before the request, so once page 1 is shown, reaching the list's end
        // asks for page 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                ((IListBasePresenter) mPresenter).loadMoreList(pageMap());
            }
        });
        ((IListBasePresenter) mPresenter).refreshList(pageMap());
    }

    /**
     * Builds a new map on each call, holding the current page as a string.
     */
    private Map<String, String> pageMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        return map;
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
                // Reset before refreshing; otherwise a refresh after paging would fetch the last
                // loaded page instead of the first.
                page = 1;
                ((IListBasePresenter) mPresenter).refreshList(pageMap());
            }
        });
    }

    @Override
    public void refreshSuccess(List<SystemNoticeBean> data) {
        // Every refresh outcome stops the spinner started by the swipe.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewInstance(data);
    }

    @Override
    public void refreshNoData() {
        swipeRefreshLayout.setRefreshing(false);
        // Passing null clears the old rows so the empty view can show.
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
    public void loadMoreSuccess(List<SystemNoticeBean> data) {
        // loadMoreComplete re-arms the module so the next scroll to the end can load again.
        adapter.addData(data);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        // Tells the module there are no more pages, so no further load-more requests fire.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void loadMoreFail(ApiException e) {
        // The page was not loaded, so a retry asks for it again.
        page--;
        adapter.getLoadMoreModule().loadMoreFail();
    }
}
