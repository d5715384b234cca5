/*
 * Keeps a per-user record of downloaded recordings in an on-device SQLite table, so that a
 * download's metadata and file location survive restarts. Callers hand in a RecordedShow plus a
 * user id. toContentValues flattens the show's Recording, its file path and the user id into one
 * row, and fromCursor rebuilds a DownloadedShow from such a row on reads. Every public read or
 * write is synchronized on the single injected instance and opens its own database handle. Rows
 * are keyed by the recording's id and filtered by user id, and the schema reaches version 7
 * through onCreate on a fresh install or onUpgrade on an older one.
 */
package com.cylatra.mobile.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cylatra.mobile.models.DownloadedShow;
import com.cylatra.mobile.models.RecordedShow;
import com.cylatra.mobile.models.Recording;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Storage for downloaded shows, kept per user. Each operation opens the database and closes it again when done,
 * one at a time: the database is shared, so another thread's close would end an operation midway.
 */
@Singleton
public class DownloadsDatabase extends SQLiteOpenHelper {

    /**
     * File name of the SQLite database in the app's database directory; changing it makes the
     * helper open a new, empty database under the new name.
     */
    private static final String DATABASE_NAME = "downloads.db";
    /**
     * Schema version handed to SQLiteOpenHelper. When the database is opened, a missing database
     * triggers onCreate and a stored version lower than this triggers onUpgrade, so raising it
     * needs a matching branch in onUpgrade.
     */
    private static final int DATABASE_VERSION = 7;

    /**
     * Column names and DDL for the single downloads table. Interface members are implicitly public
     * static final, so these serve as shared constants for the queries, the converters and the
     * migration below.
     */
    private interface DownloadsTable {

        String TABLE_NAME = "downloads";

        /**
         * Primary key of each row. toContentValues fills it with the recording's id instead of
         * letting SQLite assign one, so a given recording id can occupy only one row in the whole
         * table, whatever its user.
         */
        String FIELD_ID = "_id";
        String FIELD_TELE_ID = "teleId";
        String FIELD_CYLATRA_ID = "cylatraId";
        String FIELD_START_TIME = "startTime";
        String FIELD_END_TIME = "endTime";
        String FIELD_DURATION = "duration";
        String FIELD_TOTAL_DURATION = "totalDuration";
        String FIELD_RECORDING_DURATION = "recordingDuration";
        String FIELD_TOTAL_RECORDING_DURATION = "totalRecordingDuration";
        String FIELD_FILE_SIZE = "fileSize";
        String FIELD_FILE_SIZE_8 = "fileSize8";
        String FIELD_FILE_SIZE_16 = "fileSize16";
        String FIELD_FILE_SIZE_32 = "fileSize32";
        String FIELD_FILE_SIZE_64 = "fileSize64";
        String FIELD_PLAYBACK_POSITION = "playbackPosition";
        String FIELD_CREATION_TIME = "creationTime";
        String FIELD_DELETION_TIME = "deletionTime";
        String FIELD_ORIGINAL_AUDIO = "originalAudio";
        String FIELD_CHANNEL_ID = "channelId";
        String FIELD_CHANNEL_GROUP_ID = "channelGroupId";
        String FIELD_CHANNEL_NAME = "channelName";
        String FIELD_TITLE = "title";
        String FIELD_SUBTITLE = "subtitle";
        String FIELD_CATEGORY = "category";
        String FIELD_SUBCATEGORY = "subcategory";
        String FIELD_DESCRIPTION = "description";
        String FIELD_STATUS = "status";
        String FIELD_IMAGE_URL = "imageUrl";
        String FIELD_ZEUS_ID = "zeusId";
        String FIELD_URI = "uri";
        /**
         * User a download belongs to; every query except the parameterless getAll filters on it.
         */
        String FIELD_USER_ID = "userId";

