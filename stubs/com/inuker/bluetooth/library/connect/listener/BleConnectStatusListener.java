// Stand-in for com.inuker.bluetooth.library (BleConnectStatusListener): link status changes.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
