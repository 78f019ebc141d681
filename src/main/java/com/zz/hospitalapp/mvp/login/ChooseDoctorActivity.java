/*
 * Lets the user pick an assister and saves the choice to their profile. Tapping the category text
 * opens a popup; picking a category shows its name, loads that category's assisters by pid into a
 * three-column grid and closes the popup. Tapping an assister sends its id with the token to the
 * user-info edit endpoint, and on success the main screen replaces this one. Both requests are
 * made by the activity itself, with no presenter.
 */
package com.zz.hospitalapp.mvp.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterBean;
import com.zz.hospitalapp.mvp.login.adapter.AssisterListAdapter;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.AssisterPopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择医生
 */
public class ChooseDoctorActivity extends BaseMvpActivity {
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Created in initData and read by initListener and by every getData callback.
     */
    AssisterListAdapter adapter;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_doctor;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new AssisterListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // A tap saves the choice at once through edit; the OnClick set in this class covers only
        // tv_fenlei.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AssisterBean bean = ChooseDoctorActivity.this.adapter.getItem(position);
                edit(bean.id);
            }
        });
    }

    @OnClick({R.id.tv_fenlei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fenlei:
                // A new popup is built on each tap, and the listener captures this instance so it
                // can dismiss it.
                AssisterPopWindow popWindow = new AssisterPopWindow(mActivity);
                popWindow.setListener(new Consumer<AssisterBean>() {
                    @Override
                    public void accept(AssisterBean bean) throws Exception {
                        // The grid is not cleared before the request, so the previous category's
                        // assisters stay visible until the answer arrives.
                        tvFenlei.setText(bean.name);
                        getData(bean.id);
                        popWindow.dissmis();
                    }
                });
                popWindow.show();
                break;
        }
    }

    /**
     * Fetches the assisters whose pid is the given category id. Every outcome replaces the whole
     * grid content, and failures show the empty_fail layout without a toast.
     */
    public void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pid", id);
        ArraySubscriber<AssisterBean> subscriber = new ArraySubscriber<AssisterBean>() {
            @Override
            public void onSuccess(List<AssisterBean> data) {
                // A successful list replaces any earlier category's items outright.
                adapter.setNewInstance(data);
            }

            // The previous category's assisters are cleared, so the empty layout shows instead.
            @Override
            public void onNoData() {
                adapter.setNewInstance(null);
                adapter.setEmptyView(R.layout.empty_view);
            }

            @Override
            public void onCodeError(int code, String msg) {
                adapter.setNewInstance(null);
                adapter.setEmptyView(R.layout.empty_fail);
            }

            @Override
            public void onHttpError(ApiException e) {
                adapter.setNewInstance(null);
                adapter.setEmptyView(R.layout.empty_fail);
            }
        };
        // Unlike the presenter calls, this subscriber is kept by the activity, which disposes it
        // on destroy; the request is made straight from the activity.
        disposables.add(subscriber);
        RetrofitEngine.getInstence().API().assisterList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * showLoading is paired with hideLoading in the subscriber's onAfter, so the indicator stays
     * up until that callback runs.
     */
    private void edit(String assister_id) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("assister_id", assister_id);
        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                // The server's success message is shown before the main screen opens and this
                // screen finishes.
                msgToast(data);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }

            @Override
            public void onCodeError(int code, String msg) {
                // On failure the screen stays open so another assister can be picked.
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        disposables.add(subscriber);
        RetrofitEngine.getInstence().API().editUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns null because this screen makes its requests directly; mPresenter is not used
     * anywhere in this class.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
