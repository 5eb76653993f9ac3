package com.calderen.utils;

import android.app.Activity;
import android.os.Bundle;

import com.network.CommonUrlBuilder;
import com.calderen.XFQ2CAppApplication;
import com.calderen.toc.lib.base.schema.SchemeManager;
import com.calderen.toc.lib.base.utils.StorageUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class H5LoadPage implements H5FileUtils.H5FileCallback {
    private String url;
    private Bundle bundle;
    private Activity mActivity;
    /**
     * Null unless the activity constructor was used; it decides between a plain navigation and one
     * that returns a result.
     */
    private Integer mRequestCode;
    private Map<String, String> urlParams;

    public H5LoadPage(String url, Bundle bundle) {
        this(url, null, bundle);
    }

    /**
     * Building the object is what starts the flow: the check runs right away and the page opens
     * from exeNext.
     */
    public H5LoadPage(String url, Map urlParams, Bundle bundle) {
        this.url = url;
        this.bundle = bundle;
        this.urlParams = urlParams;

        H5FileUtils.getInstance().checkH5Ver(this);
    }

    public H5LoadPage(Activity activity, String url, Bundle bundle, int requestCode) {
        this.url = url;
        this.bundle = bundle;
        this.mActivity = activity;
        this.mRequestCode = requestCode;

        H5FileUtils.getInstance().checkH5Ver(this);
    }

    @Override
    public void exeNext() {
        // The page path is relative, e.g. a value from H5PageUtils, and is appended directly to
        // the H5 root path.
        String path = StorageUtils.getH5RootPath(XFQ2CAppApplication.getInstance()) + url;
        if (!new File(path).exists()) {
            H5FileUtils.getInstance().reset(XFQ2CAppApplication.getInstance(),H5LoadPage.this);
        }
        // Checked a second time after any reset; the page opens only if the file is present now,
        // otherwise reset is requested again.
        String url1path = StorageUtils.getH5RootPath(XFQ2CAppApplication.getInstance()) + url;
        if (new File(url1path).exists()) {
            CommonUrlBuilder urlBuilder = new CommonUrlBuilder(url);
            if (urlParams != null) {
                Iterator<Map.Entry<String, String>> it = urlParams.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    // Each parameter is added to the page URL through CommonUrlBuilder before it
                    // is wrapped in the scheme link.
                    urlBuilder.put(entry.getKey(), entry.getValue());
                }
            }

            // The single-argument URLEncoder.encode uses the platform default charset; the encoded
            // page URL is the value of the local_url query parameter.
            String local_url = "xfq2c://local_url?local_url=" + URLEncoder.encode(urlBuilder.toUrl());
            // With a request code the stored activity is used for a result; otherwise the
            // application context starts the page.
            if (mRequestCode != null) {
                SchemeManager.getInstance().naviActivityForResult(mActivity, local_url, bundle, mRequestCode);
            } else {
                SchemeManager.getInstance().naviActivity(XFQ2CAppApplication.getInstance(), local_url, bundle);
            }
        } else {
            H5FileUtils.getInstance().reset(XFQ2CAppApplication.getInstance(),H5LoadPage.this);
        }
    }
}
