/*
 * Downloads the audio of a chat voice message into a local cache file and records the download
 * state on the message. downLoadVoice uses the message's msg value both as the download URL and to
 * derive the cache path, and it skips messages whose file already exists. The download listener
 * saves status "-1" on start, "0" on finish and "1" on error through ChatListDBUtils. A
 * ChatActivity registered with setCallback is told on its UI thread when a finished voice belongs
 * to the conversation it shows.
 */
package com.calderen.db.utils;

import com.calderen.XFQ2CAppApplication;
import com.calderen.activity.ChatActivity;
import com.calderen.db.beans.ChatHistoryDB;
import com.calderen.toc.lib.base.utils.MD5;
import com.calderen.toc.lib.base.utils.StorageUtils;

import java.io.File;

import org.succlz123.okdownload.OkDownloadEnqueueListener;
import org.succlz123.okdownload.OkDownloadError;
import org.succlz123.okdownload.OkDownloadManager;
import org.succlz123.okdownload.OkDownloadRequest;

public class VoiceDownloadUtils {
    /**
     * The single shared instance, created inside the synchronized getInstance.
     */
    static VoiceDownloadUtils voiceDownloadUtils;
    private ChatActivity mChatActivity;
    /**
     * Holds the last message passed to downLoadVoice; the listener callbacks use their own
     * captured msg instead.
     */
    private ChatHistoryDB mMessage;

    public static synchronized VoiceDownloadUtils getInstance() {
        if (voiceDownloadUtils == null) {
            voiceDownloadUtils = new VoiceDownloadUtils();
        }
        return voiceDownloadUtils;
    }

    public synchronized void downLoadVoice(final ChatHistoryDB msg) {
        mMessage = msg;
        String filePath = StorageUtils.getVoiceCacheFilePath(XFQ2CAppApplication.getInstance(), msg.getMsg());
        File file = new File(filePath);
        // An existing cache file counts as downloaded, so no request is enqueued and the message
        // status is left unchanged.
        if (!file.exists()) {
            // Url Request
            OkDownloadRequest request = new OkDownloadRequest.Builder()
                    .url(msg.getMsg())
                    .filePath(filePath)
                    .build();

            // START!
            OkDownloadManager.getInstance(XFQ2CAppApplication.getInstance()).enqueue(request, new OkDownloadEnqueueListener() {
                @Override
                public void onStart(int id) {
                    // Each status change is saved at once through ChatListDBUtils, so the stored
                    // message follows the download whether or not an activity is attached.
                    msg.setStatus("-1");
                    ChatListDBUtils.getInstance().updateMsg(msg);
                }

                @Override
                public void onRestart() {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onProgress(int progress, long finished, long total) {
                }

                @Override
                public void onFinish() {
                    msg.setStatus("0");
                    ChatListDBUtils.getInstance().updateMsg(msg);

                    // The activity is notified only if it is registered, not finishing, and its
                    // getToId equals the sender id or the group id of the message. Voices for
                    // other conversations are still saved, but the screen is not updated.
                    if (mChatActivity != null && !mChatActivity.isFinishing() &&
                            (mChatActivity.getToId().equals(msg.getFromid()) || mChatActivity.getToId().equals(msg.getGroupid()))) {
                        // runOnUiThread runs the call at once when already on the UI thread and
                        // posts it otherwise, so newVoiceDownFinish runs on the UI thread in
                        // either case.
                        mChatActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mChatActivity.newVoiceDownFinish(msg);
                            }
                        });
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(OkDownloadError errorMsg) {
                    msg.setStatus("1");
                    ChatListDBUtils.getInstance().updateMsg(msg);
                }
            });
        }
    }

    /**
     * Holds one activity at a time; a new call replaces the previous one.
     */
    public void setCallback(ChatActivity chatActivity) {
        this.mChatActivity = chatActivity;
    }

    /**
     * After this, finished downloads only update the database.
     */
    public void removeCallback() {
        this.mChatActivity = null;
    }


}
