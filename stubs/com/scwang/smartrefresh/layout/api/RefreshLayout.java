// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout as its parts see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
