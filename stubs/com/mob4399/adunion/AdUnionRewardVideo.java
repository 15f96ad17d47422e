// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

/**
 * A rewarded video ad: completion is reported only when it played to the end.
 */
public class AdUnionRewardVideo extends VideoAd {
    public AdUnionRewardVideo(Activity activity, String positionId, OnAuRewardVideoAdListener listener) {
        super(activity, "Rewarded video ad", 0xFFC62828, listener::onVideoAdLoaded, listener::onVideoAdShow,
                listener::onVideoAdClicked, listener::onVideoAdComplete, listener::onVideoAdClosed);
    }
}
