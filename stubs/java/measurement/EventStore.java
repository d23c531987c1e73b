// Stand-in for Play services measurement's local database: the SQLite file the engine keeps raw events and trigger URIs in.
package measurement;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens google_app_measurement.db at version 1 with two tables; purgeOld drops raw_events older
 * than 28 days (2419200000 ms). Database calls must run on the worker after initialize().
 */
public final class EventStore extends MeasurementComponent {
    static final String NAME = "google_app_measurement.db";
    /** Raw events older than 28 days are dropped. */
    static final long MAX_EVENT_AGE = 2419200000L;

    private SQLiteOpenHelper helper;

    public EventStore(MeasurementEngine engine) {
        super(engine);
    }

    @Override
    protected void onInitialize() {
        Context context = context();
        helper = new SQLiteOpenHelper(context, NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_events (timestamp INTEGER NOT NULL, name TEXT NOT NULL, data BLOB)");
                db.execSQL("CREATE TABLE trigger_uris (timestamp_millis INTEGER NOT NULL, uri TEXT NOT NULL, source INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public boolean databaseExists() {
        return context().getDatabasePath(NAME).exists();
    }

    public SQLiteDatabase database() {
        checkOnWorker();
        return helper.getWritableDatabase();
    }

    public void purgeOld() {
        checkOnWorker();
        checkInitialized();
        if (!databaseExists()) {
            return;
        }
        int deleted = database().delete("raw_events", "timestamp < ?", new String[]{String.valueOf(System.currentTimeMillis() - MAX_EVENT_AGE)});
        if (deleted > 0) {
            log().verbose.noteValue("Deleted stale events. rowsDeleted", deleted);
        }
    }

    public boolean hasPendingEvents() {
        return databaseExists() && DatabaseUtils.queryNumEntries(database(), "raw_events") > 0L;
    }
}
