/*
 * Pages a set of drawable resource ids for the home carousel, with one ImageView per page
 * stretched to fill it. Until setImageList is called the count is zero, so the pager shows
 * nothing.
 */
package com.fenvemex.yhj.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 首页轮播图片适配器
 */
public class HomeViewPagerAdapter extends PagerAdapter {
    private Context mContxt;
    /**
     * Drawable resource ids, one per page; null means no pages.
     */
    private int[] mlist;

    /**
     * 有参构造 上下文
     *
     * @param mContxt
     */
    public HomeViewPagerAdapter(Context mContxt) {
        this.mContxt = mContxt;
    }

    /**
     * 设置图片的集合
     *
     * @param imageViewIds
     */
    public void setImageList(int[] imageViewIds) {
        this.mlist = imageViewIds;
        // Tells the ViewPager to ask again for the count and the pages after the ids change.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView mImageView = new ImageView(mContxt);
        // FIT_XY stretches the image to the page size without keeping its aspect ratio.
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //设置图片的内容
        mImageView.setImageResource(mlist[position]);
        //添加到容器中
        container.addView(mImageView);
        return mImageView;
    }

    /**
     * The object is the ImageView that instantiateItem added, so removing it undoes exactly that
     * add.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //从容器中移除
        container.removeView((View) object);
    }
}
