/*
 * Checks what MainActivity does on start for a signed-in patient and how its bottom bar switches
 * pages. The nickname stored in SPUtils before start is expected as the IM profile nickname and
 * the stored avatar as its face URL; the two private helpers find the attached fragment of a given
 * class and the resource id behind a tab's icon.
 */
package com.zz.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.zz.hospitalapp.mvp.home.HomeFragment;
import com.zz.hospitalapp.mvp.message.MessageFragment;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends ScreenTest {
    @Test
    public void tabsSwitchPagesAndImSignsIn() {
        signInPatient("13800000001");
        SPUtils.getInstance().put("nickname", "张三丰");
        MainActivity activity = start(MainActivity.class);
        // The IM sign-in and profile update finish off the main thread, so the looper is idled
        // until the nickname appears.
        waitFor(() -> {
            V2TIMUserFullInfo info = V2TIMManager.getInstance().getSelfInfo();
            return info != null && "张三丰".equals(info.getNickName());
        });
        assertEquals("1", V2TIMManager.getInstance().getLoginUser());
        assertEquals(SPUtils.getInstance().getString("avatar"), V2TIMManager.getInstance().getSelfInfo().getFaceUrl());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.ACCESS_FINE_LOCATION"));

        // Child 1 of the navigation bar holds one child per tab, the same path ScreenTest.tab
        // taps.
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigationBar)).getChildAt(1);
        assertEquals(Arrays.asList("首页", "设备", "信息", "我的"), texts(bar));
        tab(activity, 2);
        assertFalse(fragment(activity, MessageFragment.class).isHidden());
        assertTrue(fragment(activity, HomeFragment.class).isHidden());
        assertEquals(R.mipmap.xiaoxi_select, icon(bar, 2));
        assertEquals(R.mipmap.shouye, icon(bar, 0));
    }

    private static Fragment fragment(MainActivity activity, Class<?> type) {
        // get() throws NoSuchElementException when no fragment of that class is attached.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static int icon(ViewGroup bar, int tab) {
        // Child 0 of each tab item is its icon; the shadow reports the resource the drawable was
        // created from, so the selected and plain icons can be told apart.
        ImageView icon = (ImageView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(0);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
