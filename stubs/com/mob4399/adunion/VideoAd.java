// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A video ad, loaded when it is built. show() plays it over the activity for 5 s, or until its
 * Close control ends it early; then the next one loads.
 */
class VideoAd {
    private static final long PLAY_MILLIS = 5000;
    private final Activity activity;
    private final String word;
    private final int color;
    private final Runnable loaded;
    private final Runnable shown;
    private final Runnable clicked;
    private final Runnable completed;
    private final Runnable closed;
    private final Runnable playedToEnd = () -> end(true);
    private boolean ready;
    private View playing;

    /** The five Runnables report to the ad's listener. */
    VideoAd(Activity activity, String word, int color, Runnable loaded, Runnable shown, Runnable clicked,
            Runnable completed, Runnable closed) {
        this.activity = activity;
        this.word = word;
        this.color = color;
        this.loaded = loaded;
        this.shown = shown;
        this.clicked = clicked;
        this.completed = completed;
        this.closed = closed;
        load();
    }

    private void load() {
        Placeholder.MAIN.post(() -> {
            ready = true;
            loaded.run();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        playing = Placeholder.make(activity, word, color, MATCH_PARENT, MATCH_PARENT, v -> clicked.run(), v -> end(false));
        activity.addContentView(playing, playing.getLayoutParams());
        shown.run();
        Placeholder.MAIN.postDelayed(playedToEnd, PLAY_MILLIS);
    }

    private void end(boolean complete) {
        Placeholder.MAIN.removeCallbacks(playedToEnd);
        if (complete) {
            completed.run();
        }
        ((ViewGroup) playing.getParent()).removeView(playing);
        playing = null;
        closed.run();
        load();
    }
}
