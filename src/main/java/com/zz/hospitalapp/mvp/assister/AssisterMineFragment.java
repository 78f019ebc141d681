/*
 * Shows the logged-in assister's profile, a three-column grid of doctors with a picker for
 * choosing which group is listed, and a logout action. AssisterMineFragment_ViewBinding binds the
 * views and sends taps on tv_doctor and tv_logout to onViewClicked. loadDetail reloads the profile
 * whenever the fragment becomes visible. In initData, getClassify(true) first fills the grid by
 * fetching the groups and loading the first group's doctors through getListData. Each request
 * sends the stored token, runs on the io scheduler, delivers its result on the main thread, and
 * has its subscriber added to disposables.
 */
package com.zz.hospitalapp.mvp.assister;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.callenix.baselibrary.witget.rclayout.RCImageView;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.AssisterInfoBean;
import com.zz.hospitalapp.adapter.AssisterMineDoctorAdapter;
import com.zz.hospitalapp.bean.AssisterSelecDoctorBean;
import com.zz.hospitalapp.mvp.login.LoginActivity;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.DFDialog;
import com.zz.hospitalapp.widget.SelectDoctorWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssisterMineFragment extends LazyMvpFragment {


    RCImageView ivAvatar;
    TextView tvNick;
    TextView tvMobile;
    TextView tvId;
    TextView tvDoctor;
    RecyclerView recyclerView;
    TextView tvLogout;
    TextView tvTitle;
    /**
     * Cached group list, set only when a getClassify(false) call succeeds with a non-empty list.
     * While it is null, tapping tv_doctor fetches the groups instead of opening the picker.
     */
    List<AssisterSelecDoctorBean> classifyList;
    /**
     * Created in initData; initListener uses it, so initData must run first.
     */
    AssisterMineDoctorAdapter doctorAdapter;

    @Override
    protected void onFirstUserVisible() {
        loadDetail();

    }

    @Override
    protected void onUserVisible() {
        // Reloads on every return to this tab, not just the first, so profile changes made
        // elsewhere show up.
        loadDetail();
    }

    @Override
    protected void initData() {
        // Span count 3 lays the doctors out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        doctorAdapter = new AssisterMineDoctorAdapter();
        recyclerView.setAdapter(doctorAdapter);
        // With isFirst true, the first group's doctors load straight into the grid without showing
        // the picker.
        getClassify(true);
    }

    @Override
    protected void initListener() {
        doctorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, DoctorDetailActivity.class);
                // Passes the tapped doctor's id and realname as the "id" and "name" extras, which
                // DoctorDetailActivity reads.
                intent.putExtra("id", doctorAdapter.getItem(position).id);
                intent.putExtra("name", doctorAdapter.getItem(position).realname);
                startActivity(intent);
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assister_mine;
    }


    /**
     * Reached through the view binding for tv_doctor and tv_logout only; any other id matches no
     * case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_doctor:
                // On the first tap classifyList is null, so getClassify(false) fetches the groups,
                // caches them and opens the picker. Later taps open the picker from the cache with
                // no network call.
                if (classifyList != null) {
                    showPopwindow(classifyList);
                } else {
                    getClassify(false);
                }
                break;
            case R.id.tv_logout:
                DFDialog dialog = new DFDialog(mContext);
                dialog.setContent("确定要退出吗？");
                dialog.setBtnText("点错了", "确定退出");
                dialog.setListener(new DFDialog.OnClickListener() {
                    @Override
                    public void onRight() {
                        // First clears the login state, then opens LoginActivity, then finishes
                        // the host activity so that pressing back does not return to this screen.
                        LoginUtils.logout();
                        startActivity(new Intent(mContext, LoginActivity.class));
                        mActivity.finish();
                    }

                    @Override
                    public void onLeft() {

                    }
                });
                dialog.show();
                break;
        }
    }

    private void loadDetail() {
        // Paired with hideLoading, which the subscriber's onAfter hook calls.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());

        // On success it fills the name, "手机号:" plus the phone and "ID:" plus the id. The avatar is
        // loaded with R.mipmap.avatar passed for both fallback images.
        ModelSubscriber<AssisterInfoBean> stringModelSubscriber = new ModelSubscriber<AssisterInfoBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onSuccess(AssisterInfoBean t) {
                tvNick.setText(t.realname);
                tvMobile.setText("手机号:" + t.phone);
                tvId.setText("ID:" + t.id);

                DFImage.getInstance().display(
                        ivAvatar,
                        t.avatar,
                        R.mipmap.avatar,
                        R.mipmap.avatar
                );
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
        disposables.add(stringModelSubscriber);
        RetrofitEngine.getInstence().API().assisterInfo(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(stringModelSubscriber);
    }


    /**
     * One selectDoctor call without a pid serves two callers. isFirst true loads the first group's
     * doctors into the grid. isFirst false caches the list and opens the picker, or shows the
     * toast "暂无数据" if the list is empty. onNoData does nothing in either mode.
     */
    private void getClassify(Boolean isFirst) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber<AssisterSelecDoctorBean> stringModelSubscriber
                = new ArraySubscriber<AssisterSelecDoctorBean>() {
            @Override
            public void onSuccess(List<AssisterSelecDoctorBean> list) {
                if (isFirst) {
                    getListData(list.get(0).id);
                } else {
                    if (list.size() > 0) {
                        classifyList = list;
                        showPopwindow(list);
                    } else {
                        msgToast("暂无数据");
                    }
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }

            @Override
            public void onNoData() {
            }

        };
        disposables.add(stringModelSubscriber);
        RetrofitEngine.getInstence().API().selectDoctor(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(stringModelSubscriber);
    }


    private void showPopwindow(List<AssisterSelecDoctorBean> list) {
        // The picker is given the group list and tvDoctor; each new call builds a fresh window.
        SelectDoctorWindow selectDoctorWindow = new SelectDoctorWindow(mActivity, list, tvDoctor);
        selectDoctorWindow.setListener(new SelectDoctorWindow.OnSelectDoctorListener() {
            @Override
            public void onSelect(String id) {
                // Choosing a group reloads the grid for that group's id; the cached group list is
                // left unchanged.
                getListData(id);
            }
        });
        selectDoctorWindow.show();
    }

    /**
     * Calls the same selectDoctor endpoint as getClassify; the only difference in the request is
     * the added "pid" parameter.
     */
    private void getListData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pid", id);
        ArraySubscriber<AssisterSelecDoctorBean> stringModelSubscriber
                = new ArraySubscriber<AssisterSelecDoctorBean>() {
            @Override
            public void onSuccess(List<AssisterSelecDoctorBean> list) {
                // setNewInstance replaces the grid's contents entirely rather than appending.
                doctorAdapter.setNewInstance(list);

            }

            @Override
            public void onNoData() {
                // Clears the grid with null, so doctors from the previously chosen group do not
                // stay on screen when the new group has none.
                doctorAdapter.setNewInstance(null);

            }

            @Override
            public void onCodeError(int code, String msg) {
                // Errors here show a long toast through ToastUtils instead of msgToast.
                ToastUtils.showLong(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                ToastUtils.showLong(e.getMessage());
            }
        };
        disposables.add(stringModelSubscriber);
        RetrofitEngine.getInstence().API().selectDoctor(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(stringModelSubscriber);
    }


}
