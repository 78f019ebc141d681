// Stand-in for com.shizhefei.view.indicator.FixedIndicatorView: tabs sharing the width, a bar under the selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    int tabWidth = 0;
    private OnTransitionTextListener transition;
    private ColorBar bar;
    private OnItemSelectedListener listener;
    private int selected;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTransitionListener(OnTransitionTextListener transition) {
        this.transition = transition;
    }

    public void setScrollBar(ColorBar bar) {
        this.bar = bar;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, null, this);
            final int position = i;
            tab.setOnClickListener(v -> {
                int pre = selected;
                setCurrentItem(position);
                if (listener != null) listener.onItemSelected(v, position, pre);
            });
            addView(tab, new LayoutParams(tabWidth, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        selected = item;
        for (int i = 0; i < getChildCount(); i++) {
            transition.onSelect(getChildAt(i), i == item);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bar jumps to the selected tab on each change here, while the library's indicator
        // slides it along with the page scroll.
        if (selected < getChildCount()) bar.draw(canvas, getChildAt(selected));
    }
}
