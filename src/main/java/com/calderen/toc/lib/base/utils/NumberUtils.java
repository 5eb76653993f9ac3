/*
 * Formats amounts given in fen as two-decimal strings, optionally prefixed with the currency
 * symbol, and also formats yuan amounts, percentages and checks for all-digit text.
 */
package com.calderen.toc.lib.base.utils;

import com.calderen.toc.lib.base.constants.Constant;

import java.text.NumberFormat;

public class NumberUtils {

	/**
	 * Treats d as fen too: 1234.0 becomes "1234.0", then 12.34.
	 */
	public static String formatDouble1(double d) {
		return formatMoney(d + "");
	}

	/**
	 * 将数字（分）转化为金额字符串
	 */
	public static String formatMoney(int money) {
		return formatMoney(String.valueOf(money));
	}

	/**
	 * 将数字（分）转化为金额字符串
	 */
	public static String formatMoney(String money) {
		if (StringUtils.isEmpty(money)) {
			return "0.00";
		}
		// Divides by 100 and rounds to two places: "1999" gives 19.99 and "5" gives 0.05;
		// non-numeric text throws NumberFormatException.
		return String.format("%.2f", Double.parseDouble(money) / 100);
	}

	/**
	 * 将数字（分）转化为金额字符串
	 */
	public static String formatMoneyWithSymbol(int money) {
		return formatMoneyWithSymbol(String.valueOf(money));
	}

	/**
	 * 将数字（分）转化为金额字符串
	 */
	public static String formatMoneyWithSymbol(String money) {
		if (StringUtils.isEmpty(money)) {
			return Constant.STRING_MONEY_YUAN + " 0.00";
		}
		return Constant.STRING_MONEY_YUAN + " "
				+ String.format("%.2f", Double.parseDouble(money) / 100);
	}

	public static String formatMoneyYuan(String money) {

		if (StringUtils.isEmpty(money)) {
			return "0.00";
		}

		// Input is already in yuan, so only rounding applies: "3.456" gives 3.46.
		return String.format("%.2f", Double.parseDouble(money));
	}

	// double to percentage
	public static String formatToPercentage(double doubleNumber) {

		NumberFormat numberFormat = NumberFormat.getPercentInstance();
		// Allows at most three integer and two fraction digits; 0.5 formats as 50%.
		numberFormat.setMaximumIntegerDigits(3);
		numberFormat.setMaximumFractionDigits(2); // 百分比小数点后的位数
		String percent = numberFormat.format(doubleNumber);

		return percent;
	}

	/**
	 * 判断一个字符串是否全是数字
	 */
	public static boolean isNumeric(String str) {
		// Empty text returns true because the loop never runs; str must not be null, and
		// Character.isDigit also accepts non-ASCII digits.
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
