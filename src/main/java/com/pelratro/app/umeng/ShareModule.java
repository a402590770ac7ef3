/*
 * Exposes the share SDK to JavaScript under the name UMShareModule, without any method JS can
 * call; Java code starts it through the static initSocialSDK.
 */
package com.pelratro.app.umeng;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.umeng.socialize.UMShareAPI;

/**
 * The share SDK's module for JS.
 */
public class ShareModule extends ReactContextBaseJavaModule {
    public ShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UMShareModule";
    }

    /**
     * Starts the share SDK for the activity that shares.
     */
    public static void initSocialSDK(Activity activity) {
        // The returned UMShareAPI is not kept; only the get call for this activity matters.
        UMShareAPI.get(activity);
    }
}
