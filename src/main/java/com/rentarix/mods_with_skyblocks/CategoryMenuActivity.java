/*
 * Shows a portrait-locked menu of five categories, each with an image button and a text button
 * that launch CategoryItemsActivity with three string extras. Only the category number differs
 * between categories, "1" to "5". The options menu, consent dialog and saveConsent repeat those of
 * InfoPageActivity and use the same preference file name and keys, so a choice made on either
 * screen sets the same flag. Back presses go through the StartApp SDK before the activity's
 * default handling.
 */
package com.rentarix.mods_with_skyblocks;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageButton;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class CategoryMenuActivity extends AppCompatActivity {

    /**
     * Must match the key in InfoPageActivity because both classes write to the same preference
     * file; changing only one would split the flag in two.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    /**
     * Preference file name, opened in MODE_PRIVATE and identical to the one in InfoPageActivity.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nmzsaqu99vois8k, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The SDK hook runs before super.onBackPressed(), which finishes the activity, so the SDK
        // sees the press while the activity is still alive.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Sends the choice and the current time in milliseconds to StartApp, then sets the shown flag
     * to true for both accept and refuse; commit() blocks until the write is done.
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
        // Inflated without a parent view, then used as the whole content of a dialog in the light
        // no-title theme.
        android.view.View diaView = getLayoutInflater().inflate(R.layout.jsryi2zaser2r1h, null);

        final android.app.Dialog dialog = new android.app.Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(diaView);
        // On cancel, such as the back key, the callback runs and refusal is recorded only if a
        // callback was supplied; with a null callback a cancel records nothing.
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

        // Accept: callback, then consent true, then dismiss, so the callback runs before the
        // preference write.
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
        // Decline: the same order, but with consent false.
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

        // show() returns at once; the choice is handled later by the listeners above, on the UI
        // thread.
        dialog.show();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vejjxhlw3v8h6jzay);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Each category has an image button and a text button that open the same list
        ImageButton categoryOneImageButton = findViewById(R.id.poeraguq);
        categoryOneImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                // All extras are strings. "U0em9y9q" carries the category number, so this button
                // sends "1". The other two extras are the same string resource and "3" for every
                // category.
                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "1");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });

        // Builds the same intent as the image button above; if the extras of one change, the other
        // must change with it.
        Button categoryOneButton = findViewById(R.id.nhz8qpqpxp);
        categoryOneButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "1");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });
        // Second category: the same intent except that "U0em9y9q" is "2".
        ImageButton categoryTwoImageButton = findViewById(R.id.fzratqdr);
        categoryTwoImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "2");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });

        Button categoryTwoButton = findViewById(R.id.gswgyyjqhaci2);
        categoryTwoButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "2");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });
        // Third category: "U0em9y9q" is "3" here, equal to "rybsj13ue3shinum", yet only the former
        // changes from button to button.
        ImageButton categoryThreeImageButton = findViewById(R.id.Nfgmsuogrrmcq9x);
        categoryThreeImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "3");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });

        Button categoryThreeButton = findViewById(R.id.v3tuemkare1);
        categoryThreeButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "3");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });
        // Fourth category sends "4"; the other extras are unchanged.
        ImageButton categoryFourImageButton = findViewById(R.id.ra1jncrimo6d);
        categoryFourImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "4");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });

        Button categoryFourButton = findViewById(R.id.Gzikztazazbklvvkf);
        categoryFourButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "4");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });
        // Fifth and last category sends "5". If the layout lacked any of these ids, findViewById
        // would return null and setting the listener would throw during onCreate.
        ImageButton categoryFiveImageButton = findViewById(R.id.Vbqwnt67awg8);
        categoryFiveImageButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "5");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });

        Button categoryFiveButton = findViewById(R.id.rspyqr7);
        categoryFiveButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {

                Intent intent = new Intent(CategoryMenuActivity.this, CategoryItemsActivity.class);
                intent.putExtra("U0em9y9q", "5");
                intent.putExtra("rybsj13ue3shi", getString(R.string.uic5v96ocqxju));
                intent.putExtra("rybsj13ue3shinum", "3");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.Fycsr4eego3hlr) {
            Uri uri = Uri.parse(getString(R.string.qw2yyijr780qf));
            // Opens the URI from the string resource with ACTION_VIEW; any exception, for example
            // when no app can handle it, is swallowed.
            try { startActivity(new Intent(Intent.ACTION_VIEW, uri)); } catch (Exception ignored) {}
        } else if (id == R.id.Imqnufjfit0) {
            // A null callback means the dialog buttons only record consent and dismiss.
            try { showConsentDialog(null); } catch (Exception ignored) {}
        }

        // Returns true for every id, so even unknown items count as handled.
        return true;
    }
}
