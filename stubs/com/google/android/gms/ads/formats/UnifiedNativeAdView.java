/** Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView (no ad server here). */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) { super(context); }

    public void setHeadlineView(View view) { headlineView = view; }
    public void setNativeAd(UnifiedNativeAd ad) { nativeAd = ad; }
}
