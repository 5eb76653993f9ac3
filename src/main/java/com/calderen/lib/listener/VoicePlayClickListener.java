/*
 * Plays a chat voice message when its view is clicked, downloading received audio first when
 * needed. onClick stops whatever the shared static isPlaying/currentPlayListener pair points at,
 * reloads the message from the database, then either plays a local file or calls downLoadVoice.
 * Downloads are enqueued on OkDownloadManager with this object as listener; onStart, onFinish and
 * onError write status "-1", "0" and "1" to the message, persist it, and refresh the adapter on
 * the UI thread. Playback sets the hosting ChatActivity's playMsgId, which stopPlayVoice and the
 * failure path clear again.
 */
package com.calderen.lib.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calderen.XFQ2CAppApplication;
import com.calderen.activity.ChatActivity;
import com.calderen.android.app.R;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.db.utils.ChatListDBUtils;
import com.calderen.toc.lib.base.utils.StorageUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.GetAmrDuration;

import java.io.File;

import org.succlz123.okdownload.OkDownloadEnqueueListener;
import org.succlz123.okdownload.OkDownloadError;
import org.succlz123.okdownload.OkDownloadManager;
import org.succlz123.okdownload.OkDownloadRequest;

public class VoicePlayClickListener implements View.OnClickListener,OkDownloadEnqueueListener {

    /**
     * Chooses between speaker output on the music stream and earpiece output on the voice-call
     * stream in playVoice.
     */
    public final static boolean VOICE_PLAY_BY_SPEAKER  = true;//语音播放是否使用扬声器

    public static final String TAG=VoicePlayClickListener.class.getSimpleName();//日志标记
    /**
     * Static, so shared by every instance; onClick reads isPlaying and currentPlayListener to stop
     * the previous playback before starting another.
     */
    public static boolean isPlaying = false;//是否正在播放语音
    public static VoicePlayClickListener currentPlayListener = null;//当前正在播放语音的监听
    /**
     * Assigned only in showAnimation; stopPlayVoice calls stop on it directly, so stopPlayVoice
     * expects showAnimation to have run first.
     */
    private AnimationDrawable voiceAnimation = null;//播放语音的帧动画
    MediaPlayer mediaPlayer = null;//播放语音
    /**
     * onClick replaces this with a fresh database copy when one exists; the download callbacks
     * change and persist its status.
     */
    ChatHistoryDB message;//播放语音的message
    ImageView voiceIconView;//语音图标控件
    TextView mVoiceContentView;//语音内容控件
    TextView mTimeView;//语音文件的时间
    private BaseQuickAdapter mAdapter;

    /**
     * Cast to ChatActivity in several methods, so it must be a ChatActivity instance.
     */
    Activity activity;

    public VoicePlayClickListener(ChatHistoryDB message, ImageView v, TextView voiceContentView, TextView timeView, BaseQuickAdapter adapter, Activity activity) {
        this.message = message;
        this.mAdapter = adapter;
        this.voiceIconView = v;
        mVoiceContentView = voiceContentView;
        mTimeView = timeView;
        this.activity=activity;
    }


    //停止播放语音文件
    public void stopPlayVoice() {
        // Stops the animation, restores the still icon for the message's direction, stops and
        // releases any held player, then clears the playing state.
        voiceAnimation.stop();
        // 显示语音图标
        if (message.getMsgSendType()==1) {
            // Send type 1 is treated as outgoing, matching the branch in onClick.
            voiceIconView.setImageResource(R.drawable.chatto_voice_playing);
        } else {
            voiceIconView.setImageResource(R.drawable.chatfrom_voice_playing);
        }
        // The completion listener nulls the player before calling this, so a natural end skips a
        // second stop and release; a user stop still releases here.
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        ((ChatActivity) activity).playMsgId = null;
        mAdapter.notifyDataSetChanged();
    }

