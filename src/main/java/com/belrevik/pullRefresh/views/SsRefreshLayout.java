/*
 * Wraps SmartRefreshLayout as the pull-to-refresh container. It configures a header-only drag and
 * adopts an SsRefreshHeader child as the header and a ReactScrollView child as the content. Pull
 * progress and state changes go to JS as direct events on this view's id, and refreshing is
 * started or finished from the refreshing prop or from the manager's methods.
 */
package com.belrevik.pullRefresh.views;

import android.view.View;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.scroll.ReactScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SsRefreshLayout extends SmartRefreshLayout {

    public static final String onStateChangeEvent = "onStateChange";
    public static final String onPullEvent = "onPull";

    private RCTEventEmitter eventEmitter;
    private ThemedReactContext mReactContext;

    public SsRefreshLayout(ThemedReactContext context) {
        super(context);
        mReactContext = context;
        // The emitter is fetched once here, and both listeners use it for every event.
        eventEmitter = mReactContext.getJSModule(RCTEventEmitter.class);

        // Only pull-down refresh is used. The header can be pulled to 1.5 times its height, and
        // releasing at full height triggers a refresh. Drag moves at half the finger distance, so
        // a 200px drag shows 100px.
        setEnableLoadMore(false);
        setHeaderMaxDragRate(1.5f);
        setHeaderTriggerRate(1.0f);
        setDragRate(0.5f);
        setEnableOverScrollDrag(true);
        setEnablePureScrollMode(false);
        setEnableOverScrollBounce(false);
        setOnRefreshListener(new RefreshListener());
        setOnMultiPurposeListener(new MultiPurposeListener());
    }

    @Override
    public void addView(View child, int index) {
        // Children of any other type are neither attached nor stored.
        if (child instanceof SsRefreshHeader) {
            setRefreshHeader((RefreshHeader)child);
        } else if(child instanceof ReactScrollView){
            setRefreshContent(child);
        }
    }

    private int getTargetId() {
        return getId();
    }

    public void setRefreshing(Boolean refreshing) {
        RefreshState state = getState();
        // Acts only on a real change. true from None starts a refresh, and false during Refreshing
        // or RefreshReleased finishes it. Any other state, such as mid-drag, is left alone, so a
        // repeated prop neither restarts nor cuts off a refresh.
        if (refreshing && state == RefreshState.None) {
            autoRefresh();
        } else if (!refreshing && (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased)) {
            finishRefresh();
        }
    }

    public void beginRefreshing() {
        // Unlike setRefreshing, these methods do not check the current state first.
        autoRefresh();
    }

    public void endRefreshing() {
        finishRefresh();
    }

    /**
     * Refresh requests get no native handling, and JS learns of them through the state 3 event.
     */
    private class RefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
        }
    }


    private class MultiPurposeListener extends SimpleMultiPurposeListener {

        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            WritableMap event = new WritableNativeMap();
            // The offset arrives in pixels and is sent in dp to match JS layout units.
            event.putDouble("offset", SmartUtil.px2dp(offset));
            event.putDouble("percent", percent);
            eventEmitter.receiveEvent(getTargetId(), onPullEvent, event);
        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        }


        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
        }


        /* 监听状态改变*/
        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            WritableMap event = new WritableNativeMap();
            // Only three states are reported, as 1 for pull-down, 2 for release-to-refresh and 3
            // for refreshing. Other states, such as None, send no event.
            if (newState == RefreshState.PullDownToRefresh) {
                event.putInt("state", 1);
                eventEmitter.receiveEvent(getTargetId(), onStateChangeEvent, event);
            } else if (newState == RefreshState.ReleaseToRefresh) {
                event.putInt("state", 2);
                eventEmitter.receiveEvent(getTargetId(), onStateChangeEvent, event);
            } else if (newState == RefreshState.Refreshing) {
                event.putInt("state", 3);
                eventEmitter.receiveEvent(getTargetId(), onStateChangeEvent, event);
            }
        }


        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {
        }

    }
}
