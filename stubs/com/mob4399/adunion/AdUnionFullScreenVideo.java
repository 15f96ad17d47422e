// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;

/**
 * A full-screen video ad: completion is reported only when it played to the end.
 */
public class AdUnionFullScreenVideo extends VideoAd {
    public AdUnionFullScreenVideo(Activity activity, String positionId, int orientation, OnAuFullScreenVideoAdListener listener) {
        super(activity, "Full-screen video ad", 0xFFBF360C, listener::onVideoAdLoaded, listener::onVideoAdShow,
                listener::onAdVideoBarClick, () -> listener.onVideoAdComplete(true), listener::onVideoAdClosed);
    }
}
