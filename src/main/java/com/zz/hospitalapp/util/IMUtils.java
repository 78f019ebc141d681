/*
 * Opens a one-to-one chat with the given IM id by packing the chat type, id and display name into
 * a ChatInfo and starting ChatActivity with it under the extra key chatInfo.
 */
package com.zz.hospitalapp.util;

import android.app.Activity;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class IMUtils {
    public static void openConversation(Activity activity,String imid, String nickname) {
        ChatInfo chatInfo = new ChatInfo();
        // 单聊
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(imid);
        chatInfo.setChatName(nickname);
        final Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
