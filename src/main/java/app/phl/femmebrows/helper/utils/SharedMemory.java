/*
 * Static wrapper over the app's default SharedPreferences. getInstance stores a context in a
 * static field, and every static getter and setter reads or writes through that context. So
 * getInstance must have run before any get or set call. The returned instance carries no state of
 * its own.
 */
package app.phl.femmebrows.helper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedMemory {

    /**
     * Created lazily and never replaced; only mContext changes between calls.
     */
    static SharedMemory mInstance;
    private static Context mContext;

    public static SharedMemory getInstance(Activity activity){
        if(mInstance == null)
            mInstance = new SharedMemory();
        // Each call replaces the stored context, so the latest caller wins; this overload keeps
        // the application context, not the Activity, which is not held after the call.
        mContext = activity.getApplicationContext();
        return mInstance;

    }

    /**
     * Keeps the context exactly as passed, so an Activity handed in here stays referenced by the
     * static field until a later getInstance call replaces it.
     */
    public static SharedMemory getInstance(Context context){
        if(mInstance == null)
            mInstance = new SharedMemory();
        mContext = context;
        return mInstance;

    }



    public static void setString(String value, String request){
        setValue(mContext,request,value);
    }

    public static void setInt(int value, String request){
        setValue(mContext,request,value);
    }

    public static void setBoolean(boolean value, String request){
        setValue(mContext,request,value);
    }

    /**
     * A missing key gives false; getString gives "" and getInt gives the caller's default.
     */
    public static boolean getBoolean(String request){
        return getBoolean(mContext,request,false);
    }

    public static String getString(String request){
        return getStringValue(mContext,request,"");
    }

    public static int getInt(String request, int defaultInt){
        return getIntValue(mContext,request, defaultInt);
    }


    /**
     * Booleans are written with commit, which writes synchronously; the string and int setters use
     * apply, which updates memory at once and writes to disk later.
     */
    private static void setValue(Context mContext, String key, boolean value){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private static void setValue(Context mContext, String key, String value){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences.edit().putString(key,value).apply();
    }

    private static void setValue(Context mContext, String key, int value){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        preferences.edit().putInt(key,value).apply();
    }

    private static String getStringValue(Context mContext, String key, String defaultString)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return preferences.getString(key,defaultString);
    }

    private static int getIntValue(Context mContext, String key, int defaultInt){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return preferences.getInt(key,defaultInt);
    }

    private static boolean getBoolean(Context mContext, String key, boolean defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return preferences.getBoolean(key,defaultValue);
    }

    /**
     * Opens a store named by Common.TAG, which is a different file from the default preferences
     * that every other method here uses, so values in one are not seen in the other.
     */
    private static SharedPreferences getPreferences(Context mContext)
    {
        return mContext.getSharedPreferences(Common.TAG, Context.MODE_PRIVATE);
    }


}
