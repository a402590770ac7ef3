/*
 * Exposes the push SDK to JavaScript under the name UMPushModule, without any method JS can call;
 * Java code starts the SDK through the static initPushSDK.
 */
package com.pelratro.app.umeng;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.umeng.message.PushAgent;

/**
 * The push SDK's module for JS.
 */
public class PushModule extends ReactContextBaseJavaModule {
    public PushModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UMPushModule";
    }

    /**
     * Starts the push SDK for the activity that receives pushes.
     */
    public static void initPushSDK(Activity activity) {
        // The returned agent is not kept; only the getInstance call for this activity matters
        // here.
        PushAgent.getInstance(activity);
    }
}
