package com.valrolio.wifisignalscope;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.wifi.AboutTouchListener;

/**
 * About screen. Each button's listener gets an index from 0 to 4, and that index is the only thing
 * that tells the listeners apart.
 */
public class WifSigSpAbb extends AppCompatActivity {
	// UI components
	public RelativeLayout mailButton, shareButton, videoButton, adsButton, webButton;
	public TextView versionText;

	// App version name (retrieved from package info)
	public String versionName;
	
	// Text from R.string.strtub
	public String tubeUrl;

	public final String proPackageName = "com.example.wifisignalscopepro";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.wifsigspabb);
		
		// Lock screen orientation to portrait mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		tubeUrl = getString(R.string.strtub);

		// Initialize layout buttons
		mailButton = findViewById(R.id.laymail);
		shareButton = findViewById(R.id.layshare);
		videoButton = findViewById(R.id.laytube);
		adsButton = findViewById(R.id.layads);
		webButton = findViewById(R.id.layweb);

		// Initialize version text label
		versionText = findViewById(R.id.txtvers);
		// If the package lookup fails, versionName stays null and versionText keeps its layout
		// text. The exception is only logged.
		try {
			// Retrieve app version name from package info
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;
			// For example, versionName "1.2" is shown as "V 1.2".
			versionText.setText("V " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Setup tap feedback touch listeners for each layout button
		webButton.setOnTouchListener(new AboutTouchListener(0, this));
		adsButton.setOnTouchListener(new AboutTouchListener(1, this));
		videoButton.setOnTouchListener(new AboutTouchListener(2, this));
		shareButton.setOnTouchListener(new AboutTouchListener(3, this));
		mailButton.setOnTouchListener(new AboutTouchListener(4, this));
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}

}
