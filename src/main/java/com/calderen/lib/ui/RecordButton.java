/*
 * Records voice while the button is held down. A press starts a MediaRecorder that writes AMR-NB
 * audio to a new file in the voice cache directory. Releasing stops it and passes the file path
 * and the length in whole seconds to the listener, while a cancelled gesture stops it and deletes
 * the file. mRecorder doubles as the in-progress flag: startRecord sets it only on success,
 * stopRecorder clears it, and finishRecord and cancelRecord return early while it is null. Takes
 * shorter than MIN_RECORD_TIME are deleted and a toast is shown instead of a report.
 */
package com.calderen.lib.ui;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.toc.lib.base.utils.StorageUtils;

import java.io.File;

/**
 * 按住录音的按钮: 按下开始用 MediaRecorder 录 amr, 松开结束并回调文件路径和时长 (秒); 不足 1 秒的录音丢弃.
 */
public class RecordButton extends Button {
    private static final String TAG = RecordButton.class.getSimpleName();
    /**
     * 最短录音时间 (毫秒)
     */
    private static final long MIN_RECORD_TIME = 1000;

    /**
     * 录音结束的回调
     */
    public interface OnFinishRecordListener {
        /**
         * lastTime is whole seconds, truncated, so 2999 ms gives 2; it is never below 1 because
         * shorter takes are never reported.
         */
        void onFinishedRecord(String filePath, int lastTime);
    }

    private OnFinishRecordListener mFinishRecordListener;
    private MediaRecorder mRecorder;
    private String mFilePath;
    /**
     * Taken from elapsedRealtime, so the measured length is not affected by changes to the wall
     * clock.
     */
    private long mStartTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishRecordListener(OnFinishRecordListener listener) {
        mFinishRecordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                finishRecord();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                break;
        }
        // Consuming every event, including unhandled actions, keeps this view receiving the UP or
        // CANCEL that ends a take; no click is ever performed.
        return true;
    }

    private void startRecord() {
        // The file is named after the current millisecond, as <voice cache dir>/<millis>.amr, so
        // each take gets its own file.
        mFilePath = StorageUtils.getVoiceCacheDirPath(getContext()) + File.separator + System.currentTimeMillis() + ".amr";
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            // The start time is stamped only after start succeeds, so prepare time is not counted
            // in the length.
            mStartTime = SystemClock.elapsedRealtime();
            setText(R.string.chat_record_recording);
        } catch (Exception e) {
            CalderenLog.e(TAG, "startRecord : " + e.getMessage());
            // Releasing and nulling on failure leaves the button idle, so the following UP or
            // CANCEL returns early and touches no file.
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void finishRecord() {
        if (mRecorder == null) {
            return;
        }
        // The length is measured before stopping. For example, 1500 ms passes the minimum and
        // reports 1 second, while 900 ms is discarded.
        long time = SystemClock.elapsedRealtime() - mStartTime;
        stopRecorder();
        if (time < MIN_RECORD_TIME) {
            Toast.makeText(getContext(), R.string.chat_record_too_short, Toast.LENGTH_SHORT).show();
            // The file is deleted only after stopRecorder has released the recorder that was
            // writing it.
            new File(mFilePath).delete();
            return;
        }
        if (mFinishRecordListener != null) {
            mFinishRecordListener.onFinishedRecord(mFilePath, (int) (time / 1000));
        }
    }

    private void cancelRecord() {
        if (mRecorder == null) {
            return;
        }
        stopRecorder();
        new File(mFilePath).delete();
    }

    private void stopRecorder() {
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时 stop 会抛出异常, 这时文件无效
            CalderenLog.e(TAG, "stopRecord : " + e.getMessage());
        }
        // Release runs even when stop threw, so the recorder is freed and the text reset on every
        // path.
        mRecorder.release();
        mRecorder = null;
        setText(R.string.chat_record_normal);
    }
}
