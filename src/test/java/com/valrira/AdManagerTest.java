/*
 * Checks AdManager's banner, native, rewarded, full-screen and splash behaviour on a Robolectric
 * game activity. startGame builds a fresh game, runs AdManager.init and onCreate, and builds the
 * SplashActivity from the intent that onCreate started. The helpers find ad views by the word on
 * them, press their Close control and answer permission requests. play and the direct looper calls
 * advance the main looper, and the order of show, hide and idle calls decides whether an ad has
 * loaded at each assertion.
 */
package com.valrira;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.commonlib.interfaces.JsActions;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AdManager stays one instance for the whole run: each test starts a new game through it, and the
 * names sort the full-screen test, which first calls it before any initAd, to the front.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdManagerTest {
    /**
     * answer sends one result per entry here, in this order.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final AdManager ads = AdManager.getInstance();
    /**
     * JUnit makes a new test instance for each test, so the list starts empty every time. It
     * records each callback in order as "ready <bool>" or "close <bool>".
     */
    private final List<String> jsCalls = new ArrayList<>();
    private final JsActions jsActions = new JsActions() {
        @Override
        public void onRewardedVideoReady(boolean ready) {
            jsCalls.add("ready " + ready);
        }

        @Override
        public void onRewardedVideoClose(boolean isPlayEnd) {
            jsCalls.add("close " + isPlayEnd);
        }
    };
    /**
     * Replaced on each startGame; gameContainer and the window searches read it.
     */
    private Activity game;

    /** As the shell starts a game: AdManager.init and onCreate, then the SplashActivity they start. */
    private SplashActivity startGame(boolean granted) {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        ads.init(jsActions);
        ads.onCreate(game);
        // The assertion fails the test if onCreate started anything other than SplashActivity.
        Intent splash = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // When granted is false, the splash finds the permissions missing and asks for them, which
        // the test then answers through answer().
        if (granted) {
            shadowOf(game.getApplication()).grantPermissions(PERMISSIONS);
        }
        return Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
    }

    private ViewGroup gameContainer(int index) {
        // Child 0 of the content view is the banner container and child 1 the native ad container.
        return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(index);
    }

    private static List<View> find(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Uses the Close control of the ad that shows the given word. */
    private static void close(View root, String word) {
        // The first match is the ad's label, and its parent is the ad block. Searching for Close
        // only inside that block presses the right ad's Close control when several ads are on
        // screen. If the word is not found, get(0) throws and the test fails.
        find((View) find(root, word).get(0).getParent(), "Close").get(0).performClick();
    }

    /** Answers the permission request as the system does, with one result for both. */
    private static void answer(SplashActivity splash, int requestCode, int result) {
        // The requestCode must be the one the splash used, or the result will not match its
        // request.
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result, result});
        // Delivers the answer through the activity-result path that the framework uses for
        // permission results, rather than calling onRequestPermissionsResult directly.
        shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode,
                Activity.RESULT_OK, data);
    }

    private void play(int seconds) {
        // Advances the clock by the given seconds and runs every task due in that span, such as
        // the 3 s splash and 5 s video timers.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void fullScreenVideoDoesNothingBeforeInitAdAndPlaysOnceReady() {
        // No game has been started yet, so this must neither throw nor queue a play. The count of
        // exactly 1 below shows that only the later call played.
        ads.showInterstitial("FullVideo");
        startGame(true);
        ads.showInterstitial("FullVideo");
        assertEquals(1, find(game.getWindow().getDecorView(), "Full-screen video ad").size());
    }

    @Test
    public void nativeAdMovesToXFiveAndTheGivenYAlsoWhenAskedBeforeItLoads() {
        SplashActivity splash = startGame(false);
        shadowOf(game.getApplication()).grantPermissions(PERMISSIONS);
        answer(splash, shadowOf(splash).getLastRequestedPermission().requestCode, PackageManager.PERMISSION_GRANTED);
        shadowOf(getMainLooper()).runOneTask(); // the SDK starts and the ads begin to load
        ViewGroup nativeAd = gameContainer(1);
        // Called before the load has landed, so the position must be held and applied when the
        // view arrives.
        ads.showNativeAd(100, 300);
        float shownY = nativeAd.getTranslationY(); // where showNativeAd put it, as the load must keep
        shadowOf(getMainLooper()).idle();
        assertEquals(1, find(nativeAd, "Native ad").size());
        // x is 5 even though 100 was passed.
        assertEquals(5f, nativeAd.getX(), 0);
        assertEquals(shownY, nativeAd.getTranslationY(), 0);

        ads.hideNativeAd();
        assertEquals(View.GONE, nativeAd.getVisibility());
        // After a hide, showing again at y 200 both moves the ad and makes it visible.
        ads.showNativeAd(100, 200);
        assertEquals(5f, nativeAd.getX(), 0);
        assertEquals(200f, nativeAd.getY(), 0);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        ads.hideNativeAd();
    }

    @Test
    public void rewardedVideoTellsReadyAndWhetherItPlayedToTheEnd() {
        startGame(true);
        // Exactly one readiness report arrives while the game starts.
        assertEquals(Arrays.asList("ready true"), jsCalls);
        assertEquals(1, ads.getVideoCount("camp"));
        ads.showRewardedVideo("camp", jsActions);
        // Five seconds plays the video to its end, which adds "close true"; the reload then adds
        // "ready true".
        play(5);
        ads.showRewardedVideo("camp", jsActions);
        // Closing early adds "close false". The reload is only posted and the looper is not
        // advanced, so no "ready" follows and the count drops to 0.
        close(game.getWindow().getDecorView(), "Rewarded video ad");
        assertEquals(0, ads.getVideoCount("camp"));
        // No video is ready, so this call adds nothing; the list stays at four entries.
        ads.showRewardedVideo("camp", jsActions);
        assertEquals(Arrays.asList("ready true", "close true", "ready true", "close false"), jsCalls);
    }

    @Test
    public void showBannerShowsItOnceLoadedAndHideBannerKeepsALateLoadHidden() {
        startGame(true);
        ViewGroup banner = gameContainer(0);
        ads.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, find(banner, "Banner ad").size());
        ads.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());

        // Closing it empties the container; showBanner then reloads, and a hideBanner before that
        // load lands keeps it hidden.
        close(banner, "Banner ad");
        assertEquals(0, banner.getChildCount());
        // The hideBanner comes before the reload lands.
        ads.showBanner();
        ads.hideBanner();
        shadowOf(getMainLooper()).idle();
        // After the idle the banner has loaded into the container, which stays GONE.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void splashAsksAgainWhileItMayThenShowsTheAdAndFinishes() {
        SplashActivity splash = startGame(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        // While the rationale flag is true, a denial makes the splash ask again; assertNotSame
        // proves a new request was made.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        answer(splash, asked.requestCode, PackageManager.PERMISSION_DENIED);
        ShadowActivity.PermissionsRequest askedAgain = shadowOf(splash).getLastRequestedPermission();
        assertNotSame(asked, askedAgain);
        // No splash ad is shown while the answer is pending.
        assertEquals(0, find(splash.getWindow().getDecorView(), "Splash ad").size());

        // Denied for good: the SDK starts without the permissions.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], false);
        answer(splash, askedAgain.requestCode, PackageManager.PERMISSION_DENIED);
        // With the rationale flag false, the denial raises no new request, so the last request is
        // still the second one.
        assertEquals(askedAgain, shadowOf(splash).getLastRequestedPermission());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, find(splash.getWindow().getDecorView(), "Splash ad").size());
        // The banner and native ad containers have both been added to the game's content view.
        assertEquals(2, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
        assertFalse(splash.isFinishing());
        // The splash stays open until the 3 s splash timer has run.
        play(3);
        assertTrue(splash.isFinishing());
    }
}
