/** Stand-in for Facebook Audience Network's AdSettings (no ad server here). */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) { }
}
