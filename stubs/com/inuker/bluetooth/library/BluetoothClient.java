// Stand-in for com.inuker.bluetooth.library (BluetoothClient) over simulated pressure-sensing
// braces. The start and the tests add devices with register(); every answer is posted to the
// main thread, as the library does.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {
    private static final Map<String, Device> DEVICES = new LinkedHashMap<>();

    private static class Device {
        String name;
        int kind;
        double[] values;
        boolean connected;
        long since;
        final List<BleConnectStatusListener> statusListeners = new ArrayList<>();
        BleNotifyResponse notify;
        UUID service;
        UUID character;
    }

    /**
     * Adds (or replaces) a simulated device; kind 1 has four sensors, 2 eight, 3 twenty-eight.
     */
    public static void register(String name, String mac, int kind) {
        Device d = new Device();
        d.name = name;
        d.kind = kind;
        d.values = new double[kind == 1 ? 4 : kind == 2 ? 8 : 28];
        DEVICES.put(mac, d);
    }

    public static void clearDevices() {
        DEVICES.clear();
    }

    /**
     * Sets the pressures the device reports (one decimal, e.g. 1.5), from the first sensor on,
     * and pushes a real-time frame if notify is open.
     */
    public static void setPressure(String mac, double... values) {
        Device d = DEVICES.get(mac);
        System.arraycopy(values, 0, d.values, 0, Math.min(values.length, d.values.length));
        push(d);
    }

    /**
     * Drops a connected device's link, as when it goes out of range: status 32 is reported.
     */
    public static void dropLink(String mac) {
        Device d = DEVICES.get(mac);
        if (d != null && d.connected) {
            d.connected = false;
            d.notify = null;
            for (BleConnectStatusListener l : new ArrayList<>(d.statusListeners)) {
                post(() -> l.onConnectStatusChanged(mac, Constants.STATUS_DISCONNECTED));
            }
        }
    }

    public BluetoothClient(Context context) {
    }

    public void search(SearchRequest request, SearchResponse response) {
        post(() -> {
            response.onSearchStarted();
            if (BluetoothUtils.isBluetoothEnabled()) {
                for (Map.Entry<String, Device> e : DEVICES.entrySet()) {
                    byte[] name = e.getValue().name.getBytes();
                    byte[] record = new byte[name.length + 2];
                    record[0] = (byte) (name.length + 1);
                    record[1] = 0x09;
                    System.arraycopy(name, 0, record, 2, name.length);
                    response.onDeviceFounded(new SearchResult(e.getValue().name, e.getKey(), record));
                }
            }
            response.onSearchStopped();
        });
    }

    public void connect(String mac, BleConnectResponse response) {
        Device d = DEVICES.get(mac);
        post(() -> {
            if (d != null && BluetoothUtils.isBluetoothEnabled()) {
                d.connected = true;
                d.since = SystemClock.uptimeMillis();
                response.onResponse(Constants.REQUEST_SUCCESS, new BleGattProfile());
            } else {
                response.onResponse(Constants.REQUEST_FAILED, null);
            }
        });
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = DEVICES.get(mac).statusListeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        DEVICES.get(mac).statusListeners.remove(listener);
    }

    public int getConnectStatus(String mac) {
        Device d = DEVICES.get(mac);
        return d != null && d.connected ? 2 : 0;
    }

    /** As the library does, the app's own disconnect is reported as status 32 too. */
    public void disconnect(String mac) {
        dropLink(mac);
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Device d = DEVICES.get(mac);
        post(() -> {
            // The 28-sensor model notifies on 6e400005, not on 6e400003.
            if (!d.connected || d.kind == 3 && character.toString().startsWith("6e400003")) {
                response.onResponse(Constants.REQUEST_FAILED);
                return;
            }
            d.notify = response;
            d.service = service;
            d.character = character;
            response.onResponse(Constants.REQUEST_SUCCESS);
            push(d);
        });
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Device d = DEVICES.get(mac);
        post(() -> {
            response.onResponse(d.connected ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED);
            if (d.notify != null && (value[0] == 0x03 || value[0] == 0x0a || value[0] == 0x05)) {
                reply(d, value[0]);
            }
        });
    }

    // Answers a request with a 17-byte frame of the same kind, laid out as the stand-in server
    // reads it: device info [03][02][battery %], usage time [0a][02][minutes hi][minutes lo]
    // (minutes since connecting), history [05][02][device kind][00][00] then (integer part,
    // tenths) of the first five sensors; [CRC-16/MODBUS lo, hi] last.
    private static void reply(Device d, byte kind) {
        byte[] f = new byte[17];
        f[0] = kind;
        f[1] = 0x02;
        int minutes = (int) ((SystemClock.uptimeMillis() - d.since) / 60000);
        if (kind == 0x03) {
            f[2] = (byte) Math.max(0, 100 - minutes / 60);
        } else if (kind == 0x0a) {
            f[2] = (byte) (minutes >> 8);
            f[3] = (byte) minutes;
        } else {
            f[2] = (byte) d.kind;
            for (int i = 0; i < Math.min(5, d.values.length); i++) {
                long tenths = Math.round(d.values[i] * 10);
                f[5 + 2 * i] = (byte) (tenths / 10);
                f[6 + 2 * i] = (byte) (tenths % 10);
            }
        }
        int crc = 0xFFFF;
        for (int i = 0; i < 15; i++) {
            crc ^= f[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        f[15] = (byte) crc;
        f[16] = (byte) (crc >> 8);
        send(d, f);
    }

    // Real-time frame: [04][02][device kind][00][sensor count], per sensor the pressure's
    // integer part and its tenths, then the low byte of the sum of all bytes before it.
    private static void push(Device d) {
        if (d.notify == null) {
            return;
        }
        int n = d.values.length;
        byte[] f = new byte[2 * n + 6];
        f[0] = 0x04;
        f[1] = 0x02;
        f[2] = (byte) d.kind;
        f[4] = (byte) n;
        for (int i = 0; i < n; i++) {
            long tenths = Math.round(d.values[i] * 10);
            f[5 + 2 * i] = (byte) (tenths / 10);
            f[6 + 2 * i] = (byte) (tenths % 10);
        }
        int sum = 0;
        for (int i = 0; i < f.length - 1; i++) {
            sum += f[i];
        }
        f[f.length - 1] = (byte) sum;
        send(d, f);
    }

    private static void send(Device d, byte[] frame) {
        BleNotifyResponse r = d.notify;
        post(() -> {
            if (d.notify == r) {
                r.onNotify(d.service, d.character, frame);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
