// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

/**
 * A native ad of the given size, loaded when it is built; it is exposed once on a window.
 */
public class AdUnionNative {
    public AdUnionNative(Activity activity, String positionId, NativeAdSize size, AuNativeAdListener listener) {
        View view = Placeholder.make(activity, "Native ad", 0xFF6A1B9A, size.width, size.height,
                v -> listener.onNativeAdClicked(), v -> listener.onNativeAdClosed());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onNativeAdExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        Placeholder.MAIN.post(() -> listener.onNativeAdLoaded(view));
    }
}
