// Stand-in for the Tencent IM demo's ConversationFragment: the chats opened so far, newest
// first, each with its last message; a tap opens the chat, or goes to the host's listener if set.
package com.tencent.qcloud.tim.demo.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class ConversationFragment extends Fragment {
    private LinearLayout layoutChats;
    private OnConversationClickListener onConversationClickListener;

    public interface OnConversationClickListener {
        void onConversationClick(ChatInfo chatInfo);
    }

    public void setOnConversationClickListener(OnConversationClickListener listener) {
        onConversationClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        layoutChats = new LinearLayout(getContext());
        layoutChats.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layoutChats);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        layoutChats.removeAllViews();
        // Only chats opened through ChatActivity in this process are listed, unlike the demo's
        // fragment, which loads the conversation list from the IM server.
        for (ChatInfo chatInfo : ChatActivity.getChats()) {
            List<String> messages = ChatActivity.getMessages(chatInfo.getId());
            TextView tvChat = new TextView(getContext());
            tvChat.setText(messages.isEmpty() ? chatInfo.getChatName()
                    : chatInfo.getChatName() + "\n" + messages.get(messages.size() - 1));
            tvChat.setPadding(32, 24, 32, 24);
            tvChat.setOnClickListener(v -> {
                if (onConversationClickListener != null) {
                    onConversationClickListener.onConversationClick(chatInfo);
                } else {
                    startActivity(new Intent(getContext(), ChatActivity.class).putExtra("chatInfo", chatInfo));
                }
            });
            layoutChats.addView(tvChat);
        }
    }
}
