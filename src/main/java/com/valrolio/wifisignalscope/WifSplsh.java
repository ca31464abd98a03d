package com.valrolio.wifisignalscope;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.wifi.WifiCountDownTimer;

public class WifSplsh extends AppCompatActivity {

	// Loading step counter
	public int loadingStep = 0;
	
	// Progress bar of the splash layout
	public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.wifslsh);
		
		// Start a 5-second timer
		WifiCountDownTimer timer = new WifiCountDownTimer(this, 5 * 1000, 2);
		timer.start();
		
		// Reference to the progress bar in splash layout
        progressBar = findViewById(R.id.prgLoading);
    }

}
