/*
 * Exposes native Android operations to the JavaScript side of a React Native app as the module
 * "MyTestModule". It covers arithmetic, app version lookup, APK installation, notification
 * permission checks and the settings screen, toasts, listing installed packages, and push-related
 * events. The constructor stores the React context in _cxt and in the static Test.myContext and
 * registers a broadcast receiver; every bridged method that emits events or starts activities then
 * relies on that stored context. Results return through a Promise or Callback. Events reach JS
 * through the "MyEventName" emitter in NativeMethod and handlerPush.
 */
package com.pelratro.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.google.gson.Gson;
import com.pelratro.app.umeng.RNUMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//继承了ReactContextBaseJavaModule
//add方法对应了JS层的add方法，所以参数要和JS层参数一致，且参数类型要对应JS里面的类型
public class MyTestModule extends ReactContextBaseJavaModule{

    /**
     * Application passed in by MyTestPackage; only initUmeng uses it, to call initUpush.
     */
    private MainApplication _app;
    private ReactContext _cxt;

    /**
     * Registered in the constructor for the "com.alreadyLoding" action; it only logs what it
     * receives.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("__app8.收到广播123","xxx");
            if (intent.getAction().equals("com.alreadyLoding")) {
                Log.d("__app8.收到广播223","xxx");
            }
        }
    };

    public MyTestModule(ReactApplicationContext reactContext, MainApplication myapp){
        super(reactContext);
        _app = myapp;
        Log.d("__app8.MyTestModule","init");
        // Publishing the context statically lets Test.fun emit events without a module reference;
        // each new module instance overwrites it.
        Test.myContext = reactContext;
        _cxt = reactContext;
        Log.d("__app8.MyTestModule","注册");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alreadyLoding");
        // The receiver is bound to the React application context, once per module instance.
        reactContext.registerReceiver(myReceiver, filter);
        Log.d("__app8.MyTestModule","注册完成");
    }

    @ReactMethod
    public void NativeMethod() {
        Log.d("__app8.msg","NativeMethod in");
        WritableMap map = Arguments.createMap();
        map.putString("thekey","thevalue");
        // Emits "MyEventName" with the fixed payload {thekey: "thevalue"}; handlerPush uses the
        // same event name, so JS listeners must tell the two apart by payload.
        _cxt.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("MyEventName", map);
        Log.d("__app8.msg","NativeMethod finish");
    }

    @ReactMethod
    public void add(int a, int b, Callback callback) {
        Log.d("__app8.add","123");
        // The sum is the callback's single argument, e.g. add(2, 3, cb) invokes cb(5); a bridge
        // Callback may be invoked only once.
        callback.invoke(a + b);
    }

    @Override
    public String getName() {
        // JS reaches this module as NativeModules.MyTestModule, so renaming this string breaks
        // every JS call site.
        return "MyTestModule";
    }

    @ReactMethod
    public void getVersion(Promise promise) {
        try {
            PackageInfo packageInfo = getPackageInfo();
            if (packageInfo != null) {
                promise.resolve(packageInfo.versionName);
            } else {
                promise.resolve("");
            }
        } catch (IllegalViewOperationException e) {
            promise.resolve("");
        }
    }

    /**
     * 得到应用包信息
     */
    private PackageInfo getPackageInfo() {
        PackageManager packageManager = getReactApplicationContext().getPackageManager();
        // Stays null when lookup fails, because every Throwable is caught below; callers must
        // null-check, as getVersion does.
        PackageInfo packageInfo = null;
        try {
            try {
                // Flags 0 requests only the basic package fields, which include versionName.
                packageInfo = packageManager.getPackageInfo(getReactApplicationContext().getPackageName(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {

        }
        return packageInfo;
    }

    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            // Any exception is logged and leaves the result false, so checkNotification reports
            // "disabled" when the check itself fails.
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
            Log.d("__app8.isOpened", isOpened ? "TRUE" : "FALSE");
        } catch (Exception e) {
            Log.d("__app8.isOpened 异常","123");
            Log.e("__app8.isOpened 异常","123", e);
            e.printStackTrace();
        }
        return isOpened;
    }

    @ReactMethod
    public void installApp(String path, Promise promise) {
        Log.d("__app8.installApp","start");
        try {
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.d("__app8.installApp","if");
                //生成文件的uri，这里需要使用FileProvider来适配，否则 报“exposed beyond app through ClipData.Item.getUri()"
                Uri fileUri = FileProvider.getUriForFile(_cxt, "com.pelratro.app.fileprovider", new File(path));
                Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(fileUri, "application/vnd.android.package-archive");
                //给目标应用临时授权该path路径uri（一次性）
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // NEW_TASK is needed because the activity starts from a non-Activity context;
                // adding it after setFlags keeps the read grant as well.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                _cxt.startActivity(install);
                Log.d("__app8.installApp","ok1");
            } else {
                Log.d("__app8.installApp","else");
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(
                                Uri.parse("file://" + path), "application/vnd.android.package-archive")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                _cxt.startActivity(install);
                Log.d("__app8.installApp","ok2");
            }
            // "success" means only that the installer was launched, not that installation
            // finished; failures also resolve, so JS must compare the string.
            promise.resolve("success");
        } catch (Exception e) {
            Log.e("__app8.installApp","异常",e);
            promise.resolve("fail");
        }
    }

    @ReactMethod
    public void checkNotification(Promise promise) {
        // Resolves 1 or 0 rather than a boolean, so JS should compare numerically.
        if (isNotificationEnabled(_cxt)) promise.resolve(1);
        else promise.resolve(0);
    }

    private void gotoSet(Context context) {
        Intent intent = new Intent();
        // API 26+ passes the package in EXTRA_APP_PACKAGE, API 21–25 in the "app_package" and
        // "app_uid" extras, and older releases open the app details screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Required because the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @ReactMethod
    public void goSet() {
        Log.d("__app8.goSet","123");
        gotoSet(_cxt);
    }

    @ReactMethod
    public void addNew(int a, int b, Promise promise) {
        Log.d("__app8.addNew","123");
        // Same sum as add but delivered through a Promise, e.g. addNew(2, 3) resolves 5; int
        // overflow wraps silently.
        promise.resolve(a + b);
    }

    @ReactMethod
    public void showToast(String message, Promise promise) {
        // Resolves "" at once, without waiting for the toast to disappear.
        Toast.makeText(_cxt, message, Toast.LENGTH_LONG).show();
        promise.resolve("");
    }

    @ReactMethod
    public void getDeviceToken(Promise promise) {
        // Resolves whatever MainApplication._token holds at the moment of the call.
        promise.resolve(MainApplication._token);
    }

    @ReactMethod
    public void apps(int a, int b, Promise promise) {
        Log.d("__app8.apps","123");
        // Collects every package name visible to this app; on Android 11+ package visibility rules
        // limit which packages are visible.
        PackageManager pm = _cxt.getPackageManager();
        //在这里，查出了所有内置的跟非内置的软件
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> allPackage = new ArrayList<>();
        if (packages != null) {
            for (int k = 0; k < packages.size(); k++) {
                String packageName = packages.get(k).packageName;
                allPackage.add(packageName);
                Log.e("__app8", "allPackage: ------------------------------------" + packageName);
            }
        }
        Gson gson = new Gson();
        // Resolves a JSON string such as ["com.android.settings","com.pelratro.app"], not a native
        // array, so JS must JSON.parse it; an empty list yields "[]".
        promise.resolve(gson.toJson(allPackage));
    }

    @ReactMethod
    public void handlerPush() {
        Log.d("__app8.msg","NativeMethod in2");
        WritableMap map = Arguments.createMap();
        map.putString("thekey","thevalue2");
        // pushData is added only when non-empty, so JS detects a pending push by the key's
        // presence; nothing clears it here, so repeated calls resend it.
        if(!Global.pushData.isEmpty()){
            Log.d("__app8.pushData get",Global.pushData);
            map.putString("pushData",Global.pushData);
        }
        _cxt.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("MyEventName", map);
        Log.d("__app8.msg","NativeMethod finish2");
    }

    @ReactMethod
    public void initUmeng() {
        Log.d("__app8.initUmeng","initUmeng start");
        // Initialises the SDK with the app key, channel and message secret before asking the
        // application to start push registration; calling twice repeats both steps.
        RNUMConfigure.init(_cxt, "YOUR_UMENG_APPKEY", "Channel_ID", 1, "YOUR_UMENG_MESSAGE_SECRET");
        _app.initUpush();
        Log.d("__app8.initUmeng","initUmeng end");
    }

}
