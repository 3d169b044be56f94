/*
 * Converts between millisecond timestamps and date text using three fixed patterns. Each call
 * builds a new SimpleDateFormat in the device's default time zone. Results therefore follow that
 * zone, and no formatter is shared between threads.
 */
package com.ixvera.qianxi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期与时间戳互转：界面文字用 "yyyy年MM月dd日[ HH:mm]"，提交给服务端的生日用 "yyyy-MM-dd"
 */
public class DateFormatUtils {

    private static final String PATTERN_YMD = "yyyy年MM月dd日";
    private static final String PATTERN_YMD_HM = "yyyy年MM月dd日 HH:mm";
    private static final String PATTERN_SERVER = "yyyy-MM-dd";

    /**
     * 时间戳转文字
     *
     * @param isPreciseTime 是否带时分
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        // Both patterns zero-pad, so month 3 and hour 9 come out as 03 and 09.
        return format(timestamp, isPreciseTime ? PATTERN_YMD_HM : PATTERN_YMD);
    }

    /**
     * 时间戳转 "yyyy-MM-dd"
     */
    public static String long2Strs(long timestamp) {
        return format(timestamp, PATTERN_SERVER);
    }

    /**
     * 文字转时间戳，解析失败返回 0
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // parse(String) stops once the pattern has matched. In date-only mode, text with a
            // time after it still parses, to midnight of that day.
            return new SimpleDateFormat(isPreciseTime ? PATTERN_YMD_HM : PATTERN_YMD, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            // Only ParseException is caught; 0 stands for text that did not match the pattern.
            return 0;
        }
    }

    private static String format(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(timestamp);
    }
}
