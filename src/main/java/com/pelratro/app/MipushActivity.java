/*
 * Opened by the push SDK when a notification is tapped. It logs its start, and onMessage starts
 * MainActivity with the message body as push_data, which MainActivity copies into Global.pushData.
 */
package com.pelratro.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;

public class MipushActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushActivity.class.getName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.log("mpush.onCreate");
        super.onCreate(savedInstanceState);
        // Shows this activity's own layout while the SDK hands the intent to onMessage.
        setContentView(R.layout.activity_mipush);
        Log.d("__app8.MipushActivity", "onCreate Mipush");
        Logger.log("mpush.onCreate 2");


    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Logger.log("mpush.onMessage");
        // body is read from the intent the SDK passes in. MainActivity stores it as push data only
        // when it is non-empty.
        String body = intent.getStringExtra("body");
        Log.d("__app8.myit body", body);

        //建立一个Intent
        Intent openIntent=new Intent(this, MainActivity.class);
        //携带一个数据
        openIntent.putExtra("push_data",body);

        //启动
        startActivity(openIntent);



    }

}
