/*
 * Lists nearby Bluetooth devices found through the ClientManager singleton. When a device is
 * tapped, it connects to it, sends fixed command strings, binds the device to the logged-in
 * account on the server, and closes. initData fills the adapter from a search and passes the "id"
 * intent extra to ClientManager as the device id. bindDevice reads the same extra again as
 * smart_id, so the launching intent must carry it. A successful bind posts a HomeRefreshEvent on
 * the default EventBus.
 */
package com.zz.hospitalapp.mvp.device;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.inuker.bluetooth.library.search.SearchResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.BlueListAdapter;
import com.zz.hospitalapp.bean.HomeRefreshEvent;
import com.zz.hospitalapp.bluetooth.ClientManager;
import com.zz.hospitalapp.util.CodeUtils;
import com.zz.hospitalapp.util.LoginUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BlueListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds SearchResult items; it is created in initData, and initListener dereferences it, so
     * initData must have run first.
     */
    BlueListAdapter adapter;

    @Override
    public void initData() {
        mTitleBar.setTitle("蓝牙设备");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BlueListAdapter();
        recyclerView.setAdapter(adapter);

        getBluetooth();
        ClientManager.getInstance().setDeviceId(getIntent().getStringExtra("id"));
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item from the activity's typed adapter field rather than the
                // wildcard-typed callback parameter, so no cast is needed.
                final SearchResult result = BlueListActivity.this.adapter.getItem(position);
                showLoading();
                // On success every step below is issued and then the activity finishes; the bind
                // request is asynchronous, so its response arrives after finish() has been called.
                ClientManager.getInstance().connect(result, new ClientManager.OnConnectListener() {
                    @Override
                    public void onConnected() {
                        Log.e("蓝牙客户端：","连接成功");
                        // Builds the first write from the "010101" prefix, the value from
                        // CodeUtils.getBindCode() and a fixed suffix, in that order.
                        ClientManager.getInstance().write("010101"+ CodeUtils.getBindCode()+"0000000000000000bcaf");
                        bindDevice();
                        // Saves the connected device's address under the key "blue_device" in the
                        // default SPUtils store.
                        SPUtils.getInstance().put("blue_device",result.getAddress());
                        ClientManager.getInstance().getHistoryCmd();
                        // These two fixed command strings are written after the history request,
                        // in this order.
                        ClientManager.getInstance().write("030100000000000000000000000000037f");
                        ClientManager.getInstance().write("0A0100000000000000000000000000ca79");
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onConnectFail() {
                        hideLoading();
                        msgToast("连接失败");
                    }
                });
            }
        });
    }

    /**
     * 绑定设备
     */
    private void bindDevice(){
        // Binds the device id from the launching intent to the logged-in token. A network error is
        // shown as a toast.
        OkHttpUtils.post()
                .url(Api.BASE_URL + "api/index/bindSmart")
                .addParams("token", LoginUtils.getToken())
                .addParams("smart_id", getIntent().getStringExtra("id"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        msgToast(new ApiException(e).getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传--", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString returns "" for a missing key, so a response without "code"
                            // takes the toast branch, showing "msg" or an empty text.
                            if (object.optString("code").equals("1")) {
                                EventBus.getDefault().post(new HomeRefreshEvent());
                            } else {
                                msgToast(object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * 获取蓝牙设备列表
     */
    private void getBluetooth() {
        showLoading();
        ClientManager.getInstance().search(new ClientManager.OnSearchResultListener() {
            @Override
            public void onSearched(SearchResult result) {
                // Skips a result that compares equal to one already listed, so a device reported
                // again by the search does not get a second row.
                if (!adapter.getData().contains(result)) {
                    adapter.addData(result);
                }
            }

            @Override
            public void onFinish() {
                // The loading indicator shown before the search stays up until the search
                // finishes; a tap shows it again for the connection.
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blue_list;
    }


}
