/*
 * Shows a right-hand panel of three cascading assister lists loaded from the server. The
 * constructor builds the popup and loads level one with pid 0; tapping a row in level one or two
 * loads its children into the next list by calling getData with the row's id and the next level. A
 * tap in level three hands the row to the listener set with setListener. The popup only appears
 * once show is called.
 */
package com.zz.hospitalapp.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.example.zhouwei.library.CustomPopWindow;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.AssisterBean;
import com.zz.hospitalapp.mvp.login.adapter.AssisterAdapter;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssisterPopWindow {
    private Activity activity;
    CustomPopWindow customPopWindow;
    RecyclerView recyclerView1, recyclerView2, recyclerView3;
    AssisterAdapter adapter;
    AssisterAdapter childAdapter, childChildAdapter;
    /**
     * Receives the level-three row; it is an RxJava Consumer, whose accept may throw, so the call
     * is wrapped in a try.
     */
    private Consumer<AssisterBean> consumer;

    public AssisterPopWindow(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_doctor, null);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.MATCH_PARENT)
                .enableOutsideTouchableDissmiss(true)
                .create();
        recyclerView1 = view.findViewById(R.id.recycler_view1);
        recyclerView2 = view.findViewById(R.id.recycler_view2);
        recyclerView3 = view.findViewById(R.id.recycler_view3);
        recyclerView1.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView2.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView3.setLayoutManager(new LinearLayoutManager(activity));
        getData("0", 1);
    }

    public void getData(String pid, int fenji) {
        // Ends the chain: a level-three tap calls getData with 100, so e.g. getData(id, 100)
        // returns here without a request.
        if (fenji > 3) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("pid", pid);
        ArraySubscriber<AssisterBean> arraySubscriber = new ArraySubscriber<AssisterBean>() {
            @Override
            public void onSuccess(List<AssisterBean> data) {
                // A fresh adapter per answer replaces the one in the list for this level; a failed
                // or empty answer leaves that list as it was.
                AssisterAdapter adapter = new AssisterAdapter(data);
                if (fenji == 1) {
                    recyclerView1.setAdapter(adapter);
                } else if (fenji == 2) {
                    recyclerView2.setAdapter(adapter);
                } else {
                    recyclerView3.setAdapter(adapter);
                }


                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                        adapter.setSelect(position);
                        // Next level to load; 100 stays for a level-three tap, which the guard at
                        // the top of getData turns into a no-op.
                        int fenjia = 100;
                        if (fenji == 1) {
                            fenjia = 2;
                        } else if (fenji == 2) {
                            fenjia = 3;
                        } else {
                            // The listener is read at tap time, so setListener may be called after
                            // the constructor has started loading.
                            if (consumer != null) {
                                try {
                                    consumer.accept(adapter.getItem(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        getData(adapter.getItem(position).id, fenjia);
                    }
                });
            }

            @Override
            public void onHttpError(ApiException exception) {

            }

            @Override
            public void onCodeError(int code, String message) {

            }

            @Override
            public void onNoData() {

            }
        };
        // The request runs on the IO scheduler and its callbacks on the main thread, where
        // touching the RecyclerViews is allowed.
        RetrofitEngine.getInstence().API().assisterList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arraySubscriber);
    }

    /**
     * Anchors to the activity content root at Gravity.END so the panel, 80% of the screen wide and
     * full height, sits at the right edge.
     */
    public void show() {
        customPopWindow.showAtLocation(activity.findViewById(android.R.id.content), Gravity.END, 0, 0);
    }

    public void dissmis() {
        customPopWindow.dissmiss();
    }

    public void setListener(Consumer<AssisterBean> consumer) {
        this.consumer = consumer;
    }
}
