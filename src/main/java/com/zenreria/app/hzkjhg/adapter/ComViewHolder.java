/*
 * A bare RecyclerView holder that keeps only the item view. Subclasses bind their own child views,
 * and its nested callback passes the clicked position before the view.
 */
package com.zenreria.app.hzkjhg.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用列表的 ViewHolder，子类自己绑定控件
 */
public class ComViewHolder extends RecyclerView.ViewHolder {

    public ComViewHolder(View itemView) {
        super(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
