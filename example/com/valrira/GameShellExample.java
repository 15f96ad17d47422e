/*
 * Drives the plug-in the way a game shell would, inside a single Robolectric test, and prints each
 * result to standard output instead of asserting. It starts PayManager, then AdManager with a
 * JsActions that prints its callbacks. It then picks up the SplashActivity that AdManager.onCreate
 * starts, grants its permissions and lets the splash ad run and finish. Next it exercises the
 * banner, the native ad, the rewarded video and the full-screen video, and calls PayManager.exit
 * last. Ad loads and timers run only when the test advances the main looper with idle or idleFor,
 * so the order of those calls decides what each print sees.
 */
package com.valrira;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.commonlib.interfaces.JsActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: plays the game shell's part, and no more, under Robolectric (the Android host). It
 * joins the plug-in as the shell does and prints what each call gives back; PayManager.exit ends
 * the run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameShellExample {
    /**
     * Matched index by index with the two PERMISSION_GRANTED entries passed to
     * onRequestPermissionsResult below.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void run() {
        // Sends android.util.Log output to standard output, so log lines appear among the printed
        // results.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so it has a window and a
        // content view for the ads to be added to.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Both init callbacks print their code; PayManagerTest expects 1 from each.
        PayManager.getInstance().init(game.getApplication(), code -> System.out.println("init: " + code));
        PayManager.getInstance().initInOnCreate(game, code -> System.out.println("initInOnCreate: " + code));

        JsActions jsActions = new JsActions() {
            @Override
            public void onRewardedVideoReady(boolean ready) {
                System.out.println("onRewardedVideoReady(" + ready + ")");
            }

            @Override
            public void onRewardedVideoClose(boolean isPlayEnd) {
                System.out.println("onRewardedVideoClose(" + isPlayEnd + ")");
            }
        };
        AdManager ads = AdManager.getInstance();
        // init comes before onCreate, so the JsActions are registered before any ad can load and
        // report readiness.
        ads.init(jsActions);
        ads.onCreate(game);
        // The intent is the one AdManager.onCreate started from the game activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        // This is the request the splash made while setup() ran.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        System.out.println("permission request: " + Arrays.toString(request.requestedPermissions));
        // The grant comes before the answer below, so permission checks the splash makes while
        // handling the result find both permissions held.
        shadowOf(splash.getApplication()).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Runs the posted work, so the SDK starts and the splash ad is added.
        shadowOf(getMainLooper()).idle();
        System.out.println("splash ad shown: " + shows(splash, "Splash ad"));
        // Three seconds is how long AdManagerTest expects the splash ad to stay before the splash
        // finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("splash finished: " + splash.isFinishing());

        // AdManagerTest reads child 0 as the banner container and child 1 as the native ad
        // container.
        ViewGroup content = game.findViewById(android.R.id.content);
        View banner = content.getChildAt(0);
        View nativeAd = content.getChildAt(1);
        ads.showBanner();
        System.out.println("banner after showBanner: " + visibility(banner));
        ads.hideBanner();
        System.out.println("banner after hideBanner: " + visibility(banner));
        // AdManagerTest expects x to be 5 whatever x is passed, and y to be 300 here.
        ads.showNativeAd(100, 300);
        System.out.println("native ad after showNativeAd(100, 300): x " + nativeAd.getX() + ", y "
                + nativeAd.getY() + ", " + visibility(nativeAd));
        ads.hideNativeAd();
        System.out.println("native ad after hideNativeAd: " + visibility(nativeAd));

        // AdManagerTest expects 1 while a rewarded video is ready.
        System.out.println("getVideoCount: " + ads.getVideoCount("camp"));
        ads.showRewardedVideo("camp", jsActions);
        System.out.println("rewarded video shown: " + shows(game, "Rewarded video ad"));
        // Five seconds lets the rewarded video play to its end, so onRewardedVideoClose(true)
        // prints and the next video loads.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        ads.showInterstitial("FullVideo");
        System.out.println("full-screen video shown: " + shows(game, "Full-screen video ad"));
        System.out.println("PayManager.exit: the process ends with status 0");
        PayManager.getInstance().exit(game, jsActions);
    }

    /**
     * Searches the whole window, so an ad counts as shown wherever it was added.
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the word.
     */
    private static boolean shows(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static String visibility(View view) {
        // Any state other than VISIBLE, including INVISIBLE, prints as "gone".
        return view.getVisibility() == View.VISIBLE ? "visible" : "gone";
    }
}
