/*
 * Lets a newly registered user pick a type from a server list and save it, then moves on to
 * ChooseDoctorActivity. initData builds the adapter and fetches the list directly through
 * RetrofitEngine, with no presenter. initListener dereferences that adapter, so it relies on
 * initData having run first. Tapping a row stores the item in chooseBean and redraws the list so
 * that row is highlighted. Submit sends the chosen item's id with the token through editUserInfo.
 * chooseBean is the state shared by row rendering and submit.
 */
package com.zz.hospitalapp.mvp.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.TypeChooseBean;
import com.zz.hospitalapp.mvp.login.adapter.TypeChooseAdapter;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择类型，保存后选择医助
 */
public class TypeChooseActivity extends BaseMvpActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    TypeChooseAdapter adapter;
    /**
     * Null until a row is tapped, and submit refuses while it is null; convert compares rows to it
     * by reference to decide the highlight.
     */
    private TypeChooseBean chooseBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_choose;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("选择类型");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Anonymous subclass that adds the selection background on top of the base adapter's row
        // binding.
        adapter = new TypeChooseAdapter() {
            @Override
            protected void convert(BaseViewHolder helper, TypeChooseBean item) {
                // The background is set on every bind, selected or not, because a recycled row
                // would otherwise keep the colour from its previous item.
                super.convert(helper, item);
                // 选中的类型用灰色背景标出
                helper.itemView.setBackgroundColor(ColorUtils.getColor(item == chooseBean ? R.color.line_color : R.color.white));
            }
        };
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // below can touch the adapter.
        RetrofitEngine.getInstence().API().typeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArraySubscriber<TypeChooseBean>() {
                    @Override
                    public void onSuccess(List<TypeChooseBean> list) {
                        adapter.setNewInstance(list);
                    }

                    @Override
                    public void onNoData() {
                        // An empty list shows empty_view, while server or HTTP errors show
                        // empty_fail, so the user can tell no data from a failed load.
                        adapter.setEmptyView(R.layout.empty_view);
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        adapter.setEmptyView(R.layout.empty_fail);
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        adapter.setEmptyView(R.layout.empty_fail);
                    }
                });
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads through the outer adapter field because the callback's parameter is
                // wildcard-typed and cannot return a TypeChooseBean.
                chooseBean = TypeChooseActivity.this.adapter.getItem(position);
                // A full redraw is needed because both the previously selected row and the new one
                // change background.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (chooseBean == null) {
            msgToast("请选择类型");
            return;
        }
        // The loading indicator is hidden again in the subscriber's onAfter.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The chosen item's id is sent as doctor_type_id.
        map.put("doctor_type_id", chooseBean.id);
        RetrofitEngine.getInstence().API().editUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MsgSubscriber() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // On success the next step replaces this screen, so back does not return
                        // to type selection.
                        startActivity(new Intent(mContext, ChooseDoctorActivity.class));
                        finish();
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        msgToast(msg);
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        msgToast(e.getMessage());
                    }
                });
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; all network calls in this screen are made directly.
        return null;
    }
}
