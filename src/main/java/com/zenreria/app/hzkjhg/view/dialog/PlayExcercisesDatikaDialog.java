/*
 * Answer card shown at the bottom of the screen. The constructor builds the grid adapter over the
 * questions with the current one selected. onCreate stretches the window to full width at the
 * bottom and lays out six numbers per row, scrolled to the current question. updatePosition moves
 * the highlight when the page changes.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ExcercisesDatikaAdapter;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;

import java.util.List;

/**
 * 听题页的答题卡：题号网格，点一个题号回调它的位置
 */
public class PlayExcercisesDatikaDialog extends Dialog {
    private final ExcercisesDatikaAdapter adapter;
    private RecyclerView listDatika;
    private int currentPosition;

    public PlayExcercisesDatikaDialog(Context context, int currentPosition, List<QuestionBean> questions, OnPositionSelectListener listener) {
        super(context, R.style.CustomDialog);
        this.currentPosition = currentPosition;
        adapter = new ExcercisesDatikaAdapter(context, questions);
        adapter.setSelectedPosition(currentPosition);
        // A click passes the tapped position straight to the listener; the dialog does not dismiss
        // itself.
        adapter.setOnItemClickListener((view, position) -> listener.onPositionSelected(position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_datika);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        listDatika = findViewById(R.id.list_play_datika);
        listDatika.setLayoutManager(new GridLayoutManager(getContext(), 6));
        listDatika.setAdapter(adapter);
        // Uses the stored field, so a position set through updatePosition before the dialog was
        // first shown is honoured.
        listDatika.scrollToPosition(currentPosition);
    }

    /** 翻页后标出新的当前题 */
    public void updatePosition(int position) {
        currentPosition = position;
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // listDatika is null before onCreate; the stored position is then applied when the dialog
        // is first created.
        if (listDatika != null) {
            listDatika.scrollToPosition(position);
        }
    }

    public void dismissAndRelease() {
        dismiss();
        // Clearing the item click listener drops the adapter's reference to the caller's listener.
        adapter.setOnItemClickListener(null);
    }

    public interface OnPositionSelectListener {
        void onPositionSelected(int position);
    }
}
