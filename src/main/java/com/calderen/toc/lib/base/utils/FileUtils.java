/*
 * Converts between files and byte arrays and builds image paths under external storage. Errors are
 * printed and turned into a null result rather than thrown. byte2File and saveFile are instance
 * methods, so callers need a FileUtils object.
 */
package com.calderen.toc.lib.base.utils;

import android.os.Environment;
import android.os.SystemClock;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

	public static byte[] file2Byte(String fileName) {
		// Empty names, as StringUtils.isEmpty judges them, return null without touching the disk.
		if (StringUtils.isEmpty(fileName)) {
			return null;
		}
		FileInputStream inputStream = null;
		ByteArrayOutputStream byteOutput = null;
		try {
			File file = new File(fileName);
			inputStream = new FileInputStream(file);
			byteOutput = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			// Copies up to 1024 bytes per read; read returns -1 at end of file, and only len bytes
			// are written, so a short last chunk adds no stale data.
			while ((len = inputStream.read(buffer)) != -1) {
				byteOutput.write(buffer, 0, len);
			}
			inputStream.close();
			byteOutput.close();
			// toByteArray still works after close, since closing a ByteArrayOutputStream has no
			// effect.
			return byteOutput.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (byteOutput != null) {
					byteOutput.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 将byte数组转成File文件类型，失败时返回null
	 */
	public File byte2File(byte[] buf, String filePath, String fileName) {
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		File file = null;
		try {
			File dir = new File(filePath);
			if (!dir.exists()) {// 判断文件目录是否存在
				dir.mkdirs();
			}
			file = new File(filePath, fileName);
			// An existing file is returned unchanged and buf is not written; only a newly created
			// file gets the bytes.
			if (!file.exists()) {
				file.createNewFile();
			} else {
				return file;
			}
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(buf);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while creating or writing makes the result null, even when the file
			// was already created on disk.
			file = null;
		} finally {
			try {
				if (bos != null) {
					bos.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * 保存图片
	 */
	public File saveFile(String fileName) {

		String fileRoot = Environment.getExternalStorageDirectory().getPath()
				+ "/AXHQ";
		File rootDir = new File(fileRoot);
		if (!rootDir.exists()) {
			rootDir.mkdirs();
		}

		File file;
		// A null name falls back to the uptime in milliseconds, such as 123456.jpeg; the file
		// itself is not created here.
		if (fileName == null) {
			file = new File(rootDir, SystemClock.uptimeMillis() + ".jpeg");
		} else {
			file = new File(rootDir, fileName + ".jpeg");
		}
		return file;
	}
}
