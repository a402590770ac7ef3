package com.belrevik.pullRefresh.bridges;

import android.view.ViewGroup;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.belrevik.pullRefresh.views.SsRefreshLayout;

import java.util.Map;

public class SsRefreshLayoutManager extends ViewGroupManager<SsRefreshLayout> {
    public static final String REACT_CLASS = "SsRefreshLayout";
    private SsRefreshLayout refreshLayout;

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected SsRefreshLayout createViewInstance(ThemedReactContext reactContext) {
        this.refreshLayout = new SsRefreshLayout(reactContext);
        return refreshLayout;
    }


    @ReactProp(name = "headerHeight")
    public void setHeaderHeight(SsRefreshLayout view, float height) {
        // A height of 0 is ignored and the previous header height stays. Otherwise 0.5 is added,
        // so 60 becomes 60.5.
        if (height != 0) {
            view.setHeaderHeight(height + 0.5f);
        }
    }

    @ReactProp(name = "refreshing")
    public void setRefreshing(SsRefreshLayout view, Boolean refreshing) {
        view.setRefreshing(refreshing);
    }

    @ReactProp(name = "enable")
    public void setEnable(SsRefreshLayout view, Boolean enable) {
        view.setEnableRefresh(enable);
    }


    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>builder()
                .put(SsRefreshLayout.onStateChangeEvent, MapBuilder.of("registrationName", SsRefreshLayout.onStateChangeEvent))
                .put(SsRefreshLayout.onPullEvent, MapBuilder.of("registrationName", SsRefreshLayout.onPullEvent))
                .build();
    }

    @ReactMethod
    public void beginRefreshing() {
        this.refreshLayout.beginRefreshing();
    }

    @ReactMethod
    public void endRefreshing() {
        this.refreshLayout.endRefreshing();
    }


    @ReactMethod
    public void clearRefresh() {
        // Detaches the latest layout from its parent view.
        ViewGroup parent = (ViewGroup) this.refreshLayout.getParent();
        parent.removeView(this.refreshLayout);
    }


}
