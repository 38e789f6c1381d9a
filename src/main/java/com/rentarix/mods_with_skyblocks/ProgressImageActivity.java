/*
 * Shows an item's image from the app's assets and, when the start button is pressed, runs a
 * two-pass simulated progress sequence on a background thread. When both passes finish, a next
 * button appears that opens ImageDetailActivity with the same three intent extras this activity
 * received. The worker thread and the UI thread share the volatile progressValue counter, and the
 * worker touches views only by posting runnables to uiHandler. The options menu either opens a web
 * page from a string resource or shows a consent dialog whose answer goes to StartAppSDK and is
 * recorded in shared preferences.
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

import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class ProgressImageActivity extends AppCompatActivity {
    /**
     * Written by the worker thread and read by the posted UI runnables, so it is volatile; each
     * runnable reads the latest value, which may already be ahead of the step that posted it.
     */
    private volatile int progressValue = 0;
    String itemName, imageType, imageId;

    /**
     * Key set to true once the consent dialog has been answered; it lives in the preferences file
     * named below.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";


    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and its posted runnables may safely touch views.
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

    /**
     * Passes the choice and the current time to StartAppSDK, then marks the dialog as shown;
     * commit() writes synchronously, so the flag is stored before the method returns.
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
     * Either button runs action (when non-null) before saving the answer and dismissing.
     * Cancelling saves false only when action is non-null, so the menu path, which passes null,
     * records nothing on cancel.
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
     * Returns null if the asset cannot be opened or if BitmapFactory cannot decode it;
     * setImageBitmap(null) then leaves the view empty.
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
        setContentView(R.layout.j3jlydv);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //lock orientation



        // Each extra is null if the caller did not supply it.
        imageId = getIntent().getStringExtra("U0em9y9q");
        itemName = getIntent().getStringExtra("rybsj13ue3shi");
        imageType = getIntent().getStringExtra("rybsj13ue3shinum");


        titleText = findViewById(R.id.scd3cap6s);
        titleText.setText(getString(R.string.Pqolwbgdsbpfuap) + " " + itemName);

        startButton = findViewById(R.id.akzsovtl);
        statusText = findViewById(R.id.Bmixlk8zn7h);

        nextButton = findViewById(R.id.mspahrxuykttr8);

        progressBar = findViewById(R.id.w8yen0nw);

        nextButton.setVisibility(View.INVISIBLE);



        // set image
        ImageView imageView = findViewById(R.id.kfczvzcrlm9tbgvok);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Path example: imageType "2" and imageId "15" give big/bevfpzzbeh215.jpg. A null extra is
        // concatenated as the text "null".
        Bitmap bMap = loadAssetBitmap(this, "big" + "/" + "bevfpzzbeh" + imageType + imageId + ".jpg");
        imageView.setImageBitmap(bMap);
        imageView.setAdjustViewBounds(true);



        // Two simulated progress runs with random delays, then the next button is shown
        final Runnable progressRunnable = new Runnable() {
            public void run() {

                // Each step sleeps 6 ms plus 1 to 159 ms, so with this initial 817 ms the first
                // 100-step pass lasts roughly 1.5 s to 17.3 s.
                SystemClock.sleep(817);

                while (progressValue < 100) {
                    progressValue += 1;
                    Random rand = new Random();

                    SystemClock.sleep(6);
                    SystemClock.sleep(rand.nextInt(159) + 1);

                    // The posted runnable reads progressValue when it runs, not when it is posted,
                    // so the displayed number can skip values.
                    uiHandler.post(new Runnable() {
                        public void run() {
                            statusText.setText(progressValue + getString(R.string.Jwqqnpo1vy2sm) + " " + itemName);

                        }
                    });
                }
                // Queued after every step update, so the "100% OK" text replaces the last
                // percentage rather than being overwritten by it.
                uiHandler.post(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                        statusText.setText("100%" + " OK");
                    }
                });

                // Pause between the two passes, after which the bar is shown again for the second
                // pass.
                SystemClock.sleep(1712);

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

                    SystemClock.sleep(3);
                    // The second pass uses 3 ms plus 1 to 127 ms per step, roughly 0.4 s to 13 s
                    // for 100 steps.
                    SystemClock.sleep(rand.nextInt(127) + 1);

                    uiHandler.post(new Runnable() {
                        public void run() {
                            statusText.setText(progressValue + getString(R.string.oshfyoigrvz) + " " + itemName);

                        }
                    });
                }
                // The reset to 0 here runs on the UI thread after all queued step updates, leaving
                // the counter ready for the next press of start.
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


        // Disabling the start button keeps a second worker from running while one is active; each
        // press starts a fresh thread over the same runnable.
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

        // Restores the idle state (counter 0, start enabled, bar and next button hidden, empty
        // status) before leaving, so the screen is ready when the user returns.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressValue = 0;
                startButton.setBackgroundResource(R.drawable.upprmcd);
                startButton.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.INVISIBLE);

                statusText.setText("");


                Intent intent = new Intent(ProgressImageActivity.this, ImageDetailActivity.class);

                // Pass the item data to ImageDetailActivity
                intent.putExtra("U0em9y9q", imageId);
                intent.putExtra("rybsj13ue3shi", itemName);
                intent.putExtra("rybsj13ue3shinum", imageType);

                startActivity(intent);

            }
        });





    }




    /**
     * Returns true for every item, including ones matched by neither branch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.Fycsr4eego3hlr) {
            Uri webpage = Uri.parse(getString(R.string.qw2yyijr780qf));

            try {
                // The exception is swallowed, for example when no app can handle ACTION_VIEW for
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
