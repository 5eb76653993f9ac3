/*
 * Shows a titled one-button message dialog whose body is either a Spannable or an HTML string. The
 * constructors store the title, text and listener; onCreate sets the layout, sizes the window to
 * 70% of the screen width, and fills and wires the views. A confirm press normally reaches
 * onClick, which calls the custom listener with the dialog or dismisses if none was given. Unlike
 * the other confirm dialogs, setOnConfirmClickListener can be called before the dialog is shown.
 * The listener is kept and applied when the views are created.
 */
package com.calderen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.utils.APPUtil;

public class ConfirmWithTitleDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mDialogContent;
    private Spannable mSpannableText;
    private String mDialogTitle;
    private TextView mTextViewContent;
    private TextView mTextViewTitle;
    private Button mButtonConfirm;
    private OnClickListener mConfirmClickListener;
    /**
     * A plain View listener from setOnConfirmClickListener; when set, it is used on the button
     * instead of this dialog's onClick.
     */
    private View.OnClickListener mButtonClickListener;

    public ConfirmWithTitleDialog(Context context, String title, String content) {
        this(context, title, content, null);
    }

    public ConfirmWithTitleDialog(Context context, String title, Spannable content) {
        this(context, title, content, null);
    }

    /**
     * Uses the default alert_dialog style, since only the String constructors accept a theme.
     */
    public ConfirmWithTitleDialog(Context context, String tilte, Spannable content, OnClickListener confirmClickListener) {
        super(context, R.style.alert_dialog);
        mContext = context;
        mDialogTitle = tilte;
        mConfirmClickListener = confirmClickListener;
        mSpannableText = content;
    }

    public ConfirmWithTitleDialog(Context context, String tilte, String content, OnClickListener confirmClickListener) {
        this(context, tilte, content, confirmClickListener, R.style.alert_dialog);
    }

    public ConfirmWithTitleDialog(Context context, String tilte, String content, OnClickListener confirmClickListener, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mDialogTitle = tilte;
        mConfirmClickListener = confirmClickListener;
        mDialogContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_title);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // Example: a 1080-pixel-wide screen gives 756 pixels; the cast drops any fraction.
        int width = (int) (APPUtil.getDisplayMetrics(mContext).widthPixels * 0.7);
        layoutParams.width = width;

        getWindow().setAttributes(layoutParams);
        initView();
    }

    private void initView() {
        mButtonConfirm = (Button) findViewById(R.id.btn_confirm);
        ViewUtil.scaleView(mButtonConfirm);
        mTextViewContent = (TextView) findViewById(R.id.tv_content);
        mTextViewTitle = (TextView) findViewById(R.id.txt_dialog_title);
        // The title is set as plain text; only the String body is parsed as HTML below.
        mTextViewTitle.setText(mDialogTitle);
        if (mSpannableText != null) {
            mTextViewContent.setText(mSpannableText);
        } else {
            mTextViewContent.setText(Html.fromHtml(mDialogContent));
        }
        // Applies a listener that was set before onCreate; otherwise the dialog handles the click
        // itself.
        mButtonConfirm.setOnClickListener(mButtonClickListener != null ? mButtonClickListener : this);
    }

    /**
     * Stores the listener for initView and applies it at once if the button already exists. So it
     * works before or after the dialog is created, and in either case it bypasses
     * mConfirmClickListener and the default dismiss.
     */
    public void setOnConfirmClickListener(View.OnClickListener clickListener) {
        mButtonClickListener = clickListener;
        if (mButtonConfirm != null) {
            mButtonConfirm.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onClick(View v) {
        // After a custom listener runs, the dialog stays open unless that listener dismisses it;
        // any other view id dismisses.
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this, v);
                } else {
                    dismiss();
                }
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Gives the handler the dialog as well as the clicked view, so it can close the dialog itself.
     */
    public interface OnClickListener {
        public void onClick(Dialog dialog, View view);
    }
}
