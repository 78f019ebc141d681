/*
 * Uploads one image file with the login token through OkHttpUtils and submits a form map through
 * the Retrofit API, reporting each outcome to the view. The upload parses the JSON reply itself
 * and treats a code of "1" as success. The submit uses a MsgSubscriber registered in the base
 * presenter's linkedList, running on the IO scheduler and delivering on the Android main thread.
 * The two calls are independent, and nothing in this class orders them.
 */
package com.zz.hospitalapp.mvp.mine.presenter;

import android.util.Log;

import com.callenix.baselibrary.base.BasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.mvp.mine.contract.SignContract;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SignPresenter extends BasePresenter<SignContract.SignView> implements SignContract.SignPresenter {
    public SignPresenter(SignContract.SignView view) {
        super(view);
    }

    @Override
    public void uploadFile(File file) {
        // The file is sent as the "image" part with the token as a form field; the file must be
        // non-null because its name is read here.
        OkHttpUtils.post().url(Api.BASE_URL + "api/user/ajaxUploadImage")
                .addParams("token", LoginUtils.getToken())
                .addFile("image", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.uploadFail(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("上传--", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Missing keys read as empty strings, so a reply without "code" is a
                            // failure whose message may be empty.
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            String data = jsonObject.optString("data");
                            if (code.equals("1")) {
                                mView.uploadSuccess(data);
                            } else {
                                mView.uploadFail(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.uploadFail(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void submit(Map<String, String> map) {
        MsgSubscriber subscriber = new MsgSubscriber() {

            @Override
            public void onSuccess(String msg) {
                mView.submitSuccess();
            }

            @Override
            public void onCodeError(int code, String msg) {
                mView.submitFail(msg);
                mView.msgToast(msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                mView.submitFail(e.getMessage());
                mView.msgToast(e.getMessage());
            }
        };
        linkedList.add(subscriber);
        RetrofitEngine.getInstence().API().submitForm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
