/*
 * Runs the assister's main screen: a bottom EasyNavigationBar with three tabs, each showing one of
 * three fragments, plus a login to the IM service when the screen starts. initData fills the
 * fragment list and hands it to the navigation bar's builder, along with the matching title and
 * icon arrays. initListener asks for location, Bluetooth and storage permissions, then builds a
 * user signature from the logged-in uid and logs into TUIKit. Only after that login succeeds does
 * it push the locally stored nickname and avatar to the IM profile.
 */
package com.zz.hospitalapp.mvp.assister;

import android.Manifest;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callenix.baselibrary.base.BaseActivity;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.demo.conversation.ConversationFragment;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.signature.GenerateTestUserSig;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AssisterMainActivity extends BaseActivity {
    /**
     * Set by AssisterMainActivity_ViewBinding from R.id.navigationBar, so it must be bound before
     * initData runs, which uses it without a null check.
     */
    EasyNavigationBar navigationBar;

    /**
     * Tab titles, matched by index with normalIcon, selectIcon and the fragments list, so all four
     * must keep the same order and the same length of three.
     */
    private String[] tabText = {"用户管理", "信息", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.icon_yonghu, R.mipmap.xiaoxi, R.mipmap.wode};
    //选中时icon
    private int[] selectIcon = {R.mipmap.icon_yonghu_select, R.mipmap.xiaoxi_select, R.mipmap.wode_select};

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected Boolean isHeader() {
        return false;
    }

    /**
     * Builds the fragment list, then configures the bar in one builder chain that ends in build().
     * canScroll(false) and smoothScroll(false) mean tabs change only on a tap and without an
     * animated slide.
     */
    @Override
    public void initData() {
        // Add order decides the tab: the first fragment shows under "用户管理", the second under "信息"
        // and the third under "我的".
        fragments.add(new AssisterHomeFragment());
        fragments.add(new AssisterMessageFragment());
        fragments.add(new AssisterMineFragment());

        //自定义底部导航
        navigationBar.defaultSetting()
                //设置标题文字
                .titleItems(tabText)
                //设置未选中的图标
                .normalIconItems(normalIcon)
                //设置选中的图标
                .selectIconItems(selectIcon)
                //添加fragment到fragmentList中
                .fragmentList(fragments)
                //设置fragment的管理器
                .fragmentManager(getSupportFragmentManager())
                //设置底部icon的大小
                .iconSize(25)
                //设置底部tab的默认颜色
                .normalTextColor(Color.parseColor("#232323"))
                //选中的颜色
                .selectTextColor(getResources().getColor(R.color.colorTheme))
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                //底部导航栏的背景色
                .navigationBackground(Color.parseColor("#ffffff"))
                //点击时改变tab 不使用平滑的动画
                .smoothScroll(false)
                //不可以滑动
                .canScroll(false)
                .mode(0)
                .navigationHeight(60)
                .centerLayoutRule(1)
                .centerLayoutBottomMargin(-3)
                .hasPadding(true)

                //--------------------------------------消息角标的相关属性设置--------------------------------------


                //消息提示的布局位置控制
                .hintPointLeft(-3)
                .hintPointTop(-3)
                //消息提示点的大小
                .hintPointSize(6)
                //消息数字提示布局位置控制
                .msgPointLeft(-10)
                .msgPointTop(-10)
                //消息提示的文字大小
                .msgPointTextSize(9)
                //圆点消息提示大小
                .msgPointSize(18)

                //下面的属性为中间凸起效果自带的属性设置
                .centerAlignBottom(true)
                //中间中normal时的颜色
                .centerNormalTextColor(Color.parseColor("#ff0000"))
                //中间的selected的颜色
                .centerSelectTextColor(Color.parseColor("#00ff00"))

                //--------------------------------------消息角标的相关属性设置--------------------------------------


                //默认显示的消息点
                .setMsgPointColor(Color.BLUE)
                //多条消息显示的圆点半径
                .setMsgPointMoreRadius(5)
                //多条消息显示的圆点长度
                .setMsgPointMoreWidth(50)
                .setMsgPointMoreHeight(40)
                //启动导航栏
                .build();
    }

    @Override
    public void initListener() {
        ConversationFragment fragment = new ConversationFragment();
        // The permission request is started but not waited for, so the login below goes ahead
        // whether or not the user grants anything.
        requestPermission();
        // The signature is computed from the same stored uid that is passed to login, so the
        // identity and its signature always belong together.
        String userSig = GenerateTestUserSig.genTestUserSig(LoginUtils.getUid());
        TUIKit.login(LoginUtils.getUid(), userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e("IM登录", "=success");

                // The profile carries only the nickname and avatar read from the default SPUtils
                // store under "nickname" and "avatar". It is sent only from the login success
                // callback, so it never goes out before a session exists.
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                v2TIMUserFullInfo.setNickname(SPUtils.getInstance().getString("nickname"));
                v2TIMUserFullInfo.setFaceUrl(SPUtils.getInstance().getString("avatar"));
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.v("更新用户资料成功！");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // A failed profile update is only logged; the IM login stays in place and
                        // nothing is retried.
                        LogUtils.e("修改用户资料失败,错误码", code, "错误信息", desc);
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A login failure is only logged: the tabs stay usable, there is no retry, and the
                // profile update above never runs.
                Log.e("IM登录错误=", "code=" + errCode + "   msg=" + errMsg);

            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain R.id.navigationBar, because the view binding treats that view
        // as required.
        return R.layout.activity_assister_main;
    }

    /**
     * Checks all five permissions together. If any one is missing, it asks for the whole set again
     * under request code 1001, with "申请权限" as the explanation text.
     */
    private void requestPermission() {
        // 没有相关权限时申请权限
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "申请权限", 1001,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

}
