/*
 * Provides a refresh header that is itself a React view group, so its JS children render as the
 * header. The SmartRefresh lifecycle callbacks here have empty bodies or return fixed values, so
 * the header draws no progress of its own. Pull feedback reaches JS through the layout's events
 * instead.
 */
package com.belrevik.pullRefresh.views;

import android.content.Context;
import android.view.View;

import com.facebook.react.views.view.ReactViewGroup;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Header
 */
public class SsRefreshHeader extends ReactViewGroup implements RefreshHeader {

    public SsRefreshHeader(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate style, the header moves along with the pulled content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returning 0 adds no extra delay before the layout closes the header when a refresh
        // finishes.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declines horizontal drag tracking.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
