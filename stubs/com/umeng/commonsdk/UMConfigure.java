// Stand-in for Umeng's UMConfigure: keeps the app key, channel and push secret in the app's
// preferences, where the push stand-in reads them. It never connects anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

public class UMConfigure {
    private static boolean sLogEnabled;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channel) {
        prefs(context).edit().putString("appkey", appkey).putString("channel", channel).apply();
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        prefs(context).edit().putString("appkey", appkey).putString("channel", channel)
                .putString("push_secret", pushSecret).apply();
    }

    /** The push secret given to init, or null before init. */
    public static String getPushSecret(Context context) {
        return prefs(context).getString("push_secret", null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng_common", Context.MODE_PRIVATE);
    }
}
