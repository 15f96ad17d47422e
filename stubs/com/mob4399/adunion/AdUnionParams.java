// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

/**
 * What AdUnionSDK.init starts the SDK with.
 */
public class AdUnionParams {
    final String mediaId;
    final boolean debug;

    private AdUnionParams(String mediaId, boolean debug) {
        this.mediaId = mediaId;
        this.debug = debug;
    }

    public static class Builder {
        private final String mediaId;
        private boolean debug;

        public Builder(String mediaId) {
            this.mediaId = mediaId;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AdUnionParams build() {
            return new AdUnionParams(mediaId, debug);
        }
    }
}
