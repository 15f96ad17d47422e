package com.valrira.commonlib.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.valrira.commonlib.entity.GameData;
import com.valrira.commonlib.entity.PayData;

/**
 * The channel calls that the shell makes: init, login, pay, real-name check, exit and report.
 */
public interface ChannelSdk {
    /**
     * init takes the Application and initInOnCreate the game activity; PayManagerTest expects each
     * to report code 1.
     */
    void init(Application context, InitCallback initCallback);

    void initInOnCreate(Activity activity, InitCallback callback);

    void login(Activity activity, JsActions callback);

    void pay(Activity activity, PayData payData, JsActions actionCallback);

    void realName(Activity activity, JsActions callback);

    void exit(Activity activity, JsActions callback);

    void report(Context context, GameData gameData);
}
