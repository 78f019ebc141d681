/*
 * Collects a new visit form. The user picks a body type and a professional form in SelectActivity,
 * fills in the reason and memo, and taps next. Next starts a chain of six uploads, one per
 * ImageSelectView, and each upload is started from the previous uploadSuccess by its position
 * number. After the sixth, the collected values go as a map to SignActivity; when that returns OK,
 * this screen finishes too. Any upload failure stops the chain with a toast.
 */
package com.zz.hospitalapp.mvp.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.mvp.mine.contract.NewFormContract;
import com.zz.hospitalapp.mvp.mine.presenter.NewFormPresenter;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.ImageSelectView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 创建就诊表
 */
public class NewFormActivity extends BaseMvpActivity<NewFormPresenter> implements NewFormContract.NewFormView {


    TextView tvBody;
    TextView tvZhuanyejiuzhenbiao;
    ImageSelectView icBefore1;
    ImageSelectView icBefore2;
    ImageSelectView icBeforeVideo;
    ImageSelectView icJiaopian;
    ImageSelectView icAfter;
    ImageSelectView icAfterVideo;
    EditText etReason;

    EditText etMemo;
    /**
     * Set from SelectActivity results. The value stays null until the user picks, and a null value
     * is left out of the request.
     */
    private String patient_type_id;
    private String form_type_id;
    private String professional_form;


    /**
     * Upload results for the form; imageUrl holds the comma-joined before images.
     */
    String imageUrl, video, film_images, take_images, take_video;

    @Override
    protected NewFormPresenter createPresenter() {
        return new NewFormPresenter(this);
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("创建就诊表");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public int getLayoutId() {
        return R.layout.activity_new_form;
    }

    @Override
    public void initListener() {
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_body:
                // Request codes 1001 and 1002 must match the cases in onActivityResult.
                startActivityForResult(new Intent(mContext, SelectActivity.class), 1001);
                break;
            case R.id.layout_professional:
                startActivityForResult(new Intent(mContext, SelectActivity.class).putExtra("type", 2), 1002);
                break;
            case R.id.tv_next://下一步
                showLoading();
                // Starts the chain at position 1; uploadSuccess drives the rest.
                mPresenter.uploadFile(icBefore1.getImageFile(), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. For 1001 and 1002, data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    patient_type_id = data.getStringExtra("id");
                    tvBody.setText(data.getStringExtra("name"));
                    break;
                case 1002:
                    // The extras "pid" and "answer" supply the form type id and the filled-in
                    // professional form.
                    form_type_id = data.getStringExtra("pid");
                    professional_form = data.getStringExtra("answer");
                    tvZhuanyejiuzhenbiao.setText(data.getStringExtra("name"));
                    LogUtils.iTag("测试", form_type_id + "-----" + professional_form);
                    break;
                case 1005:
                    // 1005 comes back from SignActivity, so a completed signing also closes this
                    // screen.
                    finish();
                    break;
            }
        }

    }

    @Override
    public void uploadSuccess(String url, int position) {
        if (position == 1) {
            // Assigned rather than appended, so a retry after a failure starts the image list
            // afresh.
            imageUrl = url;
            mPresenter.uploadFile(icBefore2.getImageFile(), 2);
        } else if (position == 2) {
            // Joins the two before images: a.jpg and b.jpg give a.jpg,b.jpg. If either upload
            // returned null, the other URL stands alone.
            if (imageUrl == null) {
                imageUrl = url;
            } else if (url != null) {
                imageUrl = imageUrl + "," + url;
            }
            mPresenter.uploadVideo(icBeforeVideo.getImageFile(), 3);
        } else if (position == 3) {
            video = url;
            mPresenter.uploadFile(icJiaopian.getImageFile(), 4);
        } else if (position == 4) {
            film_images = url;
            mPresenter.uploadFile(icAfter.getImageFile(), 5);
        } else if (position == 5) {
            take_images = url;
            mPresenter.uploadVideo(icAfterVideo.getImageFile(), 6);
        } else if (position == 6) {
            take_video = url;
            // The upload chain ends here, so the loading indicator is dismissed before the request
            // map is built.
            hideLoading();
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            // memo and reason are always sent, as empty strings if untouched; the other keys are
            // added only when they are non-null.
            map.put("memo", etMemo.getText().toString());
            if (patient_type_id != null) {
                map.put("patient_type_id", patient_type_id);
            }
            if (form_type_id != null) {
                map.put("form_type_id", form_type_id);
            }
            map.put("reason", etReason.getText().toString());
            if (professional_form != null) {
                map.put("professional_form", professional_form);
            }
            if (imageUrl != null) {
                map.put("images", imageUrl);
            }
            if (video != null) {
                map.put("video", video);
            }
            if (film_images != null) {
                map.put("film_images", film_images);
            }
            if (take_images != null) {
                map.put("take_images", take_images);
            }
            if (take_video != null) {
                map.put("take_video", take_video);
            }
            // A HashMap is Serializable, so the cast lets the map travel as an Intent extra.
            startActivityForResult(new Intent(mContext, SignActivity.class).putExtra("map", (Serializable) map), 1005);
        }
    }

    @Override
    public void uploadFail(String msg, int position) {
        // The chain stops at the failing position. Values from earlier steps stay in the fields
        // until the next tap on next overwrites them.
        hideLoading();
        msgToast(msg);
    }
}
