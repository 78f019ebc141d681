/*
 * Lists the user's past assessments. initData installs a HistoryAdapter and asks HistoryPresenter
 * to refresh the list with the login token, and the presenter reports back through the refresh
 * callbacks. A successful refresh replaces the adapter's data, while no data or a failure only
 * swaps the empty view. Tapping a row opens PingguDetailActivity with that row's id.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.IListBaseView;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.HistoryBean;
import com.zz.hospitalapp.mvp.mine.adapter.HistoryAdapter;
import com.zz.hospitalapp.mvp.mine.presenter.HistoryPresenter;
import com.zz.hospitalapp.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 历史评估记录
 */
public class HistoryPinguActivity extends BaseMvpActivity<HistoryPresenter> implements IListBaseView<HistoryBean> {


    RecyclerView recyclerView;
    private HistoryAdapter adapter;

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("历史评估");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // Only a first-page refresh is requested; nothing here asks for further pages.
        mPresenter.refreshList(map);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the outer adapter field because the callback parameter with the same name
                // shadows it.
                HistoryBean item = HistoryPinguActivity.this.adapter.getItem(position);
                startActivity(new Intent(mContext, PingguDetailActivity.class).putExtra("id", item.id));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_pingu;
    }

    @Override
    public void refreshSuccess(List<HistoryBean> list) {
        // setNewInstance replaces the adapter's list with this one instead of appending to it.
        adapter.setNewInstance(list);
    }

    @Override
    public void refreshNoData() {
        // Rows already shown are not cleared here; only the empty layout is set.
        adapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void refreshFail(ApiException e) {
        adapter.setEmptyView(R.layout.empty_fail);
    }

    @Override
    public void loadMoreSuccess(List<HistoryBean> list) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreFail(ApiException e) {

    }
}
