/*
 * Shows the user's visit records. initData sets up the list and requests the history with the
 * login token, and pull-to-refresh repeats the same request. The presenter answers through
 * loadSuccess or loadFail; both stop the refresh spinner and update the two time labels or the
 * list. Tapping a row opens FormDetailActivity with that row's id. initListener uses the adapter
 * created in initData, so initData has to run first.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.FormHistoryBean;
import com.zz.hospitalapp.bean.HistoryBean;
import com.zz.hospitalapp.mvp.mine.adapter.HistoryAdapter;
import com.zz.hospitalapp.mvp.mine.contract.FormHistoryContract;
import com.zz.hospitalapp.mvp.mine.presenter.FormHistoryPresenter;
import com.zz.hospitalapp.util.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 就诊记录
 */
public class FormHistoryActivity extends BaseMvpActivity<FormHistoryPresenter> implements FormHistoryContract.FormHistoryView {


    /**
     * Assigned by FormHistoryActivity_ViewBinding and set back to null by its unbind.
     */
    RecyclerView recyclerView;
    TextView tvLastTime;
    TextView tvNextTime;
    SwipeRefreshLayout swipeRefreshLayout;
    private HistoryAdapter adapter;

    @Override
    protected FormHistoryPresenter createPresenter() {
        return new FormHistoryPresenter(this);
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("就诊记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        mPresenter.loadData(map);
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(R.color.colorTheme));
        // Each pull builds a fresh map with the current token, so a token that changed between
        // loads is picked up.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                mPresenter.loadData(map);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the adapter field rather than the callback parameter of the same
                // name, which shadows it and is typed with wildcards.
                HistoryBean item = FormHistoryActivity.this.adapter.getItem(position);
                // The row's id is passed under the key "id".
                startActivity(new Intent(mContext, FormDetailActivity.class).putExtra("id", item.id));
            }
        });
    }

    @Override
    public void loadSuccess(FormHistoryBean formHistoryBean) {
        // Stopped first so the spinner clears whatever the response contains.
        swipeRefreshLayout.setRefreshing(false);
        tvLastTime.setText(formHistoryBean.last_time);
        tvNextTime.setText(formHistoryBean.next_time);
        // A null list and an empty list both clear the current data and show the empty layout.
        if (formHistoryBean.list != null && formHistoryBean.list.size() > 0) {
            adapter.setNewInstance(formHistoryBean.list);
        } else {
            adapter.setNewInstance(null);
            adapter.setEmptyView(R.layout.empty_view);
        }
    }

    @Override
    public void loadFail() {
        // The rows are left as they were and only the empty view is replaced, so a failed refresh
        // after a successful one keeps the old rows.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setEmptyView(R.layout.empty_fail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_form_history;
    }
}
