/*
 * Handles raw touches for the four main-screen buttons, swapping in a pressed background on
 * ACTION_DOWN and acting on ACTION_UP. The actions work on fields of the WifiSignalScope activity:
 * Scan sets the cooldown flag and starts a 30-second WifiCountDownTimer that later clears it, and
 * Save opens a dialog whose Save button is a SaveNetworkClickListener that reads selectedNetwork.
 * Other touch actions, such as moves, are consumed without effect.
 */
package app.wifi;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.valrolio.wifisignalscope.R;
import com.valrolio.wifisignalscope.SavedNetworksActivity;
import com.valrolio.wifisignalscope.WifSigSpAbb;
import com.valrolio.wifisignalscope.WifiSignalScope;

// Shared touch listener for the main screen buttons; mode selects the button.
public final class MainButtonTouchListener implements View.OnTouchListener {
    /**
     * Fixed at construction, so each button needs its own instance.
     */
    public final int mode;
    public final WifiSignalScope scope;

    public MainButtonTouchListener(WifiSignalScope wifiSignalScope, int mode) {
        this.mode = mode;
        this.scope = wifiSignalScope;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WifiSignalScope wifiSignalScope = this.scope;

        // Modes: 0 About, 1 Scan, 2 Save, any other Saved list. ACTION_DOWN shows the pressed
        // image; ACTION_UP restores it and acts.
        switch (mode) {
            case 0:
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    wifiSignalScope.aboutButton.setBackgroundResource(R.drawable.abbk);
                } else if (action == MotionEvent.ACTION_UP) {
                    wifiSignalScope.aboutButton.setBackgroundResource(R.drawable.abb);

                    Intent intent = new Intent(wifiSignalScope.activity, WifSigSpAbb.class);
                    // Started with request code 0, unlike the saved list below.
                    wifiSignalScope.startActivityForResult(intent, 0);
                }
                break;
            case 1:
                int action2 = motionEvent.getAction();
                if (action2 == MotionEvent.ACTION_DOWN) {
                    wifiSignalScope.scanButton.setBackgroundResource(R.drawable.scank);
                } else if (action2 == MotionEvent.ACTION_UP) {
                    wifiSignalScope.scanButton.setBackgroundResource(R.drawable.scan);
                    // A press asks again for permissions the user refused before.
                    wifiSignalScope.permissionsRefused = false;

                    // The cooldown check comes before checkPermissions, so during cooldown no
                    // permission request is made.
                    if (wifiSignalScope.inCooldown) {
                        Toast.makeText(wifiSignalScope.activity, "Please wait for the cooldown to finish.", Toast.LENGTH_SHORT).show();
                    } else if (wifiSignalScope.checkPermissions()) {
                        // Reached only when checkPermissions returns true; the button is disabled
                        // and the scan spinner shown before startScan begins.
                        wifiSignalScope.scanButton.setEnabled(false);
                        wifiSignalScope.scanProgress.setVisibility(View.VISIBLE);
                        wifiSignalScope.startScan();
                        wifiSignalScope.scanCooldownProgress.setVisibility(View.VISIBLE);
                        // The bar starts full at 100 and each timer tick lowers it toward 0.
                        wifiSignalScope.scanCooldownProgress.setProgress(100);
                        // From here until the timer ends, a release only shows the cooldown message.
                        wifiSignalScope.inCooldown = true;
                        // Called after inCooldown is set so the button state reflects the
                        // cooldown.
                        wifiSignalScope.updateScanButtonState();
                        // Mode 0 selects the cooldown branch of WifiCountDownTimer, which ticks
                        // once a second and whose onFinish clears inCooldown; the running timer is
                        // kept in cooldownTimer.
                        wifiSignalScope.cooldownTimer = new WifiCountDownTimer(wifiSignalScope, 30000L, 0).start();
                    }
                }
                break;
            case 2:
                int action3 = motionEvent.getAction();
                if (action3 == MotionEvent.ACTION_DOWN) {
                    wifiSignalScope.saveButton.setBackgroundResource(R.drawable.savek);
                } else if (action3 == MotionEvent.ACTION_UP) {
                    wifiSignalScope.saveButton.setBackgroundResource(R.drawable.save);
                    // Save does nothing until a network has been selected into selectedNetwork.
                    if (wifiSignalScope.selectedNetwork != null) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(wifiSignalScope);
                        alertDialogBuilder.setTitle("Save Network");
                        View dialogView = wifiSignalScope.getLayoutInflater().inflate(R.layout.dialog_save_network, null);
                        EditText nameInput = dialogView.findViewById(R.id.nameInput);
                        EditText passwordInput = dialogView.findViewById(R.id.passwordInput);
                        RelativeLayout relativeLayoutSave = dialogView.findViewById(R.id.btnSave);
                        RelativeLayout relativeLayoutCancel = dialogView.findViewById(R.id.btnCancel);
                        // Prefills the name with the SSID; select-all on focus lets the first
                        // typed key replace it.
                        nameInput.setText(wifiSignalScope.selectedNetwork.ssid);
                        nameInput.setSelectAllOnFocus(true);
                        // The inflated layout becomes the dialog body, and its two RelativeLayouts
                        // are the only Save and Cancel controls.
                        alertDialogBuilder.P.mView = dialogView;
                        AlertDialog dialog = alertDialogBuilder.create();
                        relativeLayoutSave.setOnClickListener(new SaveNetworkClickListener(wifiSignalScope, nameInput, passwordInput, dialog));
                        relativeLayoutCancel.setOnClickListener(new DialogCancelListener(5, dialog));
                        dialog.show();
                    }
                }
                break;
            default:
                int action4 = motionEvent.getAction();
                if (action4 == MotionEvent.ACTION_DOWN) {
                    wifiSignalScope.viewSavedButton.setBackgroundResource(R.drawable.lstk);
                } else if (action4 == MotionEvent.ACTION_UP) {
                    wifiSignalScope.viewSavedButton.setBackgroundResource(R.drawable.lst);

                    // Started without a request code, unlike About.
                    wifiSignalScope.startActivity(new Intent(wifiSignalScope.activity, SavedNetworksActivity.class));
                }
                break;
        }
        // Returning true consumes every touch in all modes, so the view's own click handling does
        // not run and the rest of the gesture, including ACTION_UP, keeps arriving here.
        return true;
    }
}
