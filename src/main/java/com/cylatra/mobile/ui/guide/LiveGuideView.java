/*
 * Draws a scrollable TV guide grid: a left time track in 15-minute slots, one column per channel
 * with show boxes placed by start time, a line at the current server time, a labelled break band
 * at the next day-part boundary, and a loading box. Vertical position maps to time through
 * pixelsPerSecond and viewportStartTime, and horizontal position is channelOffsetX in pixels.
 * Drags, flings driven by OverScroller through computeScroll, and programmatic jumps all go
 * through setViewportStartTime, then report to the scroll listener and ask for more pages near the
 * edges of the loaded range. onDraw recomputes nextBreakStart first, because the now line, track,
 * columns and touch hit testing all shift content by breakHeight after that time.
 */
package com.cylatra.mobile.ui.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.fbui.textlayoutbuilder.ResourceTextLayoutHelper;
import com.facebook.fbui.textlayoutbuilder.TextLayoutBuilder;
import com.cylatra.mobile.R;
import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.ui.views.MaterialProgressDrawable;
import com.cylatra.mobile.util.Timestamp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Logger;
import net.zenvevik.ui.util.Dimensions;

public class LiveGuideView extends View {

    /**
     * One hour in seconds: once either viewport edge is closer than this to minTime or maxTime,
     * checkScrollPosition asks the listener for another page.
     */
    private static final int PRELOAD_PAGE_THRESH_SECONDS = 60 * 60;
    private static final boolean DRAW_BREAKS = true;

    private final float columnWidth;
    private final float trackWidth;
    /**
     * Six dp per minute, so a 15-minute slot is 90 dp tall and an hour is 360 dp.
     */
    private final float pixelsPerSecond;
    private final float itemSpacing;
    private final float itemPadding;
    private final float nowLineHeight;
    private final float breakHeight;
    private final float loadingBoxPadding;
    private final int timeTextSizePrimary;
    private final int timeTextSizeSecondary;

    private final Paint showBackgroundPaint;
    private final Paint pressedShowBackgroundPaint;
    private final Paint liveShowBackgroundPaint;
    private final Paint livePressedShowBackgroundPaint;
    private final Paint breakBackgroundPaint;
    private final Paint nowLinePaint;
    private final Paint loadingBackgroundPaint;

    private final Drawable recordingIndicator;
    private final TextLayoutBuilder showTextLayoutBuilder;
    private final TextLayoutBuilder timeTextLayoutBuilder;
    private final TextLayoutBuilder breakTextLayoutBuilder;
    private final Layout loadingTextLayout;

    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private final MaterialProgressDrawable progressDrawable;
    private final Calendar calendar;

    private List<TvChannelViewModel> channels;
    /**
     * Loaded time range in epoch seconds; starting at the extremes makes
     * isDataAvailableAtTimestamp accept every timestamp until setChannels narrows it.
     */
    private long minTime = Long.MIN_VALUE;
    private long maxTime = Long.MAX_VALUE;
    private int maxWidth;
    private int visibleColumns;
    private long viewportStartTime;
    /**
     * Seconds of guide that fit the view height, set in onSizeChanged and zero until then.
     */
    private long viewportSizeSeconds;
    /**
     * Horizontal scroll in pixels, measured from the left edge of the first channel column.
     */
    private int channelOffsetX = 0;
    private boolean loadingPage;

    private OnEpgScrollListener scrollListener;
    private OnEpgClickListener clickListener;
    private LiveGuideShow pressedShow;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Epoch seconds of the next break boundary, recomputed at the start of each onDraw and read
     * later by touch hit testing; 0 means no boundary remains that day.
     */
    private long nextBreakStart;

    public LiveGuideView(Context context) {
        this(context, null);
    }

