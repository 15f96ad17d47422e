/*
 * Splash screen launched over the game by AdManager.showSplash. It adds a full-screen container,
 * settles the phone-state and storage permissions, then initialises the ad SDK with MEDIA_ID in
 * debug mode. On success it has AdManager build the in-game ad units and loads the splash ad into
 * the container; the activity finishes when the splash is dismissed or fails to load, or when SDK
 * initialisation fails.
 */
package com.valrira;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.valrira.commonlib.utils.LogUtils;

public class SplashActivity extends Activity implements OnAuSplashAdListener {

    public static final String TAG = "SplashActivity";
    private ViewGroup container;
    AdUnionSplash adUnionSplash;
    /**
     * Tags this activity's permission request so onRequestPermissionsResult ignores results for
     * any other code.
     */
    private static int REQ_PERMISSION_CODE = 1001;
    private static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "SplashActivity");
        setContentView(R.layout.activity_splash);
        //开屏广告容器
        container = new FrameLayout(this);
        // Fills the screen over the activity_splash layout; the splash ad is drawn into it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        this.addContentView(container, lp);
        // SDK initialisation waits until both permissions in PERMISSIONS are granted or may no
        // longer be asked for.
        checkAndRequestPermissions();

    }

    private void checkAndRequestPermissions() {
        boolean allGranted = (hasPermission(Manifest.permission.READ_PHONE_STATE)
                && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        if (allGranted) {
            initSDK();
        } else {
            // Asks for both permissions even if one is already granted; the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQ_PERMISSION_CODE);
        }
    }

    private boolean hasPermission(String permission) {
        return (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_PERMISSION_CODE) {
            // Asks again while a denied permission may still be asked for. Once none may (denied
            // for good, or not grantable on this Android version) the SDK starts without it.
            boolean canAskAgain = false;
            for (String permission : PERMISSIONS) {
                // Example: phone state granted and storage denied once gives true, so the dialog
                // is shown again; storage denied with don't ask again makes the rationale check
                // false, so the loop ends false and the SDK starts.
                canAskAgain |= !hasPermission(permission)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            if (canAskAgain) {
                checkAndRequestPermissions();
            } else {
                initSDK();
            }
        }
        // Forwarded to super for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initSDK() {
        //初始化SDK
        LogUtils.d(TAG, "initSDK");
        AdUnionSDK.init(this, new AdUnionParams.Builder(Constants.DefaultConfigValue.MEDIA_ID).setDebug(true).build(), onAuInitListener);
    }

    private OnAuInitListener onAuInitListener = new OnAuInitListener() {
        @Override
        public void onSucceed() {
            LogUtils.d(TAG, "SDK initialize succeed");
            //创建好广告控件后，加载广告控件进行显示
            AdManager.getInstance().initAd();
            // fetchAD attaches the splash to the container view, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fetchAD();

                }
            });
        }

        @Override
        public void onFailed(String error) {
            LogUtils.d(TAG, "SDK initialize onFailed," + "error msg = " + error);

            // Closing on failure returns to the game without initAd having run.
            finish();
        }
    };


    private void fetchAD() {
        adUnionSplash = new AdUnionSplash();
        // This activity is the listener, so the callbacks below receive the splash result.
        adUnionSplash.loadSplashAd(this, container, Constants.DefaultConfigValue.SPLASH_POSITION_ID, this);
    }

    @Override
    public void onSplashExposure() {
        LogUtils.d(TAG, "Splash ad loaded");

    }

    @Override
    public void onSplashDismissed() {
        LogUtils.d(TAG, "Splash ad dismissed");
        // Dismissal and load failure both close the splash and return to the activity that
        // launched it.
        finish();
    }

    @Override
    public void onSplashLoadFailed(String reason) {
        LogUtils.d(TAG, "Splash ad load failed," + reason);
        finish();
    }

    @Override
    public void onSplashClicked() {
        Log.i(TAG, "Splash ad clicked");
    }
}
