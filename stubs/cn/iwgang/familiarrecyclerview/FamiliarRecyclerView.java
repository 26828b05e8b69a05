// Stand-in for FamiliarRecyclerView (cn.iwgang.familiarrecyclerview): a RecyclerView that lays its
// items out in a vertical list unless it is given another layout manager.
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FamiliarRecyclerView extends RecyclerView {

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(context));
    }

    public FamiliarRecyclerView(Context context) {
        this(context, null);
    }
}
