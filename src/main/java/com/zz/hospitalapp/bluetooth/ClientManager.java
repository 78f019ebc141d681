/*
 * Keeps one shared BLE client, finds and connects to a device, opens notifications on it and
 * routes the packets it sends. connect() stores the chosen device and registers a status listener
 * that reconnects after a drop. On success it opens notifications and starts a 60-second timer
 * that writes request commands. Incoming packets are sorted by their first byte: device info,
 * usage time and history go to one saveData endpoint with different type values, and real-time
 * packets set device_type and are posted on EventBus. write() and getHistoryCmd() depend on the
 * device, is28 and device_type left by connect and open.
 */
package com.zz.hospitalapp.bluetooth;

import android.util.Log;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.App;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Used as a process-wide singleton, so all state below sits on one instance and is changed from
 * library callbacks and the timer.
 */
public class ClientManager {
    private final String TAG = "ClientManager";
    /**
     * mClient is built only inside getInstance, together with the first instance, so getClient
     * returns it only after getInstance has run.
     */
    private static ClientManager clientManager = null;
    private static BluetoothClient mClient = null;
    //1-积著设备 2-中游8合1，3-中游28合一
    private int device_type;
    private String device_id;

    /**
     * The second null check inside the lock stops two racing callers from each building an
     * instance and a BluetoothClient. The client is built from the application object.
     */
    public static ClientManager getInstance() {
        if (clientManager == null) {
            synchronized (ClientManager.class) {
                if (clientManager == null) {
                    clientManager = new ClientManager();
                    mClient = new BluetoothClient(App.getInstance());
                }
            }
        }
        return clientManager;
    }

    public BluetoothClient getClient() {
        return mClient;
    }

    public void setDeviceId(String deviceId) {
        this.device_id = deviceId;
    }

    /**
     * Local state is reset before the library is told: status drops to not-connected and the
     * request timer stops, so no timed write follows the disconnect. searchResult is kept, so
     * reConnect and write still point at the last device.
     */
    public void disConnect() {
        //断开连接后清空历史缓存
        CacheDiskUtils.getInstance().put("history_bluetooth", "");
        setStatus(BLUETOOTH_NO_CONNTECT);
        stopTimer();
        if (searchResult != null) {
            // The library reports this disconnect as status 32 too; unregistered first, it is not
            // taken for a drop to reconnect after.
            getClient().unregisterConnectStatusListener(searchResult.getAddress(), statusListener);
            getClient().disconnect(searchResult.getAddress());
        }
    }

    OnSearchResultListener searchResultListener;

    /**
     * Callback for search(): onSearched runs once per named device found, and onFinish runs when
     * the scan ends.
     */
    public interface OnSearchResultListener {
        void onSearched(SearchResult ble);

        void onFinish();
    }

    /**
     * Result of connect(): onConnected runs only after notifications open. onConnectFail runs when
     * the link fails or the fallback notify attempt fails.
     */
    public interface OnConnectListener {
        void onConnectFail();

        void onConnected();
    }

    public static final int BLUETOOTH_NO_CONNTECT = 0;//断开/无
    public static final int BLUETOOTH_SEARCH = 1;//搜索中
    public static final int BLUETOOTH_CONNECTING = 2;//连接中，未开启
    public static final int BLUETOOTH_CONNECTED = 3;//已连接未打开通知
    public static final int BLUETOOTH_OPEN = 4;//已打开通知
    private int blueStatus = BLUETOOTH_NO_CONNTECT;
    /**
     * Service UUID used for every notify and write. The other four are characteristics in two
     * pairs: UUID_CHARACTER_NOW and UUID_WRITE_NOW by default, UUID5 and UUID4 once is28 is set.
     */
    private String UUID_NOW = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    private String UUID_CHARACTER_NOW = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    private String UUID_WRITE_NOW = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    private String UUID4 = "6e400004-b5a3-f393-e0a9-e50e24dcca9e";
    private String UUID5 = "6e400005-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * Reset to false at each connect and set only when the default notify characteristic fails.
     * write() reads it to pick UUID4 over UUID_WRITE_NOW.
     */
    private Boolean is28 = false;
    /**
     * Handle of the 60-second request timer; it is null when no timer runs.
     */
    Disposable disposable;

