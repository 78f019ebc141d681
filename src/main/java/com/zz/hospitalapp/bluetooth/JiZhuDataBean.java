/*
 * Turns one real-time hex packet into four readings, each made of two converted bytes joined by a
 * dot.
 */
package com.zz.hospitalapp.bluetooth;

import android.util.Log;

import com.callenix.baselibrary.base.BaseBean;

public class JiZhuDataBean extends BaseBean {
    public String press_value_1;
    public String press_value_2;
    public String press_value_3;
    public String press_value_4;

    public JiZhuDataBean(String data) {
        // substring(2) makes the text two characters shorter, so cutting at data.length() - 4 also
        // drops two from the end. The next line skips 8 more characters, so the values start at
        // character 10 of the packet.
        String temp = data.substring(2).substring(0, data.length() - 4);
        temp = temp.substring(8);
        // The packet needs at least 28 hex characters; a shorter one makes substring throw.
        press_value_1 = temp.substring(0, 4);
        press_value_2 = temp.substring(4, 8);
        press_value_3 = temp.substring(8, 12);
        press_value_4 = temp.substring(12, 16);
        // The first byte of each group gives the part before the dot and the second byte the part
        // after it, with no padding between them.
        press_value_1 = HexUtils.hexString2Decimal(press_value_1.substring(0, 2)) + "." + HexUtils.hexString2Decimal(press_value_1.substring(2, 4));
        press_value_2 = HexUtils.hexString2Decimal(press_value_2.substring(0, 2)) + "." + HexUtils.hexString2Decimal(press_value_2.substring(2, 4));
        press_value_3 = HexUtils.hexString2Decimal(press_value_3.substring(0, 2)) + "." + HexUtils.hexString2Decimal(press_value_3.substring(2, 4));
        press_value_4 = HexUtils.hexString2Decimal(press_value_4.substring(0, 2)) + "." + HexUtils.hexString2Decimal(press_value_4.substring(2, 4));
        Log.e("实时数据=", press_value_1 + "--" + press_value_2 + "--" + press_value_3 + "--" + press_value_4);


    }
}
