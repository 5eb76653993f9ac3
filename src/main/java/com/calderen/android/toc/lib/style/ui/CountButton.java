/*
 * Button for an SMS code: countDownStart shows a toast, disables the button and runs a 60 s
 * CountDownTimer that writes the remaining seconds into the text each second. When the timer
 * finishes, stopCountDown restores the saved text and re-enables the button before the optional
 * listener runs; detaching stops it without calling the listener.
 */
package com.calderen.android.toc.lib.style.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.calderen.utils.ToastUtil;

/**
 * 获取短信验证码的按钮：发出验证码后倒数60秒，期间不能再点，显示"60秒后重发"…；
 * 倒数完恢复原来的文字并可再点
 */
public class CountButton extends Button {

    /** 倒数结束时回调 */
    public interface OnCountDownListener {
        void onFinish();
    }

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private CountDownTimer mTimer;
    private CharSequence mNormalText;

    public CountButton(Context context) {
        super(context);
    }

    public CountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 验证码已发到 phone：提示一下并开始倒数；listener 可为null
     */
    public void countDownStart(String phone, Context context, final OnCountDownListener listener) {
        ToastUtil.showShortToast(context, "验证码已发送至" + phone);
        // A restart cancels the old timer and keeps the text saved on the first start, so
        // countdown text is never saved as the normal text.
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mNormalText = getText();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，第一下显示60
                setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                stopCountDown();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        mTimer.start();
    }

    private void stopCountDown() {
        // Does nothing when no timer runs, so detaching an idle button leaves its text alone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mNormalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
