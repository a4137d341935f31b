package app.network;

import com.android.volley.VolleyError;

/**
 * Answers of ApiClient.request, each with the code the request was made with.
 */
public interface ApiCallback {
    void onResponse(String response, int code);

    void onError(VolleyError error, int code);
}
