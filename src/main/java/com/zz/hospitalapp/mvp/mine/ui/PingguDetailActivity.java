package com.zz.hospitalapp.mvp.mine.ui;

import com.zz.hospitalapp.mvp.assister.UserQuestionActivity;

/**
 * The answers of one of the patient's own assessments, whose id comes in the "id" string extra,
 * read only as the assistant sees them.
 */
public class PingguDetailActivity extends UserQuestionActivity {
    @Override
    public void initData() {
        super.initData();
        mTitleBar.setTitle("评估详情");
    }
}
