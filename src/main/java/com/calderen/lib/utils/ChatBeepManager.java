/*
 * Plays a short sound from the app asset chat.wav when chat events call it, and has a vibrate path
 * as well. The constructor reads the ringer mode once through updatePrefs. If the ringer is
 * normal, it prepares one MediaPlayer, and every later playBeepSound call restarts that player.
 * The player is shared state guarded by synchronized methods. onError drops and rebuilds it, and
 * close releases it for good, after which both play methods skip the sound.
 */
package com.calderen.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import java.io.Closeable;
import java.io.IOException;

public class ChatBeepManager
        implements android.media.MediaPlayer.OnCompletionListener, android.media.MediaPlayer.OnErrorListener,
        Closeable
{

    private static final String    TAG             = ChatBeepManager.class.getSimpleName();
    private static final float     BEEP_VOLUME     = 1.0F;
    private static final long      VIBRATE_DURATION = 200L;
    private final Context          mContext;
    private MediaPlayer            mediaPlayer;
    private boolean                playBeep;
    private boolean                vibrate;

    /**
     * The ringer mode is sampled only here and in onError, so switching to silent later does not
     * stop beeps until an error reruns updatePrefs.
     */
    public ChatBeepManager(Context pContext)
    {
        mContext = pContext;
        mediaPlayer = null;
        updatePrefs();
    }

    private synchronized void updatePrefs()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        playBeep = shouldBeep(prefs, mContext);
        vibrate = false;

        // An existing player is reused, so only a null field, after construction or after onError,
        // causes a new one to be built.
        if (playBeep && mediaPlayer == null)
        {
            mediaPlayer = buildMediaPlayer(mContext);
        }
    }

    public synchronized void playBeepSound()
    {
        if (playBeep && mediaPlayer != null)
        {
            mediaPlayer.start();
        }
    }

    public synchronized void playBeepSoundAndVibrate()
    {
        if (playBeep && mediaPlayer != null)
        {
            mediaPlayer.start();
        }
        if (vibrate)
        {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    // Only beep when the ringer is in normal mode
    private static boolean shouldBeep(SharedPreferences prefs, Context mContext)
    {
        boolean shouldPlayBeep = true;
        if (shouldPlayBeep)
        {
            AudioManager audioService = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
            {
                shouldPlayBeep = false;
            }
        }
        return shouldPlayBeep;
    }

    private MediaPlayer buildMediaPlayer(Context mContext)
    {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        try
        {
            AssetFileDescriptor file = mContext.getAssets().openFd("chat.wav");
            // The descriptor is closed once setDataSource returns or throws, so a failed
            // data-source call does not leave it open.
            try
            {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            }
            finally
            {
                file.close();
            }
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // prepare runs synchronously, so start can be called as soon as the constructor
            // returns.
            mediaPlayer.prepare();
        }
        catch (IOException ioe)
        {
            // On an I/O failure, such as a missing asset, the player is released and null is
            // returned, which makes both play methods skip the sound.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return mediaPlayer;
    }

    public void onCompletion(MediaPlayer mp)
    {}

    public synchronized boolean onError(MediaPlayer mp, int what, int extra)
    {
        // Any error code other than 100 releases the broken player and lets updatePrefs build a
        // fresh one if the ringer is still normal. Returning true marks the error as handled, so
        // MediaPlayer does not also call onCompletion.
        if (what != 100)
        {
            mp.release();
            mediaPlayer = null;
            updatePrefs();
        }
        return true;
    }

    public synchronized void close()
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
