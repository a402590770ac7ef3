/*
 * Registers the pull-to-refresh bridge with React Native, building the header and layout managers
 * once for each package instance.
 */
package com.belrevik.pullRefresh;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.belrevik.pullRefresh.bridges.SsRefreshHeaderManager;
import com.belrevik.pullRefresh.bridges.SsRefreshLayoutManager;

import java.util.Arrays;
import java.util.List;

public class SsRnNativePullRefreshPackage implements ReactPackage {

    SsRefreshHeaderManager refreshHeaderManager;
    SsRefreshLayoutManager refreshLayoutManager;

    public SsRnNativePullRefreshPackage() {
        this.refreshHeaderManager = new SsRefreshHeaderManager();
        this.refreshLayoutManager = new SsRefreshLayoutManager();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The layout manager is both a native module and a view manager. Sharing one object lets
        // JS method calls reach the layouts it created.
        return Arrays.<NativeModule>asList(refreshLayoutManager);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(refreshHeaderManager, refreshLayoutManager);
    }
}
