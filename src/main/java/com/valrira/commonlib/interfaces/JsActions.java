package com.valrira.commonlib.interfaces;

/**
 * Handed in by the shell: the calls back to the game's JS side.
 */
public interface JsActions {
    void onRewardedVideoReady(boolean ready);

    /**
     * false when the video was closed before its end.
     */
    void onRewardedVideoClose(boolean isPlayEnd);
}
