/*
 * Wraps an Android Dialog that shows a message, an optional tip and up to two buttons, centered at
 * three quarters of the display width. The constructor inflates the layout and keeps its views;
 * the setters then fill or hide them before show is called. A tap on either button goes through
 * onClick, which reports the side to the registered listener and then closes the dialog. With a
 * null context no dialog is built, and show, dismiss and setCancelable check for that and do
 * nothing.
 */
package com.zz.hospitalapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zz.hospitalapp.R;

public class DFDialog implements View.OnClickListener {
    private Dialog mDialog;
    private Context mContext;
    private TextView tvContent, tvTip;
    private TextView tvLeft, tvRight;
    private OnClickListener listener;
    private View lineButton,linewButtonLayout;


    public DFDialog(Context context) {
        if (context == null) {
            return;
        }
        this.mContext = context;
        mDialog = new Dialog(mContext, R.style.custom_dialog_type);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.dialog_base, null);
        tvContent = (TextView) layout.findViewById(R.id.tv_content);
        tvTip = (TextView) layout.findViewById(R.id.tv_tip);
        tvLeft = (TextView) layout.findViewById(R.id.tv_left);
        tvRight = (TextView) layout.findViewById(R.id.tv_right);
        lineButton =  layout.findViewById(R.id.view_button_line);
        linewButtonLayout = layout.findViewById(R.id.view_button_layout_line);
        mDialog.setContentView(layout);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        // The window width is 75% of the display width, truncated to int; a display 1080 px wide
        // gives 810 px.
        lp.width = (int) (display.getWidth() * 0.75); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Both buttons route to this object's onClick, which tells them apart by view id.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    public void setCancelable(boolean canceled, boolean canceledOnTouchOutside) {
        if (mDialog != null) {
            mDialog.setCancelable(canceled);
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
        // Setting a label also switches that button to the black_content color, whatever color the
        // layout gave it.
        tvLeft.setTextColor(mContext.getResources().getColor(R.color.black_content));
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setTextColor(mContext.getResources().getColor(R.color.black_content));
    }

    public void setContent(String text) {
        tvContent.setText(text);
    }

    public void setTip(String text) {
        tvTip.setText(text);
        // The tip becomes visible only when text is set through this method.
        tvTip.setVisibility(View.VISIBLE);
    }

    /**
     * A null argument hides that button and the divider between the buttons, and when both are
     * null the whole button row is hidden too. With both arguments non-null only the labels change
     * and visibility stays as it was. For example, setBtnText("OK", null) leaves just the left
     * button, labelled OK.
     */
    public void setBtnText(String left, String right) {
        if (right == null) {
            tvRight.setVisibility(View.GONE);
            lineButton.setVisibility(View.GONE);
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(left);
        }
        if (left == null) {
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            lineButton.setVisibility(View.GONE);
        }
        if (left == null&&right==null) {
            linewButtonLayout.setVisibility(View.GONE);
        }
        // Runs after the branches above, so when right is null the left label is set a second time
        // with the same value.
        if (left != null) tvLeft.setText(left);
        if (right != null) tvRight.setText(right);

    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public interface OnClickListener {
        void onRight();

        void onLeft();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // The listener is optional; either button closes the dialog whether or not one is
                // set, and the callback runs before the dismiss.
                if (listener != null) listener.onLeft();
                mDialog.dismiss();
                break;
            case R.id.tv_right:
                if (listener != null) listener.onRight();
                mDialog.dismiss();
                break;
        }
    }
}
