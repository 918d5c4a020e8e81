/*
 * Shows a splash screen with the app name, starts ad setup, then moves to the menu activity. If
 * remote ads are switched on and a network is up, it fetches JSON with Volley and copies each
 * field of its "Ads" array into static fields of SettingsAlien. It then opens the menu once
 * parsing finishes or fails. Otherwise it waits a fixed delay before opening the menu. The request
 * queue is kept in a field so onDestroy can stop it.
 */
package com.selleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selleria.isConfig.isAdsConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_screen extends Activity {

    private RequestQueue requestQueue;

    /**
     * Starts the menu and finishes this activity, so pressing back from the menu does not return
     * to the splash; every path out of this screen ends here.
     */
    private void openMain() {
        Intent intent = new Intent(getBaseContext(), ActivityMenu.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        TextView txt = findViewById(R.id.appname);

        // The title comes from the compile-time constant rather than from a string resource.
        txt.setText(BuildConfig.APPNAME);


        // Runs before the branch below, so it happens whether or not remote settings are fetched.
        isAdsConfig.initAds(this);

        // When ads are off, or there is no connection, no request is made and the menu opens
        // after 3000 ms.
        if (SettingsAlien.ON_OFF_ADS.equals("1") && checkConnectivity()) {
            loadUrlData();
        } else {
            // A Handler built without a Looper argument binds to the current thread's looper, here
            // the main thread, so openMain runs on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMain();
                }
            }, 3000);
        }
    }


    // Reads the remote ad settings, then opens the menu (also on any error).
    private void loadUrlData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAlien.URL_DATA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A missing key or a wrongly typed value makes the getters throw
                        // JSONException and stops the loop early; fields already assigned keep
                        // their new values and the rest keep their earlier ones.
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getJSONArray throws if "Ads" is absent or is not an array, which
                            // lands in the catch below.
                            JSONArray arraAds = obj.getJSONArray("Ads");


                            // Every entry overwrites the same static fields, so the last object
                            // wins.
                            for (int i = 0; i < arraAds.length(); i++) {
                                // An empty array skips this body, leaves every field unchanged and
                                // goes straight to openMain.
                                JSONObject ads = arraAds.getJSONObject(i);

                                SettingsAlien.STATUS_APP = ads.getString("status_app");
                                SettingsAlien.LINK_REDIRECT = ads.getString("link_redirect");
                                SettingsAlien.SELECT_MAIN_ADS = ads.getString("select_main_ads");
                                SettingsAlien.SELECT_BACKUP_ADS = ads.getString("select_backup_ads");

                                SettingsAlien.MAIN_ADS_BANNER = ads.getString("main_ads_banner");
                                SettingsAlien.ADMOB_BANNER_COLLAPSE = ads.getString("admob_banner_collapse");
                                SettingsAlien.ENABLE_BANNER_MAINACTIVITY = ads.getBoolean("enable_banner_mainactivity");
                                SettingsAlien.NATIVE_BANNER_MAINACTIVITY = ads.getBoolean("native_banner_mainactivity");
                                SettingsAlien.RINGTONE_SETTING = ads.getBoolean("ringtone_setting");


                                SettingsAlien.MAIN_ADS_INTERTITIAL = ads.getString("main_ads_intertitial");
                                SettingsAlien.MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = ads.getString("main_native_ads_Admob_or_applovin");

                                SettingsAlien.BACKUP_ADS_BANNER = ads.getString("backup_ads_banner");
                                SettingsAlien.BACKUP_ADS_INTERTITIAL = ads.getString("backup_ads_intertitial");
                                SettingsAlien.BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = ads.getString("backup_native_ads_Admob_or_applovin");

                                SettingsAlien.INITIALIZE_MAIN_SDK = ads.getString("initialize_sdk");
                                SettingsAlien.INITIALIZE_SDK_BACKUP_ADS = ads.getString("initialize_sdk_backup_ads");

                                // getInt also accepts a numeric string, so "3" becomes 3, while a
                                // non-numeric value throws.
                                SettingsAlien.INTERVAL = ads.getInt("interval_intertitial");


                                SettingsAlien.HIGH_PAYING_KEYWORD1 = ads.getString("high_paying_keyword_1");
                                SettingsAlien.HIGH_PAYING_KEYWORD2 = ads.getString("high_paying_keyword_2");
                                SettingsAlien.HIGH_PAYING_KEYWORD3 = ads.getString("high_paying_keyword_3");
                                SettingsAlien.HIGH_PAYING_KEYWORD4 = ads.getString("high_paying_keyword_4");
                                SettingsAlien.HIGH_PAYING_KEYWORD5 = ads.getString("high_paying_keyword_5");

                            }
                            // Called only after the loop, so the menu sees the final values of
                            // every field.
                            openMain();
                        } catch (JSONException e) {
                            // Malformed JSON still opens the menu, using whatever values were set
                            // before the failure.
                            openMain();
                            Log.i("adslog", "onResponse: json excv " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors also open the menu, with the settings left at their
                // previous values.
                openMain();
                Log.i("adslog", "onErrorResponse: volley err " + error.getMessage());
                Toast.makeText(Splash_screen.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // A new queue is built for each call; onDestroy() stops its worker threads.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        // Null when the delayed path was taken, because loadUrlData never ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Returns true only when an active network exists and reports both connected and available; no
     * active network yields false.
     */
    private boolean checkConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null) && activeNetwork.isConnected() && activeNetwork.isAvailable();

    }
}
