/*
 * Forwards debug messages to android.util.Log, using the tag "LogUtils" when the caller gives
 * none.
 */
package com.valrira.commonlib.utils;

import android.util.Log;

/**
 * Debug logging for the plug-ins.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }
}
