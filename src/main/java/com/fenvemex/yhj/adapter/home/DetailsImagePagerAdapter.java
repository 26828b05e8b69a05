/*
 * Pager of image URLs. Each page inflates image_detail_item_layout and loads its URL with Glide.
 * Tapping a page opens ViewPagerActivity with the whole list and the tapped index.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.home.activity.ViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播adapter
 */
public class DetailsImagePagerAdapter extends PagerAdapter {
    /**
     * The page count comes from this list. The same list object is put into the viewer intent.
     */
    private List<String> images;
    private Context context;

    public DetailsImagePagerAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page view itself as the key, so matching is by
        // identity.
        return (view == object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null root; the page is added to the container by hand further down.
        View view = View.inflate(context, R.layout.image_detail_item_layout, null);
        ImageView image = view.findViewById(R.id.image_view_details);
        // dontAnimate shows the image with no transition. bg_place is shown while loading and when
        // loading fails.
        Glide.with(context)
                .load(images.get(position))
                .dontAnimate()
                .placeholder(R.mipmap.bg_place)
                .error(R.mipmap.bg_place)
                .into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ViewPagerActivity.class);
                // The cast needs the list passed to the constructor to be an ArrayList; any other
                // List type throws ClassCastException when the page is tapped.
                intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        // The view is attached here and returned as the key. destroyItem later removes this same
        // object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
