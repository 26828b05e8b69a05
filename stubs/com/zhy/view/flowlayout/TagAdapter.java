// Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout): makes one view per entry of the
// caller's list (read in place) for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private Runnable observer;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags from the list (the selection is cleared). */
    public void notifyDataChanged() {
        if (observer != null) observer.run();
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
