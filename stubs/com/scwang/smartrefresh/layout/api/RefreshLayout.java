// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): what the listeners are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
