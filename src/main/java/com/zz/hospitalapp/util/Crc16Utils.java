/*
 * Computes a reflected CRC-16 with start value 0xFFFF and polynomial 0xA001 over an array of byte
 * values, and returns it byte-swapped as lowercase hex.
 */
package com.zz.hospitalapp.util;

public class Crc16Utils {
    // 初始值
    private static final int INITIAL_VALUE = 0xFFFF;
    // 多项式
    private static final int POLYNOMIAL = 0xA001;
    // 字节的bit数
    private static final int BITS_OF_BYTE = 8;


    /**
     * CRC16校验算法
     * @param bytes 16进制数据数组
     * @return String 校验结果的16进制字符串
     */
    public static String  crc16(int[] bytes) {
        int crc = INITIAL_VALUE;
        for (int b : bytes) {
            // Each value is folded into the low byte, then eight right shifts XOR in the
            // polynomial whenever the bit shifted out was 1.
            crc = crc ^ b;
            for (int i = 0; i < BITS_OF_BYTE; i++) {
                int flag = crc & 1;
                crc = crc >> 1;
                if (flag == 1) {
                    crc = crc ^ POLYNOMIAL;
                }
            }
        }
        // No zero padding is added: a CRC of 0x1200 swaps to 0x0012 and comes back as "12".
        return convertToHexString(revert(crc));
    }

    /**
     * int类型十进制数转为16进制表示
     * @param decimalSource int类型表示的十进制数
     * @return String 16进制数
     */
    private static String convertToHexString(int decimalSource) {
        return Integer.toHexString(decimalSource);
    }

    /**
     * 16进制数高低字节互换
     * 高低字节互换规则：
     * 如decimalSource=0xAABB，则返回结果为0xBBAA；
     * 如decimalSource=0xCA43，则返回结果为0x43CA
     */
    private static int revert(int decimalSource) {
        return (decimalSource & 0xFF) << 8 | (decimalSource & 0xFF00) >> 8;
    }
}
