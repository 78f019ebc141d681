/*
 * Decodes one hex-text frame from the 28-sensor device into 28 pressure readings, each held as
 * decimal text. The constructor strips the framing characters and then reads 28 consecutive
 * four-character fields through Zu8DataBean.value. A frame therefore needs at least 2 + 8 + 112 +
 * 2 = 124 characters. A shorter one makes substring throw StringIndexOutOfBoundsException.
 */
package com.zz.hospitalapp.bluetooth;

import static com.zz.hospitalapp.bluetooth.Zu8DataBean.value;

import com.callenix.baselibrary.base.BaseBean;

/**
 * Real-time frame of the 28-sensor device, read as JiZhuDataBean reads the four-sensor one.
 */
public class Zu28DataBean extends BaseBean {
    public String press_value_1;
    public String press_value_2;
    public String press_value_3;
    public String press_value_4;
    public String press_value_5;
    public String press_value_6;
    public String press_value_7;
    public String press_value_8;
    public String press_value_9;
    public String press_value_10;
    public String press_value_11;
    public String press_value_12;
    public String press_value_13;
    public String press_value_14;
    public String press_value_15;
    public String press_value_16;
    public String press_value_17;
    public String press_value_18;
    public String press_value_19;
    public String press_value_20;
    public String press_value_21;
    public String press_value_22;
    public String press_value_23;
    public String press_value_24;
    public String press_value_25;
    public String press_value_26;
    public String press_value_27;
    public String press_value_28;

    /**
     * Parsing happens entirely in the constructor, so a bean only exists if the whole frame could
     * be read.
     */
    public Zu28DataBean(String data) {
        // Drops the first two and the last two characters: the second substring keeps length - 4
        // characters of a string that is already two shorter. For example, a 124-character frame
        // leaves 120.
        String temp = data.substring(2).substring(0, data.length() - 4);
        // Skips a further eight characters before the first value field, leaving 112 characters
        // for 28 fields of 4.
        temp = temp.substring(8);
        // Each field's first two hex digits become the whole part and the next two become the part
        // after the point. For example, "0c05" gives "12.5", and "0c0a" gives "12.10", with no
        // zero padding.
        press_value_1 = value(temp, 1);
        press_value_2 = value(temp, 2);
        press_value_3 = value(temp, 3);
        press_value_4 = value(temp, 4);
        press_value_5 = value(temp, 5);
        press_value_6 = value(temp, 6);
        press_value_7 = value(temp, 7);
        press_value_8 = value(temp, 8);
        press_value_9 = value(temp, 9);
        press_value_10 = value(temp, 10);
        press_value_11 = value(temp, 11);
        press_value_12 = value(temp, 12);
        press_value_13 = value(temp, 13);
        press_value_14 = value(temp, 14);
        press_value_15 = value(temp, 15);
        press_value_16 = value(temp, 16);
        press_value_17 = value(temp, 17);
        press_value_18 = value(temp, 18);
        press_value_19 = value(temp, 19);
        press_value_20 = value(temp, 20);
        press_value_21 = value(temp, 21);
        press_value_22 = value(temp, 22);
        press_value_23 = value(temp, 23);
        press_value_24 = value(temp, 24);
        press_value_25 = value(temp, 25);
        press_value_26 = value(temp, 26);
        press_value_27 = value(temp, 27);
        press_value_28 = value(temp, 28);
    }
}
