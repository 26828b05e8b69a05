/*
 * Callback for a click on a list row, passing the clicked view and its index.
 */
package com.fenvemex.yhj.adapter.home;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void click(View view, int index);
}
