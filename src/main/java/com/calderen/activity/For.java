/*
 * Parses a three-level JSON list of provinces, cities and areas into name lists and two lookup
 * maps. One map goes from a province name to its city names, the other from a city name to its
 * area names. Names missing from an entry are replaced with fixed placeholder strings, and
 * everything is filled in a single pass over the nested arrays.
 */
package com.calderen.activity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class For {
	private ArrayList<String> mQuYuDatas;
	private ArrayList<String> mMenDianDatas;
	private ArrayList<String> mDaoGouDatas;
	private String selectedPro = "";
	private String selectedCity="";
	private String selectedArea="";
	private Map<String, List<String>> mMenDianDataMap =
			new HashMap<String, List<String>>();
	private Map<String, List<String>> mDaoGouDataMap =
			new HashMap<String, List<String>>();
	
	/**
	 * Example: {"citylist":[{"p":"A","c":[{"n":"B","a":[{"s":"C"},{}]}]}]} yields mQuYuDatas [A],
	 * mMenDianDataMap {A=[B]} and mDaoGouDataMap {B=[C, unknown area]}. A null or empty string
	 * leaves all state untouched.
	 */
	private void BeginJsonCitisData(String jsonCitisData){
		if (!TextUtils.isEmpty(jsonCitisData)) {
			try {
				JSONObject citisJsonObject =
						new JSONObject(jsonCitisData);//转为json格式的数据
				JSONArray TAJsonArray =
						citisJsonObject.getJSONArray("citylist");
				//获取省份json数组
				mQuYuDatas = new ArrayList<String>();
				String mQuYuStr = null;
				for(int i = 0 ; i < TAJsonArray.length();i++){
					JSONObject mQuYuObject = TAJsonArray.getJSONObject(i);
					if (mQuYuObject.has("p")) {
						mQuYuStr = mQuYuObject.getString("p");
						this.mQuYuDatas.add(mQuYuStr);
					} else {
						mQuYuStr = "unknown province";
						mQuYuDatas.add(mQuYuStr);
					}
					String mMenDianStr = null;
					// A missing c or a array throws JSONException, which the catch below only
					// prints, so entries already added stay in place.
					JSONArray mMenDianDatasAry =
							mQuYuObject.getJSONArray("c");

					// A fresh list per province, and per city below, keeps each map value
					// separate; after the loops these fields hold only the last province's and
					// last city's lists.
					this.mMenDianDatas = new ArrayList<String>();

					for (int j = 0; j < mMenDianDatasAry.length(); j++) {
						JSONObject mMenDianObject = mMenDianDatasAry.getJSONObject(j);
						if (mMenDianObject.has("n")) {
							mMenDianStr = mMenDianObject.getString("n");
							mMenDianDatas.add(mMenDianStr);
						} else {
							mMenDianStr = "unknown city";
							mMenDianDatas.add(mMenDianStr);
						}
						JSONArray mDaoGouDataAry =
								mMenDianObject.getJSONArray("a");
						mDaoGouDatas = new ArrayList<String>();
						for (int k = 0; k < mDaoGouDataAry.length(); k++) {
							JSONObject mDaoGouObject = mDaoGouDataAry.getJSONObject(k);
							//获取街道数组
							if (mDaoGouObject.has("s")) {
								mDaoGouDatas.add(mDaoGouObject.getString("s"));
							} else {
								mDaoGouDatas.add("unknown area");
							}
						}
						// Both maps are keyed by name, so a name seen twice replaces its earlier
						// entry; neither map is cleared between calls.
						mDaoGouDataMap.put(mMenDianStr, mDaoGouDatas);
					}
					//添加省份及下边的市
					mMenDianDataMap.put(mQuYuStr,mMenDianDatas);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
