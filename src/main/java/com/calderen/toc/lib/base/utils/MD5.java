/*
 * Computes MD5 digests of a UTF-8 string or of a file's bytes and turns them into lowercase hex
 * through the shared toHex helper. Failures give null instead of an exception.
 */
package com.calderen.toc.lib.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要，结果为小写十六进制字符串
 */
public class MD5 {

    /**
     * Any exception gives null, including the NullPointerException from a null text.
     */
    public static String hexdigest(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    /** 文件内容的MD5，读不了文件时返回null */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Streams the file in 8 KB chunks, so a large file is never held in memory at once.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Writes two digits per byte, high nibble first. Masking with 0xf removes the sign
            // extension of negative bytes, so the byte 0xA5 becomes "a5".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
