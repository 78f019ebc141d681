/*
 * Signature step for a visit form. The form fields arrive as a serialized map, the drawn signature
 * is saved as a PNG and uploaded, and the returned URL is added under "sign" before the presenter
 * submits the whole map. Upload and submit run one after the other behind a single loading
 * indicator, which every final outcome hides.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.mvp.mine.contract.SignContract;
import com.zz.hospitalapp.mvp.mine.presenter.SignPresenter;
import com.zz.hospitalapp.widget.LinePathView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * @Description: 签名并提交就诊表
 */
public class SignActivity extends BaseMvpActivity<SignPresenter> implements SignContract.SignView {

    @BindView(R.id.path_view)
    LinePathView pathView;
    private HashMap<String, String> map;

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this);
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("签名");
        // Cast back to HashMap because getSerializableExtra returns a Serializable.
        map = (HashMap<String, String>) getIntent().getSerializableExtra("map");
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Requires a drawn stroke; a tap without movement does not count.
        if (!pathView.getTouched()) {
            msgToast("请签名");
            return;
        }
        // The file name is fixed in the cache directory, so each attempt overwrites the previous
        // file.
        File file = new File(getCacheDir(), "sign.png");
        try {
            pathView.save(file);
        } catch (IOException e) {
            msgToast(e.getMessage());
            return;
        }
        showLoading();
        mPresenter.uploadFile(file);
    }

    @Override
    public void uploadSuccess(String fileUrl) {
        // Submit waits for the upload because the form must carry the signature URL.
        map.put("sign", fileUrl);
        mPresenter.submit(map);
    }

    @Override
    public void uploadFail(String msg) {
        hideLoading();
        msgToast(msg);
    }

    @Override
    public void submitSuccess() {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        hideLoading();
    }
}
