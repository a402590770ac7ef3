// Stand-in for the OPPO push channel: logs the registration, no vendor service is reached.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        // Unlike the real register, this ignores appSecret.
        Log.d("OppoRegister", "register " + appKey);
    }
}
