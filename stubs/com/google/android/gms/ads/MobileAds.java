/** Stand-in for the Google Mobile Ads SDK's MobileAds (no ad server here). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile boolean testFill;

    /** Test switch: when true, ad loads of this SDK fill; default false (no fill). */
    public static void setTestFill(boolean fill) { testFill = fill; }

    public static boolean isTestFill() { return testFill; }

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInitializationComplete(new InitializationStatus() { });
            }
        });
    }
}