        /**
         * Full current schema, used as is by onCreate and, with the table name swapped, by the 5
         * to 6 migration. A column added here also has to appear in ALL_FIELDS, fromCursor and
         * toContentValues, and needs an onUpgrade step so that existing installs get it.
         */
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + FIELD_ID + " INTEGER PRIMARY KEY,"
                + FIELD_TELE_ID + " INTEGER,"
                + FIELD_CYLATRA_ID + " INTEGER,"
                + FIELD_START_TIME + " INTEGER,"
                + FIELD_END_TIME + " INTEGER,"
                + FIELD_DURATION + " INTEGER,"
                + FIELD_TOTAL_DURATION + " INTEGER,"
                + FIELD_RECORDING_DURATION + " INTEGER,"
                + FIELD_TOTAL_RECORDING_DURATION + " INTEGER,"
                + FIELD_FILE_SIZE + " INTEGER,"
                + FIELD_FILE_SIZE_8 + " INTEGER,"
                + FIELD_FILE_SIZE_16 + " INTEGER,"
                + FIELD_FILE_SIZE_32 + " INTEGER,"
                + FIELD_FILE_SIZE_64 + " INTEGER,"
                + FIELD_PLAYBACK_POSITION + " INTEGER,"
                + FIELD_CREATION_TIME + " INTEGER,"
                + FIELD_DELETION_TIME + " INTEGER,"
                + FIELD_ORIGINAL_AUDIO + " INTEGER,"
                + FIELD_CHANNEL_ID + " TEXT,"
                + FIELD_CHANNEL_GROUP_ID + " TEXT,"
                + FIELD_CHANNEL_NAME + " TEXT,"
                + FIELD_TITLE + " TEXT,"
                + FIELD_SUBTITLE + " TEXT,"
                + FIELD_CATEGORY + " TEXT,"
                + FIELD_SUBCATEGORY + " TEXT,"
                + FIELD_DESCRIPTION + " TEXT,"
                + FIELD_STATUS + " TEXT,"
                + FIELD_IMAGE_URL + " TEXT,"
                + FIELD_ZEUS_ID + " TEXT,"
                + FIELD_URI + " TEXT,"
                + FIELD_USER_ID + " TEXT"
                + ")";

        /**
         * Projection for both getAll queries. Its order differs from CREATE_TABLE, which does not
         * matter because fromCursor looks every column up by name, but a column left out here
         * makes getColumnIndex return -1 for it there.
         */
        String[] ALL_FIELDS = new String[]{
                FIELD_ID,
                FIELD_TELE_ID,
                FIELD_START_TIME,
                FIELD_END_TIME,
                FIELD_DURATION,
                FIELD_TOTAL_DURATION,
                FIELD_RECORDING_DURATION,
                FIELD_TOTAL_RECORDING_DURATION,
                FIELD_FILE_SIZE,
                FIELD_FILE_SIZE_8,
                FIELD_FILE_SIZE_16,
                FIELD_FILE_SIZE_32,
                FIELD_FILE_SIZE_64,
                FIELD_PLAYBACK_POSITION,
                FIELD_CREATION_TIME,
                FIELD_DELETION_TIME,
                FIELD_ORIGINAL_AUDIO,
                FIELD_CHANNEL_ID,
                FIELD_CHANNEL_GROUP_ID,
                FIELD_CHANNEL_NAME,
                FIELD_TITLE,
                FIELD_SUBTITLE,
                FIELD_CATEGORY,
                FIELD_SUBCATEGORY,
                FIELD_DESCRIPTION,
                FIELD_STATUS,
                FIELD_IMAGE_URL,
                FIELD_ZEUS_ID,
                FIELD_CYLATRA_ID,
                FIELD_URI,
                FIELD_USER_ID
        };
    }

    @Inject
    public DownloadsDatabase(Context context) {
        // Passing null selects the default cursor factory. The database file is not opened here
        // but on the first getWritableDatabase or getReadableDatabase call, which is also when
        // onCreate or onUpgrade runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when no database exists yet, so a fresh install gets the version 7 schema,
        // zeusId included, directly and never passes through onUpgrade.
        database.execSQL(DownloadsTable.CREATE_TABLE);
    }

