/*
 * A dropdown for picking a doctor in three steps: tabs built from the given list, a first
 * RecyclerView with the chosen tab's children, and a second with the chosen row's children, all
 * fetched with selectDoctor by pid. Building it also shows it right away below the given TextView.
 * Tapping a row in the second list closes the popup and passes that row's id to the
 * OnSelectDoctorListener. request1 and request2 track the in-flight fetch for each list so a tab
 * or row change can cancel it.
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

public class AssisterSelectDoctorWindow {
    Activity mActivity;
    CustomPopWindow customPopWindow;
    /**
     * The first list holds the chosen tab's children, the second the chosen first-list row's
     * children.
     */
    RecyclerView recyclerView1, recyclerView2;
    /**
     * Tab entries; the indicator reads it live for its count and labels, so it must not be null.
     */
    List<AssisterSelecDoctorBean> list;
    SelecDoctorAdapter doctorAdapter1;
    SelecDoctorChildAdapter doctorChildAdapter;
    OnSelectDoctorListener listener;
    TextView textView;
    /**
     * The latest request of each list. A tab switch, or a newer request for the same list, disposes
     * it, so a late answer cannot fill a list with another pick's rows.
     */
    Disposable request1 = Disposables.disposed(), request2 = Disposables.disposed();

    public AssisterSelectDoctorWindow(Activity activity, List<AssisterSelecDoctorBean> list, TextView textView) {
        this.mActivity = activity;
        this.list = list;
        this.textView = textView;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_assister_select_doctor, null);
        recyclerView1 = view.findViewById(R.id.recycler_view1);
        recyclerView2 = view.findViewById(R.id.recycler_view2);

        ScrollIndicatorView indicatorView = (ScrollIndicatorView) view.findViewById(R.id.indicator_view);
        //设置滚动监听
        int normalcolor = mActivity.getResources().getColor(R.color.black_content);
        int selectcolor = mActivity.getResources().getColor(R.color.black_content);
        // Normal and selected tab text share one colour and size 15, so only the 2dp, 35dp-wide
        // theme-coloured bar marks the chosen tab.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(normalcolor, selectcolor).setSize(15, 15));
        ColorBar colorBar = new ColorBar(mActivity, mActivity.getResources().getColor(R.color.colorTheme), SizeUtils.dp2px(2));
        colorBar.setWidth(SizeUtils.dp2px(35));
        indicatorView.setScrollBar(colorBar);
        indicatorView.setAdapter(new Indicator.IndicatorAdapter() {

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a fresh TextView for every tab rather than reusing convertView, and
                // labels it with the entry's name.
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_textview, parent, false);
                TextView textView = (TextView) convertView;
                textView.setGravity(Gravity.CENTER);
                textView.setText(list.get(position).name);
                return convertView;
            }
        });
        indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {

            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Switching tabs first clears both lists and the row selection and cancels their
                // requests, so rows from the previous tab do not stay visible.
                doctorAdapter1.setNewInstance(null);
                doctorAdapter1.setSelect(-1);
                doctorChildAdapter.setNewInstance(null);
                // Both requests start as already-disposed Disposables, so these calls are harmless
                // before the first fetch.
                request1.dispose();
                request2.dispose();

                // The 全部 tab fetches nothing, so both lists stay empty after the clear above; any
                // other tab loads its children by id.
                if (!list.get(select).name.equals("全部")) {
                    getChildClassify(list.get(select).id);
                }

            }
        });

        recyclerView1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView1.addItemDecoration(new Divider(SizeUtils.dp2px(.7f),
                mActivity.getResources().getColor(R.color.line_color), false, SizeUtils.dp2px(0), 0, 0, 0));
        recyclerView2.addItemDecoration(new Divider(SizeUtils.dp2px(.7f),
                mActivity.getResources().getColor(R.color.line_color), false, SizeUtils.dp2px(0), 0, 0, 0));

        doctorAdapter1 = new SelecDoctorAdapter();
        doctorChildAdapter = new SelecDoctorChildAdapter();

        recyclerView1.setAdapter(doctorAdapter1);
        recyclerView2.setAdapter(doctorChildAdapter);

        doctorAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ((SelecDoctorAdapter) adapter).setSelect(position);
                // Marks the row, clears the old child rows and loads its children into the second
                // list.
                doctorChildAdapter.setNewInstance(null);
                // Any earlier second-list fetch is cancelled inside getChild2Classify, so tapping
                // row A then row B quickly cannot leave A's children showing.
                getChild2Classify(((SelecDoctorAdapter) adapter).getItem(position).id);
            }
        });

        doctorChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no listener set, a child tap does nothing and the popup stays open;
                // otherwise it closes before the id is handed over.
                if (listener != null) {
                    customPopWindow.dissmiss();
                    listener.onSelect(doctorChildAdapter.getItem(position).id);
                }
            }
        });


        // The popup is 75% of the screen wide and the app screen height tall; a tap outside
        // dismisses it.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(view)
                .enableBackgroundDark(true)
                .size((int) (ScreenUtils.getScreenWidth() * 0.75), ScreenUtils.getAppScreenHeight())
                .enableOutsideTouchableDissmiss(true)
                .create();
        // Shown right away, 10% of the screen width to the right of and 10dp below the TextView;
        // show() repeats this same call.
        customPopWindow.showAsDropDown(textView, (int) (ScreenUtils.getScreenWidth() * 0.1), SizeUtils.dp2px(10));
    }

    /**
     * Loads a tab's children into the first list. Its only caller, the tab listener, has just
     * disposed request1, so the field is only replaced here.
     */
    private void getChildClassify(String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("pid", pid);
        ArraySubscriber<AssisterSelecDoctorBean> arraySubscriber = new ArraySubscriber<AssisterSelecDoctorBean>() {
            @Override
            public void onSuccess(List<AssisterSelecDoctorBean> data) {
                // setNewInstance swaps the whole row set; on no data nothing runs, so the list
                // stays as the caller cleared it.
                doctorAdapter1.setNewInstance(data);
            }

            @Override
            public void onHttpError(ApiException exception) {
                // HTTP and server-code failures both just toast their message, leaving the list
                // empty.
                ToastUtils.showLong(exception.getMessage());
            }

            @Override
            public void onCodeError(int code, String message) {
                ToastUtils.showLong(message);
            }

            @Override
            public void onNoData() {

            }
        };
        // Stored before subscribing so the field already holds this request when any callback
        // runs, and disposing it drops a late answer.
        request1 = arraySubscriber;
        RetrofitEngine.getInstence().API().selectDoctor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arraySubscriber);
    }

    /**
     * Loads the children of a first-list row into the second list; the row click clears that list
     * before calling here.
     */
    private void getChild2Classify(String pid) {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("pid", pid);
        ArraySubscriber<AssisterSelecDoctorBean> arraySubscriber = new ArraySubscriber<AssisterSelecDoctorBean>() {
            @Override
            public void onSuccess(List<AssisterSelecDoctorBean> data) {
                doctorChildAdapter.setNewInstance(data);
            }

            @Override
            public void onHttpError(ApiException exception) {
                ToastUtils.showLong(exception.getMessage());
            }

            @Override
            public void onCodeError(int code, String message) {
                ToastUtils.showLong(message);
            }

            @Override
            public void onNoData() {

            }
        };
        // Cancels the previous second-list fetch, if still running, before the new one takes its
        // place.
        request2.dispose();
        request2 = arraySubscriber;
        RetrofitEngine.getInstence().API().selectDoctor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arraySubscriber);
    }

    /**
     * Re-displays the popup at the same spot after a dismissal, since the constructor already
     * showed it once.
     */
    public void show() {
        customPopWindow.showAsDropDown(textView, (int) (ScreenUtils.getScreenWidth() * 0.1), SizeUtils.dp2px(10));
    }

    public void setListener(OnSelectDoctorListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the id of the row picked in the second list.
     */
    public interface OnSelectDoctorListener {
        void onSelect(String doctorId);
    }
}
