/*
 * Passes the activity as the Context that MobileAds.initialize needs.
 */
package com.selleria.isConfig;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad SDK.
 */
public class isAdsConfig {

    public static void initAds(Activity activity) {
        MobileAds.initialize(activity);
    }

}
