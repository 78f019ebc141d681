// Stand-in for Tencent TUIKit (GenerateTestUserSig): a sign-in ticket for a user id.
package com.tencent.qcloud.tim.uikit.signature;

import android.util.Base64;

public class GenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        return Base64.encodeToString(("TLS." + userId).getBytes(), Base64.NO_WRAP);
    }
}
