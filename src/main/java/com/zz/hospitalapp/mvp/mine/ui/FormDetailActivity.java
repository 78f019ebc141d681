/*
 * Fetches one visit record by the form id from the intent. On the main thread it copies the
 * patient details, visit dates, reason and advice into the views, fills up to six photo and video
 * tiles, and hands the professional-form answers to the list adapter. loadDetail and showForm are
 * protected, so a subclass can reuse the request and the filling. Tapping the professional-form
 * header shows or hides the answer list, and the next button closes the screen.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.FormDetailBean;
import com.zz.hospitalapp.mvp.mine.adapter.PingguAnswerAdapter;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.ImageSelectView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one visit record, whose id comes in the "id" string extra, read only. The assistant's
 * ProcessFormActivity extends it.
 */
public class FormDetailActivity extends BaseMvpActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_buwei)
    TextView tvBuwei;
    @BindView(R.id.tv_jiuzhen_time)
    TextView tvJiuzhenTime;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.layout_professional)
    RelativeLayout layoutProfessional;
    @BindView(R.id.ic_before1)
    ImageSelectView icBefore1;
    @BindView(R.id.ic_before2)
    ImageSelectView icBefore2;
    @BindView(R.id.ic_before_video)
    ImageSelectView icBeforeVideo;
    @BindView(R.id.ic_jiaopian)
    ImageSelectView icJiaopian;
    @BindView(R.id.ic_after)
    ImageSelectView icAfter;
    @BindView(R.id.ic_after_video)
    ImageSelectView icAfterVideo;
    /**
     * Protected, like etAdvice, so a subclass can reach the button and the advice field.
     */
    @BindView(R.id.tv_next)
    protected TextView tvNext;
    @BindView(R.id.et_advice)
    protected EditText etAdvice;
    /**
     * Its visibility is the state that the professional-form header toggles.
     */
    private RecyclerView recyclerView;
    private PingguAnswerAdapter adapter;

    @Override
    public void initData() {
        mTitleBar.setTitle("就诊详情");
        recyclerView = findViewById(R.id.recycler_view);
        // Keeps the list out of nested scrolling with the layout around it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PingguAnswerAdapter();
        recyclerView.setAdapter(adapter);
        // Called last, after the adapter exists, because the response handler writes the answers
        // into it.
        loadDetail();
    }

    protected void loadDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The id is read as a string extra; if the extra is missing, form_id is null.
        map.put("form_id", getIntent().getStringExtra("id"));

        ModelSubscriber subscriber = new ModelSubscriber<FormDetailBean>() {
            @Override
            public void onSuccess(FormDetailBean model) {
                showForm(model);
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
        // Network work runs on IO and callbacks on the main thread, so showForm can set views
        // directly.
        RetrofitEngine.getInstence().API().formDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected void showForm(FormDetailBean model) {
        tvName.setText(model.realname);
        tvSex.setText(model.sex);
        tvBirthday.setText(model.birthday_time);
        tvMobile.setText(model.mobile);
        tvAddress.setText(model.address);
        tvDoctor.setText(model.doctor_name);
        tvBuwei.setText(model.patient_place);
        tvJiuzhenTime.setText(model.create_time);
        tvNextTime.setText(model.next_time);
        tvReason.setText(model.reason);
        // The doctor's advice goes into an editable field; this screen only fills it.
        etAdvice.setText(model.deal_opinion);
        // Tiles are filled by position: images[0] and images[1] go to the two before tiles, and
        // film_images[0] and take_images[0] go to the film and after tiles. Any further entries
        // are ignored.
        showTile(icBefore1, item(model.images, 0));
        showTile(icBefore2, item(model.images, 1));
        showTile(icBeforeVideo, model.video);
        showTile(icJiaopian, item(model.film_images, 0));
        showTile(icAfter, item(model.take_images, 0));
        showTile(icAfterVideo, model.take_video);
        adapter.setNewInstance(model.professional_form);
    }

    /**
     * Returns null instead of throwing when the list is null or has no entry at i. For example, an
     * images list with one photo gives null for index 1, so icBefore2 is left untouched.
     */
    private String item(List<String> list, int i) {
        return list != null && list.size() > i ? list.get(i) : null;
    }

    private void showTile(ImageSelectView view, String url) {
        // A null or empty url leaves the tile as it was, so missing media does not clear a tile.
        if (!StringUtils.isEmpty(url)) view.setUrl(url);
    }

    @OnClick({R.id.layout_professional, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_professional:
                // Switches between VISIBLE and GONE; an INVISIBLE list becomes VISIBLE.
                recyclerView.setVisibility(recyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_next:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_form_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
