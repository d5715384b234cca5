package com.cylatra.mobile.ui.helpers;

import android.content.Context;

import com.cylatra.mobile.R;
import com.cylatra.mobile.util.StorageUtils;
import com.cylatra.mobile.util.Timestamp;
import com.cylatra.mobile.util.TimestampFormatUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.zenvevik.core.util.Strings;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Class used for generating human readable time & date texts
 */
public class TimeDateFormatHelper
{
    /**
     * 15 minutes, i.e. 900 seconds. A show whose start lies within this window ahead of server
     * time counts as starting soon.
     */
    private static final long STARTING_SOON_THRESHOLD_SECONDS = TimeUnit.MINUTES.toSeconds(15); // 15 minutes

    private final Context context;

    /**
     * Constructor
     * @param context Context
     */
    public TimeDateFormatHelper(final Context context)
    {
        this.context = context;
    }

    //
    // Generating strings
    //

    /**
     * Generates a "title • day • HH:mm - HH:mm • duration" string with show times & show state
     * @param startEpochSeconds Show start time (unix epoch seconds)
     * @param endEpochSeconds Show end time (unix epoch seconds)
     * @param channelName Channel name
     * @return Ready to use time/date string
     */
    public String getTimeDateString(final long startEpochSeconds, final long endEpochSeconds, final String channelName)
    {
        return getTimeDateString(startEpochSeconds, endEpochSeconds, channelName, true);
    }

    /**
     * Generates a "title • day • HH:mm - HH:mm • duration" string with show times & show state
     * @param startEpochSeconds Show start time (unix epoch seconds)
     * @param endEpochSeconds Show end time (unix epoch seconds)
     * @param channelName Channel name
     * @param includeTimeRange Should the 'HH:mm - HH:mm' part be included (otherwise it is left out)
     * @return Ready to use time/date string
     */
    public String getTimeDateString(final long startEpochSeconds, final long endEpochSeconds, final String channelName, final boolean includeTimeRange)
    {
        // Passing -1 for both file size and duration override turns both off. The duration then
        // comes from start and end, and no size is appended.
        return getTimeDateString(startEpochSeconds, endEpochSeconds, channelName, includeTimeRange, -1, -1);
    }

    /**
     * Generates a "title • day • HH:mm - HH:mm • duration" string with show times & show state
     * @param startEpochSeconds Show start time (unix epoch seconds)
     * @param endEpochSeconds Show end time (unix epoch seconds)
     * @param channelName Channel name
     * @param includeTimeRange Should the 'HH:mm - HH:mm' part be included (otherwise it is left out)
     * @param fileSize Optional file size (-1 if not needed - values above 0 will display file size)
     * @param durationOverride Override duration (in seconds), instead of using the start and end time to compute it (-1 to disable - values above 0 will change duration)
     * @return Ready to use time/date string
     */
    public String getTimeDateString(final long startEpochSeconds, final long endEpochSeconds, final String channelName, final boolean includeTimeRange, final long fileSize, final long durationOverride)
    {
        // Start and end are converted in the fixed Europe/Zurich zone, so the HH:mm texts show
        // Zurich wall-clock time whatever zone the device is set to.
        final LocalDateTime startTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(startEpochSeconds), ZoneId.of("Europe/Zurich"));
        final LocalDateTime endTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(endEpochSeconds), ZoneId.of("Europe/Zurich"));

        final String startString = startTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()));
        final String endString = endTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()));

        // A positive override wins. Zero or -1 falls back to end minus start, e.g. 20:00 to 21:30
        // gives 5400 seconds.
        final String durationString = TimestampFormatUtils.getHoursMinutesDurationString(durationOverride > 0 ?
                durationOverride : Duration.between(startTime, endTime).getSeconds());

        // Live and starting-soon are judged against server time, not the device clock. Live means
        // start <= now < end, so a show ending exactly now is not live. Starting soon means now <
        // start <= now + 900, e.g. a start 600 s ahead qualifies and one 1000 s ahead does not.
        final boolean happeningNow = startEpochSeconds <= Timestamp.serverTime() && endEpochSeconds > Timestamp.serverTime();
        final boolean startingSoon = startEpochSeconds > Timestamp.serverTime() && startEpochSeconds <= (Timestamp.serverTime() + STARTING_SOON_THRESHOLD_SECONDS);

        // The day label depends only on the start date, so a show running past midnight is
        // labelled with the day it starts.
        final boolean isYesterday = startTime.toLocalDate().isEqual(LocalDate.now().plusDays(-1));
        final boolean isToday = startTime.toLocalDate().isEqual(LocalDate.now());
        final boolean isTomorrow = startTime.toLocalDate().isEqual(LocalDate.now().plusDays(1));

        final StringBuilder stringBuilder = new StringBuilder();

        // Branch order matters: live and starting-soon win over the day labels. The live form
        // shows time left instead of the duration and never shows the time range, even when
        // includeTimeRange is true.
        if (happeningNow)
        {
            stringBuilder.append(channelName);
            stringBuilder.append(" • ");
            stringBuilder.append(context.getString(R.string.live));
            stringBuilder.append(" • ");
            // Time left is measured once, at call time. The caller has to regenerate the string to
            // keep it current.
            stringBuilder.append(context.getString(R.string.show_time_left, TimestampFormatUtils.getHoursMinutesDurationString(endEpochSeconds - Timestamp.serverTime())));
        }
        else if (startingSoon)
        {
            stringBuilder.append(channelName);
            stringBuilder.append(" • ");
            stringBuilder.append(context.getString(R.string.show_starting_soon));
            stringBuilder.append(" • ");
            stringBuilder.append(context.getString(R.string.show_starting_in, TimestampFormatUtils.getHoursMinutesDurationString(startEpochSeconds - Timestamp.serverTime())));
            stringBuilder.append(" • ");
            stringBuilder.append(durationString);
        }
        else if (isYesterday || isToday || isTomorrow)
        {
            stringBuilder.append(channelName);
            stringBuilder.append(" • ");

            if (isYesterday)
            {
                stringBuilder.append(context.getString(R.string.yesterday));
            }
            else if (isTomorrow)
            {
                stringBuilder.append(context.getString(R.string.tomorrow));
            }
            else
            {
                stringBuilder.append(context.getString(R.string.today));
            }

            if (includeTimeRange) {
                stringBuilder.append(" • ");
                stringBuilder.append(startString);
                stringBuilder.append(" - ");
                stringBuilder.append(endString);
            }
            stringBuilder.append(" • ");
            stringBuilder.append(durationString);
        }
        else
        {
            stringBuilder.append(channelName);
            stringBuilder.append(" • ");

            // Abbreviated weekday in the device locale plus day and two-digit month, e.g. "Fri
            // 7.06". It is passed through Strings.capitalize before being appended.
            final String dayMonth = startTime.format(DateTimeFormatter.ofPattern("EEE d.MM", Locale.getDefault()));
            stringBuilder.append(Strings.capitalize(dayMonth));

            if (includeTimeRange) {
                stringBuilder.append(" • ");
                stringBuilder.append(startString);
                stringBuilder.append(" - ");
                stringBuilder.append(endString);
            }
            stringBuilder.append(" • ");
            stringBuilder.append(durationString);
        }

        // The file size is appended after whichever branch ran, live included. Zero or -1 leaves
        // it out.
        if (fileSize > 0)
        {
            stringBuilder.append(" • ");
            stringBuilder.append(StorageUtils.getFileSizeString(fileSize));
        }

        return stringBuilder.toString();
    }
}
