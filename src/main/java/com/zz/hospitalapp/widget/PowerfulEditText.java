package com.zz.hospitalapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The password field of the assistant login.
 */
public class PowerfulEditText extends EditText {
    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
