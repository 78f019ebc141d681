package com.zz.hospitalapp.mvp.mine.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.PingguAnswerBean;
import com.zz.hospitalapp.mvp.mine.adapter.PingguAnswerAdapter;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The answers of one of the patient's own assessments, whose id comes in the "id" string extra.
 */
public class PingguDetailActivity extends BaseMvpActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PingguAnswerAdapter adapter;

    @Override
    public void initData() {
        mTitleBar.setTitle("评估详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PingguAnswerAdapter();
        recyclerView.setAdapter(adapter);
        loadDetail();
    }

    private void loadDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("paper_id", getIntent().getStringExtra("id"));

        ArraySubscriber subscriber = new ArraySubscriber<PingguAnswerBean>() {
            @Override
            public void onSuccess(List<PingguAnswerBean> model) {
                adapter.setNewInstance(model);
            }

            @Override
            public void onNoData() {
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        RetrofitEngine.getInstence().API().pingguDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_question;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
