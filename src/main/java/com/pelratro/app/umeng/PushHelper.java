/*
 * Prepares push messaging before full SDK initialisation. preInit configures the ACCS client with
 * the app key and secret under the "default" tag, links push registration to that tag, then
 * pre-initialises the common SDK with the app key and channel. Exceptions from the ACCS setup are
 * printed and skipped, so UMConfigure.preInit still runs.
 */
package com.pelratro.app.umeng;

import android.content.Context;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

public class PushHelper {
    private static final String TAG = "PushHelper";

    public static void preInit(Context context) {
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + "YOUR_UMENG_APPKEY");
            builder.setAppSecret("YOUR_UMENG_MESSAGE_SECRET");
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(context,"YOUR_UMENG_APPKEY","Channel_ID");

        // The result is discarded; this only queries whether the current process is the main one.
        isMainProcess(context);
    }

    public static boolean isMainProcess(Context applicationContext) {
        // Wraps UMUtils.isMainProgress so callers can limit push setup to the main process.
        return UMUtils.isMainProgress(applicationContext);
    }

    private static void registerDeviceChannel(Context applicationContext) {
    }

}
