package com.zz.hospitalapp.bluetooth;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Real-time frame of the 8-sensor device, read as JiZhuDataBean reads the four-sensor one.
 */
public class Zu8DataBean extends BaseBean {
    public String press_value_1;
    public String press_value_2;
    public String press_value_3;
    public String press_value_4;
    public String press_value_5;
    public String press_value_6;
    public String press_value_7;
    public String press_value_8;

    public Zu8DataBean(String data) {
        String temp = data.substring(2).substring(0, data.length() - 4);
        temp = temp.substring(8);
        press_value_1 = value(temp, 1);
        press_value_2 = value(temp, 2);
        press_value_3 = value(temp, 3);
        press_value_4 = value(temp, 4);
        press_value_5 = value(temp, 5);
        press_value_6 = value(temp, 6);
        press_value_7 = value(temp, 7);
        press_value_8 = value(temp, 8);
    }

    /**
     * The pressure of sensor index (from 1) in the frame's value fields; Zu28DataBean reads its
     * frame with it too.
     */
    static String value(String temp, int index) {
        String value = temp.substring(index * 4 - 4, index * 4);
        return HexUtils.hexString2Decimal(value.substring(0, 2)) + "." + HexUtils.hexString2Decimal(value.substring(2, 4));
    }
}
