/*
 * Lenient text-to-number parsing helpers: each parser trims its input and returns 0 instead of
 * throwing when the text is null or malformed.
 */
package com.ixvera.common.utils;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或只含空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 转换失败时返回 0
     */
    public static int toInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 带小数的金额（如 "180.00"）取整数部分
     */
    public static long toLong(String str) {
        try {
            // BigDecimal accepts decimal text and longValue drops the fraction, so "180.00" gives
            // 180 and "-1.9" gives -1.
            return new BigDecimal(str.trim()).longValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
