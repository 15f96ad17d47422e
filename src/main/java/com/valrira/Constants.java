/*
 * Fixed configuration for the ad SDK: the media id passed at SDK start-up, one position id per ad
 * unit, and the mode value for full-screen video.
 */
package com.valrira;

public final class Constants
{
    public interface DefaultConfigValue
    {
        String MEDIA_ID = "YOUR_MEDIA_ID";
        String SPLASH_POSITION_ID = "15749";
        String VIDEO_POSITION_ID = "15748";
        String NATIVE_POS_ID = "15750";
        String INTERSTITIAL_POSITION_ID = "15752";
        String FULLVIDEO_POSITION_ID = "15751";
        String BANNER_POSITION_ID = "15747";
        String SERVER_URL = "";
        int HOT_SPLASH = 1;
    }

}
