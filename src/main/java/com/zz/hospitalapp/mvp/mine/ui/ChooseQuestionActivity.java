/*
 * Questionnaire screen. It loads the questions for intent "pid": type 4 through loadWenjuan, and
 * any other type (default 2) through loadQuestion. On submit it reads each row's QuestionView
 * answer, stops at the first empty one, and encodes the rest as a JSON array of id-and-answer
 * objects. Type 4 sends that JSON to the server through the presenter. Other types return pid,
 * answer JSON and name to the caller with RESULT_OK.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.google.gson.Gson;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.QuestionBean;
import com.zz.hospitalapp.mvp.mine.adapter.QuestionAdapter;
import com.zz.hospitalapp.mvp.mine.contract.ChooseQuestionContract;
import com.zz.hospitalapp.mvp.mine.presenter.ChooseQuestionPresenter;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.QuestionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 答题 (type 2 专业就诊表, type 4 自我评估问卷)
 */
public class ChooseQuestionActivity extends BaseMvpActivity<ChooseQuestionPresenter> implements ChooseQuestionContract.ChooseQuestionView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private QuestionAdapter adapter;
    /**
     * Sent with the question request and returned with, or submitted alongside, the answers.
     */
    private String pid;
    /**
     * 4 means submit to the server; any other value means hand the answers back to the caller.
     */
    private int type;

    @Override
    protected ChooseQuestionPresenter createPresenter() {
        return new ChooseQuestionPresenter(this);
    }

    @Override
    public void initData() {
        pid = getIntent().getStringExtra("pid");
        type = getIntent().getIntExtra("type", 2);
        mTitleBar.setTitle(getIntent().getStringExtra("name"));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The answers live in the item views: inside the NestedScrollView every row is laid out
        // and none is recycled.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new QuestionAdapter();
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("pid", pid);
        if (type == 4) {
            mPresenter.loadWenjuan(map);
        } else {
            mPresenter.loadQuestion(map);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_question;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Answers are read from the row views rather than from the beans, so every row must be
            // laid out at this point.
            String answer = ((QuestionView) adapter.getViewByPosition(i, R.id.question_view)).getAnswer();
            if (TextUtils.isEmpty(answer)) {
                // The message counts questions from 1, so an empty answer at index 0 asks for 第1题.
                msgToast("请回答第" + (i + 1) + "题");
                return;
            }
            Map<String, String> item = new HashMap<>();
            item.put("id", adapter.getItem(i).id);
            item.put("answer", answer);
            list.add(item);
        }
        // For example, two answered questions become a JSON array of two objects, each holding one
        // question's id and answer.
        String json = new Gson().toJson(list);
        if (type == 4) {
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("pid", pid);
            map.put("answer", json);
            mPresenter.submit(map);
        } else {
            // For non-4 types nothing is sent; the caller receives pid, the answer JSON and the
            // title name to submit later.
            setResult(RESULT_OK, new Intent().putExtra("pid", pid).putExtra("answer", json)
                    .putExtra("name", getIntent().getStringExtra("name")));
            finish();
        }
    }

    @Override
    public void loadSuccess(List<QuestionBean> list) {
        adapter.setNewInstance(list);
    }

    @Override
    public void loadNoData() {
        // An empty list shows empty_view, while a load failure shows empty_fail.
        adapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void loadFail(String msg) {
        adapter.setEmptyView(R.layout.empty_fail);
    }

    @Override
    public void submitSuccess() {
        msgToast("提交成功");
        finish();
    }

    @Override
    public void submitFail(String msg) {

    }
}
