/*
 * Keeps the app's local H5 pages current. The bundled assets/h5File.zip is unpacked into the H5
 * page directory and recorded as version BASE_APP_VER under the "H5_VERSION" preference.
 * checkH5Ver asks the server for its latest version and, when that is higher than the stored one,
 * downloads the zip, compares its MD5 with the server's sign, unzips it into the same directory
 * and stores the new version. The singleton's h5Version and mH5FileCallback fields carry state
 * from the request to the asynchronous download listener methods. Most outcomes end in exeNext, so
 * the caller carries on whether or not an update happened.
 */
package com.calderen.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.beans.H5Version;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.MD5;
import com.calderen.toc.lib.base.utils.SharePreferencesUtils;
import com.calderen.toc.lib.base.utils.StorageUtils;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.toc.lib.base.utils.ZipUtils;

import java.io.File;

import org.succlz123.okdownload.OkDownloadEnqueueListener;
import org.succlz123.okdownload.OkDownloadError;
import org.succlz123.okdownload.OkDownloadManager;
import org.succlz123.okdownload.OkDownloadRequest;

/**
 * The single shared instance is itself the download listener, so onError and onFinish can only
 * reach the request's data through the instance fields.
 */
public class H5FileUtils implements OkDownloadEnqueueListener {
    /**
     * exeNext is the continuation run once the check or download has been dealt with; implementers
     * decide what "next" means.
     */
    public interface H5FileCallback {
        public void exeNext();
    }

    private static final String TAG = H5FileUtils.class.getSimpleName();
    /**
     * Version number assumed for the zip shipped in assets; it is written after unpacking that zip
     * and is the threshold initWeb compares against.
     */
    public static final int BASE_APP_VER = 1000;

    private static H5FileUtils mInstance;
    /**
     * Server response from the latest successful check; downloadComplete reads its sign to verify
     * the file and its ver to store after unzipping.
     */
    private H5Version h5Version;

    /**
     * Replaced by each checkH5Ver call, so if checks overlap only the most recent caller is
     * notified by the download callbacks.
     */
    private H5FileCallback mH5FileCallback;

    /**
     * Unpacks the bundled pages and, once ZipUtils reports success, stores BASE_APP_VER so later
     * server checks compare against the bundled version.
     */
    public static final void unzipFile(Context context) {
        unzipFile(context, new ZipUtils.UnzipSucc() {
            @Override
            public void unzipSucc() {
                Log.e("----h5—checkH5Ver----","解压文件成功，并将version  1000存入sharepreference");
                SharePreferencesUtils.setPreInt(XFQ2CAppApplication.getInstance(), "H5_VERSION", BASE_APP_VER);
            }
        });
    }

    /**
     * The target path gets a trailing separator; an exception such as a missing asset is printed
     * and swallowed, and the log lines after unzip are then skipped.
     */
    public static final void unzipFile(Context context, ZipUtils.UnzipSucc unzipSucc) {
        try {
            ZipUtils.unzip(context.getAssets().open("h5File.zip"), StorageUtils.getH5PageDirectory(XFQ2CAppApplication.getInstance()).getAbsolutePath() + File.separator, unzipSucc);
            CalderenLog.i(TAG, "解压本地的h5File.zip文件");
            Log.e("----h5—checkH5Ver----","解压本地的h5File.zip文件");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily on first use; every caller shares the same h5Version and callback fields.
     */
    public static H5FileUtils getInstance() {
        if (mInstance == null) {
            mInstance = new H5FileUtils();
        }
        return mInstance;
    }
    /**
     * Re-extracts the bundled pages, stores BASE_APP_VER, then starts a new version check with the
     * given callback, so a newer server version is downloaded again over the restored files.
     */
    public void reset(final Context activity,final H5FileCallback mH5FileCallback){
        unzipFile(activity, new ZipUtils.UnzipSucc() {
            @Override
            public void unzipSucc() {
                SharePreferencesUtils.setPreInt(XFQ2CAppApplication.getInstance(), "H5_VERSION", BASE_APP_VER);
                checkH5Ver(mH5FileCallback);
            }
        });
    }

    public void checkH5Ver(H5FileCallback h5FileCallback) {

        // Stored before the request because the response, and possibly a download much later, need
        // it to continue the caller's flow.
        mH5FileCallback = h5FileCallback;
        // 检查网络版本
        APIRequest.getH5File(new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String jsonStr) {
                // Only status 0 with a non-null body goes on; a null parse result, any other
                // status or a null body ends without calling exeNext.
                BasicResult<H5Version> data = GsonUtils.getGson().fromJson(jsonStr, new TypeToken<BasicResult<H5Version>>() {
                }.getType());
                if (data != null) {
                    switch (data.getStatus()) {
                        case 0:
                            h5Version = data.getBody();
                            if (h5Version != null) {
                                Log.e("----h5—checkH5Ver----","服务端上最新的js版本"+ h5Version.getVer());

                                // 当版本号不大于SharePreferences 中的版本号不处理直接回调
                                int oldVerS = (int) SharePreferencesUtils.getPreInt(XFQ2CAppApplication.getInstance(), "H5_VERSION", BASE_APP_VER);
                                Log.e("----h5—checkH5oldver-", "sharePreferencem目前存储的version" + oldVerS);
                                // The stored version defaults to BASE_APP_VER, so an install with
                                // nothing stored counts as holding the bundled pages; e.g. stored
                                // 1000 and server 1003 starts a download, while server 1000 calls
                                // exeNext at once.
                                int newVerS =h5Version.getVer();
                                if (newVerS > oldVerS) {
                                    Log.e("----h5—checkH5Ver","本地html文件version小于线上版本，开始下载最新html文件");
                                    // The download runs asynchronously; exeNext comes later
                                    // through onError or onFinish.
                                    downloadNewFile(h5Version.getUrl());
                                } else {
                                    if (mH5FileCallback != null)
                                    mH5FileCallback.exeNext();
                                }
                            }
                            break;
                    }
                }
            }

            @Override
            public void callbackFail(VolleyError volleyError) {
                // On a network failure the caller proceeds with whatever pages are already on
                // disk.
                if (mH5FileCallback != null) {
                    mH5FileCallback.exeNext();
                }
            }
        });
    }

