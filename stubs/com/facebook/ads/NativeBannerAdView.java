/** Stand-in for Facebook Audience Network's NativeBannerAdView (no ad server here). */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type { HEIGHT_50, HEIGHT_100, HEIGHT_120 }

    /** A plain TextView showing the ad's headline. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText(ad.getAdHeadline());
        return view;
    }
}
