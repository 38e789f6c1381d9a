/*
 * Stand-in for the StartApp ad SDK's StartAppSDK, which no registry serves: only the member that the
 * app calls. It keeps each consent choice under its type in a preferences file of its own.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void setUserConsent(Context context, String type, long time, boolean given) {
        context.getSharedPreferences("startapp_consent", Context.MODE_PRIVATE).edit()
                .putBoolean(type, given).apply();
    }
}
