/*
 * Turns the stored user id into an eight-digit hex bind code, or returns null when the id is
 * missing or is not an integer.
 */
package com.zz.hospitalapp.util;

import com.blankj.utilcode.util.SPUtils;

public class CodeUtils {

    public static String getBindCode() {
        try {
            int uid = Integer.parseInt(SPUtils.getInstance().getString("id"));
            String codeString = Integer.toHexString(uid);
            // Left-pads with zeros, e.g. id 255 gives ff, then 000000ff.
            while (codeString.length() < 8) {
                codeString = "0" + codeString;
            }
            return codeString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
