/*
 * Extracts a zip stream into a target folder entry by entry, skipping macOS metadata entries, and
 * calls an optional callback once every entry is written. The String overload only opens the file
 * and delegates. Each entry path goes through checkInside before anything is created. Any
 * IOException during extraction, including a rejected path, is caught and printed, so the callback
 * is skipped and the caller sees a normal return.
 */
package com.calderen.toc.lib.base.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils
{
    static final int BUFFER = 2048;

    private static final String TAG = ZipUtils.class.getSimpleName();


    public static void unzip(String zipFile, String location,UnzipSucc unzipSucc) throws IOException {
        // The file is opened outside the delegate's try, so a missing zip reaches the caller as
        // FileNotFoundException.
        unzip(new FileInputStream(zipFile), location,unzipSucc);
    }

    public static void unzip(InputStream zipFile, String location,UnzipSucc unzipSucc) throws IOException {
        CalderenLog.d(TAG, "unzip start >>>>>>>>>>>>");
        ZipInputStream  zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(zipFile));
            byte[] buffer = new byte[1024];
            for (ZipEntry mZipEntry ; (mZipEntry = zis.getNextEntry()) != null;) {
                String filename = mZipEntry.getName();
                if(filename.contains(".DS_Store") || filename.contains("__MACOSX"))
                    continue;
                CalderenLog.d(TAG,location +filename);
                if (mZipEntry.isDirectory()) {
                    File fmd = new File(location + filename);
                    checkInside(fmd, new File(location));
                    fmd.mkdirs();
                    continue;
                }

                File fmd = new File(location, filename);
                checkInside(fmd, new File(location, ""));
                fmd.getParentFile().mkdirs();
                fmd.createNewFile();
                FileOutputStream fout = new FileOutputStream(fmd);
                try {
                    int count;
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    fout.close();
                }
                zis.closeEntry();
            }
            zis.close();
            if(unzipSucc!= null){
                unzipSucc.unzipSucc();
            }
            CalderenLog.d(TAG, "unzip End >>>>>>>>>>>>");
        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. Adding the separator to base
     * stops a sibling such as /out/dir2 passing for /out/dir. Example: base /out/dir with entry
     * ../x resolves to /out/x, which matches neither base nor prefix, so it throws.
     */
    private static void checkInside(File target, File baseDir) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + target.getPath());
        }
    }

    public static interface UnzipSucc{
        public void unzipSucc();
    }

}
