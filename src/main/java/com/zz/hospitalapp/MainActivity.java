/*
 * Hosts the main screen, a bottom navigation bar that switches among four fragments, and runs
 * startup work: a permission request for location, Bluetooth and storage, then a login to the IM
 * service. initData fills the fragment list and gives it, with the tab titles and icons, to the
 * navigation bar. initListener then asks for permissions and starts the IM login. When the login
 * succeeds, its callback pushes the stored nickname and avatar to the user's IM profile. Both
 * methods override BaseActivity hooks.
 */
package com.zz.hospitalapp;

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
import com.zz.hospitalapp.mvp.device.DeviceFragment;
import com.zz.hospitalapp.mvp.home.HomeFragment;
import com.zz.hospitalapp.mvp.message.MessageFragment;
import com.zz.hospitalapp.mvp.mine.MineFragment;
import com.zz.hospitalapp.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;


    /**
     * Titles, unselected icons and selected icons line up by index with each other and with the
     * fragments list, so index 0 of each belongs to the first tab; all four must keep the same
     * length and order.
     */
    private String[] tabText = {"首页", "设备", "信息", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.shouye, R.mipmap.shebei, R.mipmap.xiaoxi, R.mipmap.wode};
    //选中时icon
    private int[] selectIcon = {R.mipmap.shouye_select, R.mipmap.shebei_select, R.mipmap.xiaoxi_select, R.mipmap.wode_select};

    /**
     * Filled once in initData; the navigation bar shows the fragment at the index of the tapped
     * tab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected Boolean isHeader() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

        // Added in the same order as tabText, since the bar pairs fragment i with title i.
        fragments.add(new HomeFragment());
        fragments.add(new DeviceFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());

        // Must run after the fragment list is filled; build() applies every setting chained above
        // it. canScroll(false) means tabs change only by tapping the bar, and the msgPoint
        // settings size and place the unread badge drawn on an item.
        navigationBar.defaultSetting()
                .titleItems(tabText)//标题数组
                .normalIconItems(normalIcon)//正常状态图标集合
                .selectIconItems(selectIcon)//选中状态图标集合
                .fragmentList(fragments)//fragments集合
                .fragmentManager(getSupportFragmentManager())//fragment管理器
                .iconSize(25)
                .normalTextColor(Color.parseColor("#232323"))//正常状态文字颜色
                .selectTextColor(getResources().getColor(R.color.colorTheme))//选中状态文字颜色
                .scaleType(ImageView.ScaleType.CENTER_CROP)//图标缩放类型
                .navigationBackground(Color.parseColor("#ffffff"))//导航栏背景色
                .smoothScroll(false)//Viewpager切换是否平滑滚动
                .canScroll(false)//Viewpager是否可以滚动
                .mode(0)
                .navigationHeight(60)
                .centerLayoutRule(1)
                .centerLayoutBottomMargin(-3)
                .hasPadding(true)
                .hintPointLeft(-3)
                .hintPointTop(-3)
                .hintPointSize(6)
                .msgPointLeft(-10)    //设置消息提醒小圆点的位置
                .msgPointTop(-10)
                .msgPointTextSize(9)
                .msgPointSize(18)
                .centerAlignBottom(true)
                .centerNormalTextColor(Color.parseColor("#ff0000"))
                .centerSelectTextColor(Color.parseColor("#00ff00"))
                .setMsgPointColor(0xFF0000FF)
                .setMsgPointMoreRadius(5)
                .setMsgPointMoreWidth(50)
                .setMsgPointMoreHeight(40)
                .build();


    }

    @Override
    public void initListener() {

        ConversationFragment conversationFragment = new ConversationFragment();

        //申请权限
        requestPermission();

        //登录IM，成功后更新用户资料
        String userSig = GenerateTestUserSig.genTestUserSig(LoginUtils.getUid());
        // Login is asynchronous; the signature is generated for the same uid passed here, and the
        // profile update is only attempted from the success callback.
        TUIKit.login(LoginUtils.getUid(), userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e("IM登录", "=success");
                // Nickname and avatar are read from SharedPreferences under the keys nickname and
                // avatar, which must already have been saved; setSelfInfo then sends them to the
                // IM server.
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
                        LogUtils.e("修改用户资料失败,错误码", code, "错误信息", desc);
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A login failure is only logged, with no retry, so IM stays logged out until
                // initListener runs again.
                Log.e("IM登录错误=", "code=" + errCode + "   msg=" + errMsg);
            }
        });
    }

    private void requestPermission() {
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.BLUETOOTH",
                "android.permission.BLUETOOTH_ADMIN",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The dialog appears only when at least one of the five permissions is missing; 1001 is
        // the request code returned to the result callback.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "申请权限", 1001, perms);
        }
    }


}
