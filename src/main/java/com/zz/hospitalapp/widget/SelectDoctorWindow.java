/*
 * Shows a drop-down picker under a text view that narrows a choice in three steps: tabs built from
 * the given list, a first column loaded for the chosen tab, and a second column loaded for the
 * chosen first-column row. Both columns come from the same selectDoctor call, sent with the login
 * token and the parent id as "pid". Tapping a second-column row closes the window and passes that
 * row's id to the listener. The constructor builds the window and shows it at once; show() opens
 * it again at the same spot.
 */
package com.zz.hospitalapp.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.example.zhouwei.library.CustomPopWindow;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.SelecDoctorAdapter;
import com.zz.hospitalapp.adapter.SelecDoctorChildAdapter;
import com.zz.hospitalapp.bean.AssisterSelecDoctorBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.Divider;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDoctorWindow {
    /**
     * Built once in initView; both show() and the second-column click act on this one instance.
     */
    CustomPopWindow customPopWindow;
    Activity mActivity;
    /**
     * Tab source: each entry gives one tab's label and the id used to load that tab's first
     * column.
     */
    List<AssisterSelecDoctorBean> list;
    SelecDoctorAdapter doctorAdapter1;
    SelecDoctorChildAdapter doctorChildAdapter;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    /**
     * Anchor the window drops down from; the tab labels inflated below use their own local views.
     */
    TextView textView;
    /**
     * Stays null until setListener is called.
     */
    OnSelectDoctorListener listener;
    /**
     * The latest request of each list. A tab switch, or a newer request for the same list, disposes
     * it, so a late answer cannot fill a list with another pick's rows.
     */
    Disposable request1 = Disposables.disposed(), request2 = Disposables.disposed();

    public void show() {
        // The x offset is a tenth of the screen width; on a 1080 px screen that is 108 px, and the
        // 864 px wide window then leaves 108 px on each side when the anchor starts at the
        // screen's left edge.
        customPopWindow.showAsDropDown(textView, (int) (ScreenUtils.getScreenWidth() * 0.1), SizeUtils.dp2px(10));
    }

    public SelectDoctorWindow(Activity activity, List<AssisterSelecDoctorBean> list, TextView textView) {
        mActivity = activity;
        this.list = list;
        this.textView = textView;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_select_doctor, null);
        recyclerView1 = view.findViewById(R.id.recycler_view1);
        recyclerView2 = view.findViewById(R.id.recycler_view2);
        ScrollIndicatorView indicatorView = view.findViewById(R.id.indicator_view);
        // Selected and unselected tabs get the same color and size, so the tab text looks the same
        // either way; only the bar marks the chosen tab.
        int selectColor = mActivity.getResources().getColor(R.color.black_content);
        int unSelectColor = mActivity.getResources().getColor(R.color.black_content);
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(15, 15));
        // The bar under the selected tab is 2 dp thick in the theme color and 35 dp wide.
        ColorBar colorBar = new ColorBar(mActivity, mActivity.getResources().getColor(R.color.colorTheme), SizeUtils.dp2px(2));
        colorBar.setWidth(SizeUtils.dp2px(35));
        indicatorView.setScrollBar(colorBar);
        indicatorView.setAdapter(new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                // An empty list gives no tabs, so neither column is ever loaded.
                return list.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflated against the parent but not attached, so the layout's size settings
                // apply and the indicator adds the view itself.
                TextView textView = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_textview, parent, false);
                textView.setGravity(Gravity.CENTER);
                textView.setText(list.get(position).name);
                return textView;
            }
        });
        indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Changing tabs empties both columns, clears the first-column highlight and cancels
                // their requests. A column only refills when its request succeeds.
                doctorAdapter1.setNewInstance(null);
                doctorAdapter1.setSelect(-1);
                doctorChildAdapter.setNewInstance(null);
                request1.dispose();
                request2.dispose();
                // no sub-categories are loaded for the "all" tab
                if (!list.get(select).name.equals("全部")) {
                    // The tab's id becomes the pid of the first-column request.
                    getChildClassify(list.get(select).id);
                }

            }
        });
        recyclerView1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView1.addItemDecoration(new Divider(SizeUtils.dp2px(0.7f), mActivity.getResources().getColor(R.color.line_color), false, SizeUtils.dp2px(0), 0, 0, 0));
        recyclerView2.addItemDecoration(new Divider(SizeUtils.dp2px(0.7f), mActivity.getResources().getColor(R.color.line_color), false, SizeUtils.dp2px(0), 0, 0, 0));
        doctorAdapter1 = new SelecDoctorAdapter();
        doctorChildAdapter = new SelecDoctorChildAdapter();
        recyclerView1.setAdapter(doctorAdapter1);
        recyclerView2.setAdapter(doctorChildAdapter);
        doctorAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The highlight moves and the second column empties at once, before its request
                // returns.
                doctorAdapter1.setSelect(position);
                doctorChildAdapter.setNewInstance(null);
                // The clicked row's id becomes the pid of the second-column request.
                getChild2Classify(doctorAdapter1.getItem(position).id);
            }
        });
        doctorChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no listener set, a second-column tap does nothing and the window stays
                // open.
                if (listener != null) {
                    // The window closes before the listener runs, so the listener may open other
                    // UI without this popup on top.
                    customPopWindow.dissmiss();
                    listener.onSelect(doctorChildAdapter.getItem(position).id);
                }
            }
        });
        // The window is 80% of the screen wide and 320 dp tall. It does not dim the background and
        // closes on a touch outside it.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(view)
                .enableBackgroundDark(false)
                .size((int) (ScreenUtils.getScreenWidth() * 0.8), SizeUtils.dp2px(320))
                .enableOutsideTouchableDissmiss(true)
                .create();
        // Shows the window as part of construction, with the same offsets as show().
        customPopWindow.showAsDropDown(textView, (int) (ScreenUtils.getScreenWidth() * 0.1), SizeUtils.dp2px(10));

    }

    private void getChildClassify(String id) {
        // Both loads send the same two parameters and differ only in which column the result
        // fills.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pid", id);
        ArraySubscriber subscriber = new ArraySubscriber<AssisterSelecDoctorBean>() {
            @Override
            public void onSuccess(List<AssisterSelecDoctorBean> list) {
                // Replaces the first column's rows. The highlight index was reset to -1 on the tab
                // change, so no row is marked.
                doctorAdapter1.setNewInstance(list);
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onCodeError(int code, String msg) {
                // Server errors and HTTP errors show a toast and leave the column empty.
                ToastUtils.showLong(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                ToastUtils.showLong(e.getMessage());
            }
        };
        // Not disposed here, because the only caller, the tab listener, has just disposed it.
        request1 = subscriber;
        RetrofitEngine.getInstence().API()
                .selectDoctor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void getChild2Classify(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pid", id);
        ArraySubscriber subscriber = new ArraySubscriber<AssisterSelecDoctorBean>() {
            @Override
            public void onSuccess(List<AssisterSelecDoctorBean> list) {
                doctorChildAdapter.setNewInstance(list);
            }

            // An empty result leaves the second column empty, as the first-column click left it.
            @Override
            public void onNoData() {

            }

            @Override
            public void onCodeError(int code, String msg) {
                ToastUtils.showLong(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                ToastUtils.showLong(e.getMessage());
            }
        };
        // Disposes the earlier second-column request, so after quick taps on several first-column
        // rows only the last answer fills the list.
        request2.dispose();
        request2 = subscriber;
        RetrofitEngine.getInstence().API()
                .selectDoctor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * May be called after construction; it takes effect from the next second-column tap.
     */
    public void setListener(OnSelectDoctorListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the id of the chosen second-column row.
     */
    public interface OnSelectDoctorListener {
        public void onSelect(String id);
    }
}
