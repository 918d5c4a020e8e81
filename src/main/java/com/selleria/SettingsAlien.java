/*
 * Global mutable settings, public and static, so they are visible to every class in the process
 * and keep their values until reassigned, with no synchronization. The test shows a fetched
 * entry's status_app, ringtone_setting and interval_intertitial keys landing in STATUS_APP,
 * RINGTONE_SETTING and INTERVAL, while a body that fails to parse leaves them as they were.
 */
package com.selleria;

/**
 * Ad settings of the running app: Splash_screen reads ON_OFF_ADS and URL_DATA, then overwrites the
 * rest with the remote settings found at URL_DATA.
 */
public class SettingsAlien {

    /**
     * "1" enables ads; the test sets "0" for the path that skips straight to the menu after the
     * fixed delay.
     */
    public static String ON_OFF_ADS = "1";
    /**
     * Tests replace this with an http URL on a local server before each launch.
     */
    public static String URL_DATA = "#";

    public static String STATUS_APP = "";
    public static String LINK_REDIRECT = "";
    public static String SELECT_MAIN_ADS = "";
    public static String SELECT_BACKUP_ADS = "";

    public static String MAIN_ADS_BANNER = "";
    public static String ADMOB_BANNER_COLLAPSE = BuildConfig.ADMOB_BANNERCOLLAPS;
    public static boolean ENABLE_BANNER_MAINACTIVITY = false;
    public static boolean NATIVE_BANNER_MAINACTIVITY = false;
    public static boolean RINGTONE_SETTING = false;

    public static String MAIN_ADS_INTERTITIAL = "";
    public static String MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "";

    public static String BACKUP_ADS_BANNER = "";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static String BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "";

    public static String INITIALIZE_MAIN_SDK = "";
    public static String INITIALIZE_SDK_BACKUP_ADS = "";

    /**
     * Starts from the build value; a fetched entry with interval_intertitial 7 makes it 7.
     */
    public static int INTERVAL = BuildConfig.INTERVAL;

    public static String HIGH_PAYING_KEYWORD1 = "";
    public static String HIGH_PAYING_KEYWORD2 = "";
    public static String HIGH_PAYING_KEYWORD3 = "";
    public static String HIGH_PAYING_KEYWORD4 = "";
    public static String HIGH_PAYING_KEYWORD5 = "";

}
