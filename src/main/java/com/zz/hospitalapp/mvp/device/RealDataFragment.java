/*
 * Displays live pressure readings for one of three sensor layouts, with 4, 8 or 28 channels,
 * driven entirely by EventBus events handled on the main thread. A DeviceTypeBean selects which
 * layout is visible. Each JiZhuDataBean, Zu8DataBean or Zu28DataBean writes its values into the
 * matching labels and shows that layout. It then colours every label by comparing its reading with
 * the minimum and maximum thresholds loaded from SPUtils in initData. initData must run before any
 * data event, since it fills the label lists and thresholds the handlers read.
 */
package com.zz.hospitalapp.mvp.device;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SPUtils;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bluetooth.DeviceTypeBean;
import com.zz.hospitalapp.bluetooth.JiZhuDataBean;
import com.zz.hospitalapp.bluetooth.Zu28DataBean;
import com.zz.hospitalapp.bluetooth.Zu8DataBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealDataFragment extends LazyMvpFragment {

    @BindView(R.id.layout4)
    ConstraintLayout layout4;
    @BindView(R.id.tv41)
    TextView tv41;
    @BindView(R.id.tv42)
    TextView tv42;
    @BindView(R.id.tv43)
    TextView tv43;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.layout8)
    ConstraintLayout layout8;
    @BindView(R.id.tv81)
    TextView tv81;
    @BindView(R.id.tv82)
    TextView tv82;
    @BindView(R.id.tv83)
    TextView tv83;
    @BindView(R.id.tv84)
    TextView tv84;
    @BindView(R.id.tv85)
    TextView tv85;
    @BindView(R.id.tv86)
    TextView tv86;
    @BindView(R.id.tv87)
    TextView tv87;
    @BindView(R.id.tv88)
    TextView tv88;
    @BindView(R.id.layout28)
    ConstraintLayout layout28;
    @BindView(R.id.tv281)
    TextView tv281;
    @BindView(R.id.tv282)
    TextView tv282;
    @BindView(R.id.tv283)
    TextView tv283;
    @BindView(R.id.tv284)
    TextView tv284;
    @BindView(R.id.tv285)
    TextView tv285;
    @BindView(R.id.tv286)
    TextView tv286;
    @BindView(R.id.tv287)
    TextView tv287;
    @BindView(R.id.tv288)
    TextView tv288;
    @BindView(R.id.tv289)
    TextView tv289;
    @BindView(R.id.tv2810)
    TextView tv2810;
    @BindView(R.id.tv2811)
    TextView tv2811;
    @BindView(R.id.tv2812)
    TextView tv2812;
    @BindView(R.id.tv2813)
    TextView tv2813;
    @BindView(R.id.tv2814)
    TextView tv2814;
    @BindView(R.id.tv2815)
    TextView tv2815;
    @BindView(R.id.tv2816)
    TextView tv2816;
    @BindView(R.id.tv2817)
    TextView tv2817;
    @BindView(R.id.tv2818)
    TextView tv2818;
    @BindView(R.id.tv2819)
    TextView tv2819;
    @BindView(R.id.tv2820)
    TextView tv2820;
    @BindView(R.id.tv2821)
    TextView tv2821;
    @BindView(R.id.tv2822)
    TextView tv2822;
    @BindView(R.id.tv2823)
    TextView tv2823;
    @BindView(R.id.tv2824)
    TextView tv2824;
    @BindView(R.id.tv2825)
    TextView tv2825;
    @BindView(R.id.tv2826)
    TextView tv2826;
    @BindView(R.id.tv2827)
    TextView tv2827;
    @BindView(R.id.tv2828)
    TextView tv2828;

    /**
     * Labels of each layout in channel order, filled once in initData; the refresh handlers
     * iterate these lists to colour the readings.
     */
    private List<TextView> view4 = new ArrayList<>();//4组压力数据
    private List<TextView> view8 = new ArrayList<>();//8组压力数据
    private List<TextView> view28 = new ArrayList<>();//28组压力数据
    /**
     * Colour thresholds read from the SPUtils keys max_value and min_value when initData runs. A
     * missing key gives 0, and later changes to the stored values are not seen until initData runs
     * again.
     */
    private float maxValue, minValue;//最大值和最小值

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // With both keys absent, both thresholds are 0, so any positive reading is red, any
        // negative one blue, and only exactly 0 is green.
        maxValue = SPUtils.getInstance().getFloat("max_value", 0f);
        minValue = SPUtils.getInstance().getFloat("min_value", 0f);
        // Relies on the bound view fields already being set when initData runs; a null label added
        // here would make the colouring loop throw on that entry.
        view4.add(tv41);
        view4.add(tv42);
        view4.add(tv43);
        view4.add(tv44);
        view8.add(tv81);
        view8.add(tv82);
        view8.add(tv83);
        view8.add(tv84);
        view8.add(tv85);
        view8.add(tv86);
        view8.add(tv87);
        view8.add(tv88);
        view28.add(tv281);
        view28.add(tv282);
        view28.add(tv283);
        view28.add(tv284);
        view28.add(tv285);
        view28.add(tv286);
        view28.add(tv287);
        view28.add(tv288);
        view28.add(tv289);
        view28.add(tv2810);
        view28.add(tv2811);
        view28.add(tv2812);
        view28.add(tv2813);
        view28.add(tv2814);
        view28.add(tv2815);
        view28.add(tv2816);
        view28.add(tv2817);
        view28.add(tv2818);
        view28.add(tv2819);
        view28.add(tv2820);
        view28.add(tv2821);
        view28.add(tv2822);
        view28.add(tv2823);
        view28.add(tv2824);
        view28.add(tv2825);
        view28.add(tv2826);
        view28.add(tv2827);
        view28.add(tv2828);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }


    /**
     * No presenter; all data comes from EventBus events.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_data;
    }

    @Override
    protected void initListener() {

    }

    /**
     * 根据设备类型设置显示的view
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLayout(DeviceTypeBean bean) {
        //刷新显示的view
        switch (bean.type) {
            // Type 1 shows the 4-channel layout, 2 the 8-channel and 3 the 28-channel; any other
            // type leaves the current visibility unchanged.
            case 1:
                layout4.setVisibility(View.VISIBLE);
                layout8.setVisibility(View.GONE);
                layout28.setVisibility(View.GONE);
                break;
            case 2:
                layout4.setVisibility(View.GONE);
                layout8.setVisibility(View.VISIBLE);
                layout28.setVisibility(View.GONE);
                break;
            case 3:
                layout4.setVisibility(View.GONE);
                layout8.setVisibility(View.GONE);
                layout28.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 刷新蓝牙数据-4组
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh4Data(JiZhuDataBean bean) {
        // Each data handler shows its own layout itself. Readings therefore display even without a
        // prior DeviceTypeBean, and an event of another size overrides the layout that type chose.
        layout4.setVisibility(View.VISIBLE);
        layout8.setVisibility(View.GONE);
        layout28.setVisibility(View.GONE);
        // Labels are written with a fixed five-character prefix before the value, which the
        // colouring loop below strips again with substring(5).
        tv41.setText("当前压力：" + bean.press_value_1);
        tv42.setText("当前压力：" + bean.press_value_2);
        tv43.setText("当前压力：" + bean.press_value_3);
        tv44.setText("当前压力：" + bean.press_value_4);
        for (TextView v : view4) {
            try {
                // Worked example with min 10 and max 30: the text 当前压力：25.5 parses to 25.5 and
                // turns green, 5 turns blue and 31 red. A value equal to either threshold counts
                // as green.
                float value = Float.parseFloat(v.getText().toString().substring(5));
                if (value < minValue) {
                    v.setBackgroundResource(R.drawable.shape_yali_blue);
                } else if (value > maxValue) {
                    v.setBackgroundResource(R.drawable.shape_yali_red);
                } else {
                    v.setBackgroundResource(R.drawable.shape_yali_green);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新蓝牙数据-8组
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh8Data(Zu8DataBean bean) {
        // Shows the 8-channel layout and hides the other two before writing values.
        layout8.setVisibility(View.VISIBLE);
        layout4.setVisibility(View.GONE);
        layout28.setVisibility(View.GONE);
        // Same prefix-then-parse scheme as the 4-channel handler, over eight labels.
        tv81.setText("当前压力：" + bean.press_value_1);
        tv82.setText("当前压力：" + bean.press_value_2);
        tv83.setText("当前压力：" + bean.press_value_3);
        tv84.setText("当前压力：" + bean.press_value_4);
        tv85.setText("当前压力：" + bean.press_value_5);
        tv86.setText("当前压力：" + bean.press_value_6);
        tv87.setText("当前压力：" + bean.press_value_7);
        tv88.setText("当前压力：" + bean.press_value_8);
        for (TextView v : view8) {
            try {
                float value = Float.parseFloat(v.getText().toString().substring(5));
                if (value < minValue) {
                    v.setBackgroundResource(R.drawable.shape_yali_blue);
                } else if (value > maxValue) {
                    v.setBackgroundResource(R.drawable.shape_yali_red);
                } else {
                    v.setBackgroundResource(R.drawable.shape_yali_green);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新蓝牙数据-28组
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh28Data(Zu28DataBean bean) {
        layout4.setVisibility(View.GONE);
        layout8.setVisibility(View.GONE);
        layout28.setVisibility(View.VISIBLE);
        // Values 1 to 28 map one-to-one to tv281 through tv2828, in the same order as view28.
        tv281.setText("当前压力：" + bean.press_value_1);
        tv282.setText("当前压力：" + bean.press_value_2);
        tv283.setText("当前压力：" + bean.press_value_3);
        tv284.setText("当前压力：" + bean.press_value_4);
        tv285.setText("当前压力：" + bean.press_value_5);
        tv286.setText("当前压力：" + bean.press_value_6);
        tv287.setText("当前压力：" + bean.press_value_7);
        tv288.setText("当前压力：" + bean.press_value_8);
        tv289.setText("当前压力：" + bean.press_value_9);
        tv2810.setText("当前压力：" + bean.press_value_10);
        tv2811.setText("当前压力：" + bean.press_value_11);
        tv2812.setText("当前压力：" + bean.press_value_12);
        tv2813.setText("当前压力：" + bean.press_value_13);
        tv2814.setText("当前压力：" + bean.press_value_14);
        tv2815.setText("当前压力：" + bean.press_value_15);
        tv2816.setText("当前压力：" + bean.press_value_16);
        tv2817.setText("当前压力：" + bean.press_value_17);
        tv2818.setText("当前压力：" + bean.press_value_18);
        tv2819.setText("当前压力：" + bean.press_value_19);
        tv2820.setText("当前压力：" + bean.press_value_20);
        tv2821.setText("当前压力：" + bean.press_value_21);
        tv2822.setText("当前压力：" + bean.press_value_22);
        tv2823.setText("当前压力：" + bean.press_value_23);
        tv2824.setText("当前压力：" + bean.press_value_24);
        tv2825.setText("当前压力：" + bean.press_value_25);
        tv2826.setText("当前压力：" + bean.press_value_26);
        tv2827.setText("当前压力：" + bean.press_value_27);
        tv2828.setText("当前压力：" + bean.press_value_28);
        // The loop goes over view28, so a label missing from that list would show its value but
        // never be coloured.
        for (TextView v : view28) {
            try {
                float value = Float.parseFloat(v.getText().toString().substring(5));
                if (value < minValue) {
                    v.setBackgroundResource(R.drawable.shape_yali_blue);
                } else if (value > maxValue) {
                    v.setBackgroundResource(R.drawable.shape_yali_red);
                } else {
                    v.setBackgroundResource(R.drawable.shape_yali_green);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
