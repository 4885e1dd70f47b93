// A stand-in for the ad service's listener: InterstitialAd tells it when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only this callback exists here; the real listener also has failure, open and close
     * callbacks.
     */
    public void onAdLoaded() {
    }
}
