/*
 * Message tab. It hosts the chat ConversationFragment inside layout_conversation, and its two
 * buttons open SystemNoticeActivity with extra "type" 1 for system notices or 2 for hospital news.
 * It uses no presenter and leaves the visibility hooks empty.
 */
package com.zz.hospitalapp.mvp.message;

import android.content.Intent;
import android.view.View;

import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.tencent.qcloud.tim.demo.conversation.ConversationFragment;
import com.zz.hospitalapp.R;

import butterknife.OnClick;

public class MessageFragment extends LazyMvpFragment {

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initData() {
        // The child fragment manager ties the conversation list's lifecycle to this fragment, and
        // replace keeps a second call from stacking copies.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_conversation, new ConversationFragment())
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
        return R.layout.fragment_message;
    }

    @OnClick({R.id.tv_system, R.id.tv_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_system:
                // SystemNoticeActivity uses this type value to choose both its presenter and its
                // title.
                startActivity(new Intent(mContext, SystemNoticeActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_info:
                startActivity(new Intent(mContext, SystemNoticeActivity.class).putExtra("type", 2));
                break;
        }
    }
}
