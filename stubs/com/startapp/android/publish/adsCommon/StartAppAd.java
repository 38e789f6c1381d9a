/*
 * Stand-in for the StartApp ad SDK's StartAppAd, which no registry serves: only the member that the
 * app calls. It shows no ad.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppAd {

    /** Where the real SDK may show an ad on leaving, this stand-in shows none. */
    public static void onBackPressed(Activity activity) {
    }
}
