package app.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper for the bundled "data.db" database, whose single row (id 1) of table tb_a holds the stored values.
 */
public final class SessionDatabase extends SQLiteOpenHelper{
    /**
     * Read-only handle set by openDatabase(). The query and update methods never use it; they open
     * their own connection through getWritableDatabase().
     */
    public SQLiteDatabase database;
    public final Context context;

    public SessionDatabase(Context ctx) {
        // Version 2 with empty onCreate/onUpgrade: the helper never creates or migrates tables, so
        // the schema and row id 1 must already be in the file copied from the assets.
        super(ctx, "data.db", null, 2);
        this.context = ctx;
    }

    /**
     * Reads the first five value columns of row id 1.
     * @return the five values, empty strings where nothing could be read
     */
    public String[] getFields() {
        // Returned unchanged when row id 1 is missing or any step throws. A SQL NULL column leaves
        // null in its slot instead of "".
        String[] fields = {"", "", "", "", ""};
        try {
            SQLiteDatabase db = getWritableDatabase();
            // The reads below are by position in SELECT *, so reordering the columns of tb_a in
            // the bundled file changes which values come back.
            String sql = "SELECT * FROM tb_a WHERE id='1'";
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                fields[0] = cursor.getString(1);
                fields[1] = cursor.getString(2);
                fields[2] = cursor.getString(3);
                fields[3] = cursor.getString(4);
                fields[4] = cursor.getString(5);
            }
            cursor.close();
        } catch (Exception e) {
        }
        return fields;
    }

    /**
     * Resets all value columns (a to m) of row id 1 to '0'.
     */
    public void clearFields() {
        try {
            SQLiteDatabase sqliteDB = getWritableDatabase();
            ContentValues fields = new ContentValues();
            fields.put("a", "0");
            fields.put("b", "0");
            fields.put("c", "0");
            fields.put("d", "0");
            fields.put("e", "0");
            fields.put("f", "0");
            fields.put("g", "0");
            fields.put("h", "0");
            fields.put("i", "0");
            fields.put("j", "0");
            fields.put("k", "0");
            fields.put("l", "0");
            fields.put("m", "0");
            // update() never inserts. If row id 1 is absent, nothing is written and no error is
            // raised.
            sqliteDB.update("tb_a", fields, "id='1'", null);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the values of columns a to e of row id 1.
     * @param driverId value for column a
     * @param driverType value for column b
     * @param token value for column c
     * @param driverName value for column d
     * @param qrCode value for column e
     */
    public void saveFields(String driverId, String driverType, String token, String driverName, String qrCode) {
        try {
            SQLiteDatabase sqliteDB = getWritableDatabase();
            ContentValues fields = new ContentValues();
            fields.put("a", driverId);
            fields.put("b", driverType);
            fields.put("c", token);
            fields.put("d", driverName);
            fields.put("e", qrCode);
            sqliteDB.update("tb_a", fields, "id='1'", null);
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the language (column l: 1 Indonesian, 2 English).
     * @return integer value of the language
     */
    public int getLanguage() {
        int language = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            String sql = "SELECT * FROM tb_a WHERE id='1'";
            try (Cursor cursor = db.rawQuery(sql, null)) {
                if (cursor.moveToFirst()) {
                    // A NULL column makes isEmpty() throw, and non-numeric text makes parseInt throw.
                    // Both are caught, so the method returns 0.
                    if (!cursor.getString(12).isEmpty()) {
                        language = Integer.parseInt(cursor.getString(12));
                    }
                }
            }
        } catch (Exception e) {
        }
        return language;
    }

    /**
     * Stores the language (column l)
     * @param language value to store
     */
    public void setLanguage(String language) {
        try {
            SQLiteDatabase sqliteDB = getWritableDatabase();
            ContentValues fields = new ContentValues();
            fields.put("l", language);
            sqliteDB.update("tb_a", fields, "id='1'", null);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the auto-bid state (column m: 1 on, 0 off).
     * @return integer value of the auto-bid state
     */
    public int getAutoBid() {
        int autoBid = 0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String sql = "SELECT * FROM tb_a WHERE id='1'";
            try (Cursor cursor = db.rawQuery(sql, null)) {
                if (cursor.moveToFirst()) {
                    // Same rules as getLanguage, but for column index 13: NULL, empty or
                    // non-numeric text all give 0.
                    if (!cursor.getString(13).isEmpty()){
                        autoBid = Integer.parseInt(cursor.getString(13));
                    }
                }
            }
        } catch (Exception e) {
        }
        return autoBid;
    }

    /**
     * Stores the auto-bid state (column m)
     * @param autoBid value to store
     */
    public void setAutoBid(String autoBid) {
        try {
            SQLiteDatabase sqliteDB = getWritableDatabase();
            ContentValues fields = new ContentValues();
            fields.put("m", autoBid);
            sqliteDB.update("tb_a", fields, "id='1'", null);
        } catch (Exception ex) {
        }
    }

    /**
     * Copies the bundled asset 'data.db' into the app's database folder
     * when no database file exists there yet.
     */
    public void copyDatabaseFromAssets() {
        // Copies only on first run. An existing file, even an older one, is never replaced.
        if (!(new File(String.valueOf(this.context.getDatabasePath("data.db")))).exists()) {
            // Opening and then closing the helper makes the databases folder exist before
            // FileOutputStream writes into it. The file this creates is overwritten by the copy.
            this.getReadableDatabase();
            try {
                this.close();
                try {
                    String outFileName =String.valueOf(this.context.getDatabasePath("data.db"));
                    try (InputStream inputStream = this.context.getAssets().open("data.db");
                         OutputStream outputStream = new FileOutputStream(outFileName)) {
                        byte[] arrayOfByte = new byte[1024];
                        while (true) {
                            int readBytes = inputStream.read(arrayOfByte);
                            // read() returns -1 at end of stream. Stopping on <= 0 also ends the loop
                            // on a zero-length read.
                            if (readBytes <= 0) {
                                break;
                            }
                            outputStream.write(arrayOfByte, 0, readBytes);
                        }
                        outputStream.flush();
                    }
                } catch (SQLiteException e) {
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Opens the database file in the app's database folder read-only.
     */
    public void openDatabase() {
        try {
            String dbPath = String.valueOf(this.context.getDatabasePath("data.db"));
            // Read-only: writes through this handle fail. The stored handle is released by
            // close().
            this.database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
    }

    @Override
    public synchronized void close() {
        // Closes the separately opened handle as well as the helper's own connection.
        // copyDatabaseFromAssets() calls this, so it also closes any handle from openDatabase().
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
