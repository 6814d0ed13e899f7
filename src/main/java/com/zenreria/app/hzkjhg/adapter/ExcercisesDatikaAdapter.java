/*
 * Renders the answer-card grid, one numbered cell per question, with the background chosen from
 * the question's finish and error flags and the current question shown as the selected cell. Taps
 * report the cell's current adapter position to the listener.
 */
package com.zenreria.app.hzkjhg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;

import java.util.List;

/**
 * 答题卡的题号格子：答对绿、答错红、未做灰，当前题加框
 */
public class ExcercisesDatikaAdapter extends RecyclerView.Adapter<ExcercisesDatikaAdapter.Holder> {
    private final Context context;
    private final List<QuestionBean> questions;
    /**
     * Starts at 0, so the first cell is selected until set; setting it only stores the index, and
     * cells change after the next rebind, e.g. notifyDataSetChanged.
     */
    private int selectedPosition;
    private OnItemClickListener listener;

    public ExcercisesDatikaAdapter(Context context, List<QuestionBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_excercises_datika, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QuestionBean question = questions.get(position);
        // Cells are numbered from 1, so position 0 shows "1".
        holder.tvNum.setText(String.valueOf(position + 1));
        int bg = R.drawable.bg_datika_undo;
        // Only isFinish 1 counts as answered; then isError 2 means right and any other value means
        // wrong, e.g. isFinish 1 with isError 1 gives the wrong background, and isFinish 0 stays
        // grey whatever isError is.
        if (question.getIsFinish() == 1) {
            bg = question.getIsError() == 2 ? R.drawable.bg_datika_right : R.drawable.bg_datika_wrong;
        }
        holder.tvNum.setBackgroundResource(bg);
        // The current cell is marked by the view's selected state, not by a different background
        // resource, so the frame must come from the drawable's state.
        holder.tvNum.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time and can be -1 (NO_POSITION) if the cell
                // is being removed; the listener receives it boxed as an Integer.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvNum;

        Holder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_datika_num);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Integer position);
    }
}
