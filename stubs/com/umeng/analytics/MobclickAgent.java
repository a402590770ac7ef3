// Stand-in for Umeng's analytics: logs the session's page starts and ends instead of sending them.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static long sSessionContinueMillis;

    public static void setSessionContinueMillis(long interval) {
        sSessionContinueMillis = interval;
    }

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "onPause " + context.getClass().getName());
    }
}
