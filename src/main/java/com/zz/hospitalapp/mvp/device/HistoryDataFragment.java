/*
 * Shows the device's pressure history for a selectable range. type 1, 2 or 3 selects the period,
 * starting at 2, and the left and right arrows step it down or up. Each fetch posts the token and
 * type to the historyData API on the io scheduler. The result is handled on the main thread: it
 * fills the power texts and the pressure list, and draws a column chart from datalist. A fetch
 * runs when the fragment first becomes visible, each time it becomes visible again, and after
 * every arrow step. The subscriber hides the loading indicator in onAfter.
 */
package com.zz.hospitalapp.mvp.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.zz.hospitalapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.zz.hospitalapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zz.hospitalapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.PressureAdapter;
import com.zz.hospitalapp.bean.HistoryDataBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.Divider;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class HistoryDataFragment extends LazyMvpFragment {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_data_type)
    TextView tvDataType;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.aa_chart_view)
    AAChartView aaChartView;

    /**
     * Kept between 1 and 3 by onViewClicked and sent as a string; 1, 2 and 3 match the day, week
     * and month labels.
     */
    private int type = 2;
    PressureAdapter pressureAdapter;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_data;
    }

    @Override
    protected void onFirstUserVisible() {
        getInfo(type + "");
    }

    @Override
    protected void onUserVisible() {
        getInfo(type + "");
    }

    @Override
    protected void initData() {
        pressureAdapter = new PressureAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new Divider(SizeUtils.dp2px(0.7f),getResources().getColor(R.color.line_color),false,SizeUtils.dp2px(0),0,0,0));
        recyclerView.setAdapter(pressureAdapter);
    }

    @Override
    protected void initListener() {

    }

    private void getInfo(String type) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("type", type);
        ModelSubscriber subscriber = new ModelSubscriber<HistoryDataBean>() {
            @Override
            public void onAfter() {
                hideLoading();
            }

            @Override
            public void onSuccess(HistoryDataBean bean) {
                // power is read without a null check, so the response must include it; datalist is
                // checked before use.
                tvPower.setText(bean.power.surplus_power);
                tvTodayTime.setText(bean.power.take_time);
                tvTotalTime.setText(bean.power.total_time);
                // Replaces the whole pressure list with the new response's entries.
                pressureAdapter.setNewInstance(bean.pressure);
                // The chart is redrawn only when datalist and both of its axis lists are present;
                // otherwise the chart already shown stays.
                if (bean.datalist != null && bean.datalist.x != null && bean.datalist.y != null) {
                    // x is sized from the x list and filled by toArray; y is sized from the y list
                    // on its own, so the two lengths can differ.
                    String[] x = new String[bean.datalist.x.size()];
                    Object[] y = new Object[bean.datalist.y.size()];
                    // Each y string is parsed as an int, and any that fails becomes 0; for
                    // example, ["12", "4.5", ""] gives [12, 0, 0].
                    for (int i = 0; i < bean.datalist.y.size(); i++) {
                        try {
                            y[i] = Integer.parseInt(bean.datalist.y.get(i));
                        }catch (Exception e){
                            y[i] = 0;
                        }
                    }
                    // A single grey series with an empty name and no point markers; the legend is
                    // turned off below.
                    AASeriesElement el = new AASeriesElement()
                            .color("#d6d6d6")
                            .marker(null)
                            .name("").data(y);
                    AAChartModel aaChartModel = new AAChartModel()
                            .chartType("column")
                            .yAxisTitle("压力值")
                            .legendEnabled(false)
                            .categories(bean.datalist.x.toArray(x))
                            .dataLabelsEnabled(false)
                            .yAxisGridLineWidth(0F).series(new AASeriesElement[]{el});
                    aaChartView.aa_drawChartWithChartModel(aaChartModel);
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
        };
        // The subscriber is added to disposables before it is subscribed.
        disposables.add(subscriber);
        RetrofitEngine.getInstence().API().historyData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // At the lower bound the click returns without a request. For example, type 2,
                // then left, gives 1 with the day label and a fetch; left again does nothing.
                if (type == 1) {
                    return;
                }
                type--;
                if (type == 1) {
                    tvDataType.setText("一天内数据");
                } else if (type == 2) {
                    tvDataType.setText("一周内数据");
                } else if (type == 3) {
                    tvDataType.setText("一月内数据");
                }
                getInfo(type + "");
                break;
            case R.id.iv_right:
                // At the upper bound 3 the click returns without changing the label or fetching.
                if (type == 3) {
                    return;
                }
                type++;
                if (type == 1) {
                    tvDataType.setText("一天内数据");
                } else if (type == 2) {
                    tvDataType.setText("一周内数据");
                } else if (type == 3) {
                    tvDataType.setText("一月内数据");
                }
                getInfo(type + "");
                break;
        }
    }
}
