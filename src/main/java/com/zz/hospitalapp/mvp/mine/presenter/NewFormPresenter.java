/*
 * Uploads an image or a video file as a multipart POST with the login token, calling OkHttpUtils
 * directly rather than the Retrofit API, and reports the outcome to the view together with the
 * caller's type value. The type is carried unchanged into every callback, so a view that starts
 * several uploads can match each result to its request. A null file is never sent and is reported
 * at once as a success with null data.
 */
package com.zz.hospitalapp.mvp.mine.presenter;

import android.util.Log;

import com.blankj.utilcode.util.JsonUtils;
import com.callenix.baselibrary.base.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.mvp.mine.contract.NewFormContract;
import com.zz.hospitalapp.util.LoginUtils;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFormPresenter extends BasePresenter<NewFormContract.NewFormView> implements NewFormContract.NewFormPresenter {
    public NewFormPresenter(NewFormContract.NewFormView view) {
        super(view);
    }

    @Override
    public void uploadFile(final File file, final int type) {
        // Passing null skips the network and calls uploadSuccess(null, type) synchronously, before
        // this method returns.
        if (file == null) {
            mView.uploadSuccess(null, type);
        } else {
            // The file goes in the "image" part, with the token sent as a form field.
            OkHttpUtils.post().url(Api.BASE_URL + "api/user/ajaxUploadImage")
                    .addParams("token", LoginUtils.getToken())
                    .addFile("image", file.getName(), file)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mView.uploadFail(e.getMessage(), type);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The raw response is logged at error level before it is parsed.
                            Log.e("上传--", response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // optString returns an empty string for a missing key. A reply
                                // without "code" therefore compares unequal to "1" and is reported
                                // as a failure with msg, which is itself empty if that key is
                                // absent.
                                String code = jsonObject.optString("code");
                                String msg = jsonObject.optString("msg");
                                String data = jsonObject.optString("data");
                                if (code.equals("1")) {
                                    mView.uploadSuccess(data, type);
                                } else {
                                    mView.uploadFail(msg, type);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mView.uploadFail(e.getMessage(), type);
                            }
                        }
                    });
        }
    }

    @Override
    public void uploadVideo(final File file, final int type) {
        if (file == null) {
            mView.uploadSuccess(null, type);
        } else {
            // The video goes in the "video" part. Unlike uploadFile, the response is read field by
            // field with JsonUtils instead of being parsed once into a JSONObject.
            OkHttpUtils.post().url(Api.BASE_URL + "api/user/ajaxUploadVideo")
                    .addParams("token", LoginUtils.getToken())
                    .addFile("video", file.getName(), file)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mView.uploadFail(e.getMessage(), type);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("上传--", response);
                            if (JsonUtils.getString(response, "code").equals("1")) {
                                mView.uploadSuccess(JsonUtils.getString(response, "data"), type);
                            } else {
                                mView.uploadFail(JsonUtils.getString(response, "msg"), type);
                            }

                        }
                    });
        }
    }
}
