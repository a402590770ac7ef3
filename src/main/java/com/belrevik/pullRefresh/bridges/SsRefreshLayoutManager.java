/*
 * Bridges the refresh layout to JS. It creates layout views, maps the headerHeight, refreshing and
 * enable props onto them, and exports the onStateChange and onPull direct events. It also serves
 * JS method calls that drive refreshing or detach the view, and these act on the single layout the
 * manager last remembered.
 */
package com.belrevik.pullRefresh.bridges;

import android.view.ViewGroup;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.belrevik.pullRefresh.views.SsRefreshLayout;

import java.util.Map;

public class SsRefreshLayoutManager extends ViewGroupManager<SsRefreshLayout> {
    public static final String REACT_CLASS = "SsRefreshLayout";
    /**
     * Each createViewInstance call overwrites this, so with several layouts alive the JS methods
     * reach only the newest one.
     */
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
        // A height of 0 is ignored and keeps the layout's current header height. Any other value
        // gets 0.5 added, so 60 becomes 60.5.
        if (height != 0) {
            view.setHeaderHeight(height + 0.5f);
        }
    }

    @ReactProp(name = "refreshing")
    public void setRefreshing(SsRefreshLayout view, Boolean refreshing) {
        // A null prop counts as false.
        view.setRefreshing(Boolean.TRUE.equals(refreshing));
    }

    @ReactProp(name = "enable")
    public void setEnable(SsRefreshLayout view, Boolean enable) {
        // Refresh stays enabled unless the prop is explicitly false, and null counts as enabled.
        view.setEnableRefresh(enable == null || enable);
    }


    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each event uses its own name as the registration name, so JS receives them through the
        // onStateChange and onPull props.
        return MapBuilder.<String, Object>builder()
                .put(SsRefreshLayout.onStateChangeEvent, MapBuilder.of("registrationName", SsRefreshLayout.onStateChangeEvent))
                .put(SsRefreshLayout.onPullEvent, MapBuilder.of("registrationName", SsRefreshLayout.onPullEvent))
                .build();
    }

    // JS calls these on the native modules thread, so the view work is handed to the UI thread.
    // They act on the latest layout, and do nothing before one exists.
    @ReactMethod
    public void beginRefreshing() {
        UiThreadUtil.runOnUiThread(() -> {
            if (this.refreshLayout != null) this.refreshLayout.beginRefreshing();
        });
    }

    @ReactMethod
    public void endRefreshing() {
        UiThreadUtil.runOnUiThread(() -> {
            if (this.refreshLayout != null) this.refreshLayout.endRefreshing();
        });
    }


    @ReactMethod
    public void clearRefresh() {
        // Detaches the latest layout from its parent view, if it still has one.
        UiThreadUtil.runOnUiThread(() -> {
            ViewGroup parent = this.refreshLayout == null ? null : (ViewGroup) this.refreshLayout.getParent();
            if (parent != null) parent.removeView(this.refreshLayout);
        });
    }


}
