/*
 * Turns Unix timestamps in seconds into display strings: relative texts, fixed clock and date
 * formats, hour and minute durations, and start labels reading Now, Today, Yesterday or Tomorrow.
 * Each timestamp is multiplied by 1000 before it reaches Date or DateUtils. getStartTimeString
 * picks its label through three private checks that each build a local midnight and test a one-day
 * window from it.
 */
package com.cylatra.mobile.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimestampFormatUtils {

    /**
     * Locale.US fixes digits and month abbreviations regardless of device language; the time zone
     * stays the device default.
     */
    private static final SimpleDateFormat HOUR_MINUTE_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);
    private static final SimpleDateFormat HOUR_MINUTE_SECONDS_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private static final SimpleDateFormat FULL_DATE_FORMAT = new SimpleDateFormat("dd MMM HH:mm", Locale.US);

    public static String getRelativeTimeString(Context context, long timestampSeconds) {
        // Day resolution and a one-week transition go to DateUtils, and each ", " in its result
        // becomes a newline, splitting the date part from the time.
        return DateUtils.getRelativeDateTimeString(
                context, timestampSeconds * 1000, DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, 0
        ).toString().replace(", ", "\n");
    }

    public static String getTimeString(long timestampSeconds) {
        return HOUR_MINUTE_FORMAT.format(new Date(timestampSeconds * 1000));
    }

    public static String getTimeStringWithSeconds(long timestampSeconds) {
        return HOUR_MINUTE_SECONDS_FORMAT.format(new Date(timestampSeconds * 1000));
    }


    /**
     * @param durationSeconds Duration of the event in seconds
     */
    public static String getHoursMinutesDurationString(long durationSeconds) {
        // Leftover seconds are dropped: 5430 s gives 1 hour and (5430 % 3600) / 60 = 30 minutes,
        // so "1h 30'".
        long hours = (durationSeconds / 3600);
        long minutes = (durationSeconds % 3600) / 60;
        // A zero part is left out: 7200 gives "2h", 1800 gives "30'", and under 60 s gives "0'".
        if (hours > 0 && minutes > 0) {
            return String.format(Locale.ENGLISH, "%dh %d'", hours, minutes);
        } else if (hours > 0) {
            return String.format(Locale.ENGLISH, "%dh", hours);
        } else {
            return String.format(Locale.ENGLISH, "%d'", minutes);
        }
    }

    public static String getHoursDurationString(long durationSeconds) {
        long hours = (durationSeconds / 3600);
        // Truncates: 5399 s gives "1h" and 3599 s gives "0h".
        return String.format(Locale.ENGLISH, "%dh", hours);
    }

    public static String getStartTimeString(long startTimestamp, boolean isNow) {
        String dayString = "";
        // isNow wins over the day checks, so even a start on another day reads "Now, HH:mm".
        if (isNow) {
            dayString = "Now, " + HOUR_MINUTE_FORMAT.format(new Date(startTimestamp * 1000));
        }
        else if (TimestampFormatUtils.isToday(startTimestamp)) {
            dayString = "Today, " + HOUR_MINUTE_FORMAT.format(new Date(startTimestamp * 1000));
        } else if (TimestampFormatUtils.isYesterday(startTimestamp)) {
            dayString = "Yesterday, " + HOUR_MINUTE_FORMAT.format(new Date(startTimestamp * 1000));
        } else if (TimestampFormatUtils.isTomorrow(startTimestamp)) {
            dayString = "Tomorrow, " + HOUR_MINUTE_FORMAT.format(new Date(startTimestamp * 1000));
        } else {
            // Further out shows day and short month, e.g. "05 Mar 14:30", with no year.
            dayString = FULL_DATE_FORMAT.format(new Date(startTimestamp * 1000));
        }
        return dayString;
    }

    private static boolean isToday(long startTimestamp){
        Calendar todayStart = Calendar.getInstance();
        // Zeroing the fields of a device-time-zone calendar gives today's local midnight.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long todayStartTimestamp = todayStart.getTime().getTime() / 1000;
        // Half-open window of 86400 seconds: a start exactly at the next midnight is not today.
        return (todayStartTimestamp <= startTimestamp && todayStartTimestamp + DateUtils.DAY_IN_MILLIS / 1000 > startTimestamp);
    }

    private static boolean isYesterday(long startTimestamp){
        Calendar yesterdayStart = Calendar.getInstance();
        yesterdayStart.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayStart.set(Calendar.MINUTE, 0);
        yesterdayStart.set(Calendar.SECOND, 0);
        yesterdayStart.set(Calendar.MILLISECOND, 0);
        // Shifting back a day after zeroing makes the window start at yesterday's midnight.
        yesterdayStart.add(Calendar.DAY_OF_YEAR, -1);
        long yesterdayStartTimestamp = yesterdayStart.getTime().getTime() / 1000;
        return (yesterdayStartTimestamp <= startTimestamp && yesterdayStartTimestamp + DateUtils.DAY_IN_MILLIS / 1000 > startTimestamp);
    }

    private static boolean isTomorrow(long startTimestamp){
        Calendar tomorrowStart = Calendar.getInstance();
        tomorrowStart.set(Calendar.HOUR_OF_DAY, 0);
        tomorrowStart.set(Calendar.MINUTE, 0);
        tomorrowStart.set(Calendar.SECOND, 0);
        tomorrowStart.set(Calendar.MILLISECOND, 0);
        // Moving forward a day gives tomorrow's midnight as the window start.
        tomorrowStart.add(Calendar.DAY_OF_YEAR, 1);
        long tomorrowStartTimestamp = tomorrowStart.getTime().getTime() / 1000;
        return (tomorrowStartTimestamp <= startTimestamp && tomorrowStartTimestamp + DateUtils.DAY_IN_MILLIS / 1000 > startTimestamp);
    }
}
