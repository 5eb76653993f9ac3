/*
 * Downloads an update APK in the background while a horizontal progress dialog shows the percent
 * done, then launches the system installer and finishes the calling activity. execute must receive
 * the download URL first and the target directory second. onPreExecute builds the progress dialog
 * that doInBackground and onProgressUpdate then use. Cancelling the dialog, which is allowed only
 * for optional updates, cancels the task and deletes the partial file.
 */
package com.calderen.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.APPUtil;
import com.calderen.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步更新对话框
 */
public class UpdateDialog extends AsyncTask<String, Integer, String> {
    private static final String TAG = "AsyncTask-UpdateDialog";

    private Activity mParentActivity;

    /**
     * Result handed to onPostExecute; it becomes "fail" when any step of the download throws.
     */
    private String doInReturn = "ok";
    private String filePath;
    /**
     * A fixed name, so every download writes to the same file in the target directory.
     */
    private String fileName = "update.apk";
    private ProgressDialog barProgressDialog;

    private boolean isCancelable = false; // 是否可取消 false 为强制更新必须点击确定按钮, true为可选更新

    public UpdateDialog(Activity mParentActivity, boolean isCancelable) {
        this.mParentActivity = mParentActivity;
        this.isCancelable = isCancelable;
    }

    @Override
    protected String doInBackground(String... par) {
        try {
            String urlStr = par[0];
            URL u = new URL(urlStr);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setRequestMethod("GET");
            c.setDoOutput(false);
            c.connect();

            int lenghtOfFile = c.getContentLength();
            // Progress is published as a percentage, so the bar's range is 0 to 100.
            barProgressDialog.setMax(100);

            int nIndex = urlStr.lastIndexOf("/");
            String saveTofile = fileName;
            CalderenLog.i(TAG, "saveTofile=" + saveTofile);
            filePath = par[1];
            File file = new File(par[1], saveTofile);
            // After mkdirs and the exists check, the parent directory exists and nothing sits at
            // the apk path, whether mkdirs left an empty directory there or an earlier download
            // left a file.
            file.mkdirs();
            if (file.exists()) {
                CalderenLog.d(TAG, "file exists");
                file.delete();
            } else {
                CalderenLog.d(TAG, "file DDDDDDDDD exists");
            }
            FileOutputStream f = new FileOutputStream(file);
            
            InputStream in = c.getInputStream();
          
            
            byte[] buffer = new byte[1024];
            int len1 = 0;
            long total = 0;
            int i = 1;

            // isCancelled is checked before each read, so cancel(true) from the dialog stops the
            // loop; a cancelled AsyncTask gets onCancelled instead of onPostExecute, so install is
            // not reached.
            while (!isCancelled() && (len1 = in.read(buffer)) > 0) {
                total += len1; // total = total + len1
                // Percent of the reported content length, with i staying 1; for example, 1024
                // bytes read of 2048 gives 50.
                publishProgress((int) ((total * 100) / (i * lenghtOfFile)));
                f.write(buffer, 0, len1);
            }
            f.close();

        } catch (Exception e) {
            CalderenLog.d(TAG, e.getMessage());
            // The dialog is dismissed here because onPostExecute returns early on "fail" without
            // touching it.
            barProgressDialog.dismiss();
            doInReturn = "fail";
        }
        return doInReturn;
    }

    @Override
    protected void onPreExecute() {
        CalderenLog.i(TAG, "UpdateDialog onPreExecute().");
        barProgressDialog = new ProgressDialog(mParentActivity);

        barProgressDialog.setTitle(mParentActivity.getString(R.string.txt_download));
        barProgressDialog.setMessage(mParentActivity.getString(R.string.txt_wait));
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        barProgressDialog.setProgress(0);

        barProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The delete uses the filePath set in doInBackground; while filePath is still null
                // or empty, nothing is removed.
                cancel(true);
                if (filePath != null && filePath.length() > 0) {
                    File file = new File(filePath, fileName);
                    file.delete();
                }
            }
        });
        // When isCancelable is false, the back key cannot cancel the dialog, so the download
        // cannot be stopped from the dialog.
        barProgressDialog.setCancelable(isCancelable);
        barProgressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        CalderenLog.i(TAG, "UpdateDialog onProgressUpdate() " + progress[0]);
        barProgressDialog.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(String result) {
        CalderenLog.i(TAG, "DownloaderTask onPostExecute().");
        super.onPostExecute(result);
        // Only an "ok" result leads to install; the failure path shows a toast and leaves the
        // activity open.
        if (!"ok".equals(result)) {
            ToastUtil.showShortToast(mParentActivity, "下载失败");
            return;
        }
        install();
        barProgressDialog.dismiss();
        // 结束当前的activity
        mParentActivity.finish();
    }

    /**
     * Opens the downloaded file with the package-archive MIME type. Permissions on the directory
     * and file are relaxed first so that the installer, which runs as another app, can read them.
     */
    private void install() {
        File file = new File(filePath, fileName);
        if (file.exists()) {
            String[] argv = {"chmod", "705", filePath};
            APPUtil.exec(argv);
            String[] arg1v = {"chmod", "604", filePath + File.separator + fileName};
            APPUtil.exec(arg1v);
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added
            // above.
            XFQ2CAppApplication.getInstance().startActivity(i);
        }
    }
}
