/*
 * Shows a centred dialog asking the user to accept the privacy policy and user agreement, with the
 * two document titles in the body turned into tappable links that open a web page. The constructor
 * inflates the layout and wires the clicks in init, then sizes the window. The caller registers an
 * OnDialogClickListener through setListener. The sure button reports onSure only once the radio
 * button is checked, cancel reports onFail, and both of those paths dismiss the dialog.
 */
package com.zz.hospitalapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zz.hospitalapp.Api;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.mvp.WebViewActivity;

/**
 * 描述：隐私政策弹框
 */
public class PricavyDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvSure;
    private RadioButton radioButton;
    OnDialogClickListener listener;


    public PricavyDialog(Context context) {
        super(context);
        init();
        // Sizing runs after init has set the content view; the width is 80% of the screen, so a
        // 1080 px wide screen gives (int) (1080 * 0.8) = 864 px.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        radioButton = view.findViewById(R.id.radio_btn);
        tvTitle.setText("温馨提示");
        // The app name fills both %s slots, and the span offsets below are searched in this
        // finished string.
        String text = String.format("欢迎使用%s。我们非常重视您的个人信息和隐私保护，在您使用“%s”服务之前，请您务必审慎阅读《隐私政策》和《用户协议》，并充分理解协议条款内容。我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。", getContext().getString(R.string.app_name), getContext().getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(text);
        // Each bracketed title is six characters (two title marks around four characters), so
        // indexOf plus 6 covers exactly the title with its marks; the colour span and the
        // clickable span share that same range.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.colorTheme)), text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("title", "隐私协议").putExtra("url", Api.H5_YINSI));
            }
        }, text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would open.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.colorTheme)), text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("title", "用户协议").putExtra("url", Api.H5_AGREEMENT));
            }
        }, text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and cancelling still closes the dialog when none is
                // set.
                if (listener != null)
                    listener.onFail();
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the radio button is unchecked, the dialog stays open and only shows a
                // toast; no callback fires until the user checks it.
                if (!radioButton.isChecked()) {
                    ToastUtils.showLong("请确保您已阅读《隐私政策》及《用户协议》");
                } else {
                    if (listener != null)
                        listener.onSure();
                    dismiss();
                }
            }
        });
        setContentView(view);
    }

    public interface OnDialogClickListener {
        void onSure();

        void onFail();
    }

    /**
     * The field is read at click time, so the listener can be set any time before the user taps a
     * button.
     */
    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
