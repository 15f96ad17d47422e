/*
 * Channel SDK hook for the host game, kept as one eagerly created instance. Both init paths report
 * result 1 to their callback at once; login, realName and report have empty bodies and pay only
 * logs. exit ends the process, and the lifecycle hooks do nothing.
 */
package com.valrira;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.valrira.commonlib.entity.GameData;
import com.valrira.commonlib.entity.PayData;
import com.valrira.commonlib.interfaces.ActivityLifecycleInterface;
import com.valrira.commonlib.interfaces.ChannelSdk;
import com.valrira.commonlib.interfaces.InitCallback;
import com.valrira.commonlib.interfaces.JsActions;
import com.valrira.commonlib.utils.LogUtils;

public class PayManager implements ChannelSdk, ActivityLifecycleInterface {
    /**
     * Created when the class loads, so getInstance needs no locking; the private constructor keeps
     * it the only instance.
     */
    private static PayManager instance = new PayManager();
    private InitCallback mInitCallback;//初始化回调
    private PayData mPayData;
    private JsActions mPayCallback;//支付回调
    private JsActions mLoginCallback;//登陆回调
    private JsActions mExitCallback;//退出回调

    private PayManager() {
    }

    public static PayManager getInstance() {

        return instance;
    }

    @Override
    public void onCreate(Activity activity) {


    }

    @Override
    public void init(Application context, InitCallback initCallback) {
        // The callback runs synchronously with 1 before init returns; a null callback would throw
        // NullPointerException.
        initCallback.result(1);
    }

    @Override
    public void initInOnCreate(Activity activity, InitCallback callback) {
        // Same immediate result of 1 as init, delivered on the calling thread.
        callback.result(1);
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void login(Activity activity, JsActions callback) {



    }

    @Override
    public void pay(Activity activity, PayData payData, JsActions actionCallback) {
        LogUtils.d(" ----------uc pay-------------");


    }


    @Override
    public void realName(Activity activity, JsActions callback) {

    }

    @Override
    public void exit(Activity activity, JsActions callback) {
        // System.exit(0) stops the whole process with status 0 rather than finishing activities
        // one by one.
        System.exit(0);
        this.mExitCallback = callback;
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

    @Override
    public void report(Context context, GameData gameData) {

    }
}
