/*
 * Checks the message tab and the notice list screen against BackendServer data. The first test
 * starts ChatActivity with a chat before opening MainActivity, then expects a conversation row on
 * the third tab (index 2) beginning with that chat's name, and checks the type extra each row's
 * intent carries. The other tests seed, clear or read the backend's messages table before starting
 * SystemNoticeActivity. There the type extra picks system messages (1) or hospital news (2).
 */
package com.zz.hospitalapp.mvp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;

import org.junit.Test;

import java.util.List;

import backend.BackendServer;

public class MessageTest extends ScreenTest {
    @Test
    public void messageTabListsChatsAndOpensTheLists() {
        signInPatient("13800000001");
        ChatInfo chat = new ChatInfo();
        chat.setType(V2TIMConversation.V2TIM_C2C);
        chat.setId("21");
        chat.setChatName("王建国");
        // ChatInfo travels as a serializable extra under the key chatInfo, the same key the doctor
        // screen's chat intent is checked with elsewhere.
        start(ChatActivity.class, new Intent().putExtra("chatInfo", chat));
        MainActivity activity = start(MainActivity.class);
        tab(activity, 2);
        assertTrue(texts(activity.findViewById(R.id.layout_conversation)).stream().anyMatch(t -> t.startsWith("王建国")));

        click(activity, R.id.tv_system);
        Intent intent = nextIntent(activity);
        assertEquals(SystemNoticeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        click(activity, R.id.tv_info);
        assertEquals(2, nextIntent(activity).getIntExtra("type", 0));
    }

    @Test
    public void systemMessagesRefreshAndLoadMore() {
        signInPatient("13800000001");
        // Adds eleven system messages with ids 911 to 921 to the table. The backend lists messages
        // by id descending, ten per page, so the first page starts with 复诊提醒11 (id 921). Older
        // rows, such as the welcome message, only come with a later page.
        for (int i = 1; i <= 11; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", 910 + i);
            message.addProperty("kind", "sys");
            message.addProperty("uid", 1);
            message.addProperty("title", "复诊提醒" + i);
            message.addProperty("content", "请按时复诊");
            message.addProperty("create_time", "2024-06-01 08:00");
            BackendServer.table("messages").add(message);
        }
        SystemNoticeActivity activity = start(SystemNoticeActivity.class, new Intent().putExtra("type", 1));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(texts(activity.mTitleBar).contains("系统消息"));
        // A row's texts in view order are title, time and content.
        assertEquals(List.of("复诊提醒11", "2024-06-01 08:00", "请按时复诊"), texts(list.getChildAt(0)));

        loadMoreFailsThenRetries(list);
        // Scrolls to the current last row on each pass because the adapter's count grows as pages
        // arrive, and stops once a row with the welcome text is laid out.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(list).contains("欢迎使用");
        });
        assertTrue(texts(list).contains("欢迎使用本应用，请按医嘱佩戴矫形器。"));
        assertTrue(texts(list).contains("2024-04-20 08:00"));
    }

    @Test
    public void hospitalNewsShowTitleTimeAndContent() {
        signInPatient("13800000001");
        SystemNoticeActivity activity = start(SystemNoticeActivity.class, new Intent().putExtra("type", 2));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for at least two rows before reading the first one, which is the news item with
        // the highest id.
        waitFor(() -> list.getChildCount() > 1);
        assertTrue(texts(activity.mTitleBar).contains("院部资讯"));
        assertEquals("矫形器免费检修活动", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("2024-05-02 09:00", text(list.getChildAt(0), R.id.tv_time));
        assertEquals("本月可到门诊免费检修矫形器。", text(list.getChildAt(0), R.id.tv_content).trim());
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        signInPatient("13800000001");
        // table returns the backend's own array, so removing from index 0 until it is empty clears
        // every message of both kinds for this screen.
        JsonArray messages = BackendServer.table("messages");
        while (messages.size() > 0) {
            messages.remove(0);
        }
        SystemNoticeActivity activity = start(SystemNoticeActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> texts(activity.findViewById(R.id.recycler_view)).contains("暂无数据"));
    }
}
