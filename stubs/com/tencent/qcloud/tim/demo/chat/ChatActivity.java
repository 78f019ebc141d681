// Stand-in for the Tencent IM demo's ChatActivity: the chat named by the "chatInfo" extra, its
// messages and an input to send more. Chats and messages are kept in memory.
package com.tencent.qcloud.tim.demo.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity extends Activity {
    private static final Map<String, ChatInfo> CHATS = new LinkedHashMap<>();
    private static final Map<String, List<String>> MESSAGES = new HashMap<>();

    private LinearLayout layoutMessages;

    /**
     * The chats opened so far, newest first.
     */
    public static List<ChatInfo> getChats() {
        List<ChatInfo> list = new ArrayList<>(CHATS.values());
        Collections.reverse(list);
        return list;
    }

    /**
     * The messages sent in the chat with the given id, oldest first.
     */
    public static List<String> getMessages(String chatId) {
        if (!MESSAGES.containsKey(chatId)) {
            MESSAGES.put(chatId, new ArrayList<>());
        }
        return MESSAGES.get(chatId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        CHATS.remove(chatInfo.getId());
        CHATS.put(chatInfo.getId(), chatInfo);
        List<String> messages = getMessages(chatInfo.getId());
        setTitle(chatInfo.getChatName());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(this);
        tvTitle.setId(android.R.id.title);
        tvTitle.setText(chatInfo.getChatName());
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad);
        root.addView(tvTitle);

        ScrollView scrollView = new ScrollView(this);
        layoutMessages = new LinearLayout(this);
        layoutMessages.setId(android.R.id.list);
        layoutMessages.setOrientation(LinearLayout.VERTICAL);
        layoutMessages.setPadding(pad, 0, pad, 0);
        scrollView.addView(layoutMessages);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        for (String message : messages) {
            addMessage(message);
        }

        LinearLayout layoutInput = new LinearLayout(this);
        EditText etInput = new EditText(this);
        etInput.setId(android.R.id.edit);
        etInput.setHint("请输入消息");
        layoutInput.addView(etInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button btnSend = new Button(this);
        btnSend.setId(android.R.id.button1);
        btnSend.setText("发送");
        btnSend.setOnClickListener(v -> {
            String text = etInput.getText().toString().trim();
            if (!text.isEmpty()) {
                // The text is only kept in the in-memory list and shown; nothing goes out, unlike
                // the IM demo's ChatActivity, which sends each message through the IM SDK.
                messages.add(text);
                addMessage(text);
                etInput.setText("");
            }
        });
        layoutInput.addView(btnSend);
        root.addView(layoutInput);
        setContentView(root);
    }

    private void addMessage(String text) {
        TextView tvMessage = new TextView(this);
        tvMessage.setText(text);
        tvMessage.setGravity(Gravity.END);
        tvMessage.setPadding(0, 16, 0, 16);
        layoutMessages.addView(tvMessage);
    }
}
