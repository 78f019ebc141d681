// Stand-in for com.inuker.bluetooth.library (Beacon): the advertising records of a scan record.
package com.inuker.bluetooth.library.beacon;

public class Beacon {
    private final byte[] bytes;

    public Beacon(byte[] scanRecord) {
        bytes = scanRecord != null ? scanRecord : new byte[0];
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length && bytes[i] > 0; i += bytes[i] + 1) {
            sb.append(String.format("@Len = %02X, @Type = 0x%02X, @Bytes = ", bytes[i], bytes[i + 1]));
            for (int j = i + 2; j <= i + bytes[i] && j < bytes.length; j++) {
                sb.append(String.format("%02X", bytes[j]));
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
