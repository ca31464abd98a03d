package app.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrolio.wifisignalscope.SavedNetworksActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Carries the activity for document-picker results and for the edit dialog, which only reads
 * activity.
 */
public final class ImportExportCallback implements ActivityResultCallback {
    public final int mode;
    public final SavedNetworksActivity activity;

    public ImportExportCallback(SavedNetworksActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 copies the database into the chosen document, any other mode copies the chosen document over the database
    @Override
    public final void onActivityResult(Object result) {
        boolean success = true;
        switch (this.mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                // A cancelled picker or missing intent data ends silently with no toast.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        DatabaseFile databaseFile = activity.fileHandler;
                        File dbFile = new File(databaseFile.databasePath);
                        // "w" opens the chosen document for writing; a null descriptor counts
                        // as a failed export. The descriptor and channels close on errors too.
                        try (ParcelFileDescriptor pfd = databaseFile.context.getContentResolver().openFileDescriptor(uri, "w")) {
                            if (pfd != null) {
                                try (FileChannel src = new FileInputStream(dbFile).getChannel();
                                     FileChannel dest = new FileOutputStream(pfd.getFileDescriptor()).getChannel()) {
                                    // Copies the whole database file, from offset 0, into the
                                    // document.
                                    dest.transferFrom(src, 0, src.size());
                                }
                            } else {
                                success = false;
                            }
                        } catch (IOException e) {
                            // Any I/O error is logged and reported as a failed export, not
                            // rethrown.
                            Log.e("DatabaseBackupHelper", "Error exporting database: " + e.getMessage());
                            success = false;
                        }
                        Toast.makeText(activity, success ? "Database exported successfully" : "Export failed", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                boolean success2 = true;
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult2.getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        DatabaseFile databaseFile = activity.fileHandler;
                        Context context = databaseFile.context;
                        // Release the open database before its file is overwritten
                        NetworkDbHelper.getInstance(context).close();
                        File dbFile = new File(databaseFile.databasePath);
                        // The document is copied beside the database first, so a failed copy or a
                        // document that is no database of networks leaves the database as it was.
                        File copy = new File(databaseFile.databasePath + ".import");
                        // "r" is enough since the document is only read.
                        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                            if (pfd != null) {
                                try (FileChannel src = new FileInputStream(pfd.getFileDescriptor()).getChannel();
                                     FileChannel dest = new FileOutputStream(copy).getChannel()) {
                                    // FileOutputStream truncated the copy, so it now holds
                                    // exactly the src.size() bytes of the document.
                                    dest.transferFrom(src, 0, src.size());
                                }
                                // Throws unless the copy opens as a database with a networks table.
                                try (SQLiteDatabase check = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                                    check.query("networks", null, null, null, null, null, null).close();
                                }
                                if (!copy.renameTo(dbFile)) {
                                    throw new IOException("Cannot replace " + dbFile);
                                }
                                // Reopens the database from the copied file before the list is
                                // reloaded.
                                NetworkDbHelper.getInstance(context).getWritableDatabase();
                            } else {
                                success2 = false;
                            }
                        } catch (IOException | SQLiteException e) {
                            // An error after the close leaves the database closed until something
                            // next asks the helper for it. A copy left behind is removed.
                            copy.delete();
                            Log.e("DatabaseBackupHelper", "Error importing database: " + e.getMessage());
                            success2 = false;
                        }
                        if (success2) {
                            Toast.makeText(activity, "Database imported successfully", Toast.LENGTH_SHORT).show();
                            // The list is reloaded only after a successful import.
                            activity.loadNetworks();
                        } else {
                            Toast.makeText(activity, "Import failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }
}
