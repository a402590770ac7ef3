// Stand-in for the agoo push registration: logs the ACCS tag it is given.
package com.taobao.agoo;

import android.content.Context;
import android.util.Log;

public class TaobaoRegister {
    public static void setAccsConfigTag(Context context, String tag) {
        Log.d("TaobaoRegister", "setAccsConfigTag " + tag);
    }
}
