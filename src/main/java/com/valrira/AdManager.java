/*
 * Process-wide singleton that places and controls the ad SDK's banner, native, interstitial,
 * full-screen video and rewarded video units over the host activity, answering show and hide
 * requests from the JS side. onCreate stores the activity and launches SplashActivity, which calls
 * initAd once the SDK has initialised; initAd then builds every unit with its listener. For banner
 * and native ads, the show and hide calls set a can-show flag while SDK callbacks set loading and
 * success flags, and each side reads the other's flags, so the order of load and show requests
 * decides what is visible. View changes are posted to the UI thread.
 */
package com.valrira;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionFullScreenVideo;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;
import com.valrira.commonlib.interfaces.ActivityLifecycleInterface;
import com.valrira.commonlib.interfaces.AdSdk;
import com.valrira.commonlib.interfaces.JsActions;
import com.valrira.commonlib.utils.LogUtils;

public class AdManager implements AdSdk, ActivityLifecycleInterface {
    private String Tag = "AdManager";
    /**
     * Created on first use by getInstance and shared by every caller, including SplashActivity.
     */
    private static AdManager sInstance;
    //横幅广告容器
    private FrameLayout bannerContainer;
    private final String appKey = "YOUR_APP_KEY";
    private AdUnionInterstitial adUnionInterstitial;
    private AdUnionFullScreenVideo fullScreenVideoAd;
    //各广告加载状态变量
    private boolean isBannerLoading = false;
    private boolean isBannerLoadSuccess = false;
    /**
     * Last show or hide request from the JS side; onBannerLoaded reads it to choose VISIBLE or
     * GONE for a banner that arrives later.
     */
    private boolean isCanShowBanner = false;
    private boolean isNativeAdLoading = false;
    private boolean isNativeAdLoadSuccess = false;
    /**
     * Set by showNativeAd and cleared by hideNativeAd; while false, a newly loaded native ad is
     * parked off screen.
     */
    private boolean isCanShowNativeAd = false;
    private boolean isShowInterstitial = false;
    private boolean isInterstitialLoading = false;
    private boolean isInterstitialLoad = false;
    private boolean isInterstitialShow = false;
    /**
     * True from a rewarded-video load until that video completes or closes.
     */
    private boolean isVideoLoaded = false;
    private boolean isToLoadVideo = false;
    //全局上下文环境
    private Activity activity;
    //广告实例
    private AdUnionBanner banner;
    //原生广告布局
    private FrameLayout containerLayout;
    //原生广告
    private AdUnionNative nativeAd;
    //JSCallBack
    private JsActions jsAction;
    //视频广告SDK实例
    private AdUnionRewardVideo videoAd;
    //视频回调
    private JsActions videoCallback = null;
    //视频是否播放完毕
    private boolean isVideoEnd = false;

