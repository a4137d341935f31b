/** Stand-in for the Unity Ads SDK's UnityAds (no ad server here). */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {
    private static final String TAG = "UnityAds";
    private static final List<IUnityAdsListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Set<String> READY = Collections.synchronizedSet(new HashSet<String>());
    private static volatile boolean testFill;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, INVALID_ARGUMENT, SHOW_ERROR }

    /** Test switch: when true, loads make placements ready; false (default) also forgets them. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
        if (!fill) READY.clear();
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) { }

    /** Every added listener hears every event; listeners are never removed. */
    public static void addListener(IUnityAdsListener listener) { if (listener != null) LISTENERS.add(listener); }

    public static boolean isReady(String placementId) { return READY.contains(placementId); }

    public static void load(final String placementId) {
        post(new Runnable() {
            @Override
            public void run() {
                // With the switch off the load is dropped with no callback at all, and with it on
                // the placement turns ready with no ad downloaded.
                if (!testFill) return;
                READY.add(placementId);
                for (IUnityAdsListener l : LISTENERS) l.onUnityAdsReady(placementId);
            }
        });
    }

    public static void show(Activity activity, final String placementId) {
        final boolean ready = READY.remove(placementId);
        final String message = "Placement " + placementId + " is not ready";
        if (!ready) Log.e(TAG, "show: " + message);
        post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    for (IUnityAdsListener l : LISTENERS) l.onUnityAdsError(UnityAdsError.SHOW_ERROR, message);
                    return;
                }
                // No video plays: every listener hears start and then COMPLETED at once, where
                // Unity Ads reports finish only when playback ends or is skipped.
                for (IUnityAdsListener l : LISTENERS) l.onUnityAdsStart(placementId);
                for (IUnityAdsListener l : LISTENERS) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