    //播放语音文件
    public void playVoice(String filePath) {
        // An absent file makes this a no-op: no state changes and no feedback.
        if (new File(filePath).exists()) {

        ((ChatActivity) activity).playMsgId = String.valueOf(message.getId());
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        if (VOICE_PLAY_BY_SPEAKER) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);  // 关闭扬声器
            // 把声音设定成Earpiece（听筒）出来，设定为正在通话中
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so the file is loaded on the calling thread before playback
            // starts.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing and nulling first makes stopPlayVoice's null check skip the
                    // player.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice(); // stop animation
                }

            });
            // State is set only after prepare succeeds, so a later click sees this instance as the
            // one to stop.
            isPlaying = true;
            currentPlayListener = this;
            mediaPlayer.start();
            showAnimation();
        } catch (Exception e) {
            // On failure the animation was never started, so only the player and playing flags are
            // reset.
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            ((ChatActivity) activity).playMsgId = null;
        }

        }
    }

    // show the voice playing animation
    private void showAnimation() {
            if (message.getMsgSendType()==1) {
                voiceIconView.setImageResource(R.drawable.voice_to_icon);
            } else {
                voiceIconView.setImageResource(R.drawable.voice_from_icon);
            }
            // The cast requires both voice drawables to be frame animations.
            voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
            voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        // Tapping the playing message stops it and returns; tapping another stops the current one
        // and falls through to play this one. Example: message 12 playing, tap 12 stops it; tap 15
        // stops 12 and plays 15.
        if (isPlaying) {
            if (((ChatActivity) activity).playMsgId != null && ((ChatActivity) activity).playMsgId.equals(String.valueOf(message.getId()))) {
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice();
        }

            // Reloading picks up status written by download callbacks; a null result keeps the
            // current object.
            ChatHistoryDB temp = ChatListDBUtils.getInstance().getHistoryDetail(message.getId());
            if (temp != null) {
                message = temp;
            }

            // 判断是否是我发的消息
        if (message.getMsgSendType()==1) {
            // Outgoing messages play the locally recorded file path.
            playVoice(message.getLocalData());
        } else { // 收到的消息
            // Status "0" is written by onFinish; if the cached file has vanished it is downloaded
            // again.
            if (message.getStatus().equals("0")) { // 已下载，判断文件是否存在
                File file = new File(StorageUtils.getVoiceCacheFilePath(activity, message.getMsg()));
                if (file.exists() && file.isFile()) {
                    playVoice(StorageUtils.getVoiceCacheFilePath(activity, message.getMsg()));
                } else {
                    System.err.println("file not exist");
                    downLoadVoice();
                }
            }else if (message.getStatus().equals("-1")){
                Toast.makeText(activity,"正在下载语音，稍后点击",Toast.LENGTH_SHORT).show();
            }else if (message.getStatus().equals("1")){
                Toast.makeText(activity,"正在下载语音，稍后点击",Toast.LENGTH_SHORT).show();
                downLoadVoice();
            }

        }

    }

    /**
     * Runs file work off the UI thread; status changes arrive later through the download
     * callbacks.
     */
    public void downLoadVoice() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The msg field is both the download URL and the key for the cache path, so both
                // stay paired.
                String filePath = StorageUtils.getVoiceCacheFilePath(activity, message.getMsg());

                // A stale or partial file is removed so the download writes a fresh one.
                if (new File(filePath).exists()) {
                    new File(filePath).delete();
                }

                OkDownloadRequest request = new OkDownloadRequest.Builder()
                        .url(message.getMsg())
                        .filePath(filePath)
                        .build();

                // Callbacks below post their view updates through runOnUiThread rather than
                // touching views directly.
                OkDownloadManager.getInstance(XFQ2CAppApplication.getInstance()).enqueue(request, VoicePlayClickListener.this);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                mAdapter.notifyDataSetChanged();
            }
        }.execute();

    }
    @Override
    public void onStart(int id) {
            // Marks the download as running and persists it so onClick's database reload sees
            // "-1".
            message.setStatus("-1");
            ChatListDBUtils.getInstance().updateMsg(message);
            CalderenLog.d(TAG, message.getMsg());

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Restart, pause and progress need no handling; only start, finish and error change status.
     */
    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onProgress(int progress, long cacheSize, long totalSize) {

    }

    @Override
    public void onFinish() {
            // Marks the file as downloaded; the next click plays it from the cache.
            message.setStatus("0");
            ChatListDBUtils.getInstance().updateMsg(message);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the duration computed from the downloaded file, followed by a quote
                    // mark.
                    mTimeView.setText(GetAmrDuration.getAmrDuration(new File(StorageUtils.getVoiceCacheFilePath(activity, message.getMsg()))) + "\"");
                    mAdapter.notifyDataSetChanged();
                }
            });

    }

    /**
     * Cancellation writes no status, so a message left at "-1" keeps showing the toast on click.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(OkDownloadError error) {
            // Marks failure; the next click shows the toast and retries the download.
            message.setStatus("1");
            ChatListDBUtils.getInstance().updateMsg(message);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
    }
}
