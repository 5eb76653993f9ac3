/*
 * Shows Android toasts through one shared cached Toast, so a new message cancels or reuses the
 * previous one instead of stacking. The plain show methods cancel the cached toast and build a
 * fresh short or long one. The timed methods reuse the cached toast with new text and post a
 * delayed hide message to a main-looper Handler. The thread variants only post a message carrying
 * the text, and the handler then builds and shows the toast on the main thread using the last
 * stored context.
 */
package com.calderen.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.calderen.toc.lib.base.utils.StringUtils;

public class ToastUtil{
	
	/**
	 * Message code the handler answers by showing the text stored under the TEXT key of the
	 * message bundle; the thread variants use it.
	 */
	public static final int SHOW_TOAST = 0;
	/**
	 * Code of the delayed message that cancels the cached toast after a timed show.
	 */
	private static final int AIRPLAY_MESSAGE_HIDE_TOAST = 100;
	/**
	 * Millisecond values callers can pass as limitTime to showTimeToast.
	 */
	public static final int AIRPLAY_TOAST_DISPLAY_TIME_100 = 100;
	public static final int AIRPLAY_TOAST_DISPLAY_TIME_200 = 200;
	public static final int AIRPLAY_TOAST_DISPLAY_TIME_300 = 300;
	public static final int AIRPLAY_TOAST_DISPLAY_TIME_400 = 400;
	public static final int AIRPLAY_TOAST_DISPLAY_TIME_500 = 500;
	public static final int AIRPLAY_TOAST_DISPLAY_TIME_1500 = 1500;
	public static final int AIRPLAY_TOAST_DISPLAY_TIME_2000 = 2000;
	
	/**
	 * Last context handed to any entry point. The handler uses it for toasts posted from other
	 * threads, and shows nothing while it is still null.
	 */
	private static Context mContext = null;
	/**
	 * The single shared toast that every method cancels, replaces or rewrites.
	 */
	private static Toast mToast = null;
	
	/**
	 * The Handler is bound to the main Looper, and every message below runs on the main
	 * thread.
	 */
	private static Handler m_Handler = new Handler(Looper.getMainLooper()){
		public void handleMessage(Message msg) {
			String sText = "";
			Bundle bundle;
			switch (msg.what) {
			case SHOW_TOAST:
				bundle = msg.getData();
				sText = bundle.getString("TEXT");
				if (mContext != null)
					ToastUtil.showShortToast(mContext, sText);
				break;
			case AIRPLAY_MESSAGE_HIDE_TOAST:
				ToastUtil.closeToast();
				break;
			default:
				break;
			}
		}
	};
	
	private ToastUtil(){}
	
	/**
	 * Builds and caches a short toast only when text is non-empty. For null or empty text it
	 * leaves the cache alone and returns the previous toast, which may be null.
	 */
	public static Toast getShortInstance(Context ctx, String text){
		mContext = ctx;
		if (!StringUtils.isEmpty(text)){
			mToast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
		}
		return mToast;
	}
	
	public static Toast getLongInstance(Context ctx, String text){
		mContext = ctx;
		if (!StringUtils.isEmpty(text)){
			mToast = Toast.makeText(ctx, text, Toast.LENGTH_LONG);
		}
		return mToast;
	}
	
	/**
	 * 显示Toast
	 * 
	 * @param ctx
	 * @param text
	 */
	public static void showShortToast(Context ctx, String text) {
		if(mToast != null ){
			mToast.cancel();
		}
		mToast = getShortInstance(ctx, text);
		if (mToast != null)
			mToast.show();
	}
	
	/**
	 * 显示Toast
	 * 
	 * @param ctx
	 * @param resid
	 */
	public static void showShortToast(Context ctx, int resid) {
		mContext = ctx;
		String msg = "";
		// Resource ids of zero or less are skipped, leaving an empty string, which
		// getShortInstance treats as no new text.
		if(resid > 0){
			msg = mContext.getResources().getString(resid);
		}
		showShortToast(ctx, msg);
	}
	
