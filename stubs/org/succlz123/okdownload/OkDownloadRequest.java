/*
 * Stand-in for org.succlz123.okdownload.OkDownloadRequest (an outside download library that no
 * registry serves). Written from its callers in this tree (H5FileUtils, VoiceDownloadUtils,
 * VoicePlayClickListener): what to download (url) and where to write it (filePath), made with
 * the Builder.
 */
package org.succlz123.okdownload;

public class OkDownloadRequest {

    private final String mUrl;
    private final String mFilePath;

    private OkDownloadRequest(Builder builder) {
        mUrl = builder.mUrl;
        mFilePath = builder.mFilePath;
    }

    String getUrl() {
        return mUrl;
    }

    String getFilePath() {
        return mFilePath;
    }

    public static class Builder {
        private String mUrl;
        private String mFilePath;

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder filePath(String filePath) {
            mFilePath = filePath;
            return this;
        }

        public OkDownloadRequest build() {
            return new OkDownloadRequest(this);
        }
    }
}
