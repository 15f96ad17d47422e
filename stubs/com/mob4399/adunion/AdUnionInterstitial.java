// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

/**
 * An interstitial ad, loaded when it is built.
 */
public class AdUnionInterstitial {
    public AdUnionInterstitial(Activity activity, String positionId, OnAuInterstitialAdListener listener) {
        Placeholder.MAIN.post(listener::onInterstitialLoaded);
    }
}
