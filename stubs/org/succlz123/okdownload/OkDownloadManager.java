/*
 * Stand-in for org.succlz123.okdownload.OkDownloadManager (an outside download library that no
 * registry serves). Written from its callers in this tree: enqueue() downloads the request's URL
 * to its filePath with HttpURLConnection on a background thread and reports start, progress,
 * finish or error to the listener on the main thread.
 */
package org.succlz123.okdownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class OkDownloadManager {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;

    private static OkDownloadManager sInstance;

    /** Up to three downloads at a time, on daemon threads that do not keep the process alive. */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "OkDownload-" + mCount.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger mNextId = new AtomicInteger(1);

    private OkDownloadManager() {
    }

    /** The one manager of the process; the context is not needed by this stand-in. */
    public static synchronized OkDownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OkDownloadManager();
        }
        return sInstance;
    }

    /** Starts the download; it may be called from any thread. */
    public void enqueue(final OkDownloadRequest request, final OkDownloadEnqueueListener listener) {
        // The id comes from a counter in this process only, starting at 1, and neither the id nor
        // the request is kept anywhere, so this stub can't pause, restart or cancel a download
        // once it is queued.
        final int id = mNextId.getAndIncrement();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(id, request, listener);
            }
        });
    }

    private void download(final int id, OkDownloadRequest request, final OkDownloadEnqueueListener listener) {
        String url = request.getUrl();
        String filePath = request.getFilePath();
        if (url == null || url.length() == 0 || filePath == null || filePath.length() == 0) {
            postError(listener, OkDownloadError.BAD_REQUEST, "url and filePath are needed");
            return;
        }
        File file = new File(filePath);
        if (file.exists()) {
            postError(listener, OkDownloadError.FILE_EXISTS, "file already exists: " + filePath);
            return;
        }
        URL target;
        try {
            target = new URL(url);
        } catch (MalformedURLException e) {
            postError(listener, OkDownloadError.BAD_REQUEST, "bad url: " + url);
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(id);
            }
        });

        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // The stub fetches with a plain HttpURLConnection rather than through the OkHttp
            // client the library is built on, and it always writes the file from its first byte,
            // with no resuming of an earlier partial file.
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                postError(listener, OkDownloadError.HTTP_STATUS, "HTTP " + status + " for " + url);
                return;
            }
            final long total = connection.getContentLength();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final long finished = done;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(percent, finished, total);
                        }
                    });
                }
            }
            out.close();
            out = null;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish();
                }
            });
        } catch (IOException e) {
            closeQuietly(out);
            out = null;
            file.delete();
            postError(listener, OkDownloadError.IO_FAILURE, String.valueOf(e.getMessage()));
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postError(final OkDownloadEnqueueListener listener, int code, String message) {
        final OkDownloadError error = new OkDownloadError(code, message);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing more to do with a stream that will not close
            }
        }
    }
}
