/*
 * Static pass-throughs to UMConfigure that keep its two steps apart: preInit at every launch and
 * full init only later, with every argument handed on unchanged.
 */
package com.pelratro.app.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * The app's entry to Umeng's common SDK.
 */
public class RNUMConfigure {
    /**
     * Runs at every start, before the user has agreed to anything; sends nothing.
     */
    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.preInit(context, appkey, channel);
    }

    /**
     * PushTest shows that push registration succeeds only once this has run.
     */
    public static void init(Context context, String appkey, String channel, int type, String secret) {
        UMConfigure.init(context, appkey, channel, type, secret);
    }
}
