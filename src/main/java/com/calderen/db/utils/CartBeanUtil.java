/*
 * Keeps a per-user shopping cart in a local ORMLite table and shows an image toast when an item is
 * added. A lazily created singleton builds the database helper once and stores the cart DAO in
 * static fields, so getInstance must run before any cart method is used. Items are added either
 * from an already loaded product detail or by first fetching the detail from the server by online
 * id. Both paths merge into any existing row for the same user and product before saving. The
 * queries filter by the current user's uid and return an empty list when a SQL error occurs.
 */
package com.calderen.db.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.trioly.utils.GsonUtils;
import com.calderen.XFQ2CAppApplication;
import com.calderen.android.app.R;
import com.calderen.beans.ProdDetailBeans;
import com.calderen.db.DatabaseHelper;
import com.calderen.db.beans.CartBean;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.interfaces.SearchGoodsCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.calderen.toc.lib.base.utils.ViewUtil;
import com.calderen.toc.lib.base.utils.CalderenLog;
import com.calderen.utils.HandlerError;
import com.calderen.utils.SharePrefUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CartBeanUtil {
	private static final String TAG = CartBeanUtil.class.getSimpleName();
	
	/**
	 * Set only by the private constructor and used by every cart read and write below.
	 */
	protected static RuntimeExceptionDao<CartBean, Integer> mCartBeanDao;
	private static DatabaseHelper mDatabaseHelper;
	
	private static CartBeanUtil mInstance;
	
	private CartBeanUtil(){
		mDatabaseHelper = new DatabaseHelper(XFQ2CAppApplication.getInstance());
		mCartBeanDao = mDatabaseHelper.getCartBeanDao();
	}
	
	public static CartBeanUtil getInstance(){
		if(mInstance == null){
			mInstance = new CartBeanUtil();
		}
		
		return mInstance;
	}

	public void addToBasket(ProdDetailBeans prodDetailBeans, int num){
		addToBasket(CartBean.generateCartBean(prodDetailBeans, num));
	}
	
	/**
	 * Optional listener. When set, a successful server-side add also updates the cart count stored
	 * in shared preferences and reports it.
	 */
	SearchGoodsCallback mSearchGoodsCallback;
	
	public void setSearchGoodsCallback(SearchGoodsCallback searchGoodsCallback){
		mSearchGoodsCallback = searchGoodsCallback;
	}
	
	/**
	 * Returns at once, because the detail request runs asynchronously. Only response status 0
	 * saves the item; any other status is dropped without notice, and network failures go to
	 * HandlerError.
	 */
	public void addToBasket(String onlineId, final int num){
		APIRequest.getGoodsDetail(onlineId, new ApiRequestCallback() {
			
			@Override
			public void callbackSuccess(String result) {
				BasicResult<ProdDetailBeans> data = GsonUtils.getGson().fromJson(result, 
						new TypeToken<BasicResult<ProdDetailBeans>>(){}.getType());
				
				switch (data.getStatus()) {
				case 0:
					addToBasket(CartBean.generateCartBean(data.getBody(), num));
					if(mSearchGoodsCallback != null){
						String nums = SharePrefUtils.getShareShopcartGoodsNum();
						// The stored count is kept as a string and must parse as an integer. For
						// example, stored "3" with num 2 calls addToCart(2), then stores and
						// reports 5.
						int myNum = Integer.valueOf(nums);
						mSearchGoodsCallback.addToCart(num);
						SharePrefUtils.setShareShopcartGoodsNum(num+myNum);
						mSearchGoodsCallback.changeGoodsNum(num + myNum);
					}
					break;

				default:
					break;
				}
			}
			
			@Override
			public void callbackFail(VolleyError volleyError) {
				HandlerError.handleVolleyErrCode(volleyError);
			}
		});
	}
	
	/**
	 * If the product is already in the cart, the new row takes the old row's id and the summed
	 * quantity. For example, 3 already stored plus 2 added gives one row with 5, and
	 * createOrUpdate then updates it instead of inserting a second row. Only the first match is
	 * merged.
	 */
	private void addToBasket(CartBean cartBean){
		List<CartBean> list = getSameOnlineIdProd(cartBean.getProdOnlineId());
		// Merge into the existing entry for the same product, if any
		if(list.size() > 0){
			CartBean cartHistory = list.get(0);
			cartBean.setNum(cartBean.getNum() + cartHistory.getNum());
			cartBean.setId(cartHistory.getId());
		}
		mCartBeanDao.createOrUpdate(cartBean);
		// The toast shows on every add through this method, including a merge into an existing
		// row.
		CartBeanUtil.showPicToast(XFQ2CAppApplication.getInstance(), R.string.txt_cart_add_succ, R.mipmap.ic_cart_add_succ);
	}
	
	public void updateNum(CartBean cartBean){
		// A quantity of zero removes the row rather than saving an empty entry.
		if(cartBean.getNum() == 0){
			mCartBeanDao.delete(cartBean);
		}else{
			mCartBeanDao.createOrUpdate(cartBean);
		}
	}
	
	public void removeCartItem(CartBean cartBean){
		mCartBeanDao.delete(cartBean);
	}
	
	/**
	 * Matches rows for the current user with the given product online id. addToBasket uses this to
	 * find the row to merge into.
	 */
	public List<CartBean> getSameOnlineIdProd(String onlineId){
		List<CartBean> list;
		try{
			QueryBuilder<CartBean, Integer> queryBuilder = mCartBeanDao.queryBuilder();
			Where<CartBean, Integer> where = queryBuilder.where();
			where.eq("uid", UserUtils.getUid(XFQ2CAppApplication.getInstance()));
			where.and();
			where.eq("prodOnlineId", onlineId);		
			list = mCartBeanDao.query(queryBuilder.prepare());
		}catch (SQLException e){
			CalderenLog.e(TAG, e.getMessage());
			list = new ArrayList<CartBean>();
		}
		return list;
	}
	
	public List<CartBean> getMyCartInfo(){
		List<CartBean> list;
		try{
			QueryBuilder<CartBean, Integer> queryBuilder = mCartBeanDao.queryBuilder();
			Where<CartBean, Integer> where = queryBuilder.where();
			where.eq("uid", UserUtils.getUid(XFQ2CAppApplication.getInstance()));
			list = mCartBeanDao.query(queryBuilder.prepare());
		}catch (SQLException e){
			CalderenLog.e(TAG, e.getMessage());
			list = new ArrayList<CartBean>();
		}
		return list;
	}
	
	/**
	 * Returns only the current user's rows whose isChecked flag is true.
	 */
	public List<CartBean> getSelectCartInfo(){
		List<CartBean> list;
		try{
			QueryBuilder<CartBean, Integer> queryBuilder = mCartBeanDao.queryBuilder();
			Where<CartBean, Integer> where = queryBuilder.where();
			where.eq("uid", UserUtils.getUid(XFQ2CAppApplication.getInstance()));
			where.and();
			where.eq("isChecked", true);
			list = mCartBeanDao.query(queryBuilder.prepare());
		}catch (SQLException e){
			CalderenLog.e(TAG, e.getMessage());
			list = new ArrayList<CartBean>();
		}
		return list;
	}
	
	public void updateCart(final List<CartBean> list){
		// The updates run on a new thread, so this method returns before any row is written, and
		// the list is read on that thread afterwards.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				for(CartBean cartBean : list){
					mCartBeanDao.update(cartBean);
				}
			}
		}).start();
	}
	
	public void clearCart(List<CartBean> data){
		mCartBeanDao.delete(data);
	}
	
	public static void showPicToast(Context ctx, int strResId, int imgResId) {
		// Resolves the string resource, then uses the text overload.
		showPicToast(ctx, ctx.getResources().getString(strResId), imgResId);
	}

	public static void showPicToast(Context ctx, String text, int imgResId) {
		Toast mToast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		// Casts the default toast view to a LinearLayout. Adding the image at index 0 places it
		// before the message text, with padding of 8 scaled units above and below.
		LinearLayout mToastView = (LinearLayout) mToast.getView();
		ImageView imageCodeProject = new ImageView(ctx);
		imageCodeProject.setPadding(0,ViewUtil.scaleValue(ctx, 8.0F),0,ViewUtil.scaleValue(ctx, 8.0F));
		imageCodeProject.setImageResource(imgResId);
		mToastView.addView(imageCodeProject, 0);
		mToast.show();
	}
}
