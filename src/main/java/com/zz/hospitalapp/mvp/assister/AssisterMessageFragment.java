/*
 * Shows the IM conversation list inside this tab and opens a one-to-one chat when an entry is
 * tapped. initData places a ConversationFragment in R.id.layout_conversation and routes its clicks
 * to openConversation. That method copies the id and name into a new C2C ChatInfo and starts
 * ChatActivity.
 */
package com.zz.hospitalapp.mvp.assister;

import android.content.Intent;

import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.demo.conversation.ConversationFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zz.hospitalapp.R;

public class AssisterMessageFragment extends LazyMvpFragment {


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initData() {
        ConversationFragment conversationFragment = new ConversationFragment();
        conversationFragment.setOnConversationClickListener(new ConversationFragment.OnConversationClickListener() {
            @Override
            public void onConversationClick(ChatInfo chatInfo) {
                // Only the id and chat name are passed on; openConversation always sets the type
                // to C2C, whatever type the clicked entry had.
                openConversation(chatInfo.getId(), chatInfo.getChatName());
            }
        });
        // Uses replace rather than add, so if initData runs again it swaps out the earlier list
        // instead of stacking a second one on top.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_conversation, conversationFragment)
                .commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assister_message;
    }

    public void openConversation(String id,String nick) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(id);
        chatInfo.setChatName(nick);
        Intent intent = new Intent(mContext, ChatActivity.class);
        // This "chatInfo" key must match the extra key that ChatActivity reads.
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
