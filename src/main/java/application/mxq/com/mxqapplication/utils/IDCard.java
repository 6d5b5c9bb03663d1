/*
 * Validates an ID number in a fixed order: length, digits, birth date, area code, then the check
 * digit for 18-digit numbers. It returns the message for the first check that fails. A 15-digit
 * number is widened to the 17-digit form before the shared checks.
 */
package application.mxq.com.mxqapplication.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Checks a mainland Chinese resident ID number (15 or 18 digits).
 */
public class IDCard {
    private static final List<String> AREA_CODES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    /**
     * The weight applied to each of the first 17 digits in the check-digit sum.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Returns "" for a valid number, otherwise the reason it is not.
     */
    public static String IDCardValidate(String IDStr) {
        // IDStr must not be null.
        if (IDStr.length() != 15 && IDStr.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // A 15-digit number has a two-digit year of the 1900s and no check digit.
        String body = IDStr.length() == 18 ? IDStr.substring(0, 17) : IDStr.substring(0, 6) + "19" + IDStr.substring(6);
        // Only the first 17 characters are tested here, so the last character of an 18-digit
        // number may be X.
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字，18位号码除最后一位外都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible values such as month 13 or day 32 instead of rolling
        // them into a later month.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(body.substring(6, 14));
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.YEAR, -150);
        if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
            return "身份证生日不在有效范围";
        }
        if (!AREA_CODES.contains(body.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        if (IDStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum's remainder mod 11 indexes the table. For example, a sum of 189
            // leaves 2, so the number must end in X, in either upper or lower case.
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(IDStr.charAt(17))) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
