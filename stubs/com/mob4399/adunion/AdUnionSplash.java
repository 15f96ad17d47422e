// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

/**
 * Shows the splash ad in the given container for 3 s, or until its Close control is used.
 */
public class AdUnionSplash {
    private static final long SHOW_MILLIS = 3000;
    private final Runnable timeUp = this::dismiss;
    private ViewGroup container;
    private View shown;
    private OnAuSplashAdListener listener;

    public void loadSplashAd(Activity activity, ViewGroup container, String positionId, OnAuSplashAdListener listener) {
        this.container = container;
        this.listener = listener;
        Placeholder.MAIN.post(() -> {
            shown = Placeholder.make(activity, "Splash ad", 0xFF1565C0, MATCH_PARENT, MATCH_PARENT,
                    v -> listener.onSplashClicked(), v -> dismiss());
            container.addView(shown);
            listener.onSplashExposure();
            Placeholder.MAIN.postDelayed(timeUp, SHOW_MILLIS);
        });
    }

    private void dismiss() {
        Placeholder.MAIN.removeCallbacks(timeUp);
        container.removeView(shown);
        listener.onSplashDismissed();
    }
}
