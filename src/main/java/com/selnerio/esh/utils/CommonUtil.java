package com.selnerio.esh.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.selnerio.esh.R;
import com.selnerio.esh.base.MainApplication;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Toasts, the network check, amount formats and the input checks of the forms.
 */
public class CommonUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");   //手机号
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");  //座机号，可带区号和分机号
    private static final Pattern DIGITS_OR_DASHES = Pattern.compile("^[\\d-]+$");   //国外号码
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern WEBSITE = Pattern.compile("^(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A toast through the application context, for places without a screen at hand. */
    public static void showAppToast(String msg) {
        showToast(MainApplication.getInstance(), msg);
    }

    /** The toast for a request that failed. */
    public static void showErrorToast(Context context) {
        Toast.makeText(context, R.string.foundation_request_error, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** An amount with two decimals, rounded half up: 12.345 gives "12.35". */
    public static String formatFloat(double value) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new java.math.BigDecimal(String.valueOf(value)));
    }

    /** A price given as text, with two decimals; text that is no number stays as it is. */
    public static String formatPrice(String price) {
        try {
            return formatFloat(Double.parseDouble(price));
        } catch (NumberFormatException | NullPointerException e) {
            return price;
        }
    }

    /** An amount with thousands separators and two decimals: 1234567.8 gives "1,234,567.80". */
    public static String formatThousands(double value) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new java.math.BigDecimal(String.valueOf(value)));
    }

    /** 13812345678 shows as 138****5678; a shorter number is shown unchanged. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isTelephone(String phone) {
        return phone != null && TELEPHONE.matcher(phone.trim()).matches();
    }

    public static boolean isDigitsOrDashes(String phone) {
        return phone != null && DIGITS_OR_DASHES.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isWebsite(String url) {
        return url != null && WEBSITE.matcher(url.trim()).matches();
    }

    /** A login account is a mobile number or an email address. */
    public static boolean isValidAccount(String account) {
        return isMobilePhone(account) || isEmail(account);
    }

    public static boolean containsChinese(String text) {
        return !TextUtils.isEmpty(text) && CHINESE.matcher(text).find();
    }
}
