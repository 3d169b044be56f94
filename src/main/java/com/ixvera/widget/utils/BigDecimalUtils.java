/*
 * Decimal arithmetic on numeric strings, done with BigDecimal so that amounts are exact. Every
 * method except getBigDecimal first turns a null or empty argument into "0", so a blank field
 * counts as zero. Any other text that is not a number makes the BigDecimal constructor throw
 * NumberFormatException. Results limited to two decimals are truncated toward zero (ROUND_DOWN),
 * never rounded up.
 */
package com.ixvera.widget.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.blankj.utilcode.util.SizeUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * Cuts the value to two decimals: "3.999" becomes "3.99", "-1.239" becomes "-1.23" and "5"
     * becomes "5.00".
     */
    public static String to2Decimal(String number) {
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        BigDecimal bd = new BigDecimal(number);
        return bd.setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 智能处理小数点 12 大小
     */
    public static SpannableString to2DecimalSmart(String number) {
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        BigDecimal bd = new BigDecimal(number);
        // With a scale of 2, toString always gives plain notation with a decimal point, so the
        // indexOf below never returns -1.
        String temp = bd.setScale(2, BigDecimal.ROUND_DOWN).toString();
        // 获取小数点位置
        int position = temp.indexOf(".");
        // For "12" the text is "12.00" and the point is at 2, so the span covers ".00", which
        // means the point is shrunk along with the decimals.
        SpannableString span = new SpannableString(temp);
        // 将小数点后面设置比较小的字体
        span.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12)), position,
                temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 智能处理小数点
     */
    public static SpannableString to2DecimalSmart(String number, int fontSize) {
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        BigDecimal bd = new BigDecimal(number);
        String temp = bd.setScale(2, BigDecimal.ROUND_DOWN).toString();
        // 获取小数点位置
        int position = temp.indexOf(".");
        SpannableString span = new SpannableString(temp);
        // 将小数点后面设置比较小的字体
        span.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(fontSize)), position,
                temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Returns -1, 0 or 1; compareTo ignores scale, so "1.0" against "1.00" gives 0.
     */
    public static int compare(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        BigDecimal dataA = new BigDecimal(a);
        BigDecimal dataB = new BigDecimal(b);
        return dataA.compareTo(dataB);
    }

    /**
     * Parses the string directly, with no empty-to-zero substitution, so a null or empty argument
     * is not defaulted here.
     */
    public static BigDecimal getBigDecimal(String number) {
        return new BigDecimal(number);
    }

    /**
     * The result's scale is the larger input scale, with no truncation: "5" minus "1.25" gives
     * "3.75".
     */
    public static String minus(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        BigDecimal big1 = new BigDecimal(a);
        BigDecimal big2 = new BigDecimal(b);
        return big1.subtract(big2).toString();
    }

    /**
     * Exact product whose scale is the sum of the input scales: "1.5" times "2.25" gives "3.375".
     */
    public static String multiply(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        BigDecimal big1 = new BigDecimal(a);
        BigDecimal big2 = new BigDecimal(b);
        return big1.multiply(big2).toString();
    }

    /**
     * Same product as multiply, returned as a BigDecimal for further arithmetic.
     */
    public static BigDecimal multiplys(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        BigDecimal big1 = new BigDecimal(a);
        BigDecimal big2 = new BigDecimal(b);
        return big1.multiply(big2);
    }

    /**
     * The quotient is truncated to two decimals: "10" divided by "3" gives "3.33"; a zero or empty
     * divisor makes BigDecimal.divide throw ArithmeticException.
     */
    public static String divide(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        BigDecimal big1 = new BigDecimal(a);
        BigDecimal big2 = new BigDecimal(b);
        return big1.divide(big2, 2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * Same truncated quotient as divide, returned as a BigDecimal.
     */
    public static BigDecimal divides(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        BigDecimal big1 = new BigDecimal(a);
        BigDecimal big2 = new BigDecimal(b);
        return big1.divide(big2, 2, BigDecimal.ROUND_DOWN);
    }

    /**
     * Exact sum with no scale change: "1.1" plus "2" gives "3.1".
     */
    public static String add(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            a = "0";
        }
        if (TextUtils.isEmpty(b)) {
            b = "0";
        }
        BigDecimal big1 = new BigDecimal(a);
        BigDecimal big2 = new BigDecimal(b);
        return big1.add(big2).toString();
    }
}
