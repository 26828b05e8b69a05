/*
 * Shows one feedback entry's image URLs as a row of rounded thumbnails. Tapping any thumbnail
 * opens ViewPagerActivity with the full URL list and the tapped index. HistroyFeedbackAdapter
 * creates one instance per feedback row and passes in that row's list.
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

public class HistroyFeedbackAdapter2 extends RecyclerView.Adapter<HistroyFeedbackAdapter2.MyViewHolder> {

    private Context mContext;
    List<String> images = new ArrayList<>();
    private RoundedCornersTransform transform;

    public HistroyFeedbackAdapter2(Context context, List<String> images) {
        this.mContext = context;
        // The list is stored, not copied. A click later casts it to ArrayList, so the caller must
        // pass an ArrayList or the click throws ClassCastException.
        this.images = images;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_histroy_feedback_image, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        String s = images.get(position);


        // Made once on the first bind and then reused, giving every thumbnail the same 4dp
        // corners.
        if (transform == null) {
            transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(mContext, 4));
            transform.setNeedCorner(true, true, true, true);
        }
        // There is no placeholder, so the view keeps its previous image until loading finishes. A
        // failed load shows default_bg.
        Glide.with(mContext).load(s).dontAnimate()
                .error(R.mipmap.default_bg)
                .transform(transform)
                .into(holder.ivFeedbackPic);

        holder.ivFeedbackPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                // Sends the whole list, not just this image, so the viewer can page through all of
                // them. For example, tapping the third of five images sends all five with position
                // 2.
                intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                // position is captured when the row is bound. It stays correct only while the list
                // is not changed without a rebind.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_feedback_pic)
        ImageView ivFeedbackPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
