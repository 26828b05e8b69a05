/*
 * Full-screen image viewer with one page per image URL, each showing a PhotoView and a
 * "current/total" counter. Tapping the image finishes the hosting Activity.
 */
package com.fenvemex.yhj.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.common.photoview.PhotoView;

import java.util.List;

public class SamplePagerAdapter extends PagerAdapter {
    /**
     * Must not be null, because getCount and instantiateItem read it directly.
     */
    private List<String> images;
    private Context context;

    public SamplePagerAdapter(List<String> list, Context context) {
        this.images = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View item = View.inflate(context, R.layout.image_item_layout, null);
        TextView tvSize = item.findViewById(R.id.tv_image_size);
        // The position is zero-based, so the third of five images shows "3/5".
        tvSize.setText((position + 1) + "/" + images.size());
        final PhotoView photoView = item.findViewById(R.id.photo_view_image);

        // bg_place is shown while the image loads and also if the load fails.
        Glide.with(context).load(images.get(position)).dontAnimate()
                .placeholder(R.mipmap.bg_place).error(R.mipmap.bg_place)
                .into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the context is an Activity; otherwise the tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        // The inflated page is added to the container and returned as its key, which is what
        // isViewFromObject compares against.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
