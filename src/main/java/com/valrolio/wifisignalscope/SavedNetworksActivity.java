package com.valrolio.wifisignalscope;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import app.wifi.ButtonTouchListener;
import app.wifi.DatabaseFile;
import app.wifi.ImportExportCallback;
import app.wifi.NetworkDbHelper;
import app.wifi.NetworkItemClickListener;
import app.wifi.NetworkListAdapter;
import app.wifi.NoOpCallback;
import app.wifi.PostedRunnable;
import app.wifi.SavedNetwork;

/**
 * Lists the rows of the "networks" table; edit, delete, import and export are wired only through
 * the touch listeners set up in onCreate.
 */
public class SavedNetworksActivity extends AppCompatActivity {

	// UI components
	public ListView networkList;
	public RelativeLayout editButton, deleteButton, exportButton, importButton;
	public NetworkListAdapter networkAdapter;
	
	// Database helper for accessing saved networks
	public NetworkDbHelper dbHelper;
	
	// Banner ad view
	public AdView adView;
	
	// Layout container where the banner ad is displayed
	public FrameLayout adViewContainer;

	// Activity result launchers for import/export
	public ActivityResultLauncher importLauncher, exportLauncher;

	// File handler for import/export logic
	public DatabaseFile fileHandler;
	
	// Reference to current activity for use in internal callbacks
	public SavedNetworksActivity activity;

	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Lock screen orientation to portrait mode
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_saved_networks);

		// Save a reference to the current activity
		activity = this;

		// Initialize UI components
		networkList = findViewById(R.id.savedNetworksList);
		deleteButton = findViewById(R.id.deleteButton);
		editButton = findViewById(R.id.editButton);
		exportButton = findViewById(R.id.layexp);
		importButton = findViewById(R.id.layimp);

		MobileAds.initialize(this, new NoOpCallback(0));

		// Post setup work to the ad container once the layout is ready
		adViewContainer = findViewById(R.id.ad_view_container);
		adViewContainer.post(new PostedRunnable(19, this));

		// Initialize DB helper and load saved networks
		dbHelper = NetworkDbHelper.getInstance(this);
		// Must run after dbHelper is assigned on the line above and after networkList is found,
		// since it queries through one and sets the adapter on the other.
		loadNetworks();

		// Initialize file import/export logic
		fileHandler = new DatabaseFile(activity);

		// Setup activity result launchers for import/export operations
		ActivityResultContracts.StartActivityForResult importContract = new ActivityResultContracts.StartActivityForResult();
		// Each launcher gets its own callback instance, tagged 1 for import and 0 for export, so
		// both results can share one callback class.
		importLauncher = registerForActivityResult(importContract, new ImportExportCallback(this, 1));
		ActivityResultContracts.StartActivityForResult exportContract = new ActivityResultContracts.StartActivityForResult();
		exportLauncher = registerForActivityResult(exportContract, new ImportExportCallback(this, 0));

		// Setup tap feedback touch listeners for import/export & edit/delete buttons
		exportButton.setOnTouchListener(new ButtonTouchListener(0, this));
		importButton.setOnTouchListener(new ButtonTouchListener(1, this));
		editButton.setOnTouchListener(new ButtonTouchListener(2, this));
		deleteButton.setOnTouchListener(new ButtonTouchListener(3, this));
	}
	
	
    /**
     * Loads saved networks from the database and populates the list.
     * Also attaches a click listener to each list item.
     */
	public final void loadNetworks() {
		// Load networks from the database and display them in the ListView.
		// Networks are ordered alphabetically by custom name.

		ArrayList<SavedNetwork> savedNetworks = new ArrayList<>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Query all saved networks from the database
		Cursor cursor = db.query("networks", null, null, null, null, null, "custom_name ASC");

		// An empty table makes moveToFirst return false, so the adapter is built from an empty
		// list. is_hidden counts as true only when the stored value is exactly 1.
		if (cursor.moveToFirst()) {
			do {
				// Create SavedNetwork object for each saved entry
				SavedNetwork network = new SavedNetwork(
					cursor.getString(cursor.getColumnIndex("custom_name")),
					cursor.getString(cursor.getColumnIndex("ssid")),
					cursor.getString(cursor.getColumnIndex("bssid")),
					cursor.getString(cursor.getColumnIndex("password")),
					cursor.getInt(cursor.getColumnIndex("signal_strength")),
					cursor.getInt(cursor.getColumnIndex("frequency")),
					cursor.getInt(cursor.getColumnIndex("is_hidden")) == 1
				);
				// Store the database ID and BSSID
				network.id = cursor.getLong(cursor.getColumnIndex("id"));
				network.bssid = cursor.getString(cursor.getColumnIndex("bssid"));
				savedNetworks.add(network);		
			} while (cursor.moveToNext());
		}

		// The rows have already been copied into SavedNetwork objects, so the cursor can be closed
		// before the adapter is built.
		cursor.close();

		// Populate the ListView with saved networks
		networkAdapter = new NetworkListAdapter(this, savedNetworks);
		// Each call builds a new adapter from the current table contents, so calling loadNetworks
		// again refreshes the whole list.
		networkList.setAdapter(networkAdapter);

		// Set a click listener for each network item
		networkList.setOnItemClickListener(new NetworkItemClickListener(this));
	}

	
	/**
	 * adView is never assigned in onCreate, so it can still be null when this runs.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		// Forward the lifecycle event to the ad view
		if (adView != null) {
			adView.resume();
		}
	}
	
	
	@Override
	public final void onPause() {
		super.onPause();
		// Forward the lifecycle event to the ad view
		if (adView != null) {
			adView.pause();
		}
	}
	
}
