// Stand-in for the AdMob SDK, which no registry here serves: it only logs that it was started.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context) {
        Log.i("MobileAds", "stand-in ad SDK started for " + context.getPackageName());
    }
}
