// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mob4399.adunion.listener.OnAuInitListener;

/**
 * Starts the SDK for a media id: it succeeds for any id that is not empty.
 */
public final class AdUnionSDK {
    private AdUnionSDK() {
    }

    public static void init(Context context, AdUnionParams params, OnAuInitListener listener) {
        if (params.debug) {
            Log.d("AdUnionSDK", "init with media id " + params.mediaId);
        }
        Placeholder.MAIN.post(() -> {
            if (TextUtils.isEmpty(params.mediaId)) {
                listener.onFailed("media id is empty");
            } else {
                listener.onSucceed();
            }
        });
    }
}
