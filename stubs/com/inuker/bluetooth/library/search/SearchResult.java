// Stand-in for com.inuker.bluetooth.library (SearchResult): one device found by a scan.
package com.inuker.bluetooth.library.search;

/**
 * Takes a name and address here, while the library's SearchResult wraps a BluetoothDevice and its
 * RSSI.
 */
public class SearchResult {
    public byte[] scanRecord;
    private final String name;
    private final String address;

    public SearchResult(String name, String address, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && address.equals(((SearchResult) o).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
