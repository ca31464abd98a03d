package com.valrolio.wifisignalscope;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.b0_2;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import e0.g1_2;

import java.util.concurrent.Executor;

import q2.g_2;

import u2.f0_2;
import u2.i_2;
import u2.m;
import u2.o_2;
import u2.p_2;
import u2.z_2;

import app.wifi.ConsentErrorListener;
import app.wifi.ConsentFormLoader;
import app.wifi.MainButtonTouchListener;
import app.wifi.NetworkDbHelper;
import app.wifi.NoOpCallback;
import app.wifi.PostedRunnable;
import app.wifi.ScanData;
import app.wifi.ScanPromptClickListener;
import app.wifi.ScanPromptDismissListener;
import app.wifi.ScanResultsReceiver;
import app.wifi.WifiCountDownTimer;
import app.wifi.WifiResultHandler;

/**
 * Main scan screen. A scan needs permissions, location, Wi-Fi, at least 4000 ms since the last
 * scan, and no active cooldown.
 */
public class WifiSignalScope extends AppCompatActivity {
	
	// UI components
	public WifiSignalView signalView;  // Custom view to display Wi-Fi signals visually
	public RelativeLayout scanButton, saveButton, aboutButton;  // Buttons for scanning, saving, and showing the About screen
	public RelativeLayout scanOkButton, viewSavedButton;  // Scan state layout and saved networks button
	public ProgressBar scanProgress, scanCooldownProgress;  // Progress bars to indicate scanning or cooldown timer.

	public FrameLayout adViewContainer;  // Container for the banner ad
	public AdView adView;  // Banner ad view

	public ConsentInformation consentInformation;  // Consent information used for the consent form
	public ActivityResultLauncher wifiSettingsLauncher;  // Launcher of the Wi-Fi settings screen
	public ActivityResultLauncher locationSettingsLauncher;  // Launcher of the location settings screen

	public AlertDialog wifiDialog;  // Dialog prompting the user to enable Wi-Fi
	public AlertDialog locationDialog;  // Dialog prompting the user to enable location services
	
	public WifiSignalScope activity;  // Reference to current activity context for callbacks

	public ScanData selectedNetwork;
	public NetworkDbHelper dbHelper;  // Database helper to manage saved Wi-Fi networks

