/*
 * Settings screen under the profile tab that opens feedback, customer service and the web pages
 * for the agreement, privacy policy and about page. It also asks for confirmation when the
 * account-cancel row is tapped. It uses no presenter and sets its title in initData.
 */
package com.zz.hospitalapp.mvp.mine;

import android.content.Intent;
import android.view.View;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.mvp.WebViewActivity;
import com.zz.hospitalapp.mvp.mine.ui.FeedBackActivity;
import com.zz.hospitalapp.mvp.mine.ui.KefuActivity;
import com.zz.hospitalapp.widget.DFDialog;

public class SettingActivity extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Returns null because the screen makes no requests and only starts other activities.
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // mTitleBar comes from BaseMvpActivity; here only its text is set.
        mTitleBar.setTitle("设置");
    }


    /**
     * Chooses the action by the clicked row's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_fanhui:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.layout_kefu:
                startActivity(new Intent(mContext, KefuActivity.class));
                break;
            case R.id.layout_yinsi:
                // WebViewActivity receives a "title" and a "url" extra. The user agreement and the
                // privacy policy use the same pattern with different Api constants.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "用户协议").putExtra("url", Api.H5_AGREEMENT));
                break;
            case R.id.layout_yinsixieyi:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "隐私协议").putExtra("url", Api.H5_YINSI));
                break;
            case R.id.layout_zhuxiao:
                // Shows a confirmation dialog warning that cancelling the account clears its
                // information.
                DFDialog dfDialog = new DFDialog(mContext);
                dfDialog.setContent("账号注销后账号信息将被清除，是否继续");
                dfDialog.setBtnText("暂不注销", "继续注销");
                dfDialog.setListener(new DFDialog.OnClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                    }
                });
                dfDialog.show();

                break;
            case R.id.layout_about:
                // The about page opens in WebViewActivity with its own title and the Api.H5_ABOUT
                // url.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "关于我们").putExtra("url", Api.H5_ABOUT));
                break;
        }
    }
}