    public LiveGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Provisional start before the height is known; onSizeChanged recenters on the current
        // time once viewportSizeSeconds exists.
        viewportStartTime = Timestamp.serverTime();
        columnWidth = context.getResources().getDimension(R.dimen.epg_column_width);
        trackWidth = context.getResources().getDimension(R.dimen.epg_time_track_width);
        pixelsPerSecond = Dimensions.dpToPx(context, 6) / 60;
        itemSpacing = Dimensions.dpToPx(context, 4);
        itemPadding = Dimensions.dpToPx(context, 4);
        nowLineHeight = Dimensions.dpToPx(context, 4);
        breakHeight = Dimensions.dpToPx(context, 48);
        loadingBoxPadding = Dimensions.dpToPx(context, 16);
        timeTextSizePrimary = (int) Dimensions.dpToPx(context, 18);
        timeTextSizeSecondary = (int) Dimensions.dpToPx(context, 14);

        showBackgroundPaint = new Paint();
        showBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.live_guide_show));
        showBackgroundPaint.setStyle(Paint.Style.FILL);

        pressedShowBackgroundPaint = new Paint();
        pressedShowBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.live_guide_show_pressed));
        pressedShowBackgroundPaint.setStyle(Paint.Style.FILL);

        liveShowBackgroundPaint = new Paint();
        liveShowBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.live_guide_show_live));
        liveShowBackgroundPaint.setStyle(Paint.Style.FILL);

        livePressedShowBackgroundPaint = new Paint();
        livePressedShowBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.live_guide_show_live_pressed));
        livePressedShowBackgroundPaint.setStyle(Paint.Style.FILL);

        // CLEAR mode wipes the band's pixels to transparent instead of painting a color, so
        // whatever is behind the view shows through the break band.
        breakBackgroundPaint = new Paint();
        breakBackgroundPaint.setColor(Color.TRANSPARENT);
        breakBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        breakBackgroundPaint.setStyle(Paint.Style.FILL);

        nowLinePaint = new Paint();
        nowLinePaint.setColor(0x99CC0000);
        nowLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        nowLinePaint.setStrokeWidth(nowLineHeight / 2);

        loadingBackgroundPaint = new Paint();
        loadingBackgroundPaint.setColor(0x77000000);
        loadingBackgroundPaint.setStyle(Paint.Style.FILL);

        recordingIndicator = ContextCompat.getDrawable(context, R.drawable.ic_record);

        // Shared across shows; drawShow sets the width, line limit and title on every use, so no
        // state from one show leaks into the next.
        showTextLayoutBuilder = new TextLayoutBuilder()
                .setEllipsize(TextUtils.TruncateAt.END);
        ResourceTextLayoutHelper.setTextAppearance(showTextLayoutBuilder, context, R.style.AppTheme_Text_EpgTextAppearance);

        // Typeface, size and color are switched per slot in drawTrack; only width, centering and
        // single-line mode are fixed here.
        timeTextLayoutBuilder = new TextLayoutBuilder()
                .setWidth((int) trackWidth)
                .setTextColor(Color.WHITE)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setSingleLine(true)
                .setEllipsize(TextUtils.TruncateAt.END);

        breakTextLayoutBuilder = new TextLayoutBuilder()
                .setTextSize((int) Dimensions.dpToPx(context, 18))
                .setSingleLine(true)
                .setTextColor(0xFF1183EC);

        // Built once because the loading text never changes.
        loadingTextLayout = new TextLayoutBuilder()
                .setTextSize((int) Dimensions.dpToPx(context, 18))
                .setSingleLine(true)
                .setText(getResources().getString(R.string.live_guide_loading))
                .setTextColor(Color.WHITE)
                .build();

        gestureDetector = new GestureDetector(context, new EpgGestureDetector());
        scroller = new OverScroller(context);

        // Bounds sit at the origin; drawLoader positions the spinner by translating the canvas
        // rather than moving the bounds.
        progressDrawable = new MaterialProgressDrawable(context, this);
        progressDrawable.updateSizes(1);
        progressDrawable.setBounds(0, 0, progressDrawable.getIntrinsicWidth(), progressDrawable.getIntrinsicHeight());

        calendar = Calendar.getInstance();

        setClickable(true);
        // Drawing into a hardware layer lets the CLEAR paint of the break band punch through the
        // view's own content rather than the window below it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Copies the collection and derives the loaded range from each channel's first show start and
     * last show end, which assumes every channel's shows are sorted by time; channels without
     * shows are skipped. maxWidth is the total width of all columns. A null collection drops the
     * channels but keeps the previous time range.
     */
    public void setChannels(Collection<TvChannelViewModel> channels) {
        if (channels != null) {
            minTime = Long.MAX_VALUE;
            maxTime = Long.MIN_VALUE;

            this.channels = new ArrayList<>(channels);
            for (TvChannelViewModel channel : channels) {
                if (!Lists.isNullOrEmpty(channel.getShows())) {
                    Show first = channel.getShows().get(0).getShow();
                    Show last = channel.getShows().get(channel.getShows().size() - 1).getShow();
                    minTime = Math.min(minTime, first.getStartTime());
                    maxTime = Math.max(maxTime, last.getEndTime());
                }
            }

            maxWidth = (int) (columnWidth * channels.size());
        } else {
            this.channels = null;
            this.maxWidth = 0;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
        Logger.d("minTime", sdf.format(new Date(minTime * 1000)));
        Logger.d("maxTime", sdf.format(new Date(maxTime * 1000)));

        invalidate();
    }

    /**
     * Both bounds are inclusive and in epoch seconds.
     */
    public boolean isDataAvailableAtTimestamp(long timestamp) {
        return timestamp >= minTime && timestamp <= maxTime;
    }

    /**
     * An empty list rather than null; onDraw stops early for both, and the time range and maxWidth
     * stay as they were.
     */
    public void clearData() {
        this.channels = Collections.emptyList();
        invalidate();
    }

    public void setScrollListener(OnEpgScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setEpgClickListener(OnEpgClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * While loading, the spinner animates and onDraw keeps scheduling frames until this is called
     * with false.
     */
    public void setLoading(boolean loading) {
        loadingPage = loading;
        if (loadingPage) {
            progressDrawable.start();
        } else {
            progressDrawable.stop();
        }
        invalidate();
    }

    /**
     * Places the timestamp at the vertical middle: with a 3600 s viewport the top edge becomes
     * timestamp minus 1800. Any running fling is stopped first so it cannot overwrite the new
     * position, and the result is not clamped to the loaded range.
     */
    public void scrollToTimestamp(long timestamp) {
        scroller.forceFinished(true);
        setViewportStartTime(timestamp - viewportSizeSeconds / 2);
        invalidate();
    }

    /**
     * Matches on getTeleId and stops at the first hit. Vertically the show is centered: a
     * 30-minute show at 10:00 in a 60-minute viewport puts the top at 9:45. Horizontally the
     * offset solves trackWidth + i * columnWidth + columnWidth / 2 - offset = getWidth() / 2, so
     * the column's center lands mid-screen.
     */
    public void centerShow(long showId) {
        if (channels == null) {
            return;
        }

        for (int i = 0; i < channels.size(); i++) {
            List<LiveGuideShow> shows = channels.get(i).getShows();
            for (LiveGuideShow guideShow : shows) {
                if (guideShow.getShow().getTeleId() == showId) {
                    long startTime = guideShow.getShow().getStartTime();
                    long showDuration = guideShow.getShow().getEndTime() - startTime;

                    setViewportStartTime(startTime - (viewportSizeSeconds - showDuration) / 2);
                    channelOffsetX = (int) (i * columnWidth - getWidth() / 2 + columnWidth / 2 + trackWidth);

                    scroller.forceFinished(true);
                    invalidate();
                    dispatchScrollPosition();

                    return;
                }
            }
        }
    }

    /**
     * Ignored while a page is loading; the listener's return value becomes the loading flag, which
     * stays set until setLoading(false) is called.
     */
    private void requestPrevPage() {
        if (!loadingPage && scrollListener != null) {
            setLoading(scrollListener.loadPreviousPage());
        }
    }

    private void requestNextPage() {
        if (!loadingPage && scrollListener != null) {
            setLoading(scrollListener.loadNextPage());
        }
    }

    /**
     * The previous page wins when both edges are near. For example, with the top edge 40 minutes
     * after minTime, 2400 s is below the 3600 s threshold and an earlier page is requested.
     */
    private void checkScrollPosition() {
        if ((viewportStartTime - minTime) < PRELOAD_PAGE_THRESH_SECONDS) {
            requestPrevPage();
        } else if ((maxTime - (viewportStartTime + viewportSizeSeconds)) < PRELOAD_PAGE_THRESH_SECONDS) {
            requestNextPage();
        }
    }

    /**
     * offsetY is the negated pixel distance from minTime to the viewport top: one hour past
     * minTime gives -3600 * pixelsPerSecond.
     */
    private void dispatchScrollPosition() {
        if (scrollListener != null) {
            scrollListener.onScrollChanged(channelOffsetX, (int)((minTime - viewportStartTime) * pixelsPerSecond));
        }
    }

    /**
     * At density 2, pixelsPerSecond is 12 px / 60 s = 0.2, so a 1440 px tall view shows 7200 s;
     * visibleColumns rounds up so a partly visible column is counted.
     */
    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewportSizeSeconds = (long) (h / pixelsPerSecond);
        visibleColumns = (int) Math.ceil(w / columnWidth);

        // Center the viewport on the current time
        setViewportStartTime(Timestamp.serverTime() - viewportSizeSeconds / 2);
        invalidate();
    }

    /**
     * Hours of day at which a break band may appear, index-matched with BREAK_TEXT for the label.
     */
    private static final int[] BREAK_TIMES = {6, 12, 18, 20};
    private static final int[] BREAK_TEXT = {R.string.live_guide_morning, R.string.live_guide_afternoon,
            R.string.live_guide_evening, R.string.live_guide_prime_time};

    /**
     * The scroller's Y is absolute time times pixelsPerSecond (see onFling), so dividing gives
     * back the viewport start; a new frame is posted until the fling reports it has finished.
     */
    @Override public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            final int x = scroller.getCurrX();
            final int y = scroller.getCurrY();
            channelOffsetX = x;
            setViewportStartTime((long)(y / pixelsPerSecond));
            dispatchScrollPosition();
            checkScrollPosition();
            postInvalidateOnAnimation();
        }
    }

    /**
     * The now line is drawn before the columns, so show boxes cover it and it shows only in the
     * gaps; the break band is cleared after columns and track so it cuts through both.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (Lists.isNullOrEmpty(channels)) {
            return;
        }

        nextBreakStart = computeBreakStart();

        drawNow(canvas);

        // Clipping keeps columns out of the track, and the translate makes x = 0 the right edge of
        // the track for drawChannels.
        int count = canvas.save();
        canvas.clipRect(trackWidth, 0, getWidth(), getHeight());
        canvas.translate(trackWidth, 0);
        drawChannels(canvas);
        canvas.restoreToCount(count);
        drawTrack(canvas);

        if (DRAW_BREAKS) {
            drawBreak(canvas);
        }

        if (loadingPage) {
            drawLoader(canvas);
            // Keeps frames coming so the spinner keeps animating while loading.
            postInvalidateOnAnimation();
        }
    }

    /**
     * Picks the first break hour later than the viewport start's hour on the same day in the
     * default time zone: a start at 13:40 gives 18:00, and 12:30 also gives 18:00 because equal
     * hours are skipped. From 20:00 on it returns 0, which is before any viewport, so all break
     * handling switches off.
     */
    private long computeBreakStart() {
        calendar.setTimeInMillis(viewportStartTime * 1000);
        for (int i = 0; i < BREAK_TIMES.length; i++) {
            if (calendar.get(Calendar.HOUR_OF_DAY) < BREAK_TIMES[i]) {
                calendar.set(Calendar.HOUR_OF_DAY, BREAK_TIMES[i]);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                return calendar.getTimeInMillis() / 1000;
            }
        }
        return 0;
    }

    /**
     * The box sits in the bottom-right corner, inset two paddings from each edge; its width holds
     * a padding on each side of the spinner, the spinner, the text and a trailing padding, and its
     * height is twice the taller of spinner and text.
     */
    private void drawLoader(Canvas canvas) {
        float boxWidth = progressDrawable.getIntrinsicWidth() + loadingTextLayout.getWidth() + loadingBoxPadding * 3;
        float boxHeight = Math.max(progressDrawable.getIntrinsicHeight(), loadingTextLayout.getHeight()) * 2;
        float boxX = getWidth() - boxWidth - loadingBoxPadding * 2;
        float boxY = getHeight() - boxHeight - loadingBoxPadding * 2;

        int count = canvas.save();
        canvas.translate(boxX, boxY);
        canvas.drawRect(0, 0, boxWidth, boxHeight, loadingBackgroundPaint);

        canvas.save();
        canvas.translate(loadingBoxPadding, (boxHeight - progressDrawable.getIntrinsicHeight()) / 2);
        progressDrawable.draw(canvas);
        canvas.restore();

        // Offset from the box origin, since the spinner translation was restored: left padding,
        // spinner width, then one padding of gap.
        canvas.translate(progressDrawable.getIntrinsicWidth() + loadingBoxPadding * 2, (boxHeight - loadingTextLayout.getHeight()) / 2);
        loadingTextLayout.draw(canvas);

        canvas.restoreToCount(count);
    }

    /**
     * Nothing is drawn when now is outside the viewport; below a break boundary the line moves
     * down by breakHeight to stay aligned with the shifted shows.
     */
    private void drawNow(Canvas canvas) {
        long now = Timestamp.serverTime();
        if (now < viewportStartTime || now > viewportStartTime + viewportSizeSeconds) {
            return;
        }

        float y = (now - viewportStartTime) * pixelsPerSecond;
        if (DRAW_BREAKS && (nextBreakStart > viewportStartTime && nextBreakStart < now)) {
            y += breakHeight;
        }
        canvas.drawLine(0, y, getWidth(), y, nowLinePaint);
    }

    /**
     * Rounds the viewport start down to a quarter hour, for example 10:37:20 to 10:30:00, then
     * shifts the canvas up by those 440 s so each label lines up with its time and the first one
     * may sit partly above the top.
     */
    private void drawTrack(Canvas canvas) {
        calendar.setTimeInMillis(viewportStartTime * 1000);
        final int minute = calendar.get(Calendar.MINUTE) % 15;
        final int seconds = calendar.get(Calendar.SECOND);
        calendar.add(Calendar.MINUTE, -minute);
        calendar.add(Calendar.SECOND, -seconds);

        int relY = (int) (viewportStartTime - calendar.getTimeInMillis() / 1000);
        int count = canvas.save();
        canvas.translate(0, -relY * pixelsPerSecond);

        // Inclusive loop, so one slot more than fits is drawn and the bottom edge is always
        // covered.
        int numSlots = (int) (viewportSizeSeconds / (15 * 60));
        float slotHeight = 15 * 60 * pixelsPerSecond;
        for (int i = 0; i <= numSlots; i++) {
            // Break hours fall on whole hours, so the slot for the break time triggers the shift
            // and every later label moves down by breakHeight.
            if ((calendar.getTimeInMillis() / 1000) == nextBreakStart && DRAW_BREAKS) {
                canvas.translate(0, breakHeight);
            }

            String text = String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

            // Full hours use the larger bold white style and quarter hours the smaller blue one;
            // all three properties are set on both paths because the builder is shared.
            if (calendar.get(Calendar.MINUTE) == 0) {
                timeTextLayoutBuilder.setTypeface(ResourcesCompat.getFont(getContext(), R.font.helvetica_lt_std_bold))
                        .setTextSize(timeTextSizePrimary)
                        .setTextColor(Color.WHITE);
            } else {
                timeTextLayoutBuilder.setTypeface(ResourcesCompat.getFont(getContext(), R.font.helvetica_lt_std_roman))
                        .setTextSize(timeTextSizeSecondary)
                        .setTextColor(0xFF1183EC);
            }

            Layout layout = timeTextLayoutBuilder
                    .setText(text)
                    .build();
            layout.draw(canvas);
            canvas.translate(0, slotHeight);
            calendar.add(Calendar.MINUTE, 15);
        }

        canvas.restoreToCount(count);
    }

    /**
     * Skipped when the boundary is outside the viewport, including the 0 returned when no break
     * remains.
     */
    private void drawBreak(Canvas canvas) {
        if (viewportStartTime > nextBreakStart || viewportStartTime + viewportSizeSeconds < nextBreakStart) {
            return;
        }

        // Uses the unshifted position, which matches where drawColumn shows end and later shows
        // begin.
        final int relY = (int) ((nextBreakStart - viewportStartTime) * pixelsPerSecond);

        int count = canvas.save();

        // Draw background
        canvas.translate(0, relY);
        canvas.drawRect(0, 0, getWidth(), breakHeight, breakBackgroundPaint);

        // Draw text
        canvas.translate(trackWidth + itemSpacing * 2, 0);
        calendar.setTimeInMillis(nextBreakStart * 1000);
        int nextHours = calendar.get(Calendar.HOUR_OF_DAY);
        // Finds the label for the break hour and appends a day-resolution relative description of
        // the break time compared with the wall clock.
        for (int i = 0; i < BREAK_TIMES.length; i++) {
            if (BREAK_TIMES[i] == nextHours) {
                Layout layout = breakTextLayoutBuilder
                        .setText(getResources().getString(BREAK_TEXT[i]) + " (" + DateUtils.getRelativeTimeSpanString(nextBreakStart * 1000, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString() + ")")
                        .build();
                canvas.translate(0, (breakHeight - layout.getHeight()) / 2);
                layout.draw(canvas);
                break;
            }
        }

        canvas.restoreToCount(count);
    }

    /**
     * The first column is the one under the left edge and x starts at minus the remainder: with
     * 300 px columns and an offset of 750, drawing starts at column 2 at x = -150, so half of it
     * is visible. Adding visibleColumns to startIndex covers the partial column at the right.
     */
    private void drawChannels(Canvas canvas) {
        int startIndex = Math.max(0, (int) Math.floor(channelOffsetX / columnWidth));
        int endIndex = Math.min(channels.size() - 1, startIndex + visibleColumns);

        float x = -(channelOffsetX % columnWidth);
        for (int column = startIndex; column <= endIndex; column++) {
            TvChannelViewModel channel = channels.get(column);
            int count = canvas.save();
            canvas.translate(x, 0);
            x += columnWidth;

            drawColumn(canvas, channel);
            canvas.restoreToCount(count);
        }
    }

    /**
     * Shows entirely outside the viewport are skipped. y collects the breakHeight returned by
     * drawShow, so every show drawn after the one that spans the boundary moves down by the band.
     */
    private void drawColumn(Canvas canvas, TvChannelViewModel channel) {
        List<LiveGuideShow> shows = channel.getShows();
        if (shows == null) {
            return;
        }

        float y = 0;
        long lastUtcStart = 0;
        long endUtc = viewportStartTime + viewportSizeSeconds;
        for (int i = 0; i < shows.size(); i++) {
            LiveGuideShow show = shows.get(i);
            if (show.getShow().getEndTime() <= viewportStartTime || show.getShow().getStartTime() >= endUtc) {
                continue;
            }

            int count = canvas.save();
            canvas.translate(0, (int)((show.getShow().getStartTime() - viewportStartTime) * pixelsPerSecond) + y);
            y += drawShow(canvas, show);
            canvas.restoreToCount(count);

            // Compares with the previous drawn show only, since skipped shows never update
            // lastUtcStart.
            if (show.getShow().getStartTime() < lastUtcStart) {
                Logger.e("Discontinuity", show.getShow().getChannelGroupId(), show.getShow().getTitle());
            }
            lastUtcStart = show.getShow().getStartTime();
        }
    }

    /**
     * Returns the extra vertical offset that later shows in the column need: breakHeight when this
     * show spans the break boundary, otherwise 0. A show counts as spanning when it starts before
     * the boundary and ends at or after it, so one ending exactly at the break also grows.
     */
    private float drawShow(Canvas canvas, LiveGuideShow show) {
        float height = (show.getShow().getEndTime() - show.getShow().getStartTime()) * pixelsPerSecond;
        float layoutHeight = height - itemSpacing;
        boolean hasBreak = show.getShow().getStartTime() < nextBreakStart && show.getShow().getEndTime() >= nextBreakStart;

        if (DRAW_BREAKS && hasBreak) {
            // The title may only use the part of the box above the boundary, because the band is
            // cleared over the rest.
            layoutHeight = (nextBreakStart - show.getShow().getStartTime()) * pixelsPerSecond;
            height += breakHeight;
        }

        // The top-left inset, together with the box size reduced by itemSpacing, leaves a gap
        // between neighboring boxes.
        canvas.translate(itemSpacing, itemSpacing);

        long now = Timestamp.serverTime();
        boolean live = show.getShow().getStartTime() <= now && show.getShow().getEndTime() > now;
        // Compared by getId, since the pressed show is the instance found by touch hit testing.
        boolean pressed = pressedShow != null && show.getShow().getId() == pressedShow.getShow().getId();
        Paint backgroundPaint;
        if (live) {
            backgroundPaint = pressed ? livePressedShowBackgroundPaint : liveShowBackgroundPaint;
        } else {
            backgroundPaint = pressed ? pressedShowBackgroundPaint : showBackgroundPaint;
        }

        canvas.drawRect(0, 0, columnWidth - itemSpacing, height - itemSpacing, backgroundPaint);
        int textWidth = (int) (columnWidth - itemPadding * 2 - itemSpacing);

        // The icon sits one padding in and two paddings down, and the title moves right by the
        // icon width plus two paddings and loses that much width.
        if (show.isRecording()) {
            textWidth -= recordingIndicator.getIntrinsicWidth();
            recordingIndicator.setBounds((int)itemPadding, (int)itemPadding * 2,
                    (int)itemPadding + recordingIndicator.getIntrinsicWidth(), (int)itemPadding * 2 + recordingIndicator.getIntrinsicHeight());
            recordingIndicator.draw(canvas);
            canvas.translate(itemPadding * 2 + recordingIndicator.getIntrinsicWidth(), itemPadding);
        } else {
            canvas.translate(itemPadding * 2, itemPadding);
        }

        Layout layout = showTextLayoutBuilder
                .setWidth(textWidth)
                .setMaxLines(3)
                .setText(show.getShow().getTitle())
                .build();
        // Drops one line at a time until the title fits layoutHeight, re-ellipsizing at each
        // limit; if even a single line is too tall no title is drawn. A 3-line title 60 px tall in
        // a 50 px area is retried with 2 lines.
        while (layout != null && layout.getHeight() > layoutHeight) {
            if (layout.getLineCount() == 1) {
                layout = null;
                break;
            }

            layout = showTextLayoutBuilder
                    .setWidth(textWidth)
                    .setMaxLines(layout.getLineCount() - 1)
                    .setText(show.getShow().getTitle())
                    .build();
        }

        if (layout != null) {
            layout.draw(canvas);
        }

        if (DRAW_BREAKS && hasBreak) {
            return breakHeight;
        }
        return 0;
    }

    /**
     * Drag deltas in pixels: horizontal is clamped to [0, maxWidth - getWidth() + trackWidth],
     * vertical is converted to seconds and clamped to [minTime, maxTime - viewportSizeSeconds].
     * The upper clamp is applied last, so when the loaded range is shorter than the viewport the
     * start ends at maxTime - viewportSizeSeconds. The cast drops fractions: at 0.2 px per second,
     * a 3 px drag is 15 s.
     */
    private void scrollBy(float dx, float dy) {
        channelOffsetX = (int) Math.min(maxWidth - getWidth() + trackWidth, Math.max(0, channelOffsetX + dx));
        setViewportStartTime(Math.min(maxTime - viewportSizeSeconds, Math.max(minTime, viewportStartTime + (long)(dy / pixelsPerSecond))));
        dispatchScrollPosition();
        checkScrollPosition();
        invalidate();
    }

    /**
     * Every viewport change goes through here so the listener hears each new start time.
     */
    private void setViewportStartTime(long value) {
        viewportStartTime = value;
        if (scrollListener != null) {
            scrollListener.onViewportStartTimeChanged(value);
        }
    }

    /**
     * The detector sees every event first so it can detect presses, taps and flings; DOWN stops
     * any fling, MOVE scrolls by the finger delta so dragging up shows later times, and UP clears
     * the pressed highlight. Returning true keeps this view receiving the rest of the gesture.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float newX = event.getX();
                final float newY = event.getY();
                scrollBy(lastTouchX - newX, lastTouchY - newY);
                lastTouchX = newX;
                lastTouchY = newY;
                break;
            case MotionEvent.ACTION_UP:
                pressedShow = null;
                invalidate();
                break;
        }

        return true;
    }

    private class EpgGestureDetector extends GestureDetector.SimpleOnGestureListener {

        /**
         * The scroller works in absolute pixels with Y = time * pixelsPerSecond, bounded by the
         * loaded range and the same horizontal limits as scrollBy. Velocities are negated because
         * moving the finger down moves toward earlier times; computeScroll turns the positions
         * back into scroll state.
         */
        @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int startY = (int) (viewportStartTime * pixelsPerSecond);
            int minY = (int) (minTime * pixelsPerSecond);
            int maxY = (int) (maxTime * pixelsPerSecond) - getHeight();
            scroller.fling(channelOffsetX, startY, (int)-velocityX, (int)-velocityY,
                    0, (int)(maxWidth - getWidth() + trackWidth),
                    minY, maxY);
            postInvalidateOnAnimation();
            return true;
        }

        /**
         * Records the show under the finger so drawShow highlights it; touches outside any show
         * clear it.
         */
        @Override public boolean onDown(MotionEvent event) {
            if (channels == null || channels.isEmpty()) {
                return false;
            }

            LiveGuideShow show = findSelectedShow(event);
            if (show != null) {
                pressedShow = show;
                invalidate();
                return true;
            }

            pressedShow = null;
            return false;
        }

        /**
         * Calls clickListener without a null check, so a click listener must be set whenever a
         * show can be pressed.
         */
        @Override public boolean onSingleTapUp(MotionEvent e) {
            if (pressedShow != null) {
                clickListener.onShowClicked(pressedShow);
                return true;
            }
            return false;
        }

        /**
         * Maps the touch to a column through the scroll offset and to a time through the viewport.
         * Below a visible break boundary the band's height is taken back out of the time: 48 dp at
         * 6 dp per minute is 480 s. Bounds are inclusive, so a touch exactly on a boundary between
         * two shows picks the earlier one in the list.
         */
        private LiveGuideShow findSelectedShow(MotionEvent event) {
            if (event.getX() > trackWidth) {
                int columnIndex = Math.max(0, (int) Math.floor((event.getX() + channelOffsetX - trackWidth) / columnWidth));
                if (columnIndex >= channels.size()) {
                    return null;
                }
                int time = (int) (viewportStartTime + event.getY() / pixelsPerSecond);

                if (DRAW_BREAKS && nextBreakStart >= viewportStartTime && nextBreakStart <= viewportStartTime + viewportSizeSeconds) {
                    if (time >= nextBreakStart) {
                        time = (int) (time - breakHeight / pixelsPerSecond);
                    }
                }

                List<LiveGuideShow> shows = channels.get(columnIndex).getShows();
                if (shows != null) {
                    for (LiveGuideShow show : shows) {
                        if (time >= show.getShow().getStartTime() && time <= show.getShow().getEndTime()) {
                            return show;
                        }
                    }
                }
            }
            return null;
        }
    }

    public interface OnEpgClickListener {
        void onShowClicked(LiveGuideShow selectedShow);
    }

    /**
     * offsetY is (minTime - viewportStartTime) * pixelsPerSecond, zero or negative once the
     * viewport is past minTime.
     */
    public interface OnEpgScrollListener {
        /**
         * Called when the scroll position changes.
         *
         * @param offsetX Horizontal scroll offset in pixels.
         */
        void onScrollChanged(int offsetX, int offsetY);

        void onViewportStartTimeChanged(long viewportStartTime);

        /**
         * Returns true when a page load has started; the view then shows the loader and sends no
         * further page requests until setLoading(false).
         */
        boolean loadPreviousPage();

        boolean loadNextPage();
    }
}
