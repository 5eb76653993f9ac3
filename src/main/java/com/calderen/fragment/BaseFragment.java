/*
 * Base class for the app's fragments. It keeps the host activity from onCreate and offers helpers
 * that find title-bar views inside mView by id and set their text, image or visibility. It also
 * manages a single progress dialog. Subclasses must assign mView before calling the title helpers.
 * When mView is null or the id is missing, the title, right-text and resource-id image helpers
 * fall back to a view cached by an earlier call, if one exists; the Drawable and Bitmap helpers
 * then do nothing. showProgressBar first dismisses any earlier dialog, so at most one is open.
 */
package com.calderen.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calderen.android.app.R;

/**
 * Fragment 基类，所有 Fragment 都需继承于此类
 *
 */

public class BaseFragment extends Fragment {
    /**
     * Set in onCreate from getActivity() and null before that; the progress dialog uses it as its
     * Context.
     */
    protected Activity mBaseActivity;
    protected View mView;
    protected TextView mTextViewTitle;
    protected TextView mTextViewRight;
    protected ImageView mImageViewRight;
    /**
     * A subclass that declares its own field of this name, as AddressManageFragment does, hides
     * this one.
     */
    protected BaseQuickAdapter mAdapter;
    private ProgressDialog barProgressDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = getActivity();
    }

    /**
     * 禁用返回箭头
     */
    protected void disableBackBtn() {
        // Does nothing if the layout has no back button.
        if (mView != null && mView.findViewById(R.id.btn_back) != null) {
            mView.findViewById(R.id.btn_back).setVisibility(View.GONE);
        }
    }

    /**
     * 设置页面标题
     *
     * @param titleResId 标题文本的资源Id
     */
    protected void setPageTitle(int titleResId) {
        setPageTitle(getString(titleResId));
    }

    /**
     * The title view is looked up again on each call; if it is not found now, a view cached by an
     * earlier call still receives the text.
     */
    protected void setPageTitle(CharSequence title) {
        if (mView != null && mView.findViewById(R.id.tv_main_title) != null) {
            mTextViewTitle = (TextView) mView.findViewById(R.id.tv_main_title);
        }
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(title);
        }
    }


    /**
     * 启用右侧文本按钮，(一般位于标题的右侧)
     *
     * @param txtResId 文本TextView的文本
     */
    protected void enableRightTextBtn(int txtResId) {
        enableRightTextBtn(getString(txtResId));
    }

    /**
     * Makes the right-hand text view visible as well as setting its text; a view cached by an
     * earlier call is used when the lookup fails.
     */
    protected void enableRightTextBtn(CharSequence title) {
        if (mView != null && mView.findViewById(R.id.btn_tv_right) != null) {
            mTextViewRight = (TextView) mView.findViewById(R.id.btn_tv_right);
        }
        if (mTextViewRight != null) {
            mTextViewRight.setVisibility(View.VISIBLE);
            mTextViewRight.setText(title);
        }
    }

    /**
     * 启用右侧图片按钮，(一般位于标题的右侧)
     *
     * @param imgResId 图片ImageView的图片
     */
    protected void enableRightImageBtn(int imgResId) {
        // Like the title helpers, this falls back to the image view cached by an earlier call when
        // the current lookup fails.
        if (mView != null && mView.findViewById(R.id.btn_iv_right) != null) {
            mImageViewRight = (ImageView) mView.findViewById(R.id.btn_iv_right);
        }
        if (mImageViewRight != null) {
            mImageViewRight.setVisibility(View.VISIBLE);
            mImageViewRight.setImageResource(imgResId);
        }
    }

    /**
     * 启用右侧图片按钮，(一般位于标题的右侧)
     *
     * @param icon 图片ImageView的图片
     */
    protected void enableRightImageBtn(Drawable icon) {
        // Unlike the resource-id overload, this does nothing when the view cannot be found now,
        // even if one was cached earlier.
        if (mView != null && mView.findViewById(R.id.btn_iv_right) != null) {
            mImageViewRight = (ImageView) mView.findViewById(R.id.btn_iv_right);
            mImageViewRight.setVisibility(View.VISIBLE);
            mImageViewRight.setImageDrawable(icon);
        }
    }

    /**
     * 启用右侧图片按钮，(一般位于标题的右侧)
     *
     * @param bmp 图片ImageView的图片
     */
    protected void enableRightImageBtn(Bitmap bmp) {
        if (mView != null && mView.findViewById(R.id.btn_iv_right) != null) {
            mImageViewRight = (ImageView) mView.findViewById(R.id.btn_iv_right);
            mImageViewRight.setVisibility(View.VISIBLE);
            mImageViewRight.setImageBitmap(bmp);
        }
    }

    /**
     * 弹出进度框
     *
     * @param messageId 等待提示的文本Id
     */
    protected void showProgressBar(int messageId) {
        showProgressBar(getString(messageId));
    }

    protected void showProgressBar(String loadingTxt) {
        // 默认进度框可取消
        showProgressBar(loadingTxt, true);
    }

    /**
     * Example: calling this twice in a row leaves only the second message on screen, because the
     * first dialog is dismissed before the new one is built.
     */
    protected void showProgressBar(String loadingTxt, boolean isCancelable) {
        // 先关闭正在弹出的进度框
        dismissProgressBar();

        barProgressDialog = new ProgressDialog(mBaseActivity);
        barProgressDialog.setMessage(loadingTxt);
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCancelable(isCancelable);
        barProgressDialog.show();
    }

    /**
     * 关闭进度框
     */
    protected void dismissProgressBar() {
        // The field is nulled even when the dialog was not showing, so each later show builds a
        // fresh dialog.
        if (barProgressDialog != null && barProgressDialog.isShowing()) {
            barProgressDialog.dismiss();
        }
        barProgressDialog = null;
    }

}
