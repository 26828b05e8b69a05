/*
 * Shows a list of image URLs as rounded thumbnails loaded with Glide. Tapping one opens
 * ViewPagerActivity with the whole list and the tapped index. The list given to the constructor is
 * used directly, and its size is the item count.
 */
package com.fenvemex.yhj.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.ui.home.activity.ViewPagerActivity;
import com.fenvemex.yhj.utils.DensityUtil;
import com.fenvemex.yhj.utils.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class CollectContentImageAdapter extends RecyclerView.Adapter<CollectContentImageAdapter.MyViewHolder> {
    private List<String> mStrings = new ArrayList<>();
    private Context mContext;
    private RoundedCornersTransform transform;

    public CollectContentImageAdapter(Context context, List<String> strings) {
        mContext = context;
        mStrings = strings;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent passed to inflate is null, the layout attributes on the root of
        // item_content_image are not applied against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_content_image, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The corner transform is built once, on the first bind, and reused for every image. Its
        // radius is 4 dp converted to pixels by DensityUtil, and all four corners are rounded.
        if (null == transform) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        String url = mStrings.get(position);
        Glide.with(mContext)
                .load(url)
                .dontAnimate() //防止加载闪动
                .placeholder(R.mipmap.default_bg)
                .transform(transform)
                .error(R.mipmap.default_bg)
                .into(holder.ivHeadContent);
        holder.ivHeadContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                // This cast requires the list given to the constructor to be an ArrayList. Any
                // other List type throws ClassCastException when the image is tapped.
                intent.putStringArrayListExtra("images", (ArrayList<String>) mStrings);
                // The index sent is the one captured at bind time. It matches the list only as
                // long as the list has not changed since that bind.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStrings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_content)
        ImageView ivHeadContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