    /**
     * Last device passed to connect. reConnect, write and disConnect all act on its address.
     */
    private SearchResult searchResult;

    /**
     * Scans for BLE devices and forwards the named ones. Status becomes BLUETOOTH_SEARCH when the
     * scan starts, and no callback here moves it back.
     */
    public void search(OnSearchResultListener resultListener) {
        // Two BLE scan rounds of 3000 ms each.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 2).build();

        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                setStatus(BLUETOOTH_SEARCH);
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Devices with a null, empty or literal "NULL" name never reach the listener, but
                // every device is still logged with its parsed beacon below.
                if (resultListener != null && device.getName() != null
                        && !"".equals(device.getName())
                        && !"NULL".equals(device.getName())) {
                    resultListener.onSearched(device);
                }
                Beacon beacon = new Beacon(device.scanRecord);
                Log.e(TAG, String.format("beacon for %s\n%s", device.getName(), beacon.toString()));
            }

            // onFinish fires for a normal stop and for a cancel alike, so the caller gets one end
            // signal either way.
            @Override
            public void onSearchStopped() {
                if (resultListener != null) {
                    resultListener.onFinish();
                }
            }

            @Override
            public void onSearchCanceled() {
                if (resultListener != null) {
                    resultListener.onFinish();
                }
            }
        });
    }

    /**
     * Reuses the last device with no listener, so the outcome of a reconnect shows only in status
     * and logs. If connect was never called, searchResult is null and device.getAddress() in
     * connect throws.
     */
    public void reConnect() {
        connect(searchResult, null);
    }

    //连接设备并监听结果
    public void connect(final SearchResult device, final OnConnectListener listener) {
        // Cleared first so the fallback choice of an earlier device does not carry over to this
        // connection.
        is28 = false;
        // Stored before the request so reConnect and write target this device even while it is
        // still connecting.
        searchResult = device;
        mClient.connect(device.getAddress(), new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                //0表示成功
                if (code == Constants.REQUEST_SUCCESS) {
                    Log.e(TAG, "连接成功");
                    // CONNECTED holds only until open() answers: a successful notify sets OPEN,
                    // and a failed one sets NO_CONNTECT.
                    setStatus(BLUETOOTH_CONNECTED);
                    //连接成功自动打开通知
                    open(device, UUID_CHARACTER_NOW, listener);
                    //连接成功后清空历史缓存
                    CacheDiskUtils.getInstance().put("history_bluetooth", "");
                    //开启定时器 1分钟请求一次历史数据
                    startThread();
                } else {
                    Log.e(TAG, "连接失败");
                    // On failure only the caller is told and no retry is made here. A drop after a
                    // successful link is instead retried by statusListener.
                    setStatus(BLUETOOTH_NO_CONNTECT);
                    if (listener != null) {
                        listener.onConnectFail();
                    }
                }
            }
        });
        //添加连接监听器
        mClient.registerConnectStatusListener(device.getAddress(), statusListener);
    }

    /**
     * Reconnects every time the library reports this link as disconnected, with no delay and no
     * limit on attempts.
     */
    BleConnectStatusListener statusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            Log.e(TAG, "连接状态=" + status + Constants.getStatusText(status));
            //32表示连接已断开
            if (status == Constants.STATUS_DISCONNECTED) {
                reConnect();
            }
        }
    };

    /**
     * Enables notifications on the given characteristic of the UUID_NOW service. onNotify below
     * handles every packet the device sends on it.
     */
    private void open(SearchResult device, String uuid, OnConnectListener listener) {
        mClient.notify(device.getAddress(), UUID.fromString(UUID_NOW), UUID.fromString(uuid), new BleNotifyResponse() {
            @Override
            public void onResponse(int code) {
                Log.e(TAG, "打开通知code=" + code);
                if (code == Constants.REQUEST_SUCCESS) {
                    Log.e(TAG, "打开通知成功");
                    setStatus(BLUETOOTH_OPEN);
                    if (listener != null) {
                        listener.onConnected();
                    }
                } else {
                    // Only a failure on the default notify characteristic triggers the fallback to
                    // UUID5, and is28 then routes writes to UUID4. A failure on UUID5 does not
                    // retry again; only then does the listener see onConnectFail.
                    if (uuid.equals(UUID_CHARACTER_NOW)) {
                        is28 = true;
                        open(device, UUID5, listener);
                    } else if (listener != null) {
                        listener.onConnectFail();
                    }
                    // This runs right after the fallback open() is issued, so status reads
                    // not-connected until the UUID5 response sets OPEN.
                    setStatus(ClientManager.BLUETOOTH_NO_CONNTECT);
                }
            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                String result = HexUtils.bytesToHexString(value);
                Log.e(TAG, "接收到通知==长度" + value.length + "==" + result);
                int proType = 0;
                // The first two hex characters pick the packet kind. For example, a packet
                // starting "0a" gives proType 4 and is uploaded as usage time. "01", or any prefix
                // not listed, leaves proType 0 and nothing happens. Only the lowercase "0a"
                // matches.
                String typeType = result.substring(0, 2);
                switch (typeType) {
                    case "01":
                        break;
                    case "03":
                        proType = 1;
                        break;
                    case "04":
                        proType = 3;
                        break;
                    case "05":
                        proType = 2;
                        break;
                    case "0a":
                        proType = 4;
                        break;
                }
                switch (proType) {
                    case 1:
                        //设备信息(设备型号 软件版本等)
                        uploadDeiveInfo(result);
                        break;
                    // History is uploaded at once and also appended to the "history_bluetooth"
                    // cache. The first packet is stored alone and later ones are joined by commas,
                    // e.g. "A" then "A,B". connect and disConnect reset the cache to empty.
                    case 2:
                        //接收到蓝牙历史数据
                        Log.e(TAG, "历史消息： " + result);
                        uploadHistory(result);
                        //将本次蓝牙数据存进缓存
                        //第一次
                        if ("".equals(CacheDiskUtils.getInstance().getString("history_bluetooth", ""))) {
                            Log.e(TAG, "第一次存历史消息");
                            CacheDiskUtils.getInstance().put("history_bluetooth", result);
                        } else {
                            Log.e(TAG, "间断存历史消息");
                            String olddata = CacheDiskUtils.getInstance().getString("history_bluetooth", "");
                            CacheDiskUtils.getInstance().put("history_bluetooth", olddata + "," + result);
                        }
                        break;
                    // Real-time packets are told apart by their next two bytes. The match also
                    // records device_type, which getHistoryCmd needs before it sends anything.
                    // Other prefixes post nothing and leave device_type as it was.
                    case 3:
                        //实时数据
                        if (result.startsWith("040201")) {
                            //积著
                            device_type = 1;
                            EventBus.getDefault().post(new JiZhuDataBean(result));
                        } else if (result.startsWith("040202")) {
                            //中游8合一
                            device_type = 2;
                            EventBus.getDefault().post(new Zu8DataBean(result));

                        } else if (result.startsWith("040203")) {
                            //中游28合一
                            device_type = 3;
                            EventBus.getDefault().post(new Zu28DataBean(result));

                        }
                        break;
                    case 4:
                        //使用时长
                        uploadDeiveTime(result);
                        break;
                }
            }
        });
    }

    /**
     * 传入16进制的字符串数据可以发送给蓝牙设备
     *
     * @param hexString 如果想传10进制数据,可以用Integer.toHexString(intValue)转为16进制传进来。
     */
    public void write(String hexString) {
        // Writes are dropped without any signal when no device has been chosen or the link is not
        // up, so a timed request can be skipped unseen.
        if(searchResult==null){
            return;
        }
        //2表示已连接
        if (mClient.getConnectStatus(searchResult.getAddress()) != 2) {
            return;
        }
        // Devices whose default notify characteristic failed, marked by is28, take writes on
        // UUID4.
        String write_uuid = UUID_WRITE_NOW;
        if (is28) {
            write_uuid = UUID4;
        }
        Log.e(TAG, "写入数据" + hexString);
        mClient.write(searchResult.getAddress(), UUID.fromString(UUID_NOW), UUID.fromString(write_uuid),
                HexUtils.hexStringToBytes(hexString), new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        // Only success is logged; a failed write is not reported to anyone.
                        if (code == Constants.REQUEST_SUCCESS) {
                            Log.e("蓝牙", "写入数据成功");
                        }
                    }
                });
    }

    /**
     * The only writer of blueStatus. It stores the value and notifies no one.
     */
    private void setStatus(int status) {
        this.blueStatus = status;
    }

    /**
     * Device info, usage time and history all go to the same saveData endpoint with the user's
     * token, and only type differs: 2 here, 3 for usage time, 1 for history. Errors are printed,
     * and the data is not kept for a retry.
     */
    private void uploadDeiveInfo(final String data) {
        OkHttpUtils.post().url(Api.BASE_URL + "api/user/saveData")
                .addParams("token", LoginUtils.getToken())
                .addParams("content", data)
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传设备信息--", response);
                    }
                });
    }

    /**
     * Same upload as uploadDeiveInfo, with type 3 marking usage time.
     */
    private void uploadDeiveTime(final String data) {
        OkHttpUtils.post().url(Api.BASE_URL + "api/user/saveData")
                .addParams("token", LoginUtils.getToken())
                .addParams("content", data)
                .addParams("type", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传使用时长--", response);
                    }
                });
    }

    /**
     * Stops any earlier timer first, so repeated connects keep a single timer. interval first
     * emits after 60 s and then every 60 s, and each tick is handled on the main thread.
     */
    private void startThread() {
        stopTimer();
        disposable = Observable.interval(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        CacheDiskUtils.getInstance().getString("history_bluetooth", "");
                        // Each tick sends the history request for the known device_type, then the
                        // device-info and usage-time requests. Their replies come back through
                        // onNotify.
                        getHistoryCmd();
                        //获取设备信息
                        getInstance().write("030100000000000000000000000000037f");
                        //获取使用时长
                        getInstance().write("0A0100000000000000000000000000ca79");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Does nothing when no timer runs. Nulling the field lets startThread and disConnect call it
     * again without harm.
     */
    protected void stopTimer() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    Thread historyThread = new Thread() {
        @Override
        public void run() {
            while (blueStatus == BLUETOOTH_CONNECTED) {
                try {
                    sleep(1000 * 60);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String s = CacheDiskUtils.getInstance().getString("history_bluetooth", "");
                if (!"".equals(s)) {
                    //上传这次的数据
                    OkHttpUtils.post().url(Api.BASE_URL + "api/user/saveData")
                            .addParams("token", LoginUtils.getToken())
                            .addParams("content", s)
                            .addParams("type", "1")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("上传历史数据--", response);
                                }
                            });
                }
                getHistoryCmd();
                getInstance().write("030100000000000000000000000000037f");
                getInstance().write("0A0100000000000000000000000000ca79");
            }
        }
    };

    /**
     * Uploads one history packet as type 1 as soon as it arrives, separately from the cache.
     */
    private void uploadHistory(final String s) {
        OkHttpUtils.post().url(Api.BASE_URL + "api/user/saveData")
                .addParams("token", LoginUtils.getToken())
                .addParams("content", s)
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传历史数据--", response);
                    }
                });
    }

    /**
     * 获取设备历史数据
     */
    public void getHistoryCmd() {
        // Nothing is sent until a real-time packet has set device_type. Each of the three types
        // sends its own request string.
        if (device_type == 1) {
            getInstance().write("050101ffff00000000000000000000e3fe");
        } else if (device_type == 2) {
            getInstance().write("050102ffff00000000000000000000e63d");
        } else if (device_type == 3) {
            getInstance().write("050103ffff00000000000000000000e4bc");
        }
    }
}
