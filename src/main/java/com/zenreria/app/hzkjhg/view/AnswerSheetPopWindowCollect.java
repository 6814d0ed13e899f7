/*
 * Displays a screen-filling popup answer sheet for a list of CollectExam items, laid out as a
 * five-column grid with one numbered cell per item. Each cell shows whether its question is
 * unanswered, answered correctly or answered wrongly. The constructor inflates the shared
 * pop_answer_sheet layout, configures the window and sets up the adapter, whose onBindItem checks
 * each item's selectPos array against its answer string. A tap on a cell sends an index to the
 * MovePos receiver and dismisses the sheet, and a tap on view_click only dismisses it; setMovePos
 * has to be called before the first tap, and show() opens the sheet.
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
import com.zenreria.app.hzkjhg.bean.CollectExam;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class AnswerSheetPopWindowCollect extends PopupWindow {
    private View view;
    private Context context;
    private XRecyclerView xRecyclerView;
    private List<CollectExam> list;
    private CommonRecyAdapter commonRecyAdapter;
    /**
     * Null until setMovePos runs, and the item-click listener uses it unchecked.
     */
    private MovePos movePos;

    public AnswerSheetPopWindowCollect(Context context, List<CollectExam> list) {
        this.context = context;
        this.list = list;
        view = LayoutInflater.from(context).inflate(R.layout.pop_answer_sheet, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Filling the whole window in width and height lets the translucent background sit behind
        // the entire grid.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With these two settings the popup takes focus and is dismissed by touches outside its
        // window.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        xRecyclerView = view.findViewById(R.id.recyview);
        // Tapping view_click closes the sheet and moves nowhere.
        view.findViewById(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs after xRecyclerView has been looked up, since it sets that view's layout manager
        // and adapter.
        initAdapter();
    }
    public void setMovePos(MovePos movePos) {
        this.movePos = movePos;
    }
    public  interface MovePos{
        /**
         * Gets the target index, which is the clicked position minus one.
         */
        void MovePos(int position);
    }
    private void initAdapter() {
        commonRecyAdapter = new CommonRecyAdapter<CollectExam>(context, list, R.layout.item_answer_sheet) {

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, CollectExam model) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Cells are numbered from 1: position 4 shows "5".
                viewHolder.mTvFunname.setText(""+(position+1));
                // Types 0 and 1 store their one choice in selectPos[0]; any other type is handled
                // as multi-choice, one flag per option.
                if(model.getType()==0||model.getType()==1){
                    // Zero here marks an unanswered question.
                    if(model.getSelectPos()[0]!=0){
                        viewHolder.mTvFunname.setChecked(true);
                        viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        // 单选/判断题：selectPos[0] 为所选选项的序号（从 1 开始）
                        String all = model.getAnswer();
                        // Maps the answer string to a 1-based option number: "A" to "D" give 1 to
                        // 4, and "0" and "1" give 1 and 2. Anything else gives 0, which no
                        // non-zero choice equals, so that question is always marked wrong once
                        // answered. Example: answer "B" with selectPos[0] == 2 gets the correct
                        // background, and selectPos[0] == 3 gets the wrong one.
                        int right;
                        switch (all){
                            case "A":
                                right = 1;
                                break;
                            case "B":
                                right = 2;
                                break;
                            case "C":
                                right = 3;
                                break;
                            case "D":
                                right = 4;
                                break;
                            case "0":
                                right = 1;
                                break;
                            case "1":
                                right = 2;
                                break;
                            default:
                                right = 0;
                                break;
                        }

                        if(model.getSelectPos()[0]==right){
                            viewHolder.mTvFunname.setBackgroundResource(R.drawable.new_radiobtn_drable);
                            viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else {
                            viewHolder.mTvFunname.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                            viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }else {
                        viewHolder.mTvFunname.setChecked(false);
                        viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        // Puts back the background saved in the holder's constructor, since a
                        // reused holder may still show the right or wrong state of an earlier
                        // item.
                        viewHolder.mTvFunname.setBackground(viewHolder.defaultBackground);
                    }
                }else {
                    boolean setAnswer = false;
                    // Any non-zero entry marks the question as answered; with all zeros, or an
                    // empty array, it stays unanswered.
                    for (Integer integer : model.getSelectPos()) {
                        if(integer!=0){
                            setAnswer = true;
                        }
                    }
                    if(setAnswer){
                        viewHolder.mTvFunname.setChecked(true);
                        viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        String all = model.getAnswer();
                        String answer = "";
                        // Adds one letter per non-zero entry in index order, A for index 0 through
                        // F for index 5; later indexes are ignored. Example: {0, 1, 1, 0} produces
                        // "BC".
                        for (int i = 0;i<model.getSelectPos().length;i++){
                            if(i==0){
                                if(model.getSelectPos()[i]!=0) {
                                    answer += "A";
                                }
                            }
                            if(i==1){
                                if(model.getSelectPos()[i]!=0) {
                                    answer += "B";
                                }
                            }
                            if(i==2){
                                if(model.getSelectPos()[i]!=0) {
                                    answer += "C";
                                }
                            }
                            if(i==3){
                                if(model.getSelectPos()[i]!=0) {
                                    answer += "D";
                                }
                            }
                            if(i==4){
                                if(model.getSelectPos()[i]!=0) {
                                    answer += "E";
                                }
                            }
                            if(i==5){
                                if(model.getSelectPos()[i]!=0) {
                                    answer += "F";
                                }
                            }
                        }

                        // The strings must be identical, so a stored "CB" or "bc" never matches
                        // "BC", even with the same options selected.
                        if(all.equals(answer)){
                            viewHolder.mTvFunname.setBackgroundResource(R.drawable.new_radiobtn_drable);
                            viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        }else {
                            viewHolder.mTvFunname.setBackgroundResource(R.drawable.new_radiobtn_drable1);
                            viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }else {
                        viewHolder.mTvFunname.setChecked(false);
                        viewHolder.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                        viewHolder.mTvFunname.setBackground(viewHolder.defaultBackground);
                    }
                }
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int type) {
                return new ViewHolder(view);
            }

        };
        // Grid of five columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,5);
        gridLayoutManager.setReverseLayout(false);
        // Pull-to-refresh is disabled; the sheet only scrolls.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        xRecyclerView.setAdapter(commonRecyAdapter);
        commonRecyAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Subtracts one from the reported position, so a tap reported as 1 requests index
                // 0, and then dismisses the sheet.
                movePos.MovePos(position-1);
                AnswerSheetPopWindowCollect.this.dismiss();
            }
        });
    }

    public void show(){
        // Throws if the constructor's context is not an Activity; otherwise the sheet is shown at
        // the bottom of that Activity's decor view.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvFunname;
        Drawable defaultBackground;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Saved once, before any binding alters it, so unanswered cells can be returned to the
            // layout's original background.
            defaultBackground = mTvFunname.getBackground();
        }
    }

}
