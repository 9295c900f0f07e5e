/*
 * Small string helpers for joining, replacing empty values with placeholders, stripping dashes and
 * formatting percentages.
 */
package com.selnerio.esh.utils;

import android.text.TextUtils;

import java.text.NumberFormat;

public class StringUtils {

	public static String join(String separator, String[] array) {
		int length = array.length;
		String result = "";
		if (length > 0) {
			result = "";
			for (int i = 0; i < array.length; i++)
				result += array[i] + separator;
			// Every element was followed by the separator, so the trailing one is cut: join(",",
			// {"a","b"}) builds "a,b," and returns "a,b"; an empty array gives "".
			result = result.substring(0, result.length() - separator.length());
		}
		return result;
	}

	public static String emptyToDash(String value) {
		return TextUtils.isEmpty(value) ? '-' + "" : value;
	}

	public static String nullToEmpty(String value) {
		return value == null ? "" : value;
	}

	public static boolean isEmpty(CharSequence str) {
		return TextUtils.isEmpty(str);
	}

	public static String removeDashes(String str) {
		// A null input throws inside the try, the exception is swallowed, and null is returned.
		try {
			if (str.contains("-")) {
				String[] divisionCode = str.split("-");
				if (divisionCode.length > 2) {
					// With three or more parts whose first two match, only parts 0 and 2 are kept:
					// "11-11-05" gives "1105" and "a-a-b-c" gives "ab", while "11-12-05" gives
					// "111205".
					if (divisionCode[0].equals(divisionCode[1])) {
						str = divisionCode[0] + divisionCode[2];
					} else {
						str = str.replace("-", "");
					}
				} else {
					str = str.replace("-", "");
				}
			}
		} catch (Exception e) {

		}
		return str;
	}

	public static String toPercent(float molecule, float denominator) {
		// Going through String.valueOf uses the float's shortest decimal form, so 0.1f becomes 0.1
		// rather than 0.10000000149.
		double molecule_12 = Double.parseDouble(String.valueOf(molecule));
		double denominator_24 = Double.parseDouble(String.valueOf(denominator));
		double result = molecule_12 / denominator_24;
		NumberFormat percentage = NumberFormat.getPercentInstance();
		// Uses the percent format of the default locale with at least two decimals: 1 over 4 gives
		// "25.00%" in an English locale.
		percentage.setMinimumFractionDigits(2);
		String p = "";
		p += percentage.format(result);
		return p;
	}

}
