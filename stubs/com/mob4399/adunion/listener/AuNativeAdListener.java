// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {
    void onNativeAdLoaded(View view);

    void onNativeAdError(String reason);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
