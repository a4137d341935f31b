package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A feed text field: {"$t": "..."}.
 */
public class TextItem {
    @SerializedName("$t")
    public String text;

    public String getText() {
        return text;
    }
}