    /**
     * Runs on an AsyncTask background thread and only enqueues the download with this instance as
     * listener; the result arrives through the listener methods.
     */
    private void downloadNewFile(final String url) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Log.e("----h5—checkH5Ver","正在下载最新html");
                String filePath = StorageUtils.getH5PageFilePath(XFQ2CAppApplication.getInstance());
                // Removing an earlier download first means the existence and MD5 checks in
                // downloadComplete see only the file from this download.
                if (new File(filePath).exists()) {
                    new File(filePath).delete();
                }
                OkDownloadRequest downloadRequest = new OkDownloadRequest.Builder().url(url).filePath(filePath).build();
                OkDownloadManager.getInstance(XFQ2CAppApplication.getInstance()).enqueue(downloadRequest, H5FileUtils.this);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * Start, pause, progress, restart and cancel are ignored here; only onError and onFinish move
     * the flow on.
     */
    @Override
    public void onStart(int id) {
        // 下载开始
    }

    @Override
    public void onPause() {
        // 下载暂停
    }

    @Override
    public void onProgress(int progress, long cacheSize, long totalSize) {
    }

    @Override
    public void onRestart() {
        // 下载重新开始
    }

    @Override
    public void onCancel() {
    }

    /**
     * Error code 4 is handled like completion, so downloadComplete still inspects whatever file is
     * on disk; any other code skips installing and calls exeNext.
     */
    @Override
    public void onError(OkDownloadError error) {
        CalderenLog.d(TAG, error.getMessage());
        // 下载错误
        switch (error.getCode()) {
            case 4:
                Log.e("----h5—checkH5Ver","下载出错----》下一步是downLoadComplete"+h5Version.getVer());
                downloadComplete();
                break;
            default:
                if (mH5FileCallback != null) {
                    mH5FileCallback.exeNext();
                }
                break;
        }
    }

    @Override
    public void onFinish() {
        downloadComplete();
    }

    /**
     * Installs a finished download: with no h5Version nothing happens, a missing file or an MD5
     * that differs from the server sign only calls exeNext, and a match unzips before storing the
     * version; exceptions also fall through to exeNext.
     */
    private void downloadComplete() {
        try {
            if (h5Version != null) {
                Log.e("----h5—downComplete","下载完成的h5Version，版本号"+h5Version.getVer());
                File file = new File(StorageUtils.getH5PageFilePath(XFQ2CAppApplication.getInstance()));
                if (file.exists()) {
                    // Plain string equality, so the server's sign must match MD5.getFileMD5's
                    // output exactly, including letter case.
                    if (!h5Version.getSign().equals(MD5.getFileMD5(new File(StorageUtils.getH5PageFilePath(XFQ2CAppApplication.getInstance()))))) {
                        if (mH5FileCallback != null) {
                            mH5FileCallback.exeNext();
                        }
                    } else {
                        // Extracts into the same directory the bundled zip uses, so the downloaded
                        // pages take the place of the bundled ones at the same relative paths.
                        ZipUtils.unzip(StorageUtils.getH5PageFilePath(XFQ2CAppApplication.getInstance()), StorageUtils.getH5PageDirectory(XFQ2CAppApplication.getInstance()).getAbsolutePath() + File.separator, new ZipUtils.UnzipSucc() {
                            @Override
                            public void unzipSucc() {
                                if (h5Version != null) {
                                    Log.e("----h5—checkH5Ver","下载完成的h5Version，并保存入sharePrefence"+h5Version.getVer());

                                    // The version is written only after unzip reports success, so
                                    // a failed extraction keeps the old number and the next check
                                    // downloads again.
                                    SharePreferencesUtils.setPreInt(XFQ2CAppApplication.getInstance(), "H5_VERSION", h5Version.getVer());
                                    Log.e("----h5—checkH5Ver","下载完成后sharePrefence存储的version"+h5Version.getVer());
                                }
                                if (mH5FileCallback != null) {
                                    mH5FileCallback.exeNext();
                                }
                            }
                        });
                    }
                } else {
                    if (mH5FileCallback != null) {
                        mH5FileCallback.exeNext();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (mH5FileCallback != null) {
                mH5FileCallback.exeNext();
            }
        }
    }

    /**
     * Reads the stored version with default 0, unlike checkH5Ver's 1000, so the first run always
     * unpacks: nothing stored gives 0 < 1000 and unzips, while a stored 1000 or 1003 skips.
     */
    public void initWeb(final ZipUtils.UnzipSucc unzipSucc) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int h5Version = (int) SharePreferencesUtils.getPreInt(XFQ2CAppApplication.getInstance(), "H5_VERSION", 0);
                if (H5FileUtils.BASE_APP_VER > h5Version) {
                    // 需解压
                    if (unzipSucc == null) {
                        // Without a callback the bundled version is stored here; with one, only
                        // the supplied callback runs on success and nothing stores the version
                        // unless it does.
                        H5FileUtils.unzipFile(XFQ2CAppApplication.getInstance());
                    } else {
                        H5FileUtils.unzipFile(XFQ2CAppApplication.getInstance(), unzipSucc);
                    }
                }
            }
        }).start();
    }
}
