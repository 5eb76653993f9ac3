/*
 * Holds a shared float weight table and string identifiers for three coordinate types.
 */
package com.calderen.service;

public class Utils {
	
	public static float[] EARTH_WEIGHT = new float[]{0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
	
	public static final String CoorType_GCJ02 = "gcj02";
	/**百度经纬坐标**/
	public static final String CoorType_BD09LL = "bd09ll";
	public static final String CoorType_BD09MC = "bd09";
	
}
