// Stand-in for com.inuker.bluetooth.library (SearchRequest): a BLE scan request.
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    public static class Builder {
        public Builder searchBluetoothLeDevice(int duration, int times) {
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest();
        }
    }
}
