/*
 * Shows an item's image and runs the same two-pass simulated progress on a background thread, with
 * its own layout, title and status strings, and longer random step delays. When both passes
 * finish, the next button opens ProgressImageActivity with the three extras received, so this
 * screen comes before that one. progressValue is shared between the worker and the UI thread, and
 * view changes are made only through runnables posted to uiHandler. The back key first notifies
 * StartAppAd, and the options menu offers a web page link and the consent dialog, which stores its
 * answer in StartAppSDK and shared preferences.
 */
package com.rentarix.mods_with_skyblocks;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class ProgressImageAltActivity extends AppCompatActivity {
    /**
     * Shared between the worker thread and the UI runnables; volatile so each posted update reads
     * the newest value, possibly ahead of the step that posted it.
     */
    private volatile int progressValue = 0;
    String itemName, imageType, imageId;

    /**
     * Flag stored as true after the consent dialog is answered.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";


    /**
     * Bound to the main looper because the activity is constructed on the main thread, so posted
     * runnables can update views.
     */
    private Handler uiHandler = new Handler();
    private TextView statusText, titleText;
    private Button startButton, nextButton;

    private ProgressBar progressBar;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.nmzsaqu99vois8k, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // StartAppAd is notified first; super then performs the default back handling, which
        // finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }


    /**
     * Hands the choice and the current time to StartAppSDK, then records that the dialog was shown
     * with a synchronous commit().
     */
    private void saveConsent(boolean accept){
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                accept);
        SharedPreferences myPrefsInfo = getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE);
        SharedPreferences.Editor prefsInfoEditor = myPrefsInfo.edit();
        prefsInfoEditor.putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true).commit();


    }


    /**
     * Both buttons run action when it is non-null, save the answer and dismiss. On cancel, false
     * is saved only if action is non-null, so the menu path (null action) saves nothing when the
     * dialog is dismissed without a choice.
     */
    private void showConsentDialog(final Runnable action) {

        // custom dialog
        View layout = getLayoutInflater().inflate(R.layout.jsryi2zaser2r1h, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(layout);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (action != null) {
                    action.run();
                    saveConsent(false);
                }
            }
        });


        // create buttons
        Button yesButton = layout.findViewById(R.id.J4fv6m1x5oh);
        Button noButton = layout.findViewById(R.id.Cbjttsrg2hhpypi);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) action.run();
                saveConsent(true);

                dialog.dismiss();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) action.run();
                saveConsent(false);

                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Yields null when the asset is missing or cannot be decoded; the image view then stays blank.
     */
    public static Bitmap loadAssetBitmap(Context context, String fileName){
        Bitmap bitmap = null;
        AssetManager mngr = context.getResources().getAssets();
        try {
            InputStream in = mngr.open(fileName);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n21tofx);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //lock orientation



        // These extras are null if the starting intent lacks them.
        imageId = getIntent().getStringExtra("U0em9y9q");
        itemName = getIntent().getStringExtra("rybsj13ue3shi");
        imageType = getIntent().getStringExtra("rybsj13ue3shinum");


        titleText = findViewById(R.id.scd3cap6s);
        titleText.setText(getString(R.string.Wnhz2mhf) + " " + itemName);

        startButton = findViewById(R.id.xku7tkljpud);
        statusText = findViewById(R.id.Bmixlk8zn7h);

        nextButton = findViewById(R.id.mspahrxuykttr8);

        progressBar = findViewById(R.id.w8yen0nw);

        nextButton.setVisibility(View.INVISIBLE);



        // set image
        ImageView imageView = findViewById(R.id.kfczvzcrlm9tbgvok);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Example: imageType "1" and imageId "7" load big/bevfpzzbeh17.jpg.
        Bitmap bMap = loadAssetBitmap(this, "big" + "/" + "bevfpzzbeh" + imageType + imageId + ".jpg");
        imageView.setImageBitmap(bMap);
        imageView.setAdjustViewBounds(true);



        // Two simulated progress runs with random delays, then the next button is shown
        final Runnable progressRunnable = new Runnable() {
            public void run() {

                // Each first-pass step sleeps 7 ms plus 1 to 322 ms, so after this 817 ms pause
                // the pass takes roughly 1.6 s to 33.7 s.
                SystemClock.sleep(817);

                while (progressValue < 100) {
                    progressValue += 1;
                    Random rand = new Random();

                    SystemClock.sleep(7);
                    SystemClock.sleep(rand.nextInt(322) + 1);

                    // The text shows whatever progressValue holds when this runs on the UI thread,
                    // so numbers can be skipped.
                    uiHandler.post(new Runnable() {
                        public void run() {
                            statusText.setText(progressValue + getString(R.string.tk5khmzubb) + " " + itemName);

                        }
                    });
                }
                // Posted after every first-pass update, so this done text is the last one shown
                // before the pause.
                uiHandler.post(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                        statusText.setText("100%" + " OK");
                    }
                });

                // Pause before the bar reappears for the second pass.
                SystemClock.sleep(1728);

                uiHandler.post(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });


                // The worker resets the counter itself, so the second pass runs however late the
                // UI thread is.
                progressValue = 0;
                while (progressValue < 100) {
                    progressValue += 1;
                    Random rand = new Random();

                    SystemClock.sleep(4);
                    // The second pass uses 4 ms plus 1 to 164 ms per step, about 0.5 s to 16.8 s
                    // for 100 steps.
                    SystemClock.sleep(rand.nextInt(164) + 1);

                    uiHandler.post(new Runnable() {
                        public void run() {
                            statusText.setText(progressValue + getString(R.string.jpsas8ovjgtozc6) + " " + itemName);

                        }
                    });
                }
                // Runs after all queued updates; it resets the counter and shows the next button
                // only once the second pass is complete.
                uiHandler.post(new Runnable() {
                    public void run() {
                        statusText.setText("100%" + " OK");
                        progressValue = 0;
                        nextButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });

            }
        };


        // The start button is disabled until the next button is pressed, so only one worker runs
        // at a time; each press creates a new thread.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startButton.setBackgroundResource(R.drawable.ozm9eigpjlokr);
                progressBar.setVisibility(View.VISIBLE);
                startButton.setEnabled(false);
                nextButton.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.VISIBLE);

                // Run the progress sequence in a background thread
                Thread thread = new Thread(progressRunnable);
                thread.start();

            }
        });

        // Resets the counter and the controls to their idle state before starting
        // ProgressImageActivity, so returning here allows another run.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressValue = 0;
                startButton.setBackgroundResource(R.drawable.upprmcd);
                startButton.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);

                statusText.setText("");


                Intent intent = new Intent(ProgressImageAltActivity.this, ProgressImageActivity.class);

                // Pass the item data to ProgressImageActivity
                intent.putExtra("U0em9y9q", imageId);
                intent.putExtra("rybsj13ue3shi", itemName);
                intent.putExtra("rybsj13ue3shinum", imageType);

                startActivity(intent);
            }
        });




    }


    /**
     * Returns true for every item, including ones neither branch matches.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.Fycsr4eego3hlr) {
            Uri webpage = Uri.parse(getString(R.string.qw2yyijr780qf));

            try {
                // Any exception is swallowed, for example when no activity handles ACTION_VIEW for
                // the URI.
                startActivity(new Intent(Intent.ACTION_VIEW, webpage));
            } catch (Exception e) {
                // ignored
            }

        }
        else if (id == R.id.Imqnufjfit0) {
            try {
                showConsentDialog(null);
            } catch (Exception e) {
                // ignored
            }

        }
        return true;
    }

}
