package app.ads;

/**
 * Told when a screen's interstitial has finished, whether it was shown or not.
 */
public interface AdCallback {
    void onAdFinished();
}
