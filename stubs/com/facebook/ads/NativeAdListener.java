/** Stand-in for Facebook Audience Network's NativeAdListener (no ad server here). */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
