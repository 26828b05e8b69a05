// Stand-in for CityPicker's SectionItemDecoration: a header band with the section name above the
// first row of each section of the list.
package com.zaaach.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.model.City;

import java.util.List;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private final List<City> data;
    private final Paint bg = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int padding;

    public SectionItemDecoration(Context context, List<City> data) {
        this.data = data;
        float dp = context.getResources().getDisplayMetrics().density;
        height = (int) (28 * dp);
        padding = (int) (16 * dp);
        bg.setColor(Color.parseColor("#F4F4F4"));
        text.setColor(Color.parseColor("#999999"));
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean startsSection(int pos) {
        return pos == 0 || pos > 0 && pos < data.size() && !data.get(pos).getSection().equals(data.get(pos - 1).getSection());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos >= 0 && pos < data.size() && startsSection(pos)) outRect.top = height;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos < 0 || pos >= data.size() || !startsSection(pos)) continue;
            // Headers are drawn only in onDraw, so each one scrolls away with its first row,
            // unlike CityPicker's SectionItemDecoration, which also draws in onDrawOver to keep
            // the current section's header pinned at the top.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, bg);
            Paint.FontMetrics fm = text.getFontMetrics();
            c.drawText(data.get(pos).getSection(), parent.getPaddingLeft() + padding, bottom - height / 2f - (fm.ascent + fm.descent) / 2, text);
        }
    }
}
