/*
 * Wraps one Volley RequestQueue, created on the application context, and one ApiCallback. request
 * queues a GET StringRequest and routes either the body or the VolleyError to that callback
 * together with the caller's code, so one callback can tell several requests apart. shouldCache
 * sets whether Volley may cache this request.
 */
package app.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Sends GET requests on one Volley queue and hands each answer or error to the callback.
 */
public class ApiClient {
    public RequestQueue requestQueue;
    public ApiCallback callback;

    public ApiClient(Context context, ApiCallback callback) {
        this.callback = callback;
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public void request(String url, final int code, boolean shouldCache) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers both answers on the main thread by default, so the callback may
                // update views directly.
                callback.onResponse(response, code);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error, code);
            }
        });
        stringRequest.setShouldCache(shouldCache);
        requestQueue.add(stringRequest);
    }
}
