package app.htmltext;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad ids read from the database, kept in the app's SharedPreferences so they outlive the process.
 */
public class TextStore {

    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("TextStore", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns an empty string until something has been stored under key.
     */
    public static String get(String key) {
        return preferences.getString(key, "");
    }
}
