/** Stand-in for Firebase's DataSnapshot (no Firebase servers here). */
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) { this.value = value; }

    public DataSnapshot child(String path) { return new DataSnapshot(walk(value, path)); }

    /** String, Long/Double, Boolean, Map<String,Object>, List<Object>, or null. */
    public Object getValue() { return convert(value); }

    /** Follows a '/'-separated path; null when nothing is there. */
    static JsonElement walk(JsonElement e, String path) {
        for (String key : path.split("/")) {
            if (e == null || key.isEmpty()) continue;
            if (e.isJsonObject()) {
                e = e.getAsJsonObject().get(key);
            } else if (e.isJsonArray() && key.matches("\\d{1,9}")) {
                JsonArray a = e.getAsJsonArray();
                int i = Integer.parseInt(key);
                e = i < a.size() ? a.get(i) : null;
            } else {
                e = null;
            }
        }
        return e;
    }

    private static Object convert(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            // A JSON null, empty object or empty array comes back as a null map entry, an empty
            // map or an empty list, whereas Firebase stores no such nodes and so never returns
            // them.
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                map.put(en.getKey(), convert(en.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) list.add(convert(x));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        try {
            return Long.parseLong(p.getAsString());
        } catch (NumberFormatException ex) {
            return Double.parseDouble(p.getAsString());
        }
    }
}
