/*
 * Base activity that keeps the fragment manager and a self reference set in onCreate, fills a
 * shared title bar found by fixed view ids, runs one spinner progress dialog at a time and reports
 * the screen size. The title-bar helpers look up their views on each call and do nothing when the
 * layout lacks the id, so they only take effect after setContentView. showProgressBar always
 * dismisses the previous dialog first, so barProgressDialog holds at most one dialog.
 */
package com.calderen.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderen.android.app.R;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog barProgressDialog;
    protected BaseActivity mActivity;
    protected FragmentManager mFragmentMan;
    protected TextView mTextViewTitle;
    protected TextView mTextViewRight;
    protected ImageView mImageViewRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentMan = getSupportFragmentManager();
        mActivity = this;
    }

    /**
     * 设置返回按钮的隐藏
     */
    protected void disableBackBtn() {
        if (findViewById(R.id.btn_back) != null)
            findViewById(R.id.btn_back).setVisibility(View.GONE);
    }

    /**
     * 设置页面头
     *
     * @param titleResId
     */
    protected void setPageTitle(int titleResId) {
        setPageTitle(getString(titleResId));
    }

    /**
     * When the current layout has no tv_main_title, the previously cached view is still used; if
     * nothing is cached, the call does nothing.
     */
    protected void setPageTitle(CharSequence title) {
        if (findViewById(R.id.tv_main_title) != null)
            mTextViewTitle = (TextView) findViewById(R.id.tv_main_title);
        if (mTextViewTitle != null)
            mTextViewTitle.setText(title);
    }

    protected void enableRightTextBtn(int resId) {
        enableRightTextBtn(getString(resId));
    }

    /**
     * Caches the right text button on first lookup, makes it visible and sets its text.
     */
    protected void enableRightTextBtn(CharSequence title) {
        if (findViewById(R.id.btn_tv_right) != null)
            mTextViewRight = (TextView) findViewById(R.id.btn_tv_right);
        if (mTextViewRight != null) {
            mTextViewRight.setVisibility(View.VISIBLE);
            mTextViewRight.setText(title);
        }
    }

    protected void enableRightImageBtn(int resId) {
        if (findViewById(R.id.btn_iv_right) != null)
            mImageViewRight = (ImageView) findViewById(R.id.btn_iv_right);
        if (mImageViewRight != null) {
            mImageViewRight.setVisibility(View.VISIBLE);
            mImageViewRight.setImageResource(resId);
        }
    }

    /**
     * The Drawable and Bitmap versions do not look up the view; they only act after
     * enableRightImageBtn(int) has cached it.
     */
    protected void enableRightImageBtn(Drawable drawable) {

        if (mImageViewRight != null) {
            mImageViewRight.setVisibility(View.VISIBLE);
            mImageViewRight.setImageDrawable(drawable);
        }
    }

    protected void enableRightImageBtn(Bitmap bitmap) {
        if (mImageViewRight != null) {
            mImageViewRight.setVisibility(View.VISIBLE);
            mImageViewRight.setImageBitmap(bitmap);
        }
    }

    protected void showProgressBar(int resId) {
        showProgressBar(getString(resId));
    }

    /**
     * Defaults to a dialog that the user can cancel.
     */
    protected void showProgressBar(String loadingTxt) {
        showProgressBar(loadingTxt, true);
    }

    /**
     * The previous dialog is dismissed first, so repeated calls replace the dialog instead of
     * stacking them.
     */
    protected void showProgressBar(String loadingTxt, boolean isCancelable) {
        dismissProgressBar();
        barProgressDialog = new ProgressDialog(this);
        barProgressDialog.setMessage(loadingTxt);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCancelable(isCancelable);
        barProgressDialog.show();
    }

    /**
     * Works when nothing is showing, and the field is always reset to null so that the next show
     * creates a new dialog.
     */
    protected void dismissProgressBar() {
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = null;
    }

    /**
     * 获取屏幕的宽度(px)
     *
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        // Reads the default display's size in pixels through the deprecated Display getters, whose
        // warnings are suppressed.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * 获取屏幕的高度(px)
     *
     * @param context
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display.getHeight();
    }
}
