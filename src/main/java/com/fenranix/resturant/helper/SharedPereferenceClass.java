/*
 * Stores and reads string and int values by key in one private SharedPreferences file. Every call
 * opens that same file by name.
 */
package com.fenranix.resturant.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPereferenceClass {
    /**
     * All keys share this file, so a key name must keep one type. An int read back with
     * getStoredKey throws ClassCastException.
     */
    private static final String PREFS = "restaurant_prefs";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void storeKey(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public void storeKey(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * "" for a missing key.
     */
    public String getStoredKey(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * 0 for a missing key.
     */
    public int getintStoredKey(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
