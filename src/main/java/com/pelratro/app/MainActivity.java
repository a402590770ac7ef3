/*
 * Hosts the React Native app and wires native SDKs into its lifecycle. onCreate shows the splash
 * and starts the crash handler, share, push and analytics SDKs. It copies a push_data extra into
 * Global.pushData, then registers a receiver and sends it a com.alreadyLoding broadcast that only
 * logs React contexts. onResume and onPause report sessions to analytics. sendEvent and the
 * MyModule bridge module carry events between native code and JS.
 */
package com.pelratro.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.pelratro.app.umeng.PushModule;
import com.pelratro.app.umeng.ShareModule;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {
  /**
   * Set only by MyModule's constructor, so it stays null until that module is created. The
   * receiver prints it next to the instance manager's current context to compare the two.
   */
  public static ReactContext MyContext;

  /**
   * 和js方交互底层实现
   *
   * @param reactContext
   * @param eventName
   * @param params
   */
  public static void sendEvent(ReactContext reactContext, String eventName,
                               String params) {
    System.out.println("reactContext="+reactContext);
    Log.e("aaaa","我执行了");
    // Emits on the JS device event emitter, so JS listeners subscribed to eventName get params as
    // a single string. reactContext must be non-null.
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);

  }

  /**
   * Receives the broadcast that onCreate sends to this activity and logs both context references.
   * It changes no state.
   */
  private BroadcastReceiver myReceiver=new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Log.d("__app8.收到广播1","xxx");
      if (intent.getAction().equals("com.alreadyLoding")) {
        Log.d("__app8.收到广播2","xxx");
        System.out.println("__app8.ctx 0 reactContext="+ MyContext);

        System.out.println("__app8.ctx 1 reactContext="+    getReactInstanceManager().getCurrentReactContext());
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Log.d("__main","onCreate main");
    Logger.log("main.onCreate");
    // This runs before super.onCreate, so the splash is requested before ReactActivity starts
    // loading the JS app.
    SplashScreen.show(this);
    super.onCreate(savedInstanceState);
    CrashHandler crashHandler = CrashHandler.getInstance();
    //注册crashHandler
    crashHandler.init(this);
    /*分享SDK*/
    ShareModule.initSocialSDK(this);
/*推送SDK*/
    PushModule.initPushSDK(this);
    // Passes one second (1000 ms) as the analytics session continuation interval.
    MobclickAgent.setSessionContinueMillis(1000L);

    PushAgent.getInstance(this).onAppStart();
    Log.d("app.__main2","main2");
    Intent it = getIntent();
    Log.d("app.__main2","main3");
    // MipushActivity puts this extra when a notification opens the app. A null or empty value
    // leaves Global.pushData as it was, which is "" on a fresh process.
    if (it.getStringExtra("push_data") != null&&!it.getStringExtra("push_data").isEmpty()) {
      Log.d("__app8.myit 2", it.getStringExtra("push_data"));
      Log.d("__app8.push_data", it.getStringExtra("push_data"));
      Global.pushData = it.getStringExtra("push_data");
      getReactInstanceManager().getCurrentReactContext();
      Log.d("__app8.demo","demo2");
    } else {
      Log.d("__app8.myit 1", "empty22");
    }

    Log.d("__app8.pushData set","123");
    Log.d("app.__main2","main4");


    /*register广播 start*/
    Log.d("__app8.发送广播1","xxx");


    // The receiver is registered before the broadcast is sent; in the other order the broadcast
    // would find no receiver. onReceive runs later on the main thread, after onCreate returns.
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.alreadyLoding");
    registerReceiver(myReceiver,filter);

    Log.d("__app8.发送广播2","xxx");

    Intent broadcast = new Intent("com.alreadyLoding");
    sendBroadcast(broadcast);

    Log.d("__app8.发送广播3","xxx");
    /*register广播 end*/
    System.out.println("__app8.ctx 2 reactContext="+  getReactInstanceManager().getCurrentReactContext());
  }

  @Override
  public void onStart() {
    super.onStart();
    Log.d("__app8.__main","onStart");
    System.out.println("__app8.ctx 4 reactContext="+  getReactInstanceManager().getCurrentReactContext());
  }
  @Override
  public void onResume() {
    super.onResume();
    Log.d("__app8.__main","onResume");
    // Pairs with MobclickAgent.onPause below so analytics can time how long this activity is in
    // the foreground.
    MobclickAgent.onResume(this);
    // getIntent returns the intent that started this activity. Its data extra is only logged here.
    Intent it = getIntent();

    if(it.getStringExtra("data")!=null && !it.getStringExtra("data").isEmpty()) {
      Log.d("__app8.it2", it.getStringExtra("data"));

      Log.d("__app.demo2","demo1");

      Log.d("__app.demo2","demo2");


    } else {
      Log.d("__app8.it2", "empty22");
    }

    System.out.println("__app8.ctx 3 reactContext="+    getReactInstanceManager().getCurrentReactContext());

  }
  @Override
  protected void onPause() {
    super.onPause();
    Log.e("__app8.__main","onPause="+"");
    MobclickAgent.onPause(this);
  }

    @Override
    protected void onDestroy() {
        // Undoes the registerReceiver from onCreate, so the receiver does not outlive this
        // activity.
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards results so the share SDK can deliver the outcome of screens it launched from this
    // activity.
    UMShareAPI.get(this).onActivityResult(requestCode,resultCode, data);
  }

  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // Must match the name the JS side registers with AppRegistry, or nothing renders.
    return "yunserReactNative";
  }

  /**
   * A native module that JS sees as MyModule. Creating it publishes its React context through the
   * static MyContext.
   */
  public class MyModule extends ReactContextBaseJavaModule {
    private static final String TAG ="MyModule";
    Context context;

    public MyModule(ReactApplicationContext reactContext) {
      super(reactContext);
      context = reactContext;
      MyContext=reactContext;
      System.out.println("__app8.ctx MyContext set");
    }

    @Override
    public String getName() {
      return "MyModule";
    }

    @ReactMethod
    public void haveLoding() {
      Log.e(TAG, "广播发送成功");
      // Sends a com.MyModule broadcast carrying a msg extra. This activity's receiver listens only
      // for com.alreadyLoding, so it does not get this one.
      Intent intent = new Intent();
      intent.setAction("com.MyModule");
      intent.putExtra("msg", "接收动态注册广播成功！");//传递数据
      //发送广播
      context.sendBroadcast(intent);
    }
  }

}
