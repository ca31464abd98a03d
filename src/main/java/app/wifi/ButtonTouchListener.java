/*
 * Handles press and release on SavedNetworksActivity's export, import, edit and delete buttons,
 * and taps on a ToggleController, with type choosing the branch. For types 0 to 3 a press shows
 * the pressed image, and a release restores it and acts. Export and import start document pickers
 * through the activity's launchers, edit opens EditNetworkDialog for the selected row, and delete
 * removes that row and reloads the list. Those types return true; the toggle type returns false so
 * the event still reaches other handlers.
 */
package app.wifi;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.valrolio.wifisignalscope.R;
import com.valrolio.wifisignalscope.SavedNetworksActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import toggle.ToggleController;

public final class ButtonTouchListener implements View.OnTouchListener {
    public final int type;
    /**
     * Must be a SavedNetworksActivity for types 0 to 3 and a ToggleController otherwise, or the
     * cast throws.
     */
    public final Object target;

    public ButtonTouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Shared by export, which offers only the first type, and import, which accepts all three.
        String[] MIME_TYPES = DatabaseFile.MIME_TYPES;
        int action = event.getAction();
        // ACTION_DOWN shows the pressed image; ACTION_UP restores it and acts.
        switch (type) {
            case 0:
                SavedNetworksActivity activity = (SavedNetworksActivity) target;
                if (action == MotionEvent.ACTION_DOWN) {
                    activity.exportButton.setBackgroundResource(R.drawable.exprtk);
                } else if (action == MotionEvent.ACTION_UP) {
                    activity.exportButton.setBackgroundResource(R.drawable.exprt);
                    ActivityResultLauncher launcher = activity.exportLauncher;
                    // Formats the current time in the default locale as yyyyMMdd_HHmmss, so
                    // suggested backup names sort by time.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                    String currentDateAndTime = sdf.format(new Date());
                    String fileName = String.format("WifiNetworks_backup_%s.db", currentDateAndTime);
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType(MIME_TYPES[0]);
                    intent.putExtra("android.intent.extra.TITLE", fileName);
                    launcher.launch(intent);
                }
                return true;
            case 1:
                SavedNetworksActivity activity2 = (SavedNetworksActivity) target;
                if (action == MotionEvent.ACTION_DOWN) {
                    activity2.importButton.setBackgroundResource(R.drawable.imprtk);
                } else if (action == MotionEvent.ACTION_UP) {
                    activity2.importButton.setBackgroundResource(R.drawable.imprt);
                    ActivityResultLauncher launcher2 = activity2.importLauncher;
                    Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    // Setting the type to any type and passing the MIME_TYPES extra lets the
                    // picker match any of the three listed types, which a single setType call
                    // cannot express.
                    intent2.setType("*/*");
                    intent2.putExtra("android.intent.extra.MIME_TYPES", MIME_TYPES);
                    launcher2.launch(intent2);
                }
                return true;
            case 2:
                SavedNetworksActivity activity3 = (SavedNetworksActivity) target;
                if (action == MotionEvent.ACTION_DOWN) {
                    activity3.editButton.setBackgroundResource(R.drawable.editk);
                } else if (action == MotionEvent.ACTION_UP) {
                    activity3.editButton.setBackgroundResource(R.drawable.edit);
                    SavedNetwork selectedNetwork = activity3.networkAdapter.getSelectedNetwork();
                    if (selectedNetwork != null) {
                        // The callback carries the activity, which the save listener uses to write
                        // the row and reload the list.
                        EditNetworkDialog editDialog = new EditNetworkDialog(activity3, selectedNetwork, new ImportExportCallback(activity3, 2));
                        editDialog.show();
                    } else {
                        Toast.makeText(activity3, "No network selected", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            case 3:
                SavedNetworksActivity activity4 = (SavedNetworksActivity) target;
                if (action == MotionEvent.ACTION_DOWN) {
                    activity4.deleteButton.setBackgroundResource(R.drawable.delk);
                } else if (action == MotionEvent.ACTION_UP) {
                    activity4.deleteButton.setBackgroundResource(R.drawable.del);
                    SavedNetwork selectedNetwork2 = activity4.networkAdapter.getSelectedNetwork();
                    if (selectedNetwork2 != null) {
                        SQLiteOpenHelper helper = activity4.dbHelper;
                        long networkId = selectedNetwork2.id;
                        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                        // Deletes by row id passed as a bound argument; loadNetworks then rebuilds
                        // the list so the row disappears.
                        writableDatabase.delete("networks", "id = ?", new String[]{String.valueOf(networkId)});
                        Toast.makeText(activity4, "Network deleted", Toast.LENGTH_SHORT).show();
                        activity4.loadNetworks();
                    } else {
                        Toast.makeText(activity4, "No network selected", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                ToggleController controller = (ToggleController) target;
                // Only a release toggles; a press does nothing here.
                if (action == MotionEvent.ACTION_UP) {
                    long currentTime = System.currentTimeMillis();
                    long elapsed = currentTime - controller.lastToggleTime;
                    // Taps more than 300 ms apart clear the flag before toggling
                    if (!(elapsed >= 0 && elapsed <= 300)) {
                        controller.recentlyToggled = false;
                    }
                    controller.toggle();
                    controller.recentlyToggled = true;
                    // The time is taken after toggle() returns, so the next gap is measured from
                    // the end of this toggle.
                    controller.lastToggleTime = System.currentTimeMillis();
                }
                return false;
        }
    }
}
