/*
 * Shows the signed-in user's profile and serves as a hub for the account actions on this tab. The
 * profile is requested from MinePresenter with the login token, both in initData and again each
 * time the fragment becomes visible to the user. loadSuccess fills the text views, keeps the bean
 * for later checks and saves selected fields to SPUtils. Clicks wired by MineFragment_ViewBinding
 * arrive in onViewClicked(View), which opens other screens, unbinds the device, or logs out. The
 * no-argument onViewClicked opens SettingActivity.
 */
package com.zz.hospitalapp.mvp.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.witget.rclayout.RCImageView;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.HomeRefreshEvent;
import com.zz.hospitalapp.bean.UserInfoBean;
import com.zz.hospitalapp.bluetooth.ClientManager;
import com.zz.hospitalapp.mvp.login.LoginActivity;
import com.zz.hospitalapp.mvp.mine.contract.MineContract;
import com.zz.hospitalapp.mvp.mine.ui.DoctorDetailActivity;
import com.zz.hospitalapp.mvp.mine.ui.FormHistoryActivity;
import com.zz.hospitalapp.mvp.mine.ui.HistoryPinguActivity;
import com.zz.hospitalapp.mvp.mine.ui.NewFormActivity;
import com.zz.hospitalapp.mvp.mine.ui.SelectActivity;
import com.zz.hospitalapp.util.LoginUtils;
import com.zz.hospitalapp.widget.DFDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends LazyMvpFragment<MinePresenter> implements MineContract.MineView {


    /**
     * These views are assigned in MineFragment_ViewBinding's constructor and reset to null by its
     * unbind, so they can only be used between those two calls.
     */
    RCImageView ivAvatar;
    TextView tvNick;
    TextView tvAge;
    TextView tvSex;
    LinearLayout layoutSex;
    TextView tvAddress;
    TextView tvJob;
    TextView tvJianhuren;
    TextView tvJianhuPhone;
    TextView tvDevice;
    TextView tvTitle;

    @Override
    protected void onUserVisible() {
        // Requests the profile again each time the user returns to this fragment, so changes made
        // on other screens appear.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        mPresenter.loadInfo(params);
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initData() {
        // The only request parameter is the login token from LoginUtils; MinePresenter.loadInfo
        // passes the map straight to the mine request.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        mPresenter.loadInfo(params);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void loadSuccess(UserInfoBean mInfo) {
        // The bean is kept so the tv_doctor click can check doctor_id without another request.
        userInfoBean = mInfo;
        // nickname, max_value and min_value are written to the default SPUtils store on every
        // successful load.
        SPUtils.getInstance().put("nickname", mInfo.nickname);
        SPUtils.getInstance().put("max_value", mInfo.max_value);
        SPUtils.getInstance().put("min_value", mInfo.min_value);
        tvNick.setText(mInfo.nickname);
        // Each label is prefixed with a fixed caption, for example the address line reads
        // 家庭住址：followed by the address.
        tvAge.setText(mInfo.age);
        tvSex.setText(mInfo.sex);
        tvAddress.setText("家庭住址：" + mInfo.address);
        tvJob.setText("工作：" + mInfo.job);
        tvJianhuren.setText("监护人：" + mInfo.guardian_name);
        tvJianhuPhone.setText("监护人电话：" + mInfo.guardian_mobile);
        tvDevice.setText("我的设备：" + mInfo.smart_name);
        // The doctor keys are written only when doctor_id is non-null. If it is null, any value
        // saved by an earlier load stays in SPUtils unchanged.
        if (mInfo.doctor_id != null) {
            SPUtils.getInstance().put("docotor_id", mInfo.doctor_id);
            SPUtils.getInstance().put("docotor_name", "医生");
        }
        // The assister id and realname are saved only when an assister object is present;
        // otherwise the earlier stored values remain.
        if (mInfo.assister != null) {
            SPUtils.getInstance().put("assister_id", mInfo.assister.id);
            SPUtils.getInstance().put("assister_name", mInfo.assister.realname);
        }


    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Stays null until the first loadSuccess; the tv_doctor branch checks for null before reading
     * it.
     */
    UserInfoBean userInfoBean;

    /**
     * Handles clicks from the views bound in MineFragment_ViewBinding and picks the action by the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_device_cancel:
                // The TUIKit logout result is ignored in both callbacks, and the unbind steps
                // below run straight away without waiting for it.
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
                //解绑操作，发送下线指令,断开连接，通知后台
                ClientManager.getInstance().write("0101020000000000000000000000000000");
                // The local connection is closed before the server replies, so a failed
                // cancelSmart request does not reconnect the device.
                ClientManager.getInstance().disConnect();
                OkHttpUtils.post().url(Api.BASE_URL + "api/user/cancelSmart")
                        .addParams("token", LoginUtils.getToken())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Runs when the cancelSmart response arrives. Only code "1" counts as
                        // success, and a missing code goes to the else branch because optString
                        // does not throw.
                        Log.e("解绑设备--", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            if (code.equals("1")) {
                                // On success, other screens are told to refresh through EventBus
                                // and the stored blue_device is cleared. The profile is then
                                // reloaded so tvDevice shows the new state.
                                EventBus.getDefault().post(new HomeRefreshEvent());
                                SPUtils.getInstance().put("blue_device", "");
                                Map<String, String> params = new HashMap<>();
                                params.put("token", LoginUtils.getToken());
                                mPresenter.loadInfo(params);
                            } else {
                                msgToast(jsonObject.optString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });

                break;

            case R.id.tv_record:
                startActivity(new Intent(mContext, FormHistoryActivity.class));
                break;
            case R.id.tv_new:
                startActivity(new Intent(mContext, NewFormActivity.class));
                break;
            case R.id.tv_doctor:
                // StringUtils.isEmpty covers both null and an empty doctor_id. The doctor screen
                // opens only after a profile has loaded and it has a doctor; otherwise the user is
                // told to contact the assistant.
                if (userInfoBean != null && !StringUtils.isEmpty(userInfoBean.doctor_id)) {
                    startActivity(new Intent(mContext, DoctorDetailActivity.class));
                } else {
                    msgToast("请联系助理协助");
                }
                break;
            case R.id.tv_history:
                startActivity(new Intent(mContext, HistoryPinguActivity.class));
                break;
            case R.id.tv_self:
                // Opens SelectActivity with the int extra "type" set to 4.
                startActivity(new Intent(mContext, SelectActivity.class).putExtra("type", 4));

                break;
            case R.id.tv_logout:
                // Logging out needs confirmation in a DFDialog. The left button does nothing; the
                // right button carries out the logout.
                DFDialog dfDialog = new DFDialog(mContext);
                dfDialog.setContent("确定要退出吗？");
                dfDialog.setBtnText("点错了", "确定退出");
                dfDialog.setListener(new DFDialog.OnClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        // The device is disconnected and the login cleared before LoginActivity
                        // opens. The host activity is finished so Back cannot return to this
                        // screen.
                        ClientManager.getInstance().disConnect();
                        LoginUtils.logout();
                        startActivity(new Intent(mContext, LoginActivity.class));
                        mActivity.finish();
                    }
                });
                dfDialog.show();
                break;
        }
    }

    /**
     * Bound to the iv_setting click and opens SettingActivity.
     */
    public void onViewClicked() {
        startActivity(new Intent(mContext, SettingActivity.class));
    }
}
