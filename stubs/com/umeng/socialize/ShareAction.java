/*
 * Stand-in for the Umeng share SDK: a share to a social platform. No platform app is opened and
 * nothing leaves the device. share() records what would be shared (platform, title, text, target
 * URL, image) as the "last shared" record that a test reads with ShareAction.getLastShared(), then
 * reports onResult to the callback on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    /**
     * What one share() call would have sent.
     */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String title;
        public final String text;
        public final String targetUrl;
        public final UMImage image;

        Shared(SHARE_MEDIA platform, String title, String text, String targetUrl, UMImage image) {
            this.platform = platform;
            this.title = title;
            this.text = text;
            this.targetUrl = targetUrl;
            this.image = image;
        }
    }

    private static volatile Shared lastShared;

    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShared = new Shared(platform, title, text, targetUrl, image);
        final UMShareListener listener = callback;
        final SHARE_MEDIA sharedPlatform = platform;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(sharedPlatform);
                }
            });
        }
    }

    /**
     * The record of the last share() call, or null if none since clearLastShared().
     */
    public static Shared getLastShared() {
        return lastShared;
    }

    public static void clearLastShared() {
        lastShared = null;
    }
}
