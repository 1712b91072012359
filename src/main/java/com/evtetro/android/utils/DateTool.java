/*
 * Formats today's date in the default time zone; Locale.US keeps the digits Western.
 */
package com.evtetro.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String formatNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
