/*
 * Holds process-wide static values: the app name, several links, an app id and two mutable fields.
 * It also has helpers that read and write int and boolean values in a private SharedPreferences
 * file named after the package, and a check for a live network connection.
 */
package sellevex.screenmirroring;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Glob {

    public static String app_name = "Screen Mirroring with TV";
    /**
     * Mutable static state shared by every caller in the process. It returns to 0 when the process
     * restarts.
     */
    public static int profileppos = 0;
    public static String GCM_link = "http://gcm.example/service/storeGCM/sample_developer";
    public static int appID = 755;
    public static String app_link = "https://play.google.com/store/apps/details?id=sellevex.screenmirror";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String privacy_link = "http://privacy.example/";
    /**
     * Mutable static flag, starting true for each new process.
     */
    public static boolean dialog = true;

    public static void setPref(Context context, String tag, int value) {
        // Each of the four helpers opens this same file, named after the package, so a tag written
        // here is read back by getPref.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(tag, value);
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getPref called right after sees the new value.
        editor.apply();
    }

    public static int getPref(Context context, String tag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // A tag that was never set reads as 1, not 0.
        return sharedPreferences.getInt(tag, 1);
    }

    public static void setBoolPref(Context context, String tag,boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(tag, value);
        editor.apply();
    }

    public static boolean getBoolPref(Context context, String tag) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // A tag that was never set reads as false.
        return sharedPreferences.getBoolean(tag, false);
    }

    /**
     * True only when an active network exists and is fully connected. A connection still being set
     * up counts as offline here.
     */
    public static Boolean CheckNet(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
