/*
 * Turns a Date into a relative phrase, such as minutes or days ago, using localized string
 * resources fetched through the app-wide context from DollyApplication. The distance from now is
 * taken in whole seconds as an absolute value, then matched against rising thresholds.
 */
package com.evnedor.dolly_android.utils;

import android.content.res.Resources;

import com.evnedor.dolly_android.DollyApplication;
import com.evnedor.dolly_android.R;

import java.util.Date;

public class FuzzyTime {

    public static String getFuzzyTime(Date date) {
        String output = "";

        Long now = System.currentTimeMillis() / 1000;
        Long then = date.getTime() / 1000;

        Long delta = Math.abs(now - then);

        String suffix;
        Resources resources = DollyApplication.getAppContext().getResources();

        if (delta < 0) {
            output = resources.getString(R.string.not_allowed);

        } else if (delta < 1 * 60) {
            output = (delta == 1) ? resources.getString(R.string.one_second_ago) : String.format("%d", delta) + resources.getString(R.string.seconds_ago);

        } else if (delta < 2 * 60) {
            output = resources.getString(R.string.a_minute_ago);

        } else if (delta < 45 * 60) {
            suffix = resources.getString(R.string.minutes_ago);
            // Integer division truncates: 2699 s gives 44, and from 2700 s (45 minutes) on, the
            // hour phrases take over.
            output = String.valueOf((int)Math.floor(delta / 60)) + suffix;

        } else if (delta < 2 * 60 * 60) {
            output = resources.getString(R.string.an_hour_ago);

        } else if (delta < 24 * 60 * 60) {
            suffix = resources.getString(R.string.hours_ago);
            // The count is joined straight to the suffix, so any spacing comes from the resource
            // string; 7200 s gives "2" plus hours_ago.
            output = String.valueOf((int)Math.floor(delta / 3600)) + suffix;

        } else if (delta < 48 * 60 * 60) {
            output = resources.getString(R.string.a_day_ago);

        } else if (delta < 30 * 24 * 60 * 60) {
            suffix = resources.getString(R.string.days_ago);
            output = String.valueOf((int)Math.floor(delta / (24 * 60 * 60))) + suffix;

        } else if (delta < 12 * 30 * 24 * 60 * 60) {
            // Months count 30-day blocks: 40 days gives 1 and the singular phrase, and 90 days
            // gives 3.
            int months = (int)Math.floor((delta / 24 / 60 / 60) / 30);
            if (months <= 1) {
                output = resources.getString(R.string.a_month_ago);
            } else {
                suffix = resources.getString(R.string.months_ago);
                output = months + suffix;
            }

        } else {
            // Past 360 days, years count 365-day blocks, so anything under 730 days reads as a
            // year ago.
            int years = (int)Math.floor((delta / 24 / 60 / 60) / 365);
            if (years <= 1) {
                output = resources.getString(R.string.a_year_ago);
            } else {
                suffix = resources.getString(R.string.years_ago);
                output = years + suffix;
            }
        }

        return output;
    }
}
