/** Stand-in for Facebook Audience Network's Ad (no ad server here). */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
