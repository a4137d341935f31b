/** Stand-in for Facebook Audience Network's AudienceNetworkAds (no ad server here). */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static volatile boolean testFill;

    public static void initialize(Context context) { }

    /** Test switch: when true, ad loads of this SDK fill; default false (no fill). */
    public static void setTestFill(boolean fill) { testFill = fill; }

    static boolean isTestFill() { return testFill; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
