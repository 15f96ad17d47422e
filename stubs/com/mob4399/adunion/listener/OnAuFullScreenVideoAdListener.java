// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion.listener;

public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String reason);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean isPlayEnd);
}
