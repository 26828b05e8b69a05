// Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout): a FlowLayout of an adapter's tags; a tap
// selects or deselects a tag (View.setSelected). XML max_select: -1 (default) any number, 1 a single
// choice that moves to the tapped tag, n>1 at most n.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.fenvemex.yhj.R;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final int maxSelect;
    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter adapter;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(this::bindTags);
        bindTags();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void bindTags() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Adapter views are added as they are, unlike the library, which wraps each tag in a
            // TagView.
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
    }

    /**
     * No adapter onSelected or unSelected callback is made on a change here, unlike the library's
     * TagFlowLayout, which calls them.
     */
    private void toggle(int position) {
        if (selected.remove(position)) {
            getChildAt(position).setSelected(false);
        } else if (maxSelect == 1) {
            for (int old : selected) getChildAt(old).setSelected(false);
            selected.clear();
            select(position);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            select(position);
        } else {
            return;
        }
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }

    private void select(int position) {
        selected.add(position);
        getChildAt(position).setSelected(true);
    }
}
