/*
 * Shows a full-screen popup with one numbered cell per ErrorExam in a five-column grid, colouring
 * each cell by whether the exam has a selection and whether that selection equals its answer. The
 * constructor inflates the layout, configures the window and builds the adapter; show anchors the
 * popup to the bottom of the host activity's window. Tapping a cell passes an index to the MovePos
 * callback and dismisses the popup, as does tapping the view_click area.
 */
package com.zenreria.app.hzkjhg.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.bean.ErrorExam;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * description：答题卡视图
 */

public class AnswerSheetPopWindowError extends PopupWindow {
    /**
     * Must be an Activity, because show casts it to reach the window's decor view.
     */
    private Context context;
    private View view;
    /**
     * Receives the index of a tapped cell; set it through setMovePos before any cell can be
     * tapped, since the click handler calls it directly.
     */
    private MovePos movePos;
    private XRecyclerView xRecyclerView;
    /**
     * The same list passed to the constructor, handed to the adapter as its data.
     */
    private List<ErrorExam> list;

    public AnswerSheetPopWindowError(Context context, List<ErrorExam> exams) {
        this.context = context;
        list=exams;
        view = LayoutInflater.from(context).inflate(R.layout.pop_answer_sheet, null);
        ButterKnife.bind(this, view);

        // 导入布局
        setContentView(view);

        // 设置宽度和高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true); // 设置PopupWindow可获得焦点
        setOutsideTouchable(true); // 设置PopupWindow可触摸补框以外区域
        update();

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        // The view_click area acts as a close target: tapping it dismisses the popup without
        // moving to any question.
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Must be assigned before initAdapter runs, because initAdapter configures this view.
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.recyview);
        initAdapter();

    }

    public void setMovePos(MovePos movePos) {
        this.movePos = movePos;
    }

    private void initAdapter() {
        // Each cell's state is recomputed on every bind from the exam's answer and its selection
        // array.
        CommonRecyAdapter adapter = new CommonRecyAdapter<ErrorExam>(context, list, R.layout.item_answer_sheet) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position,
                                   ErrorExam item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Cell text is the 1-based question number, so position 0 shows 1.
                viewHolder.mTvFunname.setText((position + 1) + "");
                // Types 0 and 1 are treated as single-answer: only the first slot of the selection
                // array is read, holding the chosen option as a number where 0 means nothing
                // chosen.
                if (item.getType() == 0 || item.getType() == 1) {
                    if (item.getSelectPos()[0] != 0) {
                        viewHolder.mTvFunname.setChecked(true);
                        viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        String answer = item.getAnswer();
                        String answer1 = "0";
                        // Maps the answer to the same 1-based numbering: A to D become 1 to 4, and
                        // "0"/"1" become 1/2. Any other answer keeps "0", which never equals a
                        // nonzero selection, so the cell shows as wrong. Example: answer "C" with
                        // selection 3 gives 3 == 3, which picks the first background.
                        switch (answer) {
                            case "A":
                                answer1 = "1";
                                break;
                            case "B":
                                answer1 = "2";
                                break;
                            case "C":
                                answer1 = "3";
                                break;
                            case "D":
                                answer1 = "4";
                                break;
                            case "0":
                                answer1 = "1";
                                break;
                            case "1":
                                answer1 = "2";
                                break;
                        }
                        if (item.getSelectPos()[0] == Integer.parseInt(answer1)) {
                            viewHolder.mTvFunname.setBackgroundResource(R.drawable.new_radiobtn_drable);
                            viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            viewHolder.mTvFunname.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                            viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    } else {
                        // Resets every attribute the answered branch changes, because the
                        // RecyclerView reuses holders and a cell would otherwise keep a previous
                        // cell's colours.
                        viewHolder.mTvFunname.setChecked(false);
                        viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        viewHolder.mTvFunname.setBackground(viewHolder.defaultBackground);
                    }
                } else {
                    // Other types allow several choices: the cell counts as answered if any slot
                    // of the selection array is nonzero.
                    Integer[] pos = item.getSelectPos();
                    boolean ts = false;
                    for (Integer po : pos) {
                        if (po != 0) {
                            ts = true;
                            break;
                        }
                    }
                    if (ts) {
                        viewHolder.mTvFunname.setChecked(true);
                        viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        String answer = item.getAnswer();//正确答案
                        String answer2 = "";
                        // Rebuilds the chosen letters in slot order, from slot 0 as A up to slot 5
                        // as F; slots past the sixth add nothing. Example: selection {1,0,1,0}
                        // gives "AC".
                        for (int i = 0; i < pos.length; i++) {
                            if (i == 0) {
                                if (pos[i] != 0) {
                                    answer2 += "A";
                                }
                            }
                            if (i == 1) {
                                if (pos[i] != 0) {
                                    answer2 += "B";
                                }
                            }
                            if (i == 2) {
                                if (pos[i] != 0) {
                                    answer2 += "C";
                                }
                            }
                            if (i == 3) {
                                if (pos[i] != 0) {
                                    answer2 += "D";
                                }
                            }
                            if (i == 4) {
                                if (pos[i] != 0) {
                                    answer2 += "E";
                                }
                            }
                            if (i == 5) {
                                if (pos[i] != 0) {
                                    answer2 += "F";
                                }
                            }
                        }
                        // This is an exact string comparison, so the answer must list its letters
                        // in the same A-to-F order: "AC" matches the example above but "CA" does
                        // not.
                        if (answer.equals(answer2)) {
                            viewHolder.mTvFunname.setBackgroundResource(R.drawable.new_radiobtn_drable);
                            viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            viewHolder.mTvFunname.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                            viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    } else {
                        viewHolder.mTvFunname.setChecked(false);
                        viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        viewHolder.mTvFunname.setBackground(viewHolder.defaultBackground);
                    }
                }
            }

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }
        };
        // Five cells per row; XRecyclerView's pull-to-refresh gesture is turned off for this grid.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 5);
        linearLayoutManager.setReverseLayout(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Passes one less than the position the listener reports, then closes the popup.
                movePos.MovePos(position - 1);
                dismiss();
            }
        });
    }

    public void show() {
        // Anchored to the activity's decor view at the bottom with no offset; a non-Activity
        // context makes this cast fail.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Callback through which the popup reports the index of a tapped cell to its owner.
     */
    public interface MovePos {
        void MovePos(int i);
    }

    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvFunname;
        Drawable defaultBackground;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured once at construction, before any bind alters it, so that unanswered cells
            // can be restored to the layout's original background.
            defaultBackground = mTvFunname.getBackground();
        }
    }
}