	/**
	 * 显示Toast
	 * 
	 * @param ctx
	 * @param text
	 */
	public static void showLongToast(Context ctx, String text) {
		if(mToast != null ){
			mToast.cancel();
		}
		mToast = getLongInstance(ctx, text);
		if (mToast != null)
			mToast.show();
		
	}
	
	/**
	 * 显示Toast
	 * 
	 * @param ctx
	 * @param resid
	 */
	public static void showLongToast(Context ctx, int resid) {
		mContext = ctx;
		String msg = "";
		if(resid > 0){
			msg = mContext.getResources().getString(resid);
		}
		showLongToast(ctx, msg);
	}
	
	/**
	 * 显示limitTime毫秒的Toast
	 * 
	 * @param ctx
	 * @param text
	 */
	public static void showTimeToast(Context ctx, String text, int limitTime) {
		// Reuses the cached toast when there is one and sets duration 0 (Toast.LENGTH_SHORT), so
		// the delayed hide message decides how long it stays; e.g. limitTime 300 cancels it about
		// 300 ms after show.
		if (mToast == null) {
			mToast = getShortInstance(ctx, text);
		} else {
			mToast.setText(text);
			mToast.setDuration(0);
		}
		if (mToast != null)
			mToast.show();
		// The hide message cancels whatever toast is cached when it fires, so an earlier timer can
		// cut short a toast shown later within its delay.
		Message msg = m_Handler.obtainMessage(AIRPLAY_MESSAGE_HIDE_TOAST);
		m_Handler.sendMessageDelayed(msg, limitTime);
	}
	
	/**
	 * 显示limitTime毫秒的Toast
	 * 
	 * @param ctx
	 * @param resid
	 */
	public static void showTimeToast(Context ctx, int resid, int limitTime) {
		// For resource ids of zero or less nothing happens at all, and no hide message is posted.
		if(resid > 0){
			String text = ctx.getResources().getString(resid);
			if (mToast == null) {
				mToast = getShortInstance(ctx, text);
			} else {
				mToast.setText(text);
				mToast.setDuration(0);
			}
			mToast.show();
			Message msg = m_Handler.obtainMessage(AIRPLAY_MESSAGE_HIDE_TOAST);
			m_Handler.sendMessageDelayed(msg, limitTime);
		}
	}
	
	/**
	 * 显示500毫秒的Toast
	 * 
	 * @param ctx
	 * @param text
	 */
	public static void show500Toast(Context ctx, String text) {
		if (mToast == null) {
			mToast = getShortInstance(ctx, text);
		} else {
			mToast.setText(text);
			mToast.setDuration(0);
		}
		if (mToast != null)
			mToast.show();
		Message msg = m_Handler.obtainMessage(AIRPLAY_MESSAGE_HIDE_TOAST);
		m_Handler.sendMessageDelayed(msg, 500);
	}
	
	/**
	 * Callable from a background thread: the string is resolved here, but the handler creates and
	 * shows the toast as a short toast on the main thread.
	 */
	public static void showToastInThread(Context context, int resId) {
		mContext = context;
		Message msg = m_Handler.obtainMessage(SHOW_TOAST);
		Bundle bundle = new Bundle();
		bundle.putString("TEXT", context.getResources().getString(resId));
		msg.setData(bundle);
		m_Handler.sendMessage(msg);	
	}
	
	public static void showToastInThread(Context context, String text) {
		mContext = context;
		Message msg = m_Handler.obtainMessage(SHOW_TOAST);
		Bundle bundle = new Bundle();
		bundle.putString("TEXT", text);
		msg.setData(bundle);
		m_Handler.sendMessage(msg);	
	}
	
	/**
	 * Cancels the cached toast but keeps the reference, so later timed calls reuse it.
	 */
	public static void closeToast() {
		if (mToast != null)
			mToast.cancel();
	}
	
	public void show(){
		if(mToast != null)
			mToast.show();
	}
}
