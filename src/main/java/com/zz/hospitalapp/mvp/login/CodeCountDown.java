package com.zz.hospitalapp.mvp.login;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts the code button down for 60 s after a code was sent, then offers a new code.
 */
class CodeCountDown extends CountDownTimer {
    private final TextView button;

    CodeCountDown(TextView button) {
        super(60000, 1000);
        this.button = button;
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
