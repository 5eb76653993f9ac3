/*
 * Shows the update notes from an UpdateInfoBean in a dialog whose width is 80% of the shorter
 * screen side, with confirm and cancel buttons. Each button uses the caller's listener when one is
 * given, otherwise this class's onClick. That onClick closes the dialog on cancel; on confirm it
 * starts an UpdateDialog download, forced or optional according to the bean's mustUpdate flag.
 */
package com.calderen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calderen.android.app.R;
import com.calderen.beans.UpdateInfoBean;
import com.calderen.toc.lib.base.utils.StorageUtils;

/**
 * 更新提示对话框
 */
public class UpdateTipsDialog extends Dialog implements View.OnClickListener {
    private UpdateInfoBean mUpdateInfoBean;
    private Button mButtonCancel;
    private Button mButtonConfirm;
    private TextView mTextViewContent;

    private View.OnClickListener mConfirmClickListener;
    private View.OnClickListener mCancelClickListener;

    private Activity mActivity;


    /**
     * No confirm listener is passed, so confirm always goes to the built-in download in onClick.
     */
    public UpdateTipsDialog(Activity context, UpdateInfoBean mUpdateInfoBean, View.OnClickListener mCancelListener) {
        this(context, mUpdateInfoBean, null, mCancelListener);
    }

    public UpdateTipsDialog(Activity mActivity, UpdateInfoBean mUpdateInfoBean, View.OnClickListener mConfirmClickListener, View.OnClickListener mCancelClickListener) {
        super(mActivity, R.style.alert_dialog);
        this.mActivity = mActivity;
        this.mConfirmClickListener = mConfirmClickListener;
        this.mCancelClickListener = mCancelClickListener;
        this.mUpdateInfoBean = mUpdateInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_tips);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // For example, on a 1080 x 1920 screen the shorter side is 1080 and the dialog is 864
        // pixels wide in either orientation.
        int width = (int) (getWindowWidth() * 0.8);
        lp.width = width; // 宽度
        getWindow().setAttributes(lp);
        initView();
        initData();
    }

    private void initView() {
        mButtonCancel = (Button) findViewById(R.id.btn_cancel);
        mButtonConfirm = (Button) findViewById(R.id.btn_confirm);
        mTextViewContent = (TextView) findViewById(R.id.tv_content);
        if (mConfirmClickListener != null) {
            mButtonConfirm.setOnClickListener(mConfirmClickListener);
        } else {
            mButtonConfirm.setOnClickListener(this);
        }

        if (mCancelClickListener != null) {
            mButtonCancel.setOnClickListener(mCancelClickListener);
        } else {
            mButtonCancel.setOnClickListener(this);
        }

    }

    private void initData() {
        if (mUpdateInfoBean != null) {
            // The note is parsed as HTML, so tags in it format the text.
            mTextViewContent.setText(Html.fromHtml(mUpdateInfoBean.getNote()));
        }
    }

    /*
    * 获取窗口宽度
    * */
    private int getWindowWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Returns the smaller of width and height, so the dialog size does not change with
        // orientation.
        return metric.widthPixels > metric.heightPixels ? metric.heightPixels : metric.widthPixels;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_confirm:
                if (mUpdateInfoBean != null) {
                    UpdateDialog task;
                    // A value of "1" marks a forced update, and the progress dialog is then not
                    // cancelable; any other value allows cancelling.
                    if(mUpdateInfoBean.getMustUpdate().equals("1")) {
                        task = new UpdateDialog(mActivity,false );
                    }else{
                        task = new UpdateDialog(mActivity,true );
                    }

                    // Arguments match doInBackground's order: the download URL first, then the
                    // temp directory the APK is written into.
                    task.execute(mUpdateInfoBean.getUrl(), StorageUtils.getTempDirPath(mActivity));
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
