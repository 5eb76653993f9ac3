/*
 * Resolves the app cache root and three subfolders under it: temp, voice-cache and h5_page.
 * getCacheDirectory tries the external app cache when storage is mounted, then the context's
 * internal cache, then a literal /data/data path. The File getters only build paths. The String
 * getters also create the subfolder if it is missing and return its path, some with a trailing
 * separator or a fixed file name appended.
 */
package com.calderen.toc.lib.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {

	private static final String TAG = StorageUtils.class.getSimpleName();
	private static final String INDIVIDUAL_DIR_NAME = "voice-cache";
	private static final String H5_DIR_NAME = "h5_page";
	private static final String TEMP_DIR = "temp";
	

	/**
	 * Returns temp directory application specific cache directory.
	 *
	 * @param context Application context
	 * @return File Temp directory
	 */
	public static File getTempDirectory(Context context) {
		File appCacheDir = getCacheDirectory(context, true);
		File appICacheDir = new File(appCacheDir, TEMP_DIR);
		return appICacheDir;
	}
	
	/**
	 * Returns individual application specific cache directory.
	 *
	 * @param context Application context
	 * @return File Individual cache directory
	 */
	public static File getIndividualCacheDirectory(Context context) {
		File appCacheDir = getCacheDirectory(context, true);
		File appICacheDir = new File(appCacheDir, INDIVIDUAL_DIR_NAME);
		return appICacheDir;
	}
	
	/**
	 * Returns h5_page application specific cache directory.
	 *
	 * @param context Application context
	 * @return File H5 directory
	 */
	public static File getH5PageDirectory(Context context) {
		File appCacheDir = getCacheDirectory(context, true);
		File appICacheDir = new File(appCacheDir, H5_DIR_NAME);
		return appICacheDir;
	}

	/**
	 * Falls through three sources, so the result is never null. The first is the external cache,
	 * used only if preferExternal is set, the state is MEDIA_MOUNTED and the folder exists or can
	 * be made. The second is context.getCacheDir(). The last is a literal path built from the
	 * package name, which is logged but not created.
	 */
	private static File getCacheDirectory(Context context, boolean preferExternal) {
		File appCacheDir = null;
		String externalStorageState;
		try {
			externalStorageState = Environment.getExternalStorageState();
		} catch (NullPointerException e) {
			// An NPE from the state query becomes an empty state. That fails the MEDIA_MOUNTED
			// check and sends the lookup to internal storage.
			externalStorageState = "";
		}
		if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
			appCacheDir = getExternalCacheDir(context);
		}
		if (appCacheDir == null) {
			appCacheDir = context.getCacheDir();
		}
		if (appCacheDir == null) {
			String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
			CalderenLog.w(TAG,"Can't define system cache directory! '" + cacheDirPath + " ");
			appCacheDir = new File(cacheDirPath);
		}
		return appCacheDir;
	}

	/**
	 * Builds <external root>/Android/data/<package>/cache by hand and creates it if absent.
	 * Returning null when mkdirs fails lets getCacheDirectory fall back to internal storage.
	 */
	private static File getExternalCacheDir(Context context) {
		File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
		if (!appCacheDir.exists()) {
			if (!appCacheDir.mkdirs()) {
				CalderenLog.w(TAG,"Unable to create external cache directory");
				return null;
			}
		}
		return appCacheDir;
	}

	/**
	 * get voice cache file path
	 * @param context
	 * @param voiceUrl
	 * @return
	 */
	public static String getVoiceCacheFilePath(Context context,String voiceUrl){
		String dir = StorageUtils.getIndividualCacheDirectory(context).getAbsolutePath();
		if(!new File(dir).exists()){
			new File(dir).mkdirs();
		}
		// The MD5 hex of the URL names the file, so one URL maps to the same .amr path on every
		// call. Only the folder is created here, not the file.
		String filePath = dir + File.separator + MD5.hexdigest(voiceUrl) + ".amr";
		return filePath;
	}

	/**
	 * get voice cache dir
	 * @param context
	 * @return
	 */
	public static String getVoiceCacheDirPath(Context context){
		String dir = StorageUtils.getIndividualCacheDirectory(context).getAbsolutePath();
		if(!new File(dir).exists()){
			new File(dir).mkdirs();
		}
		return dir;
	}
	
	/**
	 * get h5 page file path
	 * @param context
	 * @return
	 */
	public static String getH5PageFilePath(Context context){
		String dir = StorageUtils.getH5PageDirectory(context).getAbsolutePath();
		if(!new File(dir).exists()){
			new File(dir).mkdirs();
		}
		String filePath = dir + File.separator + "h5.zip";
		return filePath;
	}

	/**
	 * get h5 root path
	 * @param context
	 * @return
	 */
	public static String getH5RootPath(Context context){
		String dir = StorageUtils.getH5PageDirectory(context).getAbsolutePath();
		if(!new File(dir).exists()){
			new File(dir).mkdirs();
		}
		String filePath = dir + File.separator;
		return filePath;
	}
	
	public static String getTempDirPath(Context context){
		String dir = getTempDirectory(context).getAbsolutePath();
		if(!new File(dir).exists()){
			new File(dir).mkdirs();
		}
		String filePath = dir + File.separator;
		return filePath;
	}
	/**
	 * Unlike the other helpers, this ignores the app cache and takes no context; it returns the
	 * system download cache directory.
	 */
	public static String getDownloadCacheDir() {
		return Environment.getDownloadCacheDirectory().getAbsolutePath();
	}
}
