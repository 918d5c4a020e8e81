package com.selleria;

import android.app.Activity;

/**
 * The menu that the splash screen opens.
 */
public class ActivityMenu extends Activity {
}
