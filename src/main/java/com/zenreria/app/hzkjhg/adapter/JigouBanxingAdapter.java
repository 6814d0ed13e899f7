/*
 * Binds a list of MainSchoolDetailBean.SubjectListBean items to rows inflated from
 * item_jigou_banxing. Each row shows the title, the price after a yuan sign, and a center-cropped
 * image loaded through Glide. One OnItemActionListener, set after construction, gets two separate
 * callbacks: a tap on the whole row and a tap on the button view, each with the row's current
 * adapter position. The adapter keeps the caller's list reference rather than a copy, so after
 * changing that list the caller must use the RecyclerView notify methods.
 */
package com.zenreria.app.hzkjhg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.bean.mainSchool.MainSchoolDetailBean;

import java.util.List;

/**
 * 机构的班型列表：图片、名称、价格和报名按钮
 */
public class JigouBanxingAdapter extends RecyclerView.Adapter<JigouBanxingAdapter.Holder> {
    private final Context context;
    private final List<MainSchoolDetailBean.SubjectListBean> subjects;
    /**
     * Optional and replaceable at any time, because the click lambdas read this field at tap time,
     * not at bind time.
     */
    private OnItemActionListener listener;

    public JigouBanxingAdapter(Context context, List<MainSchoolDetailBean.SubjectListBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_jigou_banxing, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MainSchoolDetailBean.SubjectListBean subject = subjects.get(position);
        holder.tvTitle.setText(subject.getTitle());
        // The price is appended as its string form with no formatting, so a price of 99 shows as
        // ￥99.
        holder.tvPrice.setText("￥" + subject.getPrice());
        Glide.with(context).load(subject.getListImg()).centerCrop().into(holder.ivImg);
        // Handlers are reattached on every bind because holders are recycled between rows. The
        // position is read from the holder at tap time instead of using the bound position, so
        // rows moved by later inserts or removals report their current index.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.tvButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onButtonClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvButton;

        Holder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_banxing_img);
            tvTitle = itemView.findViewById(R.id.tv_banxing_title);
            tvPrice = itemView.findViewById(R.id.tv_banxing_price);
            tvButton = itemView.findViewById(R.id.tv_banxing_button);
        }
    }

    public interface OnItemActionListener {
        void onItemClick(View v, Integer position);

        void onButtonClick(View v, Integer position);
    }
}
