/** Stand-in for Facebook Audience Network's NativeAdView (no ad server here). */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    /** A plain TextView showing the ad's headline. */
    public static View render(Context context, NativeAd ad) {
        TextView view = new TextView(context);
        view.setText(ad.getAdHeadline());
        return view;
    }
}
