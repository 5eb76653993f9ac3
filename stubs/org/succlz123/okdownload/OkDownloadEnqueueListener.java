/*
 * Stand-in for org.succlz123.okdownload.OkDownloadEnqueueListener (an outside download library
 * that no registry serves). Written from its implementers in this tree. OkDownloadManager calls
 * onStart, onProgress, onFinish and onError, on the main thread; this stand-in has no pause,
 * restart or cancel, so onPause, onRestart and onCancel are never called.
 */
package org.succlz123.okdownload;

public interface OkDownloadEnqueueListener {

    /** The download with this id begins. */
    void onStart(int id);

    void onRestart();

    void onPause();

    /**
     * @param progress  percent done, 0 to 100 (0 while the size is unknown)
     * @param cacheSize bytes written so far
     * @param totalSize bytes in all, or -1 when the server does not tell
     */
    void onProgress(int progress, long cacheSize, long totalSize);

    /** The whole file is written to the request's filePath. */
    void onFinish();

    void onCancel();

    void onError(OkDownloadError error);
}
