/*
 * Sends "MyEventName" events to JS from plain Java code. fun starts a background thread that waits
 * three seconds, then emits an empty payload through the static myContext. MyTestModule's
 * constructor sets that context, so fun must run after the module exists.
 */
package com.pelratro.app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class Test {
    /**
     * Null until MyTestModule is constructed; sendEvent needs it non-null.
     */
    public static ReactContext myContext;

    //在原生模块中调用(发送事件到JS)
    public void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        System.out.println("reactContext="+reactContext);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    public void fun(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // The sleep delays the event; an interrupt only cuts the wait short, and the
                    // event is still sent.
                    Thread.sleep(3000);//模拟阻塞
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                WritableMap params = Arguments.createMap();
                sendEvent(myContext, "MyEventName", params);
            }
        }).start();//开启线程需要start。start()是java.lang包中的方法，用于启动一个线程。
    }
}
