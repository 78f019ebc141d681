package com.zz.hospitalapp.bluetooth;

import com.zz.hospitalapp.util.Crc16Utils;

/**
 * Hex text and the CRC-16 checksums of the device frames.
 */
public class HexUtils {

    /**
     * Two lowercase hex characters per byte.
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (Character.digit(hex.charAt(2 * i), 16) << 4 | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    public static int hexString2Decimal(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * CRC-16/MODBUS as four hex characters in the order the frames carry them, low byte first.
     */
    public static String getCRC(byte[] bytes) {
        int[] values = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            values[i] = bytes[i] & 0xFF;
        }
        String crc = Crc16Utils.crc16(values);
        return "0000".substring(crc.length()) + crc;
    }

    public static String setParamCRC(byte[] bytes) {
        return getCRC(bytes);
    }

    public static String getTableCRC(byte[] bytes) {
        return getCRC(bytes);
    }

    /**
     * CRC-16/MODBUS of the first len bytes; out receives it low byte first.
     */
    public static int get_crc16(byte[] data, int len, byte[] out) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) == 1 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        out[0] = (byte) crc;
        out[1] = (byte) (crc >> 8);
        return crc;
    }

    public static int CRC16_XMODEM(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
