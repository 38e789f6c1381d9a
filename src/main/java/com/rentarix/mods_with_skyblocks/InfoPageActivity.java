/*
 * Shows a portrait-locked page whose options menu either opens a URI taken from a string resource
 * in an outside viewer or shows a consent dialog. The dialog's buttons pass the user's choice to
 * the StartApp SDK through saveConsent, which also stores a flag in private shared preferences
 * saying the dialog was shown. CategoryMenuActivity repeats the same menu, dialog and preference
 * keys, so both screens write to one preference file.
 */
package com.rentarix.mods_with_skyblocks;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class InfoPageActivity extends AppCompatActivity {

    /**
     * Key of the boolean set to true after any consent choice; nothing in this class reads it.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nmzsaqu99vois8k, menu);
        return true;
    }

    /**
     * Reports the choice and the current time in milliseconds to StartApp, then marks the dialog
     * as shown whatever the choice was. commit() writes synchronously, so the flag is stored
     * before the dialog is dismissed.
     */
    private void saveConsent(boolean accept) {
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                accept);

        getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE)
                .edit()
                .putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true)
                .commit();

    }

    private void showConsentDialog(final Runnable callback)
    {
        android.view.View diaView = getLayoutInflater().inflate(R.layout.jsryi2zaser2r1h, null);

        final android.app.Dialog dialog = new android.app.Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(diaView);
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (callback != null)
                {
                    callback.run();
                    saveConsent(false);
                }
            }
        });

        android.widget.Button but;

        // Accept button: runs the callback first if there is one, records consent as given, then
        // closes the dialog.
        but = diaView.findViewById(R.id.J4fv6m1x5oh);
        but.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (callback != null)
                {
                    callback.run();
                }
                saveConsent(true);
                dialog.dismiss();
            }
        });
        // Decline button: same order, but records consent as refused.
        but = diaView.findViewById(R.id.Cbjttsrg2hhpypi);
        but.setOnClickListener( new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (callback != null)
                {
                    callback.run();
                }
                saveConsent(false);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp51lsuw7);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.Fycsr4eego3hlr) {
            Uri uri = Uri.parse(getString(R.string.qw2yyijr780qf));
            // Any failure to start a viewer, such as no app handling the URI, is swallowed, so the
            // tap then does nothing.
            try { startActivity(new Intent(Intent.ACTION_VIEW, uri)); } catch (Exception ignored) {}
        } else if (id == R.id.Imqnufjfit0) {
            // With a null callback the buttons only record consent and dismiss; no follow-up
            // action runs.
            try { showConsentDialog(null); } catch (Exception ignored) {}
        }

        // Returns true for every item, including unknown ids, so the event always counts as
        // handled.
        return true;
    }

}
