/*
 * Lets the user pick a doctor from a three-column grid and hands the choice back through EventBus.
 * At startup, getClassify(true) fetches the top-level list from selectDoctor and loads the entries
 * under its first item through getListData. Tapping tvFenlei reuses a cached list, or fetches it
 * again, and shows it in an AssisterSelectDoctorWindow whose selection reloads the grid. Tapping a
 * grid item posts that item on the default EventBus and closes the screen. The field classifyList
 * is filled only by the tvFenlei path.
 */
package com.zz.hospitalapp.mvp.assister;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.AssisterMineDoctorAdapter;
import com.zz.hospitalapp.bean.AssisterSelecDoctorBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.AssisterSelectDoctorWindow;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 医助-选择医生
 */
public class AssisterChooseDoctorActivity extends BaseMvpActivity {
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    AssisterMineDoctorAdapter doctorAdapter;
    /**
     * Cached category list. It stays null until a fetch started from tvFenlei returns a non-empty
     * list; after that, later taps skip the request.
     */
    List<AssisterSelecDoctorBean> classifyList;

    @Override
    protected IBasePresenter createPresenter() {
        // There is no presenter, so the network calls are made directly from this activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_assister_choose_doctor;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("主治医生");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        doctorAdapter = new AssisterMineDoctorAdapter();
        recyclerView.setAdapter(doctorAdapter);
        // Fetches the category list and at once loads the entries for its first item, so the grid
        // fills without any user action.
        getClassify(true);
    }

    @Override
    public void initListener() {
        doctorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Posts the tapped bean itself as the event, so only subscribers to
                // AssisterSelecDoctorBean receive the choice.
                EventBus.getDefault().post(doctorAdapter.getItem(position));
                finish();
            }
        });
    }

    @OnClick(R.id.tv_fenlei)
    public void onViewClicked() {
        // Reuses the cached list, so repeat taps open the popup without another request.
        if (classifyList != null) {
            showPopwindow(classifyList);
        } else {
            getClassify(false);
        }
    }

    /**
     * isFirst picks between two uses of the same response. True loads the grid for the first
     * category; false caches the list and opens the popup.
     */
    private void getClassify(Boolean isFirst) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber classifySubscriber = new ArraySubscriber<AssisterSelecDoctorBean>() {

            @Override
            public void onSuccess(List<AssisterSelecDoctorBean> classifyList) {
                if (isFirst){
                    // Uses the id of element 0 as the pid for the grid request. This path does not
                    // store the list, so the first tvFenlei tap still fetches it.
                    getListData(classifyList.get(0).id);
                }else {
                    if (classifyList.size() > 0) {
                        AssisterChooseDoctorActivity.this.classifyList = classifyList;
                        showPopwindow(classifyList);
                    } else {
                        // An empty list shows a no-data toast and leaves the cache null, so the
                        // next tap sends the request again.
                        msgToast("暂无数据");
                    }
                }
            }

            @Override
            public void onNoData() {
            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };

        // Runs the request on the IO scheduler and delivers results on the main thread, because
        // the callbacks touch views and toasts.
        RetrofitEngine.getInstence().API().selectDoctor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(classifySubscriber);
    }

    private void showPopwindow(List<AssisterSelecDoctorBean> list) {
        AssisterSelectDoctorWindow window = new AssisterSelectDoctorWindow(mActivity, list, tvFenlei);
        window.setListener(new AssisterSelectDoctorWindow.OnSelectDoctorListener() {
            @Override
            public void onSelect(String doctorId) {
                // The selected id becomes the pid for the grid request. Each tap builds a new
                // window and listener.
                getListData(doctorId);
            }
        });
        window.show();
    }

    /**
     * Calls the same selectDoctor endpoint as getClassify but adds pid, so the server is asked for
     * the entries under that parent id.
     */
    private void getListData(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pid", pid);
        ArraySubscriber listSubscriber = new ArraySubscriber<AssisterSelecDoctorBean>() {

            @Override
            public void onSuccess(List<AssisterSelecDoctorBean> list) {
               // Replaces the grid contents rather than appending, so switching category never
               // mixes two lists.
               doctorAdapter.setNewInstance(list);
            }

            @Override
            public void onNoData() {
                // Clears the grid when the chosen parent has no entries, so items from an earlier
                // selection do not remain.
                doctorAdapter.setNewInstance(null);
            }

            @Override
            public void onCodeError(int code, String message) {
                // Errors only show a toast; the grid keeps its previous contents.
                ToastUtils.showLong(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                ToastUtils.showLong(e.getMessage());
            }
        };

        RetrofitEngine.getInstence().API().selectDoctor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listSubscriber);
    }
}