    /**
     * The DB is upgraded by:
     * <ul>
     *     <li>5->6: copying the downloads to a temporary table with the current schema, dropping the old table
     *          and renaming the temporary table.
     *     <li>6->7: Only a column is added.
     * </ul>
     *
     * @param db Downloads DB
     * @param oldVersion Version of the existing database
     * @param newVersion Version the database should be upgraded to
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when upgrading from exactly version 5 to version 6 or later. The temporary
        // table gets the full current schema, so it already holds zeusId after this step.
        if(oldVersion == 5 && newVersion >= 6) {
            // Name of the staging table; it must not exist yet, because the CREATE TABLE built
            // below has no IF NOT EXISTS clause.
            String downloadsTmp = "DownloadsTemp";

            // String.replace swaps every occurrence of "downloads", and only the table name
            // contains it, so the result reads "CREATE TABLE DownloadsTemp (_id INTEGER PRIMARY
            // KEY, ..." with all columns of the current schema.
            String createTmpTable = DownloadsTable.CREATE_TABLE.replace(DownloadsTable.TABLE_NAME, downloadsTmp);
            db.execSQL(createTmpTable);

            // Builds INSERT INTO DownloadsTemp(...) SELECT ... FROM downloads with the same column
            // list on both sides, so each value lands in the column of the same name. Only the
            // columns named here are copied; every other column of the temporary table starts out
            // as NULL in the copied rows.
            StringBuilder insertTmpTable = new StringBuilder();
            insertTmpTable
                    .append("INSERT INTO ")
                    .append(downloadsTmp)
                    .append("(")
                    .append(DownloadsTable.FIELD_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_TELE_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_CYLATRA_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_START_TIME)
                    .append(",")
                    .append(DownloadsTable.FIELD_END_TIME)
                    .append(",")
                    .append(DownloadsTable.FIELD_DURATION)
                    .append(",")
                    .append(DownloadsTable.FIELD_TOTAL_DURATION)
                    .append(",")
                    .append(DownloadsTable.FIELD_RECORDING_DURATION)
                    .append(",")
                    .append(DownloadsTable.FIELD_TOTAL_RECORDING_DURATION)
                    .append(",")
                    .append(DownloadsTable.FIELD_ORIGINAL_AUDIO)
                    .append(",")
                    .append(DownloadsTable.FIELD_CHANNEL_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_CHANNEL_GROUP_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_CHANNEL_NAME)
                    .append(",")
                    .append(DownloadsTable.FIELD_TITLE)
                    .append(",")
                    .append(DownloadsTable.FIELD_SUBTITLE)
                    .append(",")
                    .append(DownloadsTable.FIELD_CATEGORY)
                    .append(",")
                    .append(DownloadsTable.FIELD_SUBCATEGORY)
                    .append(",")
                    .append(DownloadsTable.FIELD_DESCRIPTION)
                    .append(",")
                    .append(DownloadsTable.FIELD_STATUS)
                    .append(",")
                    .append(DownloadsTable.FIELD_IMAGE_URL)
                    .append(",")
                    .append(DownloadsTable.FIELD_URI)
                    .append(",")
                    .append(DownloadsTable.FIELD_USER_ID)
                    .append(") SELECT ")
                    .append(DownloadsTable.FIELD_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_TELE_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_CYLATRA_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_START_TIME)
                    .append(",")
                    .append(DownloadsTable.FIELD_END_TIME)
                    .append(",")
                    .append(DownloadsTable.FIELD_DURATION)
                    .append(",")
                    .append(DownloadsTable.FIELD_TOTAL_DURATION)
                    .append(",")
                    .append(DownloadsTable.FIELD_RECORDING_DURATION)
                    .append(",")
                    .append(DownloadsTable.FIELD_TOTAL_RECORDING_DURATION)
                    .append(",")
                    .append(DownloadsTable.FIELD_ORIGINAL_AUDIO)
                    .append(",")
                    .append(DownloadsTable.FIELD_CHANNEL_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_CHANNEL_GROUP_ID)
                    .append(",")
                    .append(DownloadsTable.FIELD_CHANNEL_NAME)
                    .append(",")
                    .append(DownloadsTable.FIELD_TITLE)
                    .append(",")
                    .append(DownloadsTable.FIELD_SUBTITLE)
                    .append(",")
                    .append(DownloadsTable.FIELD_CATEGORY)
                    .append(",")
                    .append(DownloadsTable.FIELD_SUBCATEGORY)
                    .append(",")
                    .append(DownloadsTable.FIELD_DESCRIPTION)
                    .append(",")
                    .append(DownloadsTable.FIELD_STATUS)
                    .append(",")
                    .append(DownloadsTable.FIELD_IMAGE_URL)
                    .append(",")
                    .append(DownloadsTable.FIELD_URI)
                    .append(",")
                    .append(DownloadsTable.FIELD_USER_ID)
                    .append(" FROM ")
                    .append(DownloadsTable.TABLE_NAME);
            // Has to run before the DROP below, since the rows exist only in the old table until
            // this copy is done.
            db.execSQL(insertTmpTable.toString());

            // The old table must go before the rename, because SQLite refuses to rename a table to
            // a name already in use. SQLiteOpenHelper runs onUpgrade inside a transaction, so an
            // exception in any of these statements rolls all of them back together.
            db.execSQL("DROP TABLE " + DownloadsTable.TABLE_NAME);

            StringBuilder alterTable = new StringBuilder();
            alterTable
                    .append("ALTER TABLE ")
                    .append(downloadsTmp)
                    .append(" RENAME TO ")
                    .append(DownloadsTable.TABLE_NAME);
            // After the rename the table carries its usual name again, so the queries in the rest
            // of the class use it without change.
            db.execSQL(alterTable.toString());
        }

        // The two branches are checked independently. Going from 5 to 7 runs only the block above,
        // which already creates zeusId, and skips this one because oldVersion is 5. Going from 6
        // to 7 runs only this ALTER, which gives every existing row a NULL zeusId.
        if(oldVersion == 6 && newVersion == 7) {
            db.execSQL("ALTER TABLE "
                    + DownloadsTable.TABLE_NAME + " ADD COLUMN "
                    + DownloadsTable.FIELD_ZEUS_ID
                    + " TEXT");
        }
    }

    /**
     * Stores a new row for the show under the given user. SQLiteDatabase.insert returns -1 rather
     * than throwing when the _id is already taken, so inserting a recording id that is already
     * stored leaves the existing row as it was; update is the method that changes such a row.
     */
    public synchronized void insert(RecordedShow show, String userId) {
        SQLiteDatabase database = getWritableDatabase();
        database.insert(DownloadsTable.TABLE_NAME, null, toContentValues(new DownloadedShow(show, userId)));
        database.close();
    }

