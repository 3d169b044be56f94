/*
 * Regex-based validators for mainland mobile numbers, 18-digit ID card numbers, and strings that
 * mix letters and digits; each returns false for null. The ID check layers three tests: the
 * pattern, a strict calendar date, and the weighted check digit.
 */
package com.ixvera.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class InputCheckUtil {

    /** 大陆手机号：1 开头、第二位 3-9，共 11 位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 18 位身份证：6 位地区码、yyyyMMdd 出生日期、3 位顺序码、校验位 */
    private static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean checkPhoneNum12(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 18 位身份证号，含日期合法性与 GB 11643 校验位
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates the pattern allows, such as 20230231.
        format.setLenient(false);
        try {
            format.parse(idCard.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern guarantees the first 17 characters are digits, so subtracting '0' gives
            // each digit's value.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder of the sum divided by 11 picks the expected character; for example, a
        // remainder of 2 selects 'X'. toUpperCase also accepts a lower-case x.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK[sum % 11];
    }

    /**
     * 只含字母和数字，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^[a-zA-Z0-9]+$") && str.matches(".*[a-zA-Z].*") && str.matches(".*\\d.*");
    }
}
