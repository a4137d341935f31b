/*
 * Wraps the app-private SharedPreferences file "PushPreferences" behind a lazily created
 * singleton. It reads a device id and reads or writes the selected tab value.
 */
package app.htmltext;

import android.content.Context;
import android.content.SharedPreferences;

public class PushPreferences {

    public static PushPreferences instance = null;
    public static SharedPreferences.Editor editor = null;
    public Context context;

    public PushPreferences(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static PushPreferences getInstance(Context context) {

        if (instance == null) {
            instance = new PushPreferences(context);
        }

        return instance;
    }


    public String getDevId() {
        // Returns an empty string when "dev_id" was never stored; no code shown here writes that
        // key.
        return context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).getString("dev_id", "");
    }

    public String getTabValue(){
        // "All" is returned both when the key is absent and when reading throws.
        String value = "All";
        try {
            value =  context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).getString("tab_value", "All");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  value;
    }

    public void setTabValue(String value){
        try {
            editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
            editor.putString("tab_value",value);
            // apply() updates the in-memory values at once and writes to disk in the background.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
