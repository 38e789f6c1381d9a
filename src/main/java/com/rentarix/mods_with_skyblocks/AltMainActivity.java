/*
 * Shows a portrait-locked home screen of five categories, each reached through an image button and
 * a text button that both open CategoryListActivity with the same extras. The options menu either
 * opens a link read from a string resource or shows a consent dialog. The dialog records the
 * user's choice with StartAppSDK and sets a flag in private shared preferences through
 * saveConsent. The dialog builder takes an optional callback that runs before the choice is saved.
 * Back presses go to StartAppAd before the normal back handling runs.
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

public class AltMainActivity extends AppCompatActivity
{

    /**
     * Key of the boolean that saveConsent writes. It is only ever set to true, whichever choice
     * was made, so its presence marks that a choice was recorded.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";
    /**
     * Name of the preferences file that saveConsent writes.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
        // The items handled in onOptionsItemSelected come from this menu resource, and returning
        // true lets the menu be shown.
        getMenuInflater().inflate(R.menu.nmzsaqu99vois8k, menu);
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // The ad SDK receives the back event before super.onBackPressed(), which by default
        // finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
    
    /**
     * Records accept with the current time in milliseconds: true comes from the agree button, and
     * false from disagree or a cancel that has a callback. Afterwards the preference flag is set.
     */
    private void saveConsent(boolean accept){
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), accept);
        // commit() returns only after the write is done, so the flag is stored before the calling
        // listener dismisses the dialog.
        this.getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE).edit().putBoolean(
                SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true).commit();
    }
    /**
     * The callback may be null. When one is given, it runs before saveConsent in every path.
     */
    private void showConsentDialog(final Runnable callback){

        // inflate the consent dialog layout
        final View dialogLayout = this.getLayoutInflater().inflate(R.layout.jsryi2zaser2r1h, null);

        // Declared final so the button listeners below can dismiss it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(dialogLayout);
        // Cancelling, for example with back, saves a refusal only when a callback exists. With the
        // null callback from the options menu, this path records nothing.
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
                // The callback runs before saveConsent, so anything it reads from the preferences
                // file still has the value from before this choice.
                if (callback != null) {
                    callback.run();
                }
                saveConsent(true);
                // dismiss() does not trigger the cancel listener, so this choice is saved only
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
                // Disagreeing still counts as a recorded choice: the SDK receives false, and the
                // preference flag becomes true.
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
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.h72kznioiaa8lzxwg);
        //LOCKING THE ORIENTATION
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //LOCKING THE ORIENTATION

        ImageButton imageButton01 = findViewById(R.id.poeraguq);
        // Each category has an image button and a text button whose listeners build identical
        // intents. Extra "U0em9y9q" selects the category ("1" here). For every button in this
        // activity, "rybsj13ue3shinum" is "1" and "rybsj13ue3shi" is the Owtztle string.
        imageButton01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
				intent.putExtra("U0em9y9q", "1");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
				startActivity(intent);
			}	
		});
        Button button01 = findViewById(R.id.nhz8qpqpxp);
        button01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
				intent.putExtra("U0em9y9q", "1");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
				startActivity(intent);				
			}
		});

        // Category "2". The other two extras match the first pair.
        ImageButton imageButton02 = findViewById(R.id.fzratqdr);
        imageButton02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "2");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
                startActivity(intent);
            }
        });
        Button button02 = findViewById(R.id.gswgyyjqhaci2);
        button02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "2");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
                startActivity(intent);
            }
        });

        // Category "3", reached through the same kind of intent.
        ImageButton imageButton03 = findViewById(R.id.Nfgmsuogrrmcq9x);
        imageButton03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "3");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
                startActivity(intent);
            }
        });
        Button button03 = findViewById(R.id.v3tuemkare1);
        button03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "3");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
                startActivity(intent);
            }
        });

        ImageButton imageButton04 = findViewById(R.id.ra1jncrimo6d);
        imageButton04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "4");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
                startActivity(intent);
            }
        });
        Button button04 = findViewById(R.id.Gzikztazazbklvvkf);
        button04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "4");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
                startActivity(intent);
            }
        });

        // Category "5" is the last pair wired in onCreate.
        ImageButton imageButton05 = findViewById(R.id.Vbqwnt67awg8);
        imageButton05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "5");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
                startActivity(intent);
            }
        });
        Button button05 = findViewById(R.id.rspyqr7);
        button05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AltMainActivity.this, CategoryListActivity.class);
                intent.putExtra("U0em9y9q", "5");
				intent.putExtra("rybsj13ue3shi",getString(R.string.Owtztle));
				intent.putExtra("rybsj13ue3shinum","1");
                startActivity(intent);
            }
        });

    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Every branch, unknown ids included, ends at return true, so the superclass handler is
        // never consulted.
        switch(id)
        {
            case R.id.Fycsr4eego3hlr:
                {
                    // If no installed app can open the link, startActivity throws. The exception
                    // is caught and the screen stays as it is.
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
						// No callback is passed, so only the agree and disagree buttons record a
						// choice here, and cancelling records nothing.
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
