/*
 * Stand-in for org.succlz123.okdownload.OkDownloadError (an outside download library that no
 * registry serves). Written from its callers in this tree: a code and a message. The codes are
 * this stand-in's own; H5FileUtils treats code 4 (the file is already there) as a finished
 * download and checks the file.
 */
package org.succlz123.okdownload;

public class OkDownloadError {

    /** The request has no url or no filePath, or the url is malformed. */
    static final int BAD_REQUEST = 1;
    /** The server answered with a status other than 2xx. */
    static final int HTTP_STATUS = 2;
    /** Reading from the network or writing the file failed; the partial file is deleted. */
    static final int IO_FAILURE = 3;
    /** A file is already at filePath; nothing is downloaded. */
    static final int FILE_EXISTS = 4;

    private final int mCode;
    private final String mMessage;

    public OkDownloadError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
