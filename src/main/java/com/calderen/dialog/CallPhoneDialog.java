/*
 * Two-button confirm dialog. Its setters only store text and listeners and then call refreshViews,
 * which writes the values into the views once onCreate has found them. Because onCreate also calls
 * refreshViews, values set before show appear when the dialog is first built, and later calls
 * update it in place. Button taps go by view id to the matching listener, and the dialog never
 * dismisses itself.
 */
package com.calderen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calderen.android.app.R;
import com.calderen.utils.APPUtil;

/**
 * 两个按钮的提示框（拨打电话、删除确认等）：可选的标题、提示文字、左"否"右"是"。
 * 文字和监听可在 show 之前设好；点按钮只回调，关不关由调用方决定
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * Kept so onCreate can read the screen metrics.
     */
    private Context mContext;
    private TextView mTitleView;
    private TextView mMessageView;
    private TextView mYesButton;
    private TextView mNoButton;

    /**
     * Pending values. A null keeps the layout default, or hides the title.
     */
    private CharSequence mTitle;
    private String mMessage;
    private String mYesText;
    private String mNoText;
    private onYesOnclickListener mYesOnclickListener;
    private onNoOnclickListener mNoOnclickListener;

    public CallPhoneDialog(Context context) {
        super(context, R.style.alert_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);

        Window dialogWindow = getWindow();
        // The width is 80% of the screen width, for example 1080 px gives 864 px. setAttributes is
        // needed for the changed params to take effect.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (APPUtil.getDisplayMetrics(mContext).widthPixels * 0.8);
        dialogWindow.setAttributes(layoutParams);

        // The views must be looked up after setContentView, or findViewById returns null.
        mTitleView = (TextView) findViewById(R.id.tv_call_title);
        mMessageView = (TextView) findViewById(R.id.tv_call_message);
        mYesButton = (TextView) findViewById(R.id.btn_call_yes);
        mNoButton = (TextView) findViewById(R.id.btn_call_no);
        mYesButton.setOnClickListener(this);
        mNoButton.setOnClickListener(this);
        // Applies anything that was set before the views existed.
        refreshViews();
    }

    /** 没设标题时不显示标题行 */
    @Override
    public void setTitle(CharSequence title) {
        // Does not call super, so the window's own title is never set. Passing null hides the
        // title row again.
        mTitle = title;
        refreshViews();
    }

    public void setMessage(String message) {
        mMessage = message;
        refreshViews();
    }

    /** text 为"是"按钮的文字，null 时用布局里的"确定" */
    public void setYesOnclickListener(String text, onYesOnclickListener yesOnclickListener) {
        mYesText = text;
        mYesOnclickListener = yesOnclickListener;
        refreshViews();
    }

    /** text 为"否"按钮的文字，null 时用布局里的"取消" */
    public void setNoOnclickListener(String text, onNoOnclickListener noOnclickListener) {
        mNoText = text;
        mNoOnclickListener = noOnclickListener;
        refreshViews();
    }

    /** onCreate 之前只记下，onCreate 时再显示 */
    private void refreshViews() {
        // All four views are assigned together in onCreate, so one null check covers them all.
        if (mMessageView == null) {
            return;
        }
        if (mTitle != null) {
            mTitleView.setText(mTitle);
            mTitleView.setVisibility(View.VISIBLE);
        } else {
            mTitleView.setVisibility(View.GONE);
        }
        // Set even when null, which leaves the message empty.
        mMessageView.setText(mMessage);
        // A null text skips the button, so passing null after a custom label keeps that label
        // rather than restoring the default.
        if (mYesText != null) {
            mYesButton.setText(mYesText);
        }
        if (mNoText != null) {
            mNoButton.setText(mNoText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call_yes:
                // With no listener the tap does nothing, and the dialog stays open either way.
                if (mYesOnclickListener != null) {
                    mYesOnclickListener.onYesClick();
                }
                break;
            case R.id.btn_call_no:
                if (mNoOnclickListener != null) {
                    mNoOnclickListener.onNoClick();
                }
                break;
            default:
                break;
        }
    }
}
