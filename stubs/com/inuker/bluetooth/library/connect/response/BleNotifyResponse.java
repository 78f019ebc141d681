// Stand-in for com.inuker.bluetooth.library (BleNotifyResponse): notify result and incoming values.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
