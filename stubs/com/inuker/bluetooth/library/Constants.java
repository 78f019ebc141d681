// Stand-in for com.inuker.bluetooth.library (Constants): status codes as text.
package com.inuker.bluetooth.library;

public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    public static String getStatusText(int status) {
        switch (status) {
            case STATUS_CONNECTED:
                return "Connected";
            case STATUS_DISCONNECTED:
                return "Disconnected";
            default:
                return "unknown status: " + status;
        }
    }
}
