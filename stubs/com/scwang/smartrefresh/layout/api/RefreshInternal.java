// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a header or footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    int PULL = 0, RELEASE = 1, WORKING = 2;

    View getView();

    /** One of PULL, RELEASE, WORKING. */
    void onState(int state);
}
