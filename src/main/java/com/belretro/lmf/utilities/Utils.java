package com.belretro.lmf.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Helpers shared by the screens: device form, connection state, the saved preferences and the
 * analytics report.
 */
public class Utils {

    /**
     * Every preference of the app lives in this one file, so a value saved by one screen is read
     * back by another.
     */
    private static final String PREFERENCES = "lmf";

    /**
     * Large and extra large screens count as tablets.
     */
    public static boolean isTablet(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean verificaConexion(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void savePreferenceString(Activity activity, String key, String value) {
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * A key never saved gives an empty string, never null, so it can be shown as it is.
     */
    public static String getPreferencesString(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Stand-in for the analytics service, which is not part of this app: the screen name is only
     * written to the log.
     */
    public static void reportAnalitycs(Activity activity, String screen) {
        Log.i("Analytics", screen);
    }
}
