// Stand-in for com.inuker.bluetooth.library (BluetoothUtils): whether Bluetooth is on, set by
// the start and the tests.
package com.inuker.bluetooth.library.utils;

public class BluetoothUtils {
    private static boolean enabled = true;

    public static boolean isBluetoothEnabled() {
        return enabled;
    }

    public static void setBluetoothEnabled(boolean on) {
        enabled = on;
    }
}
