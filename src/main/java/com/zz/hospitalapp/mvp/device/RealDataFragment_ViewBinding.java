/*
 * Binds the 43 view fields of a RealDataFragment to views found under a given root view, and
 * clears them again. The constructor looks up each field by its resource id with ButterKnife's
 * Utils.findRequiredViewAsType, which fails with an error naming the quoted field if the view is
 * absent or of another type. The fields fall into three groups: four text views plus a layout,
 * eight text views plus a layout, and twenty-eight text views plus a layout. unbind undoes the
 * constructor and may run once only.
 */
package com.zz.hospitalapp.mvp.device;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.hospitalapp.R;

/**
 * ButterKnife binding object that holds the fragment only between construction and unbind.
 */
public class RealDataFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private RealDataFragment target;

    /**
     * Every lookup is required, so the layout inflated into source must contain all 43 ids with
     * matching view types, or construction stops at the first missing one.
     */
    @UiThread
    public RealDataFragment_ViewBinding(RealDataFragment target, View source) {
        this.target = target;

        // Group of four: ids tv_4_1 to tv_4_4 map to fields tv41 to tv44, followed by their
        // container layout_4.
        target.tv41 = Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv41'", TextView.class);
        target.tv42 = Utils.findRequiredViewAsType(source, R.id.tv_4_2, "field 'tv42'", TextView.class);
        target.tv43 = Utils.findRequiredViewAsType(source, R.id.tv_4_3, "field 'tv43'", TextView.class);
        target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv_4_4, "field 'tv44'", TextView.class);
        target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", ConstraintLayout.class);
        // Group of eight: ids tv_8_1 to tv_8_8 map to fields tv81 to tv88, with container layout_8
        // bound after them.
        target.tv81 = Utils.findRequiredViewAsType(source, R.id.tv_8_1, "field 'tv81'", TextView.class);
        target.tv82 = Utils.findRequiredViewAsType(source, R.id.tv_8_2, "field 'tv82'", TextView.class);
        target.tv83 = Utils.findRequiredViewAsType(source, R.id.tv_8_3, "field 'tv83'", TextView.class);
        target.tv84 = Utils.findRequiredViewAsType(source, R.id.tv_8_4, "field 'tv84'", TextView.class);
        target.tv85 = Utils.findRequiredViewAsType(source, R.id.tv_8_5, "field 'tv85'", TextView.class);
        target.tv86 = Utils.findRequiredViewAsType(source, R.id.tv_8_6, "field 'tv86'", TextView.class);
        target.tv87 = Utils.findRequiredViewAsType(source, R.id.tv_8_7, "field 'tv87'", TextView.class);
        target.tv88 = Utils.findRequiredViewAsType(source, R.id.tv_8_8, "field 'tv88'", TextView.class);
        target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout_8, "field 'layout8'", ConstraintLayout.class);
        // Group of twenty-eight: the field name joins group and index with no separator, so id
        // tv_28_1 maps to tv281 and tv_28_10 maps to tv2810, and the two must not be confused when
        // editing.
        target.tv281 = Utils.findRequiredViewAsType(source, R.id.tv_28_1, "field 'tv281'", TextView.class);
        target.tv282 = Utils.findRequiredViewAsType(source, R.id.tv_28_2, "field 'tv282'", TextView.class);
        target.tv283 = Utils.findRequiredViewAsType(source, R.id.tv_28_3, "field 'tv283'", TextView.class);
        target.tv284 = Utils.findRequiredViewAsType(source, R.id.tv_28_4, "field 'tv284'", TextView.class);
        target.tv285 = Utils.findRequiredViewAsType(source, R.id.tv_28_5, "field 'tv285'", TextView.class);
        target.tv286 = Utils.findRequiredViewAsType(source, R.id.tv_28_6, "field 'tv286'", TextView.class);
        target.tv287 = Utils.findRequiredViewAsType(source, R.id.tv_28_7, "field 'tv287'", TextView.class);
        target.tv288 = Utils.findRequiredViewAsType(source, R.id.tv_28_8, "field 'tv288'", TextView.class);
        target.tv289 = Utils.findRequiredViewAsType(source, R.id.tv_28_9, "field 'tv289'", TextView.class);
        target.tv2810 = Utils.findRequiredViewAsType(source, R.id.tv_28_10, "field 'tv2810'", TextView.class);
        target.tv2811 = Utils.findRequiredViewAsType(source, R.id.tv_28_11, "field 'tv2811'", TextView.class);
        target.tv2812 = Utils.findRequiredViewAsType(source, R.id.tv_28_12, "field 'tv2812'", TextView.class);
        target.tv2813 = Utils.findRequiredViewAsType(source, R.id.tv_28_13, "field 'tv2813'", TextView.class);
        target.tv2814 = Utils.findRequiredViewAsType(source, R.id.tv_28_14, "field 'tv2814'", TextView.class);
        target.tv2815 = Utils.findRequiredViewAsType(source, R.id.tv_28_15, "field 'tv2815'", TextView.class);
        target.tv2816 = Utils.findRequiredViewAsType(source, R.id.tv_28_16, "field 'tv2816'", TextView.class);
        target.tv2817 = Utils.findRequiredViewAsType(source, R.id.tv_28_17, "field 'tv2817'", TextView.class);
        target.tv2818 = Utils.findRequiredViewAsType(source, R.id.tv_28_18, "field 'tv2818'", TextView.class);
        target.tv2819 = Utils.findRequiredViewAsType(source, R.id.tv_28_19, "field 'tv2819'", TextView.class);
        target.tv2820 = Utils.findRequiredViewAsType(source, R.id.tv_28_20, "field 'tv2820'", TextView.class);
        target.tv2821 = Utils.findRequiredViewAsType(source, R.id.tv_28_21, "field 'tv2821'", TextView.class);
        target.tv2822 = Utils.findRequiredViewAsType(source, R.id.tv_28_22, "field 'tv2822'", TextView.class);
        target.tv2823 = Utils.findRequiredViewAsType(source, R.id.tv_28_23, "field 'tv2823'", TextView.class);
        target.tv2824 = Utils.findRequiredViewAsType(source, R.id.tv_28_24, "field 'tv2824'", TextView.class);
        target.tv2825 = Utils.findRequiredViewAsType(source, R.id.tv_28_25, "field 'tv2825'", TextView.class);
        target.tv2826 = Utils.findRequiredViewAsType(source, R.id.tv_28_26, "field 'tv2826'", TextView.class);
        target.tv2827 = Utils.findRequiredViewAsType(source, R.id.tv_28_27, "field 'tv2827'", TextView.class);
        target.tv2828 = Utils.findRequiredViewAsType(source, R.id.tv_28_28, "field 'tv2828'", TextView.class);
        // Container of the twenty-eight-view group, bound last, as in the other two groups.
        target.layout28 = Utils.findRequiredViewAsType(source, R.id.layout_28, "field 'layout28'", ConstraintLayout.class);
    }

    /**
     * Releases the fragment's references to its views so they are not held after the view is
     * destroyed.
     */
    @Override
    public void unbind() {
        RealDataFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared before the fields, so the fragment is released even
        // if a later line throws.
        this.target = null;

        // Each field set in the constructor is nulled here in the same order; a field added there
        // must also be cleared here.
        target.tv41 = null;
        target.tv42 = null;
        target.tv43 = null;
        target.tv44 = null;
        target.layout4 = null;
        target.tv81 = null;
        target.tv82 = null;
        target.tv83 = null;
        target.tv84 = null;
        target.tv85 = null;
        target.tv86 = null;
        target.tv87 = null;
        target.tv88 = null;
        target.layout8 = null;
        target.tv281 = null;
        target.tv282 = null;
        target.tv283 = null;
        target.tv284 = null;
        target.tv285 = null;
        target.tv286 = null;
        target.tv287 = null;
        target.tv288 = null;
        target.tv289 = null;
        target.tv2810 = null;
        target.tv2811 = null;
        target.tv2812 = null;
        target.tv2813 = null;
        target.tv2814 = null;
        target.tv2815 = null;
        target.tv2816 = null;
        target.tv2817 = null;
        target.tv2818 = null;
        target.tv2819 = null;
        target.tv2820 = null;
        target.tv2821 = null;
        target.tv2822 = null;
        target.tv2823 = null;
        target.tv2824 = null;
        target.tv2825 = null;
        target.tv2826 = null;
        target.tv2827 = null;
        target.tv2828 = null;
        target.layout28 = null;
    }
}
