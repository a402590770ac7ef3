// Stand-in for the ACCS push channel: it opens no connection and logs the settings it gets.
package com.taobao.accs;

import android.content.Context;
import android.util.Log;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig config) {
        Log.d("ACCSClient", "init " + config);
    }
}
