/*
 * Static wrapper over one private SharedPreferences file named after the package, turning lists
 * into JSON text with a new Gson on each read and write.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Lists of strings kept in the app's SharedPreferences, each as one JSON array, so order and
 * repeats are kept. init must run first.
 */
public final class SharedPrefs {
    /**
     * Null until init runs; both list methods dereference it, so calling them first throws
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    private SharedPrefs() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    // A new list on every call; empty when nothing is stored under the key.
    public static ArrayList getStringList(String key) {
        String json = preferences.getString(key, null);
        // Parsed with the raw ArrayList class, so element types follow the JSON itself rather than
        // a declared element type.
        return json == null ? new ArrayList() : new Gson().fromJson(json, ArrayList.class);
    }

    public static void putStringList(String key, ArrayList list) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getStringList already sees the new list.
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
