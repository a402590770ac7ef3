// Stand-in for the Huawei push channel: logs the registration, no vendor service is reached.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.d("HuaWeiRegister", "register " + application.getPackageName());
    }
}
