/*
 * Pairs a context with the absolute path of WifiNetworks.db, and lists the MIME types used when
 * exporting or importing that file.
 */
package app.wifi;

import android.content.Context;

public final class DatabaseFile {
    public final Context context;
    public final String databasePath;
    public static final String[] MIME_TYPES = {"application/x-sqlite3", "application/vnd.sqlite3", "application/octet-stream"};
    public DatabaseFile(Context context) {
        this.context = context;
        this.databasePath = context.getDatabasePath("WifiNetworks.db").getAbsolutePath();
    }
}
