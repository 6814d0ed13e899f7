/*
 * A base RecyclerView adapter with one item layout: it inflates that layout, asks the subclass for
 * a ComViewHolder, passes the item at each position to onBindItem, and wires a whole-row click to
 * an optional listener.
 */
package com.zenreria.app.hzkjhg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用列表适配器：一种条目布局，子类创建 ViewHolder 并绑定数据
 */
public abstract class CommonRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    private final int layoutId;
    /**
     * Optional; with none set, row taps do nothing.
     */
    private ComViewHolder.OnItemClickListener listener;

    public CommonRecyAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    protected abstract ComViewHolder setComViewHolder(View view, int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position, T item);

    public void setOnItemClickListener(ComViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the parent's layout params apply but RecyclerView
        // does the attaching.
        return setComViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Reads mList at bind time, so changes to the list show up only after the adapter is
        // notified.
        onBindItem(holder, position, mList.get(position));
        // A new listener is set on every bind and reads the field at tap time, so
        // setOnItemClickListener works even after rows are shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Uses the holder's current layout position rather than the bind-time
                    // position, which can be stale after items move.
                    listener.onItemClick(holder.getLayoutPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding is attempted.
        return mList == null ? 0 : mList.size();
    }
}
