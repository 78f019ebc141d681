// Stand-in for com.inuker.bluetooth.library (BleWriteResponse): result of a write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
