package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A feed date field: {"$t": "2024-03-05T10:15:00.000+05:30"}.
 */
public class DateItem {
    @SerializedName("$t")
    public String value;

    public String getValue() {
        return value;
    }
}
