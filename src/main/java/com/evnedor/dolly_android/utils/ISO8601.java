package com.evnedor.dolly_android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads ISO 8601 date-times as the feeds give them, e.g. 2015-03-07T14:05:09Z or
 * 2015-03-07T14:05:09.000-05:00.
 */
public class ISO8601 {

    public static Calendar toCalendar(String iso8601string) throws ParseException {
        String text = iso8601string.replace("Z", "+00:00");
        // Drop fractional seconds, then the colon of the zone, so "Z" of SimpleDateFormat reads it
        text = text.replaceFirst("\\.\\d+", "");
        int zone = Math.max(text.lastIndexOf('+'), text.lastIndexOf('-'));
        if (zone < 19) {
            throw new ParseException("No time zone in " + iso8601string, 0);
        }
        text = text.substring(0, zone) + text.substring(zone).replace(":", "");
        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(text);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