    /**
     * Rewrites every column of the row whose _id equals the recording id and whose userId equals
     * the given user, _id being written with the same value. If no row matches, for instance
     * because the show was never inserted for this user, nothing is written and no error is
     * raised.
     */
    public synchronized void update(RecordedShow show, String userId) {
        SQLiteDatabase database = getWritableDatabase();
        database.update(DownloadsTable.TABLE_NAME,
                toContentValues(new DownloadedShow(show, userId)),
                DownloadsTable.FIELD_ID + " = ? AND " + DownloadsTable.FIELD_USER_ID + " = ?",
                new String[] { String.valueOf(show.getRecording().getId()), userId });
        database.close();
    }

    /**
     * Removes one recording of one user. The id is passed as text because selection arguments are
     * strings, and SQLite applies the integer affinity of _id to the bound value, so "42" matches
     * a stored 42.
     */
    public synchronized void delete(long recordingId, String userId) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete(DownloadsTable.TABLE_NAME,
                DownloadsTable.FIELD_ID + " = ? AND " + DownloadsTable.FIELD_USER_ID + " = ?",
                new String[] { String.valueOf(recordingId), userId });
        database.close();
    }

    /**
     * Deletes every row of the given user and leaves other users' rows alone; only table rows are
     * removed, not the files their uri column points to.
     */
    public synchronized void deleteAll(String userId) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete(DownloadsTable.TABLE_NAME, DownloadsTable.FIELD_USER_ID + " = ?", new String[] { userId });
        database.close();
    }

    /**
     * Returns the user's downloads in no defined order, since no orderBy is given; when the user
     * has none, the result is an empty list, not null.
     */
    public synchronized List<DownloadedShow> getAll(String userId) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query(
                DownloadsTable.TABLE_NAME,
                DownloadsTable.ALL_FIELDS,
                DownloadsTable.FIELD_USER_ID + " = ?",
                new String[] { userId },
                null, // groupBy
                null, // having
                null  // orderBy
        );
        List<DownloadedShow> recordings = new ArrayList<>();
        // moveToFirst returns false on an empty result, which skips the loop entirely; otherwise
        // the do-while visits each row exactly once, ending when moveToNext moves past the last
        // row.
        if (cursor.moveToFirst()) {
            do {
                recordings.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database handle it reads from.
        cursor.close();
        database.close();

        return recordings;
    }

    /**
     * Returns all downloaded shows from all users.
     *
     * @return List of all downloaded shows
     */
    public synchronized List<DownloadedShow> getAll() {
        // Same read path as getAll(String) but without a selection, so rows of every user come
        // back, each DownloadedShow carrying the userId stored in its own row.
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query(
                DownloadsTable.TABLE_NAME,
                DownloadsTable.ALL_FIELDS,
                null, // selection
                null, // selectionArgs
                null, // groupBy
                null, // having
                null // orderBy
        );
        List<DownloadedShow> recordings = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                recordings.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return recordings;
    }

    /**
     * Rebuilds one DownloadedShow from the cursor's current row. Columns are found by name, so it
     * works with any projection that includes all of them, such as ALL_FIELDS, regardless of their
     * order.
     */
    private DownloadedShow fromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_ID));
        long teleId = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_TELE_ID));
        long cylatraId = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_CYLATRA_ID));
        long startTime = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_START_TIME));
        long endTime = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_END_TIME));
        long duration = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_DURATION));
        long totalDuration = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_TOTAL_DURATION));
        long recordingDuration = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_RECORDING_DURATION));
        long totalRecordingDuration = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_TOTAL_RECORDING_DURATION));
        long fileSize = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_FILE_SIZE));
        long fileSize8 = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_FILE_SIZE_8));
        long fileSize16 = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_FILE_SIZE_16));
        long fileSize32 = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_FILE_SIZE_32));
        long fileSize64 = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_FILE_SIZE_64));
        long playbackPosition = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_PLAYBACK_POSITION));
        long creationTime = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_CREATION_TIME));
        long deletionTime = cursor.getLong(cursor.getColumnIndex(DownloadsTable.FIELD_DELETION_TIME));
        // The flag is stored as an integer, so 1 becomes true and any other value, 0 included,
        // becomes false.
        boolean originalAudio = cursor.getInt(cursor.getColumnIndex(DownloadsTable.FIELD_ORIGINAL_AUDIO)) == 1;
        String channelId = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_CHANNEL_ID));
        String channelGroupId = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_CHANNEL_GROUP_ID));
        String channelName = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_CHANNEL_NAME));
        String title = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_TITLE));
        String subtitle = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_SUBTITLE));
        String category = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_CATEGORY));
        String subcategory = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_SUBCATEGORY));
        String description = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_DESCRIPTION));
        String status = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_STATUS));
        String imageUrl = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_IMAGE_URL));
        String zeusId = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_ZEUS_ID));
        String uri = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_URI));
        String userId = cursor.getString(cursor.getColumnIndex(DownloadsTable.FIELD_USER_ID));

        // The arguments must follow Recording's constructor order exactly. Many neighbours share a
        // type, so swapping two longs or two strings still compiles but puts the data into the
        // wrong field.
        Recording recording = new Recording(id, teleId, cylatraId, startTime, endTime,
                duration, totalDuration, recordingDuration, totalRecordingDuration,
                fileSize, fileSize8, fileSize16, fileSize32, fileSize64, playbackPosition,
                creationTime, deletionTime, originalAudio, channelId, channelGroupId,
                channelName, title, subtitle, category, subcategory, description, status,
                imageUrl, zeusId);
        // The uri column holds the absolute file path written by toContentValues, not a URI
        // string, so the File is built from it directly.
        File file = new File(uri);
        return new DownloadedShow(new RecordedShow(recording, true, file), userId);
    }

    /**
     * Flattens a DownloadedShow into the column values used by both insert and update. The keys
     * mirror CREATE_TABLE, and _id comes from the recording so that update and delete can find the
     * row by recording id.
     */
    private ContentValues toContentValues(DownloadedShow downloadedShow) {
        ContentValues contentValues = new ContentValues();
        Recording recording = downloadedShow.getShow().getRecording();
        contentValues.put(DownloadsTable.FIELD_ID, recording.getId());
        contentValues.put(DownloadsTable.FIELD_TELE_ID, recording.getTeleId());
        contentValues.put(DownloadsTable.FIELD_CYLATRA_ID, recording.getCylatraId());
        contentValues.put(DownloadsTable.FIELD_START_TIME, recording.getStartTime());
        contentValues.put(DownloadsTable.FIELD_END_TIME, recording.getEndTime());
        contentValues.put(DownloadsTable.FIELD_DURATION, recording.getDuration());
        contentValues.put(DownloadsTable.FIELD_TOTAL_DURATION, recording.getTotalDuration());
        contentValues.put(DownloadsTable.FIELD_RECORDING_DURATION, recording.getRecordingDuration());
        contentValues.put(DownloadsTable.FIELD_TOTAL_RECORDING_DURATION, recording.getTotalRecordingDuration());
        contentValues.put(DownloadsTable.FIELD_FILE_SIZE, recording.getFileSize());
        contentValues.put(DownloadsTable.FIELD_FILE_SIZE_8, recording.getFileSize8());
        contentValues.put(DownloadsTable.FIELD_FILE_SIZE_16, recording.getFileSize16());
        contentValues.put(DownloadsTable.FIELD_FILE_SIZE_32, recording.getFileSize32());
        contentValues.put(DownloadsTable.FIELD_FILE_SIZE_64, recording.getFileSize64());
        contentValues.put(DownloadsTable.FIELD_PLAYBACK_POSITION, recording.getPlaybackPosition());
        contentValues.put(DownloadsTable.FIELD_CREATION_TIME, recording.getCreationTime());
        contentValues.put(DownloadsTable.FIELD_DELETION_TIME, recording.getDeletionTime());
        // ContentValues keeps the Boolean, and it reaches SQLite as 1 or 0, which matches the == 1
        // check in fromCursor.
        contentValues.put(DownloadsTable.FIELD_ORIGINAL_AUDIO, recording.isOriginalAudio());
        contentValues.put(DownloadsTable.FIELD_CHANNEL_ID, recording.getChannelId());
        contentValues.put(DownloadsTable.FIELD_CHANNEL_GROUP_ID, recording.getChannelGroupId());
        contentValues.put(DownloadsTable.FIELD_CHANNEL_NAME, recording.getChannelName());
        contentValues.put(DownloadsTable.FIELD_TITLE, recording.getTitle());
        contentValues.put(DownloadsTable.FIELD_SUBTITLE, recording.getSubtitle());
        contentValues.put(DownloadsTable.FIELD_CATEGORY, recording.getCategory());
        contentValues.put(DownloadsTable.FIELD_SUBCATEGORY, recording.getSubcategory());
        contentValues.put(DownloadsTable.FIELD_DESCRIPTION, recording.getDescription());
        contentValues.put(DownloadsTable.FIELD_STATUS, recording.getStatus());
        contentValues.put(DownloadsTable.FIELD_IMAGE_URL, recording.getImageUrl());
        contentValues.put(DownloadsTable.FIELD_ZEUS_ID, recording.getZeusId());
        // getAbsolutePath stores the full path, which fromCursor turns back into a File when the
        // row is read.
        contentValues.put(DownloadsTable.FIELD_URI, downloadedShow.getShow().getFile().getAbsolutePath());
        contentValues.put(DownloadsTable.FIELD_USER_ID, downloadedShow.getUserId());
        return contentValues;
    }

}
