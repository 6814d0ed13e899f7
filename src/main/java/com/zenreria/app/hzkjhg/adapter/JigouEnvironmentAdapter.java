/*
 * Shows a list of image URLs, one ImageView per row inflated from item_jigou_environment. Each
 * image is center-cropped and loaded by Glide. A tap on a row goes to an optional
 * OnItemClickListener with the row's current adapter position, and the caller uses that position
 * to look up the URL in its own list. The list is kept by reference, so changes to it must be
 * followed by the RecyclerView notify methods.
 */
package com.zenreria.app.hzkjhg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.R;

import java.util.List;

/**
 * 机构环境的图片网格
 */
public class JigouEnvironmentAdapter extends RecyclerView.Adapter<JigouEnvironmentAdapter.Holder> {
    private final Context context;
    private final List<String> imageUrls;
    /**
     * Null until setOnItemClickListener is called, and taps before then are ignored.
     */
    private OnItemClickListener listener;

    public JigouEnvironmentAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_jigou_environment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context).load(imageUrls.get(position)).centerCrop().into(holder.ivImg);
        // The listener and the position are both read when the tap happens. A listener set after
        // binding therefore still receives taps, and a row that has shifted reports its new index.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        Holder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_jigou_environment);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Integer position);
    }
}
