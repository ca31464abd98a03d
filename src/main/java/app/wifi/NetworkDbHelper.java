/*
 * Opens WifiNetworks.db through SQLiteOpenHelper. It creates the networks table for version 2 and
 * adds the bssid column when upgrading from version 1.
 */
package app.wifi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NetworkDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "WifiNetworks.db";
    private static final int DATABASE_VERSION = 2;

    public static NetworkDbHelper instance;

    public NetworkDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized, so concurrent first calls share one helper. It is built on the application
     * context, so it holds no activity.
     */
    public static synchronized NetworkDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String CREATE_NETWORKS_TABLE = "CREATE TABLE networks (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "custom_name TEXT, " +
                "ssid TEXT, " +
                "bssid TEXT, " +
                "password TEXT, " +
                "signal_strength INTEGER, " +
                "frequency INTEGER, " +
                "is_hidden INTEGER)";
        db.execSQL(CREATE_NETWORKS_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A fresh install already gets bssid from onCreate; only databases older than version 2
        // need this ALTER.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE networks ADD COLUMN bssid TEXT");
        }
    }
}
