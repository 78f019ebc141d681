// Stand-in for com.shizhefei.view.indicator.ScrollIndicatorView: a horizontally scrolling tab strip.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * setCurrentItem here only marks the tab in the inner strip and never scrolls this view, unlike
 * the library's ScrollIndicatorView, which scrolls the selected tab into view.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final FixedIndicatorView strip;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new FixedIndicatorView(context, null);
        strip.tabWidth = LayoutParams.WRAP_CONTENT;
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTransitionListener(OnTransitionTextListener transition) {
        strip.setOnTransitionListener(transition);
    }

    public void setScrollBar(ColorBar bar) {
        strip.setScrollBar(bar);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        strip.setAdapter(adapter);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        strip.setOnItemSelectListener(listener);
    }

    @Override
    public void setCurrentItem(int item) {
        strip.setCurrentItem(item);
    }
}
