/*
 * One list screen for three kinds of choice, selected by the int "type" extra: type 2 loads
 * professional forms, type 4 loads self-assessments, and any other value loads body parts. The
 * presenter fetches the list with the login token and answers through loadSuccess, loadNoData or
 * loadFail. Picking a body part returns its id and name at once. Picking an entry of the other
 * kinds opens ChooseQuestionActivity, and when that screen returns OK its result data is passed
 * back unchanged.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.SelectInfoBean;
import com.zz.hospitalapp.mvp.mine.adapter.SelectAdapter;
import com.zz.hospitalapp.mvp.mine.contract.SelectContract;
import com.zz.hospitalapp.mvp.mine.presenter.SelectPresenter;
import com.zz.hospitalapp.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 选择部位(type 0) / 专业就诊表(type 2) / 自我评估(type 4)
 */
public class SelectActivity extends BaseMvpActivity<SelectPresenter> implements SelectContract.SelectView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SelectAdapter adapter;
    /**
     * Read once in initData and checked again on each item click.
     */
    private int type;

    @Override
    protected SelectPresenter createPresenter() {
        return new SelectPresenter(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which selects body-part mode.
        type = getIntent().getIntExtra("type", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectAdapter();
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        if (type == 2) {
            mTitleBar.setTitle("专业就诊表");
            mPresenter.loadFormInfo(map);
        } else if (type == 4) {
            mTitleBar.setTitle("自我评估");
            mPresenter.loadQuestion(map);
        } else {
            mTitleBar.setTitle("选择部位");
            mPresenter.loadBody(map);
        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses the activity's typed adapter, not the callback's wildcard one, to get a
                // SelectInfoBean without a cast.
                SelectInfoBean item = SelectActivity.this.adapter.getItem(position);
                if (type == 0) {
                    setResult(RESULT_OK, new Intent().putExtra("id", item.id).putExtra("name", item.name));
                    finish();
                } else {
                    // type 2 returns the answers here, type 4 submits them on the question screen
                    startActivityForResult(new Intent(mContext, ChooseQuestionActivity.class).putExtra("type", type)
                            .putExtra("pid", item.id).putExtra("name", item.name), 1003);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the request code used when opening ChooseQuestionActivity. A cancelled or other
        // result leaves this list open for another choice.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            // Forwarding the data as it is lets the answers reach this screen's caller in one
            // step.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    public void loadSuccess(List<SelectInfoBean> list) {
        adapter.setNewInstance(list);
    }

    @Override
    public void loadNoData() {
        // An empty list shows empty_view, and a failed load shows empty_fail.
        adapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void loadFail(String msg) {
        adapter.setEmptyView(R.layout.empty_fail);
    }
}
