/*
 * Converts between Date, Calendar and strings, using TIME_PATTERN_YMD whenever the given pattern
 * is null or empty. Each call makes its own SimpleDateFormat, with the default locale and time
 * zone.
 */
package com.evtetro.android.yck.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateManageUtil {

    public static final String TIME_PATTERN_YMD = "yyyy-MM-dd HH:mm:ss";//字符串时间格式的解析
    public static final String TIME_PATTERN_YMD_1 = "yyyy-MM-dd";
    public static final String TIME_PATTERN_YMD_2 = "yyyyMMddHHmm";

    public static Date calToDate() {
        return Calendar.getInstance().getTime();
    }

    public static Calendar dateToCal(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 返回指定时间格式的字符串
     *
     * @param pattern
     * @param date
     * @return
     */
    public static String formatDate(String pattern, Date date) {
        pattern = TextUtils.isEmpty(pattern) ? TIME_PATTERN_YMD : pattern;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Returns null for a null or empty date string and also for text that does not match the
     * pattern; the ParseException is printed, not thrown, so callers must check for null.
     */
    public static Date formatDateFromStr(String pattern, String date) {
        pattern = TextUtils.isEmpty(pattern) ? TIME_PATTERN_YMD : pattern;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            if (!TextUtils.isEmpty(date)) {
                return format.parse(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
