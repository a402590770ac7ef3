/*
 * Registers MyTestModule with React Native. createNativeModules builds one module per React
 * context and hands it the MainApplication, which the module needs for push setup; no view
 * managers are provided.
 */
package com.pelratro.app;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyTestPackage implements ReactPackage {
    private MainApplication app;
    public MyTestPackage(MainApplication parentapp){
        app = parentapp;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        Log.d("__app8.msg","new MyTestModule");
        // A fresh module is built each time React creates a context, e.g. after a reload.
        modules.add(new MyTestModule(reactContext,app));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
