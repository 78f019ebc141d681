package com.callenix.baselibrary.base;

import static org.junit.Assert.assertEquals;

import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.mvp.mine.MineFragment;

import org.junit.Test;

public class LazyMvpFragmentTest extends ScreenTest {
    /** MineFragment loads the profile in initData and in onUserVisible, not in onFirstUserVisible. */
    @Test
    public void onlyLaterShowsOfTheTabReload() {
        signInPatient("13800000001");
        MainActivity main = start(MainActivity.class);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
        assertEquals(1, mine.mPresenter.linkedList.size());
        tab(main, 3);
        assertEquals(1, mine.mPresenter.linkedList.size());
        tab(main, 0);
        tab(main, 3);
        assertEquals(2, mine.mPresenter.linkedList.size());
        tab(main, 1);
        tab(main, 3);
        assertEquals(3, mine.mPresenter.linkedList.size());
    }
}
