/*
 * Robolectric tests for the saved-networks screen. Each test puts rows straight into the
 * "networks" table through NetworkDbHelper, opens SavedNetworksActivity, then drives its list,
 * selection, edit dialog, delete button and the export and import document pickers through the
 * view tree. The one state the tests share is the static NetworkDbHelper.instance, which is reset
 * around every test. The small helpers below hide the insert, tap, looper-idle and activity-result
 * steps that the tests repeat.
 */
package com.valrolio.wifisignalscope;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.wifi.EditNetworkDialog;
import app.wifi.NetworkDbHelper;
import app.wifi.SavedNetwork;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedNetworksTest {
    Application app;

    /**
     * Runs both before and after each test. It closes the static helper and clears it, so the next
     * getInstance builds a new helper for the current test's application instead of reusing one
     * from an earlier test.
     */
    @Before @After
    public void reset() {
        if (NetworkDbHelper.instance != null) NetworkDbHelper.instance.close();
        NetworkDbHelper.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Makes ssid and bssid from the name, so add("Home", "old") stores ssid "sHome" and bssid
     * "bHome"; the edit test expects exactly those values. The row bypasses the UI, so a screen
     * only sees it once it loads from the database.
     */
    void add(String name, String pw) {
        ContentValues v = new ContentValues();
        v.put("custom_name", name);
        v.put("ssid", "s" + name);
        v.put("bssid", "b" + name);
        v.put("password", pw);
        NetworkDbHelper.getInstance(app).getWritableDatabase().insert("networks", null, v);
    }

    /**
     * Sends a down event and then an up event at (0,0), so the tap goes through the view's touch
     * handling rather than through a direct performClick.
     */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * setup runs the activity through its create, start and resume steps; most tests pass a null
     * intent.
     */
    static SavedNetworksActivity open(Intent i) {
        return Robolectric.buildActivity(SavedNetworksActivity.class, i).setup().get();
    }

    /**
     * The main looper is idled first so that posted work such as list layout finishes; getChildAt
     * returns only children that have been laid out.
     */
    static View row(SavedNetworksActivity a, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.networkList.getChildAt(i);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Gives the custom name of the adapter's selected network, or null when nothing is selected.
     */
    static String sel(SavedNetworksActivity a) {
        SavedNetwork n = a.networkAdapter.getSelectedNetwork();
        return n == null ? null : n.customName;
    }

    /**
     * Taps the button, takes the intent the activity started for a result and answers it with
     * RESULT_OK and a file URI in the cache directory. The file need not exist: the import test
     * passes "none.db", which is never written.
     */
    Intent pick(SavedNetworksActivity a, View button, String doc) {
        touch(button);
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri u = Uri.fromFile(new File(app.getCacheDir(), doc));
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, new Intent().setData(u));
        return i;
    }

    @Test
    public void listButtonOpensListSortedByNameAndRowOrRadioSelects() {
        // The rows go in out of order, so the alphabetical order checked at the next assert comes
        // from the screen's sorting.
        add("Beta", "1");
        add("Alpha", "2");
        add("Gamma", "3");
        Activity main = Robolectric.buildActivity(WifiSignalScope.class).setup().get();
        touch(main.findViewById(R.id.viewSavedButton));
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(SavedNetworksActivity.class.getName(), i.getComponent().getClassName());
        SavedNetworksActivity a = open(i);
        assertEquals("AlphaBetaGamma", text(row(a, 0), R.id.customName) + text(row(a, 1), R.id.customName)
                + text(row(a, 2), R.id.customName));
        assertNull(sel(a));
        // Clicking the row body selects it, and clicking another row's radio button then moves the
        // selection there.
        row(a, 2).performClick();
        assertEquals("Gamma", sel(a));
        row(a, 1).findViewById(R.id.radioButton).performClick();
        assertEquals("Beta", sel(a));
    }

    @Test
    public void editChangesNameAndPasswordOfSelectedNetwork() {
        add("Home", "old");
        SavedNetworksActivity a = open(null);
        // With nothing selected, edit shows only a toast and opens no dialog.
        touch(a.editButton);
        assertEquals("No network selected", ShadowToast.getTextOfLatestToast());
        row(a, 0).performClick();
        touch(a.editButton);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof EditNetworkDialog);
        View f = d.getWindow().getDecorView();
        // The dialog opens filled with the stored name, ssid, bssid and password of the selected
        // row.
        assertEquals("Home sHome bHome old", text(f, R.id.editCustomName) + " " + text(f, R.id.editSsid) + " "
                + text(f, R.id.editBssid) + " " + text(f, R.id.editPassword));
        d.findViewById(R.id.cancelButton).performClick();
        assertFalse(d.isShowing());
        touch(a.editButton);
        d = ShadowDialog.getLatestDialog();
        EditText name = d.findViewById(R.id.editCustomName);
        // A single space counts as empty, so the name is trimmed before the check: save sets an
        // error and leaves the dialog open.
        name.setText(" ");
        d.findViewById(R.id.saveButton).performClick();
        assertEquals("Custom name cannot be empty", name.getError().toString());
        assertTrue(d.isShowing());
        name.setText("Work");
        ((EditText) d.findViewById(R.id.editPassword)).setText("new");
        d.findViewById(R.id.saveButton).performClick();
        assertFalse(d.isShowing());
        assertEquals("Work Password: new", text(row(a, 0), R.id.customName) + " " + text(row(a, 0), R.id.password));
        // A new activity reads "Work" from the database, so the edit was stored and not only shown
        // in the list.
        assertEquals("Work", text(row(open(null), 0), R.id.customName));
    }

    @Test
    public void deleteRemovesSelectedNetwork() {
        add("A", "1");
        add("B", "2");
        SavedNetworksActivity a = open(null);
        touch(a.deleteButton);
        assertEquals("No network selected", ShadowToast.getTextOfLatestToast());
        // Row 0 is "A" because the list is sorted by name; after the delete only "B" is left.
        row(a, 0).performClick();
        touch(a.deleteButton);
        assertEquals("Network deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.networkList.getCount());
        assertEquals("B", text(row(a, 0), R.id.customName));
    }

    @Test
    public void exportCopiesDatabaseIntoCreatedDocument() throws Exception {
        add("A", "1");
        SavedNetworksActivity a = open(null);
        Intent i = pick(a, a.exportButton, "out.db");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, i.getAction());
        assertEquals("application/x-sqlite3", i.getType());
        // The suggested file name carries eight digits, an underscore and six digits between the
        // prefix and ".db".
        assertTrue(i.getStringExtra(Intent.EXTRA_TITLE).matches("WifiNetworks_backup_\\d{8}_\\d{6}\\.db"));
        assertEquals("Database exported successfully", ShadowToast.getTextOfLatestToast());
        // The exported document must be a byte-for-byte copy of the WifiNetworks.db file.
        assertArrayEquals(Files.readAllBytes(app.getDatabasePath("WifiNetworks.db").toPath()),
                Files.readAllBytes(new File(app.getCacheDir(), "out.db").toPath()));
    }

    @Test
    public void importOfExportedDocumentGivesBackItsRows() {
        add("A", "1");
        SavedNetworksActivity a = open(null);
        // The export snapshot holds only "A". "B" is added and the list reloaded after it, so the
        // single "A" row after import shows that the import replaced the data rather than merging
        // it.
        pick(a, a.exportButton, "b.db");
        add("B", "2");
        a.loadNetworks();
        Intent i = pick(a, a.importButton, "b.db");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, i.getAction());
        assertEquals("Database imported successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.networkList.getCount());
        assertEquals("A", text(row(a, 0), R.id.customName));
    }

    @Test
    public void importOfMissingOrNonDatabaseDocumentFailsAndKeepsRows() throws Exception {
        add("A", "1");
        SavedNetworksActivity a = open(null);
        Files.write(new File(app.getCacheDir(), "notes.txt").toPath(), "not a database".getBytes());
        // "none.db" is never written, so this checks a missing document, while notes.txt checks a
        // file that is not a database. A new activity must still read "A" after either failure.
        for (String doc : new String[] {"none.db", "notes.txt"}) {
            pick(a, a.importButton, doc);
            assertEquals("Import failed", ShadowToast.getTextOfLatestToast());
            assertEquals("A", text(row(open(null), 0), R.id.customName));
        }
    }

    @Test
    public void selectionKeptPastShortenedListIsNone() {
        add("A", "1");
        add("B", "2");
        SavedNetworksActivity a = open(null);
        row(a, 1).performClick();
        // Taking the second row out of the adapter's list leaves the selection made at the line
        // before pointing past the end of the list; getSelectedNetwork must then return null.
        a.networkAdapter.networks.remove(1);
        a.networkAdapter.notifyDataSetChanged();
        assertNull(a.networkAdapter.getSelectedNetwork());
    }

    @Test
    public void version1TableGainsBssidColumn() {
        // A version 1 database is built by hand with no bssid column. The insert in add goes
        // through the helper, which must upgrade the table first, because that insert writes a
        // bssid value.
        File f = app.getDatabasePath("WifiNetworks.db");
        f.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);
        db.execSQL("CREATE TABLE networks (id INTEGER PRIMARY KEY AUTOINCREMENT, custom_name TEXT, ssid TEXT,"
                + " password TEXT, signal_strength INTEGER, frequency INTEGER, is_hidden INTEGER)");
        db.execSQL("INSERT INTO networks (custom_name, ssid) VALUES ('Old', 's')");
        db.setVersion(1);
        db.close();
        add("New", "2");
        SavedNetworksActivity a = open(null);
        // "New" sorts ahead of "Old". The old row keeps its name after the upgrade.
        assertEquals("BSSID: bNew", text(row(a, 0), R.id.bssid));
        assertEquals("Old", text(row(a, 1), R.id.customName));
    }
}