	public WifiManager wifiManager;  // System Wi-Fi manager used for triggering and receiving scans
	public ScanResultsReceiver scanReceiver;  // Broadcast receiver for Wi-Fi scan results
	public CountDownTimer cooldownTimer;  // Timer for the scan cooldown
	public boolean inCooldown = false;  // Indicates if scanning is currently in a cooldown
	/**
	 * Only meaningful while cooldownSaved is true. It is written in onPause and read in onResume.
	 */
	public long cooldownEndTime = 0;  // Timestamp when cooldown ends
	public boolean cooldownSaved = false;  // Indicates if cooldown timer was saved during app pause
	public boolean wifiDialogShown = false;  // Prevents repeated display of Wi-Fi enable prompt
	public boolean locationDialogShown = false;  // Prevents repeated display of Location enable prompt
	public boolean scanning = false;  // Indicates if a Wi-Fi scan is currently in progress
	/**
	 * Starting at 0 means the first startScan always passes the 4000 ms gap check.
	 */
	public long lastScanTime = 0; // Stores timestamp of last scan to avoid overlapping scans
	public boolean receiverRegistered = false;  // Tracks whether scanReceiver is registered
	public boolean permissionsRefused = false;  // Set on a refusal, so only the scan button asks again
	
	
 	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Lock screen orientation to portrait mode
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.wifscpmain);
		activity = this;
		
		// Initialize Wi-Fi manager
		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		
		MobileAds.initialize(this, new NoOpCallback(2));
		
		// Post setup work to the ad view container
		adViewContainer = findViewById(R.id.ad_view_container);
		adViewContainer.post(new PostedRunnable(20, this));
		
		// Configure parameters for the consent form
		ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
		builder.setTagForUnderAgeOfConsent(false);
		ConsentRequestParameters params = builder.build();

		consentInformation = (ConsentInformation) u2.d_2.a(this).h.d();

		// Load the consent information on its executor
		ConsentFormLoader loadListener = new ConsentFormLoader(this);
		ConsentErrorListener errorListener = new ConsentErrorListener();
		j1.k_2 executorHolder = consentInformation.b;
		((Executor) executorHolder.d).execute(new g1_2(executorHolder, this, params, loadListener, errorListener));

		// Initialize UI components
		signalView = findViewById(R.id.wifiSignalView);  // Main signal visualization view
		scanButton = findViewById(R.id.scanButton);  // Button used to start a Wi-Fi scan
		saveButton = findViewById(R.id.saveButton);  // Button used to save selected Wi-Fi network
		viewSavedButton = findViewById(R.id.viewSavedButton);  // Button to navigate to saved networks screen
		scanOkButton = findViewById(R.id.layscanok);  // Layout showing the scan state
		aboutButton = findViewById(R.id.layabb);  // Button to show the About screen
		scanProgress = findViewById(R.id.scanProgress);  // Progress bar shown during active scanning
		scanCooldownProgress = findViewById(R.id.scanCooldownProgress);  // Progress bar used for scan cooldown

		// Initialize database helper for saved networks
		dbHelper = NetworkDbHelper.getInstance(this);
		
		// Setup tap feedback touch listeners for about, scan, save, and view saved button
		aboutButton.setOnTouchListener(new MainButtonTouchListener(this, 0));
		scanButton.setOnTouchListener(new MainButtonTouchListener(this, 1));
		saveButton.setOnTouchListener(new MainButtonTouchListener(this, 2));
		viewSavedButton.setOnTouchListener(new MainButtonTouchListener(this, 3));
		
		// Initialize Wi-Fi scan result receiver
		scanReceiver = new ScanResultsReceiver(3, this);
		
		// Listen for Wi-Fi network selection from signal view
		signalView.setOnNetworkSelectedListener(new WifiResultHandler(this, 2));

		// Disable save button by default
		saveButton.setEnabled(false);

		// Request missing permissions
		checkPermissions();

		// Check if location and Wi-Fi requirements are fulfilled
		checkPrerequisites();

		// Register activity result launchers
		ActivityResultContracts.StartActivityForResult wifiSettingsContract = new ActivityResultContracts.StartActivityForResult();
		wifiSettingsLauncher = registerForActivityResult(wifiSettingsContract, new WifiResultHandler(this, 0));

		ActivityResultContracts.StartActivityForResult locationSettingsContract = new ActivityResultContracts.StartActivityForResult();
		locationSettingsLauncher = registerForActivityResult(locationSettingsContract, new WifiResultHandler(this, 1));
    }

    /**
     * Checks whether Wi-Fi and/or location services are enabled.
     * Prompts the user to enable them if they are not already on.
     * Each prompt is only shown once.
     */
	public final void checkPrerequisites() {
		// Prompt user to enable Wi-Fi if it's off and dialog hasn't been shown yet
		if (!wifiManager.isWifiEnabled() && !wifiDialogShown) {
			showWifiDialog();
			// Each flag is set once its prompt has been shown, so checkPrerequisites offers each
			// prompt at most once per activity instance. startScan calls the show methods directly
			// and ignores these flags.
			wifiDialogShown = true;
		}

		// Prompt user to enable location services if it's off 
		// (needed to scan for networks on Android)
		if (!isLocationEnabled() && !locationDialogShown) {
			showLocationDialog();
			locationDialogShown = true;
		}
	}

	
	/**
     * Checks if required runtime permissions are granted.
     * If not, requests them from the user.
	 *
     * @return true if all permissions are granted, false otherwise.
     */
	public final boolean checkPermissions() {
		//Check whether the user has granted necessary Wi-Fi and Location permissions

		// Required permissions for scanning Wi-Fi networks
		String[] permissions = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_WIFI_STATE,
			Manifest.permission.CHANGE_WIFI_STATE
		};

		boolean allGranted = true;

		for (String perm : permissions) {
			if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
				allGranted = false;
				break;
			}
		}

		if (!allGranted) {
			// Request code 100 must match the check in onRequestPermissionsResult. All three
			// permissions are requested again even if only one is missing. After a refusal a
			// resume does not ask: the request pauses and resumes the screen, so it would loop.
			if (!permissionsRefused) {
				ActivityCompat.requestPermissions(this, permissions, 100);
			}
			return false;
		} else {
			return true;
		}
	}
	
	/**
     * Checks if location services (GPS or network-based) are enabled.
     *
     * @return true if location is enabled, false otherwise.
     */
	public final boolean isLocationEnabled() {
		// Check if location services are enabled via GPS or network providers

		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		return gpsEnabled || networkEnabled;
	}
	
	/**
     * Builds the consent form and loads it into its WebView.
     * Must be called on the main thread.
     */
	public final void showWebForm() {
		final ConsentFormLoader loadListener = new ConsentFormLoader(this);
		final ConsentErrorListener errorListener = new ConsentErrorListener();
		final u2.k_2 formProvider = (u2.k_2) u2.d_2.a(this).e.d();

		Handler ADMOB_UI_HANDLER = z_2.a;

		// This check runs after the form provider is obtained but before any form or WebView is
		// created.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("Method must be call on main thread.");
		}

		final u2.l_2 formForRequest = (u2.l_2) formProvider.b.get();

		if (formForRequest == null) {
			(new u2.j0_2("No available form can be built.", 3)).a();
			// With no form available, the method returns before any WebView is created.
			return;
		}

		b0_2 formBuilder = (b0_2) formProvider.a.d();
		formBuilder.e = formForRequest;
		ConsentForm consentForm = (ConsentForm) new f0_2((u2.d_2) formBuilder.d, formForRequest).d();

		// Create the form's WebView
		o_2 formLoader = (o_2) consentForm.e;
		p_2 webViewConfig = (p_2) formLoader.c.d();
		g_2.z(ADMOB_UI_HANDLER);
		b2.j_2 bridge = ((u2.r_2) formLoader.d).d();
		u2.n_2 formView = new u2.n_2(webViewConfig, ADMOB_UI_HANDLER, bridge);
		consentForm.g = formView;
		formView.setBackgroundColor(Color.TRANSPARENT);
		// JavaScript is turned on before the page is loaded below, so scripts in the form HTML run
		// on the first load.
		formView.getSettings().setJavaScriptEnabled(true);
		formView.setWebViewClient(new m(formView));

		// The listeners are attached before the page starts loading, so load results always have a
		// listener to go to.
		consentForm.i.set(new i_2(loadListener, errorListener));

		WebView webView = consentForm.g;

		u2.l_2 wrapperForm = consentForm.d;
		// Relative references in the form HTML resolve against the form's base URL. No history URL
		// is given.
		webView.loadDataWithBaseURL(wrapperForm.a, wrapperForm.b, "text/html", "UTF-8", null);
		
		// Post a delayed task for the form after 10 seconds
		ADMOB_UI_HANDLER.postDelayed(new PostedRunnable(14, consentForm), 10000L);
	}
	
	/**
     * Updates the scanning state and visibility of progress UI.
     *
     * @param isScanning True if scan is in progress, false otherwise.
     */
	public final void setScanningState(boolean isScanning) {
		scanning = isScanning;
		scanProgress.setVisibility(isScanning ? View.VISIBLE : View.GONE);
		// Every state change re-evaluates the button, so it reflects scanning.
		updateScanButtonState();
	}

	/**
     * Displays a dialog asking the user to enable location services.
     * Required for Wi-Fi scanning on Android.
     * Prevents showing multiple dialogs if one is already visible.
     */
	public final void showLocationDialog() {
		// Show a dialog prompting the user to enable location services
		// Ensure only one dialog is shown at a time

		if (locationDialog != null && locationDialog.isShowing()) {
			// A visible dialog is reused. A dismissed one is replaced by a new dialog.
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Enable Location");
		AlertController.AlertParams params = builder.P;
		params.mMessage = "Location services are required for Wi-Fi scanning. Would you like to enable it?";

		ScanPromptClickListener positiveListener = new ScanPromptClickListener(this, 0);
		params.mPositiveButtonText = "Yes";
		params.mPositiveButtonListener = positiveListener;

		ScanPromptClickListener negativeListener = new ScanPromptClickListener(this, 1);
		params.mNegativeButtonText = "No";
		params.mNegativeButtonListener = negativeListener;

		ScanPromptDismissListener cancelListener = new ScanPromptDismissListener(this, 0);
		params.mOnDismissListener = cancelListener;

		locationDialog = builder.create();
		locationDialog.show();
	}

	
	/**
     * Displays a dialog asking the user to enable Wi-Fi.
     * Needed because scanning only works if Wi-Fi is on.
     * Also avoids duplicate dialogs from being displayed.
     */
	public final void showWifiDialog() {
		// Show a dialog prompting the user to enable Wi-Fi
		// Ensures the dialog is not shown if it is already visible

		if (wifiDialog != null && wifiDialog.isShowing()) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Enable Wi-Fi");
		AlertController.AlertParams params = builder.P;
		params.mMessage = "Wi-Fi is disabled. Would you like to enable it?";

		ScanPromptClickListener positiveListener = new ScanPromptClickListener(this, 2);
		params.mPositiveButtonText = "Yes";
		params.mPositiveButtonListener = positiveListener;

		ScanPromptClickListener negativeListener = new ScanPromptClickListener(this, 3);
		params.mNegativeButtonText = "No";
		params.mNegativeButtonListener = negativeListener;

		ScanPromptDismissListener cancelListener = new ScanPromptDismissListener(this, 1);
		params.mOnDismissListener = cancelListener;

		wifiDialog = builder.create();
		wifiDialog.show();
	}

	
	/**
     * Initiates a Wi-Fi scan after ensuring that:
     * - Location services are enabled
     * - Wi-Fi is enabled
     * - At least 4 seconds have passed since the last scan and no scan is in progress
     */
	public final void startScan() {
		// Start a Wi-Fi scan if all conditions are met

		long now = System.currentTimeMillis();

		// Prevent scan if another one is ongoing or the last one was too recent
		if (scanning || (now - lastScanTime < 4000)) {
			// Example: with the last scan at 10000 ms, a call at 13500 is rejected (gap 3500) and
			// a call at 14000 is allowed.
			setScanningState(false);
			return;
		}

		// Check for required location service
		if (!isLocationEnabled()) {
			showLocationDialog();
			setScanningState(false);
			return;
		}

		// Register the Wi-Fi scan result receiver
		IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);		
		// The receiver is registered before the Wi-Fi check, so it is in place even when the
		// method returns early because Wi-Fi is off.
		registerReceiver(scanReceiver, intentFilter);

		// Ensure Wi-Fi is enabled
		if (!wifiManager.isWifiEnabled()) {
			showWifiDialog();
			setScanningState(false);
			return;
		}

		setScanningState(true);
		// Set only when a scan is actually triggered, so rejected attempts do not push back the
		// 4000 ms window.
		lastScanTime = now;
		// Results come back through the SCAN_RESULTS_AVAILABLE_ACTION broadcast registered above.
		wifiManager.startScan();  // Trigger the Wi-Fi scan
	}
	
	
	/**
     * Enables or disables the scan button based on current state.
     */
	public final void updateScanButtonState() {
		// Enable scan button only if not currently scanning. The cooldown leaves it enabled: a
		// disabled view gets no touches, and a touch during the cooldown must show its toast.

		boolean enabled = !scanning;
		scanButton.setEnabled(enabled);
	}
	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 100 from checkPermissions is handled here. Empty results mean the
		// request was cancelled (e.g. a second request while one is showing), not granted.
		if (requestCode == 100 && grantResults.length > 0) {
			boolean allGranted = true;
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					allGranted = false;
					break;
				}
			}
			if (allGranted) {
				// startScan still applies its own gap, location and Wi-Fi checks.
				startScan();
			} else {
				Toast.makeText(this, "Required permissions not granted", Toast.LENGTH_LONG).show();
				permissionsRefused = true;
			}
			updateScanButtonState();
		}
	}
	

	@Override
	public final void onResume() {
		super.onResume();
		
		// When this returns false, it has already launched the permission request, unless the
		// user refused it. Receiver registration and auto-scan wait for a later resume.
		if (checkPermissions()) {
			if (!receiverRegistered) {
				// receiverRegistered pairs this registration with the unregister in onPause.
				registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
				receiverRegistered = true;
			}
			
			// Resume cooldown timer if needed
			if (cooldownSaved) {
				// A cooldown that ended while paused takes the else branch.
				long remaining = cooldownEndTime - System.currentTimeMillis();
				if (remaining > 0) {
					scanCooldownProgress.setVisibility(View.VISIBLE);
					inCooldown = true;
					// Example: with cooldownEndTime at 20000 and now at 12000, a new 8000 ms
					// timer starts. Tag 1 selects cooldown mode.
					cooldownTimer = new WifiCountDownTimer(this, remaining, 1).start();
				} else {
					cooldownSaved = false;
					inCooldown = false;
					scanCooldownProgress.setVisibility(View.INVISIBLE);
					scanOkButton.setBackgroundResource(R.drawable.ok);
				}
			}
			
			updateScanButtonState();
			// Resuming while idle starts a scan automatically.
			if (!scanning && !inCooldown) {
				startScan();
			}
		}

		// Runs whether or not permissions are granted. The shown flags keep each prompt to a
		// single appearance.
		checkPrerequisites();
		
		// Forward the lifecycle event to the ad view
		if (adView != null) {
			adView.resume();
		}
		
	}

	
	@Override
	public final void onPause() {
		super.onPause();
		// Clean up receiver	
		
		if (receiverRegistered) {
			unregisterReceiver(scanReceiver);
			receiverRegistered = false;
		}

		// Pause the cooldown timer and remember when it should end
		if (cooldownTimer != null && inCooldown) {
			cooldownTimer.cancel();
			cooldownSaved = true;
			// Treats the bar's progress as the percentage of a 30000 ms cooldown still left. For
			// example, progress 40 gives now + 12000 ms. Dividing by 100f avoids integer division
			// to 0.
			cooldownEndTime = System.currentTimeMillis() + (long)((scanCooldownProgress.getProgress() / 100f) * 30000);
		}

		// Visible prompts are closed on pause. Their shown flags stay set, so checkPrerequisites
		// will not reopen them, though startScan still can.
		if (wifiDialog != null && wifiDialog.isShowing()) {
			wifiDialog.dismiss();
		}
		if (locationDialog != null && locationDialog.isShowing()) {
			locationDialog.dismiss();
		}
		
		// Forward the lifecycle event to the ad view
		if (adView != null) {
			adView.pause();
		}
		
	}

	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}
	
}
