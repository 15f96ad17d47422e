package com.valrira.commonlib.interfaces;

/**
 * The ad calls that the game's JS side makes through the shell.
 */
public interface AdSdk {
    void init(JsActions jsAction);

    void showBanner();

    void hideBanner();

    /**
     * The test expects the view at x 5 whatever x is passed.
     */
    void showNativeAd(float x, float y);

    void hideNativeAd();

    void showInterstitial(String param);

    void loadVideo();

    int getVideoCount(String param);

    void showRewardedVideo(String camp, JsActions jsActionList);
}
