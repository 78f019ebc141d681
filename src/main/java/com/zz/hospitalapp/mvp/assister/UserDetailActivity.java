/*
 * Shows one user's profile, fetched by the user id in the Intent extra "id", and lets the
 * assistant edit the pressure values, a note, the wear time and the assigned doctor before saving
 * them back. initData calls loadDetail. On success, loadSuccess keeps the response in model and
 * fills the views and both lists, so taps on chat and submit do nothing until that load has
 * succeeded. The doctor choice arrives as an AssisterSelecDoctorBean event and is kept in
 * doctorId, and the wear-time picker stores its result in wearSecond. editUser reads both when it
 * builds the save request, and a successful save closes the screen.
 */
package com.zz.hospitalapp.mvp.assister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.AssisterFormAdapter;
import com.zz.hospitalapp.adapter.AssisterPaperAdapter;
import com.zz.hospitalapp.bean.AssisterSelecDoctorBean;
import com.zz.hospitalapp.bean.UserDetailBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.Divider;
import com.zz.hospitalapp.util.IMUtils;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailActivity extends BaseMvpActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_heigh)
    TextView tvHeigh;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_jianhu_name)
    TextView tvJianhuName;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.layout_doctor)
    RelativeLayout layoutDoctor;

    @BindView(R.id.layout_pingfen)
    RelativeLayout layoutPingfen;
    @BindView(R.id.recycler_pingfen)
    RecyclerView recyclerPingfen;
    @BindView(R.id.tv_wear_time)
    TextView tvWearTime;

    @BindView(R.id.recycler_jiuzhenbiao)
    RecyclerView recyclerJiuzhenbiao;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_yali_big)
    EditText etYaliBig;
    @BindView(R.id.et_yali_small)
    EditText etYaliSmall;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.et_zhiju)
    EditText etZhiju;

    /**
     * Response from the last successful load, and null until then; the chat and submit branches
     * check it before using it.
     */
    UserDetailBean model;
    /**
     * Id of a doctor chosen on this screen through refreshDoctor; while it stays null, editUser
     * sends no doctor_id.
     */
    String doctorId;
    /**
     * Wear time in seconds from the picker; it stays -1 until a time is picked, and editUser sends
     * its value as need_times either way.
     */
    int wearSecond = -1;

    @Override
    public void initData() {
        mTitleBar.setTitle("用户详情");
        loadDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * refreshDoctor is an EventBus handler, so this flag is returned as true.
     */
    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.layout_doctor, R.id.layout_pingfen, R.id.tv_chat, R.id.tv_submit,
            R.id.tv_wear_time})
    public void onViewClicked(View view) {
        // Chat and submit both need the loaded model, so taps on them before the load succeeds are
        // ignored.
        switch (view.getId()) {
            case R.id.layout_doctor://选择专家
                // The chosen doctor comes back through the refreshDoctor event, not through an
                // activity result.
                startActivity(new Intent(mContext, AssisterChooseDoctorActivity.class));
                break;
            case R.id.tv_chat: //会话
                if (model != null)
                    IMUtils.openConversation(mActivity, model.getUserinfo().getId() + "", model.getUserinfo().getNickname());
                break;
            case R.id.tv_submit://提交
                // editUser reads model.getArtificer(), so it must not run before a load has
                // succeeded.
                if (model != null)
                    editUser();
                break;
            case R.id.tv_wear_time://穿戴时间
                showPicker();
                break;
        }
    }

    /**
     * Builds a three-column picker whose first column is empty, so only hours 0..200 and minutes
     * 0..59 can be chosen.
     */
    private void showPicker() {
        List<String> hours = new ArrayList<>();
        // 201 entries, so hour 200 can be selected.
        for (int i = 0; i < 201; i++) {
            hours.add(i + "");
        }
        List<String> minutes = new ArrayList<>();
        // 60 entries, minutes 0 through 59.
        for (int i = 0; i < 60; i++) {
            minutes.add(i + "");
        }

        // option2 indexes hours and options3 indexes minutes; options1 points into the empty first
        // column. Example: 2 h 30 min gives 2*3600 + 30*60 = 9000 seconds. The largest pick, 200 h
        // 59 min, gives 723540, well inside int.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvWearTime.setText(hours.get(option2) + "时" + minutes.get(options3) + "分");
                //小时 转秒
                wearSecond = Integer.parseInt(hours.get(option2)) * 60 * 60 +
                        Integer.parseInt(minutes.get(options3)) * 60;
            }
        }).
                setLabels("", "时", "分")
                .build();

        List<String> seconds = new ArrayList<>();
        // setNPicker fills the wheels independently instead of as linked levels, so every hour can
        // pair with every minute.
        pvOptions.setNPicker(seconds, hours, minutes);
        pvOptions.show();
    }

    /**
     * Runs on the main thread, so it can set tvDoctor directly; it only updates the screen and
     * doctorId, and the doctor reaches the server only when submit succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDoctor(AssisterSelecDoctorBean bean) {
        doctorId = bean.id;
        tvDoctor.setText(bean.realname);
    }

    /**
     * Every field is read from getUserinfo(), so that object must be non-null; getDoctor() is the
     * only part checked for null.
     */
    private void loadSuccess(UserDetailBean model) {
        this.model = model;
        tvName.setText(model.getUserinfo().getNickname());
        tvSex.setText(model.getUserinfo().getSex());
        tvBirthday.setText(model.getUserinfo().getBirthday_time());
        tvJob.setText(model.getUserinfo().getJob());
        tvHeigh.setText(model.getUserinfo().getHeight());
        tvWeight.setText(model.getUserinfo().getWeight());
        tvAddress.setText(model.getUserinfo().getAddress());
        tvJianhuName.setText(model.getUserinfo().getGuardian_name());
        tvGuanxi.setText(model.getUserinfo().getGuardian_title());
        tvJobType.setText(model.getUserinfo().getGuardian_job());
        tvMobile.setText(model.getUserinfo().getGuardian_mobile());
        // Shows need_times exactly as the server returns it, while the picker writes an
        // hours-and-minutes label. wearSecond is not set from this value, so a save without a new
        // pick sends -1.
        tvWearTime.setText(model.getUserinfo().getNeed_times());
        if (model.getDoctor() != null)
            tvDoctor.setText(model.getDoctor().getRealname());
        //压力
        etYaliBig.setText(model.getUserinfo().getMax_value());
        etYaliSmall.setText(model.getUserinfo().getMin_value());
        tvPhone.setText(model.getUserinfo().getMobile());
        tvMemo.setText(model.getUserinfo().getMemo());
        etZhiju.setText(model.getUserinfo().getMemo2());

        // Nested scrolling is turned off for both lists so they do not scroll on their own inside
        // the page.
        recyclerJiuzhenbiao.setNestedScrollingEnabled(false);
        recyclerJiuzhenbiao.setLayoutManager(new LinearLayoutManager(mContext));
        AssisterFormAdapter formAdapter = new AssisterFormAdapter(model.getForm_list());
        recyclerJiuzhenbiao.setAdapter(formAdapter);
        formAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The form item's id goes into the string extra "id" for the next screen.
                startActivity(new Intent(mContext, ProcessFormActivity.class).putExtra("id", formAdapter.getItem(position).getId() + ""));
            }
        });

        recyclerPingfen.setNestedScrollingEnabled(false);
        recyclerPingfen.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the rating list gets a divider: 0.7 dp thick, in line_color, between rows.
        recyclerPingfen.addItemDecoration(new Divider(SizeUtils.dp2px(0.7f),
                mActivity.getResources().getColor(R.color.line_color),
                false, SizeUtils.dp2px(0), 0, 0, 0));
        AssisterPaperAdapter paperAdapter = new AssisterPaperAdapter(model.getPaper_list());
        recyclerPingfen.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // UserQuestionActivity reads this "id" extra and sends it as paper_id.
                startActivity(new Intent(mContext, UserQuestionActivity.class).putExtra("id", paperAdapter.getItem(position).getId() + ""));
            }
        });
    }

    /**
     * Requests run on the io scheduler and results arrive on the main thread, which lets
     * loadSuccess touch the views.
     */
    private void loadDetail() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("uid", getIntent().getStringExtra("id")); //用户id

        ModelSubscriber subscriber = new ModelSubscriber<UserDetailBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(UserDetailBean model) {
                loadSuccess(model);
            }

            @Override
            public void onCodeError(int code, String msg) {
            }

            @Override
            public void onHttpError(ApiException e) {
            }
        };
        RetrofitEngine.getInstence().API().userDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * uid is the same "id" extra used for loading, and artificer_id is copied from the loaded
     * model. The edit texts are sent as typed, empty strings included.
     */
    private void editUser() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("uid", getIntent().getStringExtra("id"));
        map.put("artificer_id", model.getArtificer());
        map.put("max_value", etYaliBig.getText().toString());
        map.put("min_value", etYaliSmall.getText().toString());
        map.put("memo2", etZhiju.getText().toString());
        map.put("need_times", wearSecond + "");
        // doctor_id is added to the request only when a doctor was picked on this screen.
        if (doctorId != null)
            map.put("doctor_id", doctorId);

        MsgSubscriber subscriber = new MsgSubscriber() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(String model) {
                // A successful save closes the screen; code and HTTP errors show a toast and leave
                // it open.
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
        };
        RetrofitEngine.getInstence().API().editUserDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
