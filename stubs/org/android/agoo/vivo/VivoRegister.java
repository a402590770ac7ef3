// Stand-in for the vivo push channel: logs the registration, no vendor service is reached.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.d("VivoRegister", "register " + context.getPackageName());
    }
}
