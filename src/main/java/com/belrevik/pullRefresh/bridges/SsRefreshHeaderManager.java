/*
 * Exposes the refresh header to JS as SsRefreshHeader, and each use creates a new header view in
 * the themed context.
 */
package com.belrevik.pullRefresh.bridges;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.belrevik.pullRefresh.views.SsRefreshHeader;

public class SsRefreshHeaderManager extends ViewGroupManager<SsRefreshHeader> {

    public static final String REACT_CLASS = "SsRefreshHeader";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected SsRefreshHeader createViewInstance(ThemedReactContext reactContext) {
        return new SsRefreshHeader(reactContext);
    }
}