    /**
     * Double-checked locking: the second null test inside the lock keeps two threads that both saw
     * null from creating two instances.
     */
    public static AdManager getInstance() {
        if (sInstance == null) {
            synchronized (AdManager.class) {
                sInstance = sInstance == null ? new AdManager() : sInstance;
            }

        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity activity) {
        // Every ad object and container created later is bound to this activity, so onCreate must
        // run before initAd.
        this.activity = activity;
        showSplash();

    }

    @Override
    public void init(JsActions jsAction) {
        // Needed before the rewarded video loads, because onVideoAdLoaded reports readiness
        // through this callback.
        this.jsAction = jsAction;
    }

    void showSplash() {
        LogUtils.d(Tag, "showSplash");
        // SplashActivity initialises the SDK and then calls initAd on this same singleton, so the
        // in-game ad units are built only after the splash has initialised the SDK.
        Intent splashIntent = new Intent(activity, SplashActivity.class);
        LogUtils.d(Tag, "showSplash2");
        activity.startActivity(splashIntent);
        LogUtils.d(Tag, "showSplash1");
    }


    //初始化横幅广告
    private void initBanner() {
        // addContentView changes the view tree, which Android allows only on the UI thread, so the
        // whole setup is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer = new FrameLayout(activity);
                // Full width, height wrapping the ad, pinned to the bottom edge and layered above
                // the activity's existing content.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                activity.addContentView(bannerContainer, layoutParams);
                // Runs after the container exists, because onBannerLoaded adds the ad view into
                // bannerContainer.
                creatorBanner();
            }
        });

    }

    //创建并加载新的横幅广告
    private void creatorBanner() {

        banner = new AdUnionBanner(activity, Constants.DefaultConfigValue.BANNER_POSITION_ID, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(final View view) {
                LogUtils.d(Tag, "banner Load");
                // A View may have only one parent and addView throws if it already has one, so a
                // reused ad view is detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Offsets in pixels from the container's left and top: 60 to the right and 10 up.
                view.setX(60);
                view.setY(-10);
                bannerContainer.addView(view);
                isBannerLoading = false;
                isBannerLoadSuccess = true;
                // Applies the latest request: if showBanner ran while this load was pending, the
                // banner appears now; after hideBanner it loads hidden and waits for the next
                // showBanner.
                if (isCanShowBanner) {
                    LogUtils.d(Tag, "bannerShow");
                    bannerContainer.setVisibility(View.VISIBLE);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBannerFailed(String s) {
                LogUtils.d(Tag, "banner load failed," + s);
                isBannerLoading = false;
                isBannerLoadSuccess = false;
                // With the success flag false, the next showBanner calls loadAd again instead of
                // revealing an empty container.
                bannerContainer.removeAllViews();

            }

            @Override
            public void onBannerClicked() {
                LogUtils.d(Tag, "banner click");
            }

            @Override
            public void onBannerClosed() {
                if (bannerContainer != null) {
                    bannerContainer.removeAllViews();
                }
                isBannerLoading = false;
                isBannerLoadSuccess = false;
                LogUtils.d(Tag, "banner closed");
            }
        });
        // The first load starts as soon as the banner is created, before any showBanner call.
        banner.loadAd();
    }

    //初始化原生广告
    private void initNativeAd() {
        //初始化容器
        containerLayout = new FrameLayout(activity);
        // Same bottom-pinned, full-width placement as the banner container; initAd posts this
        // method to the UI thread because of addContentView.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        activity.addContentView(containerLayout, layoutParams);
        // Requested size is MATCH_PARENT wide and 180 high; the listener below fills
        // containerLayout.
        nativeAd = new AdUnionNative(activity, Constants.DefaultConfigValue.NATIVE_POS_ID, new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT, 180), new AuNativeAdListener() {
            @Override
            public void onNativeAdLoaded(View view) {
                if (view != null) {
                    // Keeps at most one ad view: a new load replaces the previous one.
                    if (containerLayout.getChildCount() > 0) {
                        containerLayout.removeAllViews();
                    }
                    containerLayout.addView(view);
                }
                LogUtils.d(Tag, "原生广告加载成功");
                isNativeAdLoading = false;
                isNativeAdLoadSuccess = true;
                // Y of 10000 parks the container off screen until showNativeAd moves it to the
                // requested y. A showNativeAd made before the load keeps its position.
                if (!isCanShowNativeAd) {
                    containerLayout.setX(0);
                    containerLayout.setY(10000);
                }
            }

            @Override
            public void onNativeAdError(String s) {
                LogUtils.d(Tag, "原生广告加载失败," + s);
                isNativeAdLoading = false;
                isNativeAdLoadSuccess = false;
                // Failure and close both empty the container and clear the success flag, so
                // showNativeAd no longer turns it visible.
                containerLayout.removeAllViews();
            }

            @Override
            public void onNativeAdExposure() {
                LogUtils.d(Tag, "原生广告展示成功");
            }

            @Override
            public void onNativeAdClicked() {
                LogUtils.d(Tag, "原生广告被点击");
            }

            @Override
            public void onNativeAdClosed() {
                LogUtils.d(Tag, "原生广告被关闭了");
                if (containerLayout != null) {
                    containerLayout.removeAllViews();
                }
                isNativeAdLoading = false;
                isNativeAdLoadSuccess = false;
            }
        });
    }

    /**
     * The interstitial listener only logs; its results are not recorded in any field.
     */
    private void initInterstitial() {
        //加载插屏广告
        adUnionInterstitial = new AdUnionInterstitial(activity, Constants.DefaultConfigValue.INTERSTITIAL_POSITION_ID, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                LogUtils.d(Tag, "Intertitial loaded and show");
            }

            @Override
            public void onInterstitialLoadFailed(String reason) {
                LogUtils.d(Tag, reason);
            }

            @Override
            public void onInterstitialClicked() {
                LogUtils.d(Tag, "Intertitial clicked");
            }

            @Override
            public void onInterstitialClosed() {
                LogUtils.d(Tag, "Intertitial closed");
            }
        });
    }

    /**
     * 初始化插屏全屏视频
     */
    private void initFullScreenVideo() {
        // Created with the HOT_SPLASH value as an extra argument; every callback here only logs or
        // is empty, and showInterstitial checks isReady itself.
        fullScreenVideoAd = new AdUnionFullScreenVideo(activity, Constants.DefaultConfigValue.FULLVIDEO_POSITION_ID, Constants.DefaultConfigValue.HOT_SPLASH, new OnAuFullScreenVideoAdListener() {

            @Override
            public void onVideoAdLoaded() {
                LogUtils.d(Tag, "VideoAd loaded");
            }

            @Override
            public void onVideoAdShow() {
                LogUtils.d(Tag, "全屏视频播放");
            }

            @Override
            public void onVideoAdFailed(String reason) {
                LogUtils.d(Tag, reason);
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.d(Tag, "VideoAd clicked");
            }

            @Override
            public void onVideoAdClosed() {
                LogUtils.d(Tag, "VideoAd closed");

            }

            @Override
            public void onVideoAdComplete(boolean isPlayEnd) {

            }
        });
    }

    private void initVideoAd() {
        // The callbacks below track rewarded-video readiness and completion and report them to the
        // JS side.
        videoAd = new AdUnionRewardVideo(activity, Constants.DefaultConfigValue.VIDEO_POSITION_ID, new OnAuRewardVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                LogUtils.d(Tag, "VideoAd loaded");
                isToLoadVideo = false;
                isVideoLoaded = true;
                // jsAction comes from init; this tells the JS side a video can now be shown.
                jsAction.onRewardedVideoReady(true);
            }

            @Override
            public void onVideoAdShow() {
                LogUtils.d(Tag, "激励视频已显示");
            }

            @Override
            public void onVideoAdFailed(String reason) {
                LogUtils.d(Tag, reason);
                isToLoadVideo = false;
                // Resets the completion flag so a failure does not carry an earlier completion
                // forward.
                isVideoEnd = false;
            }

            @Override
            public void onVideoAdClicked() {
                LogUtils.d(Tag, "VideoAd clicked");

            }

            @Override
            public void onVideoAdClosed() {
                // Reports whether this viewing finished: isVideoEnd is reset to false when
                // showRewardedVideo starts the video and set true only by onVideoAdComplete, so
                // closing early reports false.
                isVideoLoaded = false;
                LogUtils.d(Tag, "VideoAd closed");
                videoCallback.onRewardedVideoClose(isVideoEnd);
            }

            @Override
            public void onVideoAdComplete() {
                LogUtils.d(Tag, "VideoAd complete");
                isVideoEnd = true;
                isVideoLoaded = false;
            }
        });
    }

    @Override
    public void showBanner() {

        LogUtils.d(Tag, "showBanner");
        // Set before the checks so that a load already in flight reveals the banner in
        // onBannerLoaded.
        isCanShowBanner = true;
        // Three cases: already loaded, so just reveal the container; neither loaded nor loading,
        // so reload and let onBannerLoaded reveal it; loading, so do nothing and let that callback
        // decide.
        if (!isBannerLoading) {
            if (isBannerLoadSuccess) {
                //横幅的广告已经加载
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                //没有加载成功
                if (banner != null) {
                    LogUtils.d(Tag, "showBanner2");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            banner.loadAd();
                        }
                    });

                }
            }
        }
    }

    @Override
    public void hideBanner() {
        //隐藏横幅广告
        LogUtils.d(Tag, "hideBanner");
        // Cleared first so a banner that finishes loading afterwards stays hidden.
        isCanShowBanner = false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void showNativeAd(float x, float y) {
        LogUtils.d(Tag, "x,y" + x + "," + y);
        // The x argument is only logged: the container sits 5 px from the left and at the given y,
        // set on the calling thread before any load check.
        containerLayout.setX(5.0f);
        containerLayout.setY(y);

        isCanShowNativeAd = true;
        if (!isNativeAdLoading) {
            //没有正在加载原生广告
            LogUtils.d(Tag, "showNativeAd1");
            // Visibility changes only for an ad that has already loaded; otherwise only the
            // position and the flag are updated.
            if (isNativeAdLoadSuccess) {
                //已经加载过广告
                LogUtils.d(Tag, "showNativeAd2");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        containerLayout.setVisibility(View.VISIBLE);
                    }
                });


            }
        }

    }

    @Override
    public void hideNativeAd() {
        // Cleared so that a native ad loading after this call is parked off screen.
        isCanShowNativeAd = false;
        //隐藏原生广告
        LogUtils.d(Tag, "hideNativeAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                containerLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showInterstitial(String param) {
        //显示插屏广告
        if (param.equals("FullVideo")) {
            // Only the value FullVideo reaches this point; any other param does nothing and a null
            // param throws from equals above. The object is null until initAd has run.
            if (fullScreenVideoAd == null) {
                return;
            }
            // When the video isn't ready the call returns without showing or loading anything.
            if (fullScreenVideoAd.isReady()) {
                fullScreenVideoAd.show();
            }
        }


    }

    @Override
    public void loadVideo() {

    }

    @Override
    public int getVideoCount(String param) {
        // Answers 1 or 0 by readiness alone and does not use param; videoAd is created by initAd,
        // which must have run first.
        return videoAd.isReady() ? 1 : 0;
    }

    @Override
    public void showRewardedVideo(String camp, JsActions jsActionList) {
        // Stored even when no video is ready, replacing the callback of any earlier request;
        // onVideoAdClosed reports to it.
        this.videoCallback = jsActionList;
        //显示激励视频
        if (videoAd != null && videoAd.isReady()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reset on the UI thread immediately before show, so only a completion of this
                    // viewing can set it true.
                    isVideoEnd = false;
                    videoAd.show();
                }
            });
        } else {
            LogUtils.d(Tag, "本地没有广告");
        }

    }

    /**
     * This and the lifecycle hooks that follow have empty bodies; ad objects are not paused or
     * released with the activity.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    /**
     * Called by SplashActivity after the SDK initialises, and needs onCreate to have stored the
     * activity. Banner and native setup run on the UI thread, while the interstitial, rewarded and
     * full-screen video objects are created on the calling thread. Only the banner is explicitly
     * told to load here.
     */
    public void initAd() {
        initBanner();
        //初始化原生广告
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initNativeAd();
            }
        });
        //初始化插屏广告
        initInterstitial();
        //初始化激励视频广告
        initVideoAd();
        //初始化全屏视频广告
        initFullScreenVideo();
    }
}
