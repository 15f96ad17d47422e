// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

/**
 * A banner ad: each load hands on this banner's one view.
 */
public class AdUnionBanner {
    private final OnAuBannerAdListener listener;
    private final View view;

    public AdUnionBanner(Activity activity, String positionId, OnAuBannerAdListener listener) {
        this.listener = listener;
        view = Placeholder.make(activity, "Banner ad", 0xFF2E7D32, MATCH_PARENT, 150,
                v -> listener.onBannerClicked(), v -> listener.onBannerClosed());
    }

    public void loadAd() {
        Placeholder.MAIN.post(() -> listener.onBannerLoaded(view));
    }
}
