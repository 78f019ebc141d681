// Stand-in for com.next.easynavigation's EasyNavigationBar: a bottom tab bar over a fragment area.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private String[] titles;
    private int[] normalIcons, selectIcons;
    private List<Fragment> fragments;
    private FragmentManager manager;
    private int iconSize, normalColor, selectColor, barHeight = 60, barBackground;
    private ImageView.ScaleType scaleType;
    private LinearLayout bar;
    private int current;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This stub returns the bar unchanged and resets nothing, unlike the library's defaultSetting,
     * which restores the bar's default values.
     */
    public EasyNavigationBar defaultSetting() {
        return this;
    }

    public EasyNavigationBar titleItems(String[] v) { titles = v; return this; }
    public EasyNavigationBar normalIconItems(int[] v) { normalIcons = v; return this; }
    public EasyNavigationBar selectIconItems(int[] v) { selectIcons = v; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> v) { fragments = v; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager v) { manager = v; return this; }
    public EasyNavigationBar iconSize(int v) { iconSize = v; return this; }
    public EasyNavigationBar normalTextColor(int v) { normalColor = v; return this; }
    public EasyNavigationBar selectTextColor(int v) { selectColor = v; return this; }
    public EasyNavigationBar scaleType(ImageView.ScaleType v) { scaleType = v; return this; }
    public EasyNavigationBar navigationBackground(int v) { barBackground = v; return this; }
    public EasyNavigationBar navigationHeight(int v) { barHeight = v; return this; }

    // Pager, centre-button and message-badge settings: this stand-in has no pager, centre button or badges.
    public EasyNavigationBar smoothScroll(boolean v) { return this; }
    public EasyNavigationBar canScroll(boolean v) { return this; }
    public EasyNavigationBar mode(int v) { return this; }
    public EasyNavigationBar centerLayoutRule(int v) { return this; }
    public EasyNavigationBar centerLayoutBottomMargin(int v) { return this; }
    public EasyNavigationBar hasPadding(boolean v) { return this; }
    public EasyNavigationBar hintPointLeft(int v) { return this; }
    public EasyNavigationBar hintPointTop(int v) { return this; }
    public EasyNavigationBar hintPointSize(int v) { return this; }
    public EasyNavigationBar msgPointLeft(int v) { return this; }
    public EasyNavigationBar msgPointTop(int v) { return this; }
    public EasyNavigationBar msgPointTextSize(int v) { return this; }
    public EasyNavigationBar msgPointSize(int v) { return this; }
    public EasyNavigationBar centerAlignBottom(boolean v) { return this; }
    public EasyNavigationBar centerNormalTextColor(int v) { return this; }
    public EasyNavigationBar centerSelectTextColor(int v) { return this; }
    public EasyNavigationBar setMsgPointColor(int v) { return this; }
    public EasyNavigationBar setMsgPointMoreRadius(int v) { return this; }
    public EasyNavigationBar setMsgPointMoreWidth(int v) { return this; }
    public EasyNavigationBar setMsgPointMoreHeight(int v) { return this; }

    public EasyNavigationBar build() {
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        content.setId(generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(getContext());
        bar.setBackgroundColor(barBackground);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(barHeight)));
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(12);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> select(position));
            bar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            fragment.setUserVisibleHint(i == 0);
            transaction.add(content.getId(), fragment);
            if (i != 0) transaction.hide(fragment);
        }
        transaction.commit();
        current = 0;
        showTabs();
        return this;
    }

    private void select(int position) {
        if (position == current) return;
        Fragment old = fragments.get(current);
        Fragment selected = fragments.get(position);
        manager.beginTransaction().hide(old).show(selected).commit();
        old.setUserVisibleHint(false);
        selected.setUserVisibleHint(true);
        current = position;
        showTabs();
    }

    private void showTabs() {
        for (int i = 0; i < bar.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) bar.getChildAt(i);
            boolean on = i == current;
            ((ImageView) tab.getChildAt(0)).setImageResource(on ? selectIcons[i] : normalIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(on ? selectColor : normalColor);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
