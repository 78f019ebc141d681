/*
 * Home screen that loads a summary from the server with the login token and fills a banner, a
 * scrolling notice list, an optional encouragement block, power and time texts, and either a
 * device list or a pressure list. loadDetail is the single entry for loading and is reached from
 * initData, from pull-to-refresh and from a HomeRefreshEvent on EventBus. When the summary has no
 * devices, the first load may search Bluetooth for the saved device address, connect to it and
 * write a fixed series of commands. isFirst is the shared flag that keeps this automatic reconnect
 * to one attempt. The view fields are filled by HomeFragment_ViewBinding.
 */
package com.zz.hospitalapp.mvp.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.HomeDeviceListAdapter;
import com.zz.hospitalapp.bean.HomeBean;
import com.zz.hospitalapp.bean.HomeRefreshEvent;
import com.zz.hospitalapp.bluetooth.ClientManager;
import com.zz.hospitalapp.bluetooth.HexUtils;
import com.zz.hospitalapp.mvp.device.BlueListActivity;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.CodeUtils;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends LazyMvpFragment {
    Banner banner;
    MarqueeView<String> marqueeView;
    ImageView ivSmart;
    TextView tvSmart;
    TextView tvBatteryBig;
    TextView tvBatterySmall;
    TextView tvHadTime;
    TextView tvNeedTime;
    LinearLayout layoutGuli;
    RecyclerView recyclerView;
    RecyclerView recyclerDevice;
    LinearLayout layoutDevice;
    LinearLayout layoutPressure;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvTitle;

    /**
     * Gate for the automatic Bluetooth reconnect in loadSuccess; it starts true and becomes false
     * after the first attempt or after any HomeRefreshEvent, and nothing sets it back to true.
     */
    Boolean isFirst = true;

    /**
     * Left empty: the lazy visibility hooks do no work, and loading starts from initData instead.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * No presenter; the network call is made directly in loadDetail.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Apart from the final loadDetail call, this method only computes checksums and logs them,
     * leaving the screen unchanged.
     */
    @Override
    protected void initData() {
        String code = "030100000000000000000000000000";

        // The checksums are taken over the characters of the string as returned by getBytes, not
        // over bytes decoded from it as hex.
        String paramCRC = HexUtils.setParamCRC(code.getBytes());
        String tableCRC = HexUtils.getTableCRC(code.getBytes());
        String CRC = HexUtils.getCRC(code.getBytes());

        // This buffer is handed to get_crc16 and then logged in hex next to the other results.
        byte[] buffer = new byte[3];
        String paramCRC2 = Integer.toHexString(HexUtils.get_crc16(code.getBytes(), code.getBytes().length, buffer));
        Log.e("CRC测试==", paramCRC + "----" + tableCRC + "-----" + CRC + "----" + Integer.toHexString(HexUtils.CRC16_XMODEM(code.getBytes())) + "----" + HexUtils.bytesToHexString(buffer));

        loadDetail();
    }

    /**
     * A pull-down gesture reruns loadDetail; the spinner is stopped in that request's onAfter, on
     * success or failure alike.
     */
    @Override
    protected void initListener() {
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(R.color.colorTheme));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
    }

    /**
     * Fills the screen from one server response; each call rebuilds the banner and the list
     * adapters instead of updating the old ones.
     */
    private void loadSuccess(HomeBean homeBean) {
        // The banner receives HomeBean.Ads objects, so the loader below casts each path back to
        // Ads and displays its images field.
        banner.setImages(homeBean.ads)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        HomeBean.Ads ads = (HomeBean.Ads) path;
                        DFImage.getInstance().display(imageView, ads.images);
                    }
                });
        // Banner taps are accepted but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // Started only after the images and the loader are set, so the first page can be drawn.
        banner.start();

        // With a null or empty notice list the marquee is not restarted and keeps whatever it
        // showed before.
        if (homeBean.notice != null && homeBean.notice.size() > 0) {
            marqueeView.startWithList(homeBean.notice);
        }

        // The block is shown only when both smart_notice and its image are present; the tip text
        // is added after a fixed label.
        if (homeBean.smart_notice != null && homeBean.smart_notice.image != null) {
            DFImage.getInstance().display(ivSmart, homeBean.smart_notice.image);
            tvSmart.setText("鼓励用语: " + homeBean.smart_notice.tip);
            layoutGuli.setVisibility(View.VISIBLE);
        } else {
            layoutGuli.setVisibility(View.GONE);
        }

        // power is read without a null check, so a response without it would end here with a
        // NullPointerException; both battery texts show the same value.
        tvBatteryBig.setText(homeBean.power.surplus_power);
        tvBatterySmall.setText(homeBean.power.surplus_power);
        tvHadTime.setText(homeBean.power.take_time);
        tvNeedTime.setText(homeBean.power.total_time);
        // A non-empty device list shows the device section and hides the pressure section; a null
        // or empty one does the opposite.
        if (homeBean.smart_list != null && homeBean.smart_list.size() > 0) {
            layoutDevice.setVisibility(View.VISIBLE);
            layoutPressure.setVisibility(View.GONE);
            HomeDeviceListAdapter deviceListAdapter = new HomeDeviceListAdapter();
            // The listener reads the item through the local adapter, which is the same adapter the
            // click comes from.
            deviceListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Opens BlueListActivity with the tapped item's id under the extra key "id".
                    startActivity(new Intent(mContext, BlueListActivity.class).putExtra("id", deviceListAdapter.getItem(position).id));
                }
            });
            recyclerDevice.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is turned off so the list scrolls with the page around it.
            recyclerDevice.setNestedScrollingEnabled(false);
            recyclerDevice.setAdapter(deviceListAdapter);
            // setNewInstance gives the adapter this list as its data.
            deviceListAdapter.setNewInstance(homeBean.smart_list);
        } else {
            layoutDevice.setVisibility(View.GONE);
            layoutPressure.setVisibility(View.VISIBLE);


            // Without devices, the pressure values from the same response are shown through a new
            // YaliAdapter.
            YaliAdapter yaliAdapter = new YaliAdapter(homeBean.pressure);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(yaliAdapter);
            // Reconnect to the last bound device once, when Bluetooth is on
            if (BluetoothUtils.isBluetoothEnabled() && !SPUtils.getInstance().getString("blue_device", "").isEmpty() && isFirst) {
                // Cleared before the search starts, so a failed search or connection is not
                // retried by later loads.
                isFirst = false;
                // Read again into a local so the search callback can compare against it.
                String localAddress = SPUtils.getInstance().getString("blue_device", "");
                ClientManager.getInstance().search(new ClientManager.OnSearchResultListener() {
                    @Override
                    public void onSearched(final SearchResult device) {
                        // Only a device whose address matches the saved one exactly, using a
                        // case-sensitive equals, is connected to.
                        if (device.getAddress().equals(localAddress)) {
                            ClientManager.getInstance().connect(device, new ClientManager.OnConnectListener() {
                                @Override
                                public void onConnected() {
                                    // Once connected, four commands go out in this order: a bind
                                    // command built from fixed hex around CodeUtils.getBindCode(),
                                    // the history command, then two fixed commands.
                                    ClientManager.getInstance().write("010101" + CodeUtils.getBindCode() + "0000000000000000bcaf");
                                    ClientManager.getInstance().getHistoryCmd();
                                    ClientManager.getInstance().write("030100000000000000000000000000037f");
                                    ClientManager.getInstance().write("0A0100000000000000000000000000ca79");
                                }

                                @Override
                                public void onConnectFail() {
                                    // A failed connection is only reported by a toast; nothing
                                    // retries it.
                                    msgToast("连接设备失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs when the search ends, whether or not a matching device was found.
                        hideLoading();
                    }
                });
            }
        }
    }

    /**
     * The marquee animates only while the fragment is started and stops in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Opts in to EventBus so refresh below receives HomeRefreshEvent posts.
     */
    @Override
    protected Boolean isEventBus() {
        return true;
    }

    /**
     * Runs on the main thread; clearing isFirst means a refresh from an event never triggers the
     * automatic reconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(HomeRefreshEvent event) {
        isFirst = false;
        loadDetail();
    }

    /**
     * Shows the loading indicator, requests the home summary with the saved token and hands the
     * result to loadSuccess; errors only produce a toast.
     */
    private void loadDetail() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ModelSubscriber<HomeBean> subscriber = new ModelSubscriber<HomeBean>() {
            @Override
            public void onAfter() {
                // onAfter runs on success and on both error paths, so the loading indicator and
                // refresh spinner are always cleared.
                super.onAfter();
                hideLoading();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(HomeBean homeBean) {
                loadSuccess(homeBean);
            }

            // On failure the screen keeps its previous content and the reason is toasted.
            @Override
            public void onCodeError(int code, String msg) {
                msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };
        // Added to disposables so the subscription can be disposed together with the fragment's
        // other subscriptions.
        disposables.add(subscriber);
        // The request runs on the IO scheduler and its callbacks come back on the main thread,
        // where the views are touched.
        RetrofitEngine.getInstence().API().home(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Bound to taps on layout_notice; it sends the history command through ClientManager and does
     * not check for a connection first.
     */
    public void onViewClicked() {
        ClientManager.getInstance().getHistoryCmd();
    }
}
