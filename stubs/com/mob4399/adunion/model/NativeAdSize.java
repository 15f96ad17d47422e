// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion.model;

/**
 * The size in pixels of a native ad's view; a width may be ViewGroup.LayoutParams.MATCH_PARENT.
 */
public class NativeAdSize {
    public final int width;
    public final int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
