/*
 * The application object for the React Native app. An instance initializer sets the share platform
 * credentials. The ReactNativeHost supplies the autolinked packages plus two manual ones and names
 * the JS entry. onCreate runs once per process. Only the main process gets the crash handler,
 * WebView debugging and the Flipper hook; every process loads native libraries and pre-initializes
 * the analytics SDK. initUpush sets the push message and click handlers, registers for a device
 * token and registers the vendor push channels. Notification taps reach JS as PUSH_MESSAGE events.
 */
package com.pelratro.app;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.soloader.SoLoader;
import com.pelratro.app.umeng.DplusReactPackage;
import com.pelratro.app.umeng.RNUMConfigure;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class MainApplication extends Application implements ReactApplication  {
  
   /**
    * Empty until push registration succeeds. Each successful register callback then overwrites it
    * with the device token.
    */
   public static String _token = "";

  /**
   * Created in initUpush on the main looper. dealWithCustomMessage posts through it, so that
   * callback needs initUpush to have run first.
   */
  private Handler handler;

  private static final String TAG = MainApplication.class.getName();
  {
    // The instance initializer runs while the object is built, before onCreate, so the share
    // platforms are configured before any SDK starts.
    PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
    PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY","YOUR_WEIBO_APP_SECRET","http://sns.whalecloud.com");
    PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
  }
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
      @Override
      public boolean getUseDeveloperSupport() {
        // Developer support follows the build flag, which is false in this release build, so the
        // bundled JS is used.
        return BuildConfig.DEBUG;
      }

      @Override
      protected List<ReactPackage> getPackages() {
        // Starts from the autolinked packages and appends the two that must be added by hand.
        // MyTestPackage gets this Application as its context.
        List<ReactPackage> packages = new PackageList(this).getPackages();

        // Packages that cannot be autolinked yet are added manually here
       packages.add(new DplusReactPackage());
        Log.d("__app8.msg","new MyTestPackage");
        packages.add(new MyTestPackage(MainApplication.this));
        return packages;
      }

      @Override
      protected String getJSMainModuleName() {
        // Names the JS entry module, index, that is loaded as the app's main module.
        return "index";
      }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
      return mReactNativeHost;
    }

    @Override
    public void onCreate() {
      super.onCreate();
      Logger.log("app.onCreate");
      // Push SDKs can run parts of this app in extra processes, and each process calls onCreate.
      // The process name decides which of the steps below run.
      String processName = getProcessName(this, android.os.Process.myPid());
      Log.d("__app8.processName",processName);
      // Only the process whose name equals the package id is the main app process. It alone gets
      // the crash handler, the Flipper hook and the WebView setting.
      if (processName.equals("com.pelratro.app")){
        Logger.log("app.onCreate1");
        //error record start
        CrashHandler crashHandler = CrashHandler.getInstance();
        //注册crashHandler
        crashHandler.init(this);
        //error record end
        Log.d("__app8", "onCreate");


        Logger.log("app.onCreate 2");
        // Loads React Native's native libraries. The same call runs again after this block, in
        // every process.
        SoLoader.init(this, /* native exopackage */ false);
        // The Flipper hook has an empty body in this build, so this call does nothing.
        initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
        
        // Applies to every WebView in this process, in debug builds only.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);


        Logger.log("app.onCreate 5");
      }

      Logger.log("app.onCreate 3");
      SoLoader.init(this, /* native exopackage */ false);

      // SDK logging is turned on in every build type, release included.
      UMConfigure.setLogEnabled(true);
      // Runs in every process, push service processes included, with the app key and channel
      // passed here.
      RNUMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","Channel_ID");
    Logger.log("app.onCreate 4");
    }

    /**
     * 初始化Upush推送服务
     */
  public void initUpush() {
    // Sets the message and click handlers first, then registers for a device token, then registers
    // the vendor channels.
    Log.d("__app8", "initUpush");

    PushAgent mPushAgent = PushAgent.getInstance(MainApplication.this);

    // Binds to the main looper so that the Runnables posted below run on the UI thread.
    handler = new Handler(getMainLooper());
    Log.d("__app8", "flow1");

    mPushAgent.setNotificationPlaySound(1);
    Log.d("__app8", "flow2");

     UmengMessageHandler messageHandler = new UmengMessageHandler() {

      @Override
      public void dealWithCustomMessage(final Context context, final UMessage msg) {
        Log.d("__app8.dealwith",msg.toString());

        handler.post(new Runnable() {

          @Override
          public void run() {
             UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
             Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
          }
        });
      }

      @Override
        public Notification getNotification(Context context, UMessage msg) {
            Log.d("__app8.getNotification","msg.builder_id");
            Log.d("__app8.getNotification2",String.valueOf(msg.builder_id));
          // builder_id comes from the push payload. A value of 1 builds the custom RemoteViews
          // layout; 0 or any other value falls through to the SDK's default notification.
          switch (msg.builder_id) {
            case 1:
              Notification.Builder builder = new Notification.Builder(context);
              RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
              myNotificationView.setTextViewText(R.id.notification_title, msg.title);
              myNotificationView.setTextViewText(R.id.notification_text, msg.text);
              myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
              myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
              builder.setContent(myNotificationView)
                      .setSmallIcon(getSmallIconId(context, msg))
                      .setTicker(msg.ticker)
                      .setAutoCancel(true);

              return builder.getNotification();
            default:
              //默认为0，若填写的builder_id并不存在，也使用默认。
              return super.getNotification(context, msg);
          }
        }
    };
    Log.d("__app8", "flow3");
    mPushAgent.setMessageHandler(messageHandler);

    Log.d("__app8", "flow4");


    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
      @Override
      public void launchApp(Context context, UMessage msg) {


        // A missing key gives null, and the concatenation below turns it into the text null. For
        // example, type=news with no id emits "news,null".
        final String type = msg.extra.get("type");
        final String id = msg.extra.get("id");

        Log.d("__app8.launchApp.type",String.valueOf(type));
       Log.d("__app8.launchApp.id",String.valueOf(id));

        // The emit below is skipped when the context is null, and only the app launch by the
        // superclass happens.
        ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // The React context does not exist yet when the app is started from the notification
        if (reactContext != null) {
          reactContext
                  .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                  .emit("PUSH_MESSAGE",type + ","+id);
        }


        // Runs after the event is emitted, so the SDK's default launch behaviour still brings the
        // app up.
        super.launchApp(context, msg);
      }

      @Override
      public void openUrl(Context context, UMessage msg) {
        Log.d("__app8.openUrl","asd");
        super.openUrl(context, msg);
      }

      @Override
      public void openActivity(Context context, UMessage msg) {
        Log.d("__app8.openActivity", "__app8.openActivity:type=" + msg.extra.get("type"));
        final String type = msg.extra.get("type");
        final String id = msg.extra.get("id");


        Log.d("__app8.openActivity.type",String.valueOf(type));
        Log.d("__app8.openActivity.id",String.valueOf(id));

        ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (reactContext != null) {
          reactContext
                  .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                  .emit("PUSH_MESSAGE",type + ","+id);
        }
      }


      @Override
      public void dealWithCustomAction(Context context, UMessage msg) {
        Log.d("__app8.dealWithCustomAction msg",msg.toString());
        Log.d("__app8.dealWithCustomAction",msg.custom);
        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
      }
    };
    Log.d("__app8", "flow5");

    mPushAgent.setNotificationClickHandler(notificationClickHandler);
    Log.d("__app8", "flow6");


    //注册推送服务，每次调用register方法都会回调该接口
    mPushAgent.register(new IUmengRegisterCallback() {
      @Override
      public void onSuccess(String deviceToken) {
        //注册成功会返回device token
        Log.d("__app8", "register onSuccess");

        // The token is static, so it stays readable for the life of the process after any
        // successful registration.
        _token = deviceToken;
      }


      @Override
      public void onFailure(String s, String s1) {
        // _token is left unchanged on failure, so it stays empty if no registration has succeeded.
        Log.d("__app8", "register onFailure");

      }
    });
    Log.d("__app8", "flow7");


      Log.d("__app8. ", "asd");
    // Registers the four vendor push channels. Two of them take an app credential pair here.
    MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
    HuaWeiRegister.register(this);
    VivoRegister.register(this);
    OppoRegister.register(this,"YOUR_OPPO_APP_KEY","YOUR_OPPO_APP_SECRET");

    Log.d("__app8.注册小米推送完成","asd");
  }


    /**
     * Scans the running processes that ActivityManager reports for the given pid. It returns null
     * when that list is unavailable or the pid is not found.
     */
    public static String getProcessName(Context context, int pid) {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
      if (runningApps == null) {
        return null;
      }
      for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
        if (procInfo.pid == pid) {
          return procInfo.processName;
        }
      }
      return null;
    }

    /**
     * Flipper is not initialized in this build.
     */
    private static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    }

}
