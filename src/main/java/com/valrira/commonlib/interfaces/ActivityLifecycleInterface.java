/*
 * Declares ten callbacks: the seven activity lifecycle steps plus the new-intent, activity-result
 * and configuration-change hooks. Each callback takes the game activity as its first argument, so
 * an implementer is handed the activity on every call.
 */
package com.valrira.commonlib.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game activity's lifecycle, handed on by the shell to each plug-in.
 */
public interface ActivityLifecycleInterface {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity, Configuration newConfig);
}
