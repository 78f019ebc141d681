/*
 * Builds a three-page tabbed screen. initData fills fragmentList with the real-time, history and
 * product fragments, styles the FixedIndicatorView tabs with a themed bar under the selected tab,
 * and gives IndicatorViewPager an adapter that links the tabs to the SViewPager. The adapter reads
 * fragmentList for the page count and pages, and the inflater field for tab views. Both must be
 * set before setAdapter, which is why that call comes last. The visibility and listener hooks do
 * nothing.
 */
package com.zz.hospitalapp.mvp.device;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.zz.hospitalapp.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends LazyMvpFragment{


    @BindView(R.id.indicator_view)
    FixedIndicatorView indicatorView;
    @BindView(R.id.view_pager)
    SViewPager viewPager;
    IndicatorViewPager indicatorViewPager;
    /**
     * Set in initData before the adapter is attached; getViewForTab inflates every tab with it.
     */
    private LayoutInflater inflater;

    /**
     * Shared with the adapter: its size is the tab count and its entries are the pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initData() {
        // This order must match the tab titles in getViewForTab: index 0, index 1, then any other
        // index. A view made again starts the list afresh.
        fragmentList.clear();
        fragmentList.add(new RealDataFragment());
        fragmentList.add(new HistoryDataFragment());
        fragmentList.add(new ProductFragment());
        viewPager. setCanScroll(true);
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        // Selected and unselected tabs use the same color and the same size, 16, so only the color
        // bar marks the selected tab.
        final int selectColor = getResources().getColor(R.color.black_content);
        final int unSelectColor = getResources().getColor(R.color.black_content);
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(16, 16));
        // The bar is drawn in the theme color, 2dp high and 35dp wide.
        ColorBar colorBar = new ColorBar(mContext, getResources().getColor(R.color.colorTheme), SizeUtils.dp2px(2));
        colorBar.setWidth(SizeUtils.dp2px(35));
        indicatorView.setScrollBar(colorBar);
        inflater = LayoutInflater.from(mActivity);
        indicatorViewPager.setAdapter(new DeviceIndicatorAdapter(getChildFragmentManager()));
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initListener() {

    }

    private class DeviceIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public DeviceIndicatorAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A new view is inflated on every call and convertView is ignored; the layout's root
            // must be a TextView or the cast throws.
            TextView textView = (TextView) inflater.inflate(R.layout.item_textview, container, false);
            textView.setGravity(Gravity.CENTER);
            // Any position other than 0 or 1 gets the third title; with three fragments, that is
            // position 2.
            if (position == 0) {
                textView.setText("实时数据");
            } else if (position == 1) {
                textView.setText("数据统计");
            }else {
                textView.setText("产品说明");
            }
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same instance each time; fragments are created in initData.
            return fragmentList.get(position);
        }
    }
}
