/*
 * Keeps a local SQLite cache of programme-guide shows, grouped under an index key, and reads them
 * back as RxJava streams. A caller writes one key's shows with insertShows, which also stamps that
 * key in days_index, and getIndexValue then reads that stamp back. clearOutdatedShows drops every
 * key that holds a show ending outside a window around now. The reads select each show row under a
 * table alias, and buildShowQueryFields and fromCursor share one naming scheme for the columns.
 * Both tables share the column name "key", and the delete paths rely on that.
 */
package com.cylatra.mobile.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.cylatra.mobile.models.Show;
import com.cylatra.mobile.models.ShowSequence;
import com.cylatra.mobile.util.Timestamp;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

@Singleton
public class EpgDatabase extends SQLiteOpenHelper {

    /**
     * Raising DATABASE_VERSION makes onUpgrade drop and rebuild both tables, so any cached shows
     * are lost on upgrade.
     */
    private static final String DATABASE_NAME = "epg.db";
    private static final int DATABASE_VERSION = 6;

    @Inject
    public EpgDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Rows in shows are linked to their neighbours by predecessorId and successorId, which hold
     * _id values of other rows; the three indexes serve the channel and time filters used by the
     * reads.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE shows (_id INTEGER PRIMARY KEY,key TEXT,title TEXT,subtitle TEXT," +
               "description TEXT,startTime INTEGER,endTime INTEGER,channelId TEXT,predecessorId INTEGER," +
               "successorId INTEGER,imageId INTEGER,teleId INTEGER,categoryId INTEGER,recommendation INTEGER)");
        db.execSQL("CREATE TABLE days_index (key TEXT PRIMARY KEY,updated INTEGER)");
        db.execSQL("CREATE INDEX channelId ON shows(channelId)");
        db.execSQL("CREATE INDEX startTime ON shows(startTime)");
        db.execSQL("CREATE INDEX endTime ON shows(endTime)");
    }

    /**
     * Discards all cached data instead of migrating it; the cache is refilled through insertShows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS shows");
        db.execSQL("DROP TABLE IF EXISTS days_index");
        onCreate(db);
    }

    /**
     * Same drop-and-recreate as onUpgrade, but triggered at run time on the open writable
     * database.
     */
    public void clearAll() {
        final SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS shows");
        db.execSQL("DROP TABLE IF EXISTS days_index");
        onCreate(db);
    }

    /**
     * Deletes whole index keys, not single shows: if any show under a key ends outside the kept
     * window, every show under that key and its days_index row go together.
     */
    public void clearOutdatedShows() {
        final SQLiteDatabase db = getReadableDatabase();

        final Calendar outdatedOffset = Calendar.getInstance();
        outdatedOffset.setTimeZone(TimeZone.getTimeZone("UTC"));
        outdatedOffset.add(Calendar.DAY_OF_YEAR, -7); //7 days ago
        // Times are stored in seconds, hence the division by 1000; this bound is exactly 7 days
        // before now.
        final long epgOutdatedStartTime = (outdatedOffset.getTimeInMillis() / 1000);

        final Calendar epgOutdatedEndTime = Calendar.getInstance();
        epgOutdatedEndTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        epgOutdatedEndTime.setTimeInMillis(System.currentTimeMillis());
        // Only hour and minute are reset, so seconds and milliseconds of the current time carry
        // over; at 09:30:15 UTC on day D the upper bound becomes D+1 at 12:00:15 UTC.
        epgOutdatedEndTime.set(Calendar.HOUR_OF_DAY, 12);
        epgOutdatedEndTime.set(Calendar.MINUTE, 0);
        epgOutdatedEndTime.add(Calendar.DAY_OF_YEAR, 1); //+1 days in future

        final long epgEndTime = (epgOutdatedEndTime.getTimeInMillis() / 1000);

        db.beginTransaction();

        Cursor outdatedIndexCursor = null;
        try {
            // FIELD_KEY of IndexTable is read from the shows table here, which works because both
            // tables name that column "key".
            final String outdatedIndexQuery = "SELECT DISTINCT " + IndexTable.FIELD_KEY + " FROM " +
                    ShowsTable.TABLE_NAME + " WHERE (" + ShowsTable.FIELD_END_TIME + " < ? OR " +
                    ShowsTable.FIELD_END_TIME + " > ?)";

            outdatedIndexCursor = db.rawQuery(outdatedIndexQuery, new String[]{
                    String.valueOf(epgOutdatedStartTime), String.valueOf(epgEndTime)});

            final List<String> outdatedIndexKeys = new ArrayList<>();
            if (outdatedIndexCursor.moveToFirst()) {
                do {
                    String key = outdatedIndexCursor.getString(0);
                    // Shows stored with a null key cannot be matched by the IN delete below, so
                    // they are skipped.
                    if (key == null) {
                        continue;
                    }
                    outdatedIndexKeys.add(key);
                } while (outdatedIndexCursor.moveToNext());
            }

            // one bind placeholder per key
            final String[] indexKeys = outdatedIndexKeys.toArray(new String[0]);
            // Builds "?,?,?" for three keys so that each key is passed as a bound argument rather
            // than spliced into the SQL.
            final String placeholders = TextUtils.join(",", Collections.nCopies(indexKeys.length, "?"));
            db.execSQL("DELETE FROM " + ShowsTable.TABLE_NAME + " WHERE key IN (" + placeholders + ")", indexKeys);
            db.execSQL("DELETE FROM " + IndexTable.TABLE_NAME + " WHERE key IN (" + placeholders + ")", indexKeys);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            if (outdatedIndexCursor != null)
                outdatedIndexCursor.close();

            db.endTransaction();
        }
    }

    /**
     * All rows and the index stamp commit in one transaction, so a reader never sees the shows of
     * a key without its updated time; an exception inside skips setTransactionSuccessful and rolls
     * everything back.
     */
    public void insertShows(String epgIndex, Collection<Show> shows) {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Show show : shows) {
                // replace works on the _id primary key, so a show already cached under any key is
                // overwritten and moved to epgIndex.
                db.replace(ShowsTable.TABLE_NAME, null, toContentValues(epgIndex, show));
            }

            ContentValues indexValues = new ContentValues();
            indexValues.put(IndexTable.FIELD_KEY, epgIndex);
            indexValues.put(IndexTable.FIELD_UPDATED, Timestamp.localTime());
            db.replace(IndexTable.TABLE_NAME, null, indexValues);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the updated stamp written by insertShows for this key, or 0 when the key has never
     * been stored or was removed by clearOutdatedShows.
     */
    public long getIndexValue(String index) {
        final SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = null;
        try {
            cursor = db.query(IndexTable.TABLE_NAME, new String[]{IndexTable.FIELD_UPDATED},
                    IndexTable.FIELD_KEY + " = ?", new String[] {index}, null, null, null);
            if (!cursor.moveToFirst()) return 0;

            return cursor.getLong(0);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Emits one ShowSequence per show running at time, usually one per channel, each with its
     * stored predecessor and successor joined in; BUFFER keeps all rows if the subscriber is slow.
     */
    public Flowable<ShowSequence> getShowsAtTime(long time) {
        return Flowable.create(e -> {
            SQLiteDatabase db = getReadableDatabase();

            Cursor cursor = null;

            try {
                // The range is half-open: a show from 100 to 200 matches time 100 but not time
                // 200, so back-to-back shows never both match.
                String query = "SELECT " + buildShowQueryFields("main") + ", " + buildShowQueryFields("prev") +
                        ", " + buildShowQueryFields("next") + " FROM " + ShowsTable.TABLE_NAME + " as main " +
                        "LEFT JOIN " + ShowsTable.TABLE_NAME + " as prev ON " +
                        "main." + ShowsTable.FIELD_PREDECESSOR_ID + " = " + "prev." + ShowsTable.FIELD_ID + " " +
                        "LEFT JOIN " + ShowsTable.TABLE_NAME + " as next ON " +
                        "main." + ShowsTable.FIELD_SUCCESSOR_ID + " = " + "next." + ShowsTable.FIELD_ID + " " +
                        "WHERE main." + ShowsTable.FIELD_START_TIME + " <= ? AND main." +
                        ShowsTable.FIELD_END_TIME + " > ?";
                cursor = db.rawQuery(query, new String[]{String.valueOf(time), String.valueOf(time)});

                if (cursor.moveToFirst()) {
                    do {
                        // On cancellation the loop returns without onComplete; the finally block
                        // still closes the cursor.
                        if (e.isCancelled()) return;

                        Show show = fromCursor("main__", cursor);
                        if (show == null) {
                            // The main columns are always selected, so a null here would mean the
                            // column aliases no longer line up with fromCursor's prefixes.
                            throw new IllegalStateException();
                        }

                        Show prevShow = fromCursor("prev__", cursor);
                        Show nextShow = fromCursor("next__", cursor);
                        // The sequence takes its channel from the show row, unlike the
                        // single-channel overload, which uses the caller's channelId.
                        e.onNext(new ShowSequence(show.getChannelGroupId(), prevShow, show, nextShow));
                    } while (cursor.moveToNext());
                }
                e.onComplete();
            } catch (Exception ex) {
                Logger.e(ex);
                e.onError(ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Same three-way join limited to one channel; only the first matching row is used, and the
     * Maybe completes empty when nothing is airing.
     */
    public Maybe<ShowSequence> getShowsAtTime(String channelId, long timestamp) {
        return Maybe.create(e -> {
            SQLiteDatabase db = getReadableDatabase();

            Cursor cursor = null;
            try {
                String query = "SELECT " + buildShowQueryFields("main") + ", " + buildShowQueryFields("prev") +
                        ", " + buildShowQueryFields("next") + " FROM " + ShowsTable.TABLE_NAME + " as main " +
                        "LEFT JOIN " + ShowsTable.TABLE_NAME + " as prev ON " +
                        "main." + ShowsTable.FIELD_PREDECESSOR_ID + " = " + "prev." + ShowsTable.FIELD_ID + " " +
                        "LEFT JOIN " + ShowsTable.TABLE_NAME + " as next ON " +
                        "main." + ShowsTable.FIELD_SUCCESSOR_ID + " = " + "next." + ShowsTable.FIELD_ID + " " +
                        "WHERE main." + ShowsTable.FIELD_CHANNEL_ID + " = ? AND " +
                        "main." + ShowsTable.FIELD_START_TIME + " <= ? AND " +
                        "main." + ShowsTable.FIELD_END_TIME + " > ?";
                cursor = db.rawQuery(query, new String[]{channelId, String.valueOf(timestamp), String.valueOf(timestamp)});

                if (cursor.moveToFirst()) {
                    Show show = fromCursor("main__", cursor);
                    Show prevShow = fromCursor("prev__", cursor);
                    Show nextShow = fromCursor("next__", cursor);
                    ShowSequence showSequence = new ShowSequence(channelId, prevShow, show, nextShow);
                    e.onSuccess(showSequence);
                }
                e.onComplete();
            } catch (Exception ex) {
                Logger.e(ex);
                e.onError(ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Streams one key's shows for a channel in ascending start time, using the table name itself
     * as the column prefix.
     */
    public Flowable<Show> getShowsForChannel(String channelId, String epgIndex) {
        return Flowable.create(e -> {
            SQLiteDatabase db = getReadableDatabase();

            Cursor cursor = null;
            try {
                String query = "SELECT " + buildShowQueryFields(ShowsTable.TABLE_NAME) +
                        " FROM " + ShowsTable.TABLE_NAME + " WHERE " +
                        ShowsTable.FIELD_CHANNEL_ID + " = ? AND " + ShowsTable.FIELD_KEY + " = ?" +
                        "ORDER BY " + ShowsTable.FIELD_START_TIME;

                cursor = db.rawQuery(query, new String[] {String.valueOf(channelId), String.valueOf(epgIndex)});

                if (cursor.moveToFirst()) {
                    do {
                        if (e.isCancelled()) return;

                        Show show = fromCursor(ShowsTable.TABLE_NAME + "__", cursor);
                        if (show == null) {
                            throw new IllegalStateException();
                        }
                        e.onNext(show);
                    } while (cursor.moveToNext());
                }
                e.onComplete();
            } catch (Exception ex) {
                Logger.e(ex);
                e.onError(ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Produces "alias.col as alias__col" for every column; for alias "main" the id column becomes
     * "main._id as main___id", with three underscores because the column name begins with one.
     */
    private String buildShowQueryFields(String tableName) {
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < ShowsTable.ALL_FIELDS.length; i++) {
            String field =  ShowsTable.ALL_FIELDS[i];
            fields.append(tableName).append(".")
                  .append(field)
                  .append(" as ")
                  .append(tableName)
                  .append("__")
                  .append(field);
            if (i < ShowsTable.ALL_FIELDS.length - 1) {
                fields.append(", ");
            }
        }
        return fields.toString();
    }

    /**
     * prefix must be the alias plus "__", matching buildShowQueryFields; null is returned only
     * when the cursor lacks that prefix's id column, and a LEFT JOIN with no match still supplies
     * the columns.
     */
    private Show fromCursor(String prefix, Cursor cursor) {
        if (cursor.getColumnIndex(prefix + ShowsTable.FIELD_ID) == -1) {
            return null;
        }

        final long id = cursor.getLong(cursor.getColumnIndex(prefix + ShowsTable.FIELD_ID));
        final String title = cursor.getString(cursor.getColumnIndex(prefix + ShowsTable.FIELD_TITLE));
        final String subtitle = cursor.getString(cursor.getColumnIndex(prefix + ShowsTable.FIELD_SUBTITLE));
        final String description = cursor.getString(cursor.getColumnIndex(prefix + ShowsTable.FIELD_DESCRIPTION));
        final long startTime = cursor.getLong(cursor.getColumnIndex(prefix + ShowsTable.FIELD_START_TIME));
        final long endTime = cursor.getLong(cursor.getColumnIndex(prefix + ShowsTable.FIELD_END_TIME));
        final String channelId = cursor.getString(cursor.getColumnIndex(prefix + ShowsTable.FIELD_CHANNEL_ID));
        final long predecessorId = cursor.getLong(cursor.getColumnIndex(prefix + ShowsTable.FIELD_PREDECESSOR_ID));
        final long successorId = cursor.getLong(cursor.getColumnIndex(prefix + ShowsTable.FIELD_SUCCESSOR_ID));
        final long imageId = cursor.getLong(cursor.getColumnIndex(prefix + ShowsTable.FIELD_IMAGE_ID));
        final long teleId = cursor.getLong(cursor.getColumnIndex(prefix + ShowsTable.FIELD_TELE_ID));
        final int categoryId = cursor.getInt(cursor.getColumnIndex(prefix + ShowsTable.FIELD_CATEGORY_ID));
        // Stored as an integer by toContentValues, so only 1 reads back as true.
        final boolean recommendation = cursor.getInt(cursor.getColumnIndex(prefix + ShowsTable.FIELD_RECOMMENDATION)) == 1;
        return new Show(id, title, subtitle, description, startTime, endTime, channelId, predecessorId,
                successorId, imageId, teleId, categoryId, recommendation);
    }

    /**
     * The show's channel group id is what fills the channelId column that the channel filters
     * query on.
     */
    private ContentValues toContentValues(String epgIndex, Show show) {
        final ContentValues values = new ContentValues();
        values.put(ShowsTable.FIELD_ID, show.getId());
        values.put(ShowsTable.FIELD_KEY, epgIndex);
        values.put(ShowsTable.FIELD_TITLE, show.getTitle());
        values.put(ShowsTable.FIELD_SUBTITLE, show.getSubtitle());
        values.put(ShowsTable.FIELD_DESCRIPTION, show.getDescription());
        values.put(ShowsTable.FIELD_START_TIME, show.getStartTime());
        values.put(ShowsTable.FIELD_END_TIME, show.getEndTime());
        values.put(ShowsTable.FIELD_CHANNEL_ID, show.getChannelGroupId());
        values.put(ShowsTable.FIELD_PREDECESSOR_ID, show.getPredecessorId());
        values.put(ShowsTable.FIELD_SUCCESSOR_ID, show.getSuccessorId());
        values.put(ShowsTable.FIELD_IMAGE_ID, show.getImageId());
        values.put(ShowsTable.FIELD_TELE_ID, show.getTeleId());
        values.put(ShowsTable.FIELD_CATEGORY_ID, show.getCategoryId());
        values.put(ShowsTable.FIELD_RECOMMENDATION, show.isRecommendation());
        return values;
    }

    private interface ShowsTable {
        String TABLE_NAME = "shows";

        String FIELD_ID = "_id";
        String FIELD_KEY = "key";
        String FIELD_TITLE = "title";
        String FIELD_SUBTITLE = "subtitle";
        String FIELD_DESCRIPTION = "description";
        String FIELD_START_TIME = "startTime";
        String FIELD_END_TIME = "endTime";
        String FIELD_CHANNEL_ID = "channelId";
        String FIELD_PREDECESSOR_ID = "predecessorId";
        String FIELD_SUCCESSOR_ID = "successorId";
        String FIELD_IMAGE_ID = "imageId";
        String FIELD_TELE_ID = "teleId";
        String FIELD_CATEGORY_ID = "categoryId";
        String FIELD_RECOMMENDATION = "recommendation";

        /**
         * Order and membership drive buildShowQueryFields; a column added to the table must be
         * added here, or fromCursor will not find its alias.
         */
        String[] ALL_FIELDS = new String[]{
                FIELD_ID, FIELD_KEY, FIELD_TITLE, FIELD_SUBTITLE, FIELD_DESCRIPTION, FIELD_START_TIME, FIELD_END_TIME,
                FIELD_CHANNEL_ID, FIELD_PREDECESSOR_ID, FIELD_SUCCESSOR_ID, FIELD_IMAGE_ID, FIELD_TELE_ID,
                FIELD_CATEGORY_ID, FIELD_RECOMMENDATION
        };
    }

    /**
     * One row per index key, holding when that key's shows were last written.
     */
    private interface IndexTable {
        String TABLE_NAME = "days_index";
        String FIELD_KEY = "key";
        String FIELD_UPDATED = "updated";
    }
}
