/*
 * Presents the main portrait-locked screen, where five categories each have an image button and a
 * text button that open CategoryListActivity with identical extras. The options menu opens a link
 * from a string resource or brings up a consent dialog. Answers from that dialog go through
 * saveConsent, which informs StartAppSDK and stores a flag in private shared preferences. The
 * dialog takes an optional callback that runs before the answer is saved. StartAppAd sees each
 * back press before the activity handles it.
 */
package com.rentarix.mods_with_skyblocks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity
{
    /**
     * Key of the flag saveConsent stores. It is written only as true, so it shows that an answer
     * was recorded, not which one.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";
    /**
     * Name of the preferences file that saveConsent writes.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
        // This menu resource defines the items that onOptionsItemSelected switches on. Returning
        // true lets the menu display.
        getMenuInflater().inflate(R.menu.nmzsaqu99vois8k, menu);
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // Called ahead of super.onBackPressed(), which by default finishes the activity, so the
        // SDK gets the event first.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Passes accept together with the current time in milliseconds to the SDK. The accept value is
     * true only from the agree button, and false from disagree or from a cancel that has a
     * callback.
     */
    private void saveConsent(boolean accept){
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), accept);
        // commit() writes synchronously on the UI thread.
        this.getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE).edit().putBoolean(
                SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true).commit();
    }
    /**
     * Builds and shows the consent dialog. The callback may be null; when present, it is run
     * before saveConsent in each path.
     */
    private void showConsentDialog(final Runnable callback){

        // inflate the consent dialog layout
        final View dialogLayout = this.getLayoutInflater().inflate(R.layout.jsryi2zaser2r1h, null);

        // Kept final because the button listeners dismiss it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(dialogLayout);
        // A cancel saves a refusal only if a callback was given. The options menu passes null, so
        // cancelling from there stores nothing in the SDK or in preferences.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null){
                    callback.run();
                    saveConsent(false);
                }
            }
        });

        Button agree = dialogLayout.findViewById(R.id.J4fv6m1x5oh);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the callback runs before saveConsent, it sees the preference values from
                // before this answer.
                if (callback != null) {
                    callback.run();
                }
                saveConsent(true);
                // Only cancel(), not dismiss(), fires the cancel listener, so the answer is saved
                // once.
                dialog.dismiss();
            }
        });

        Button disagree = dialogLayout.findViewById(R.id.Cbjttsrg2hhpypi);
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    callback.run();
                }
                // Disagreeing gives the SDK false but still sets the preference flag to true.
                saveConsent(false);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls, which need the inflated layout to find the
        // buttons.
        setContentView(R.layout.w6gapd4r29bdhhw);
        //LOCKING THE ORIENTATION
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //LOCKING THE ORIENTATION

        ImageButton imageButton01 = findViewById(R.id.poeraguq);
        // The image and text button of each category send identical intents. "U0em9y9q" carries
        // the category number ("1" here). Throughout this activity, "rybsj13ue3shinum" is "2" and
        // "rybsj13ue3shi" is the t7wdubmsjazrkp string.
        imageButton01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
				intent.putExtra("U0em9y9q", "1");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
				startActivity(intent);
			}	
		});
        Button button01 = findViewById(R.id.nhz8qpqpxp);
        button01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
				intent.putExtra("U0em9y9q", "1");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
				startActivity(intent);				
			}
		});

        // Category "2", with the same two other extras as above.
        ImageButton imageButton02 = findViewById(R.id.fzratqdr);
        imageButton02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "2");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
                startActivity(intent);
            }
        });
        Button button02 = findViewById(R.id.gswgyyjqhaci2);
        button02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "2");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
                startActivity(intent);
            }
        });

        // Category "3" follows the same pattern.
        ImageButton imageButton03 = findViewById(R.id.Nfgmsuogrrmcq9x);
        imageButton03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "3");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
                startActivity(intent);
            }
        });
        Button button03 = findViewById(R.id.v3tuemkare1);
        button03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "3");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
                startActivity(intent);
            }
        });

        ImageButton imageButton04 = findViewById(R.id.ra1jncrimo6d);
        imageButton04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "4");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
                startActivity(intent);
            }
        });
        Button button04 = findViewById(R.id.Gzikztazazbklvvkf);
        button04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "4");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
                startActivity(intent);
            }
        });

        // Category "5" is the final pair set up in onCreate.
        ImageButton imageButton05 = findViewById(R.id.Vbqwnt67awg8);
        imageButton05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "5");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
                startActivity(intent);
            }
        });
        Button button05 = findViewById(R.id.rspyqr7);
        button05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "5");
				intent.putExtra("rybsj13ue3shi",getString(R.string.t7wdubmsjazrkp));
				intent.putExtra("rybsj13ue3shinum","2");
                startActivity(intent);
            }
        });

    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // All cases, including ids not listed, reach return true, so the superclass handler never
        // runs.
        switch(id)
        {
            case R.id.Fycsr4eego3hlr:
                {
                    // The link comes from a string resource. If no app can handle it,
                    // startActivity throws, the exception is caught, and nothing else happens.
                    Uri uri = Uri.parse(getString(R.string.qw2yyijr780qf));
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try
                    {
                        startActivity(viewIntent);
                    }
                    catch(Exception e)
                    {
                    }
                    break;
                }
            case R.id.Imqnufjfit0:
                {
					//show the consent dialog, ignoring any failure
					try {
						// With a null callback, only the agree and disagree buttons save an
						// answer, and dismissing by cancel leaves everything unchanged.
						showConsentDialog(null);
					} catch (Exception e){;}
                    break;
                }

			default:
				break;
        }
        return true;
    }
}
