/*
 * Shows a bottom-anchored answer sheet for an exercise session: a six-column grid of questions,
 * the current position out of the total, correct and incorrect counters, and either a collect or a
 * delete action depending on deleteMode. It keeps its own list of the question objects and its own
 * counters, which the host updates through recordAnswer, updateCollectState, showQuestion,
 * removeCurrentQuestion and applyTheme, while grid taps and the action rows are reported back
 * through ExcercisesDatikaListener. Those update methods return at once until ready is set by
 * initView on the first show, and again after dismissAndUnbind, so calls made earlier are lost,
 * not queued. currentPosition is the shared index that all of them read and move.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ExcercisesDatikaAdapter;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;

import utils.DateUtils;
import utils.LogUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExcercisesDatikaDialog extends Dialog {

    private Context context;
    private Unbinder unbinder;
    private ExcercisesDatikaListener listener;
    @BindView(R.id.ll_exercises_bottom_container)
    LinearLayout llExercisesBottomContainer;
    @BindView(R.id.ll_exercises_delete)
    LinearLayout llExercisesDelete;
    @BindView(R.id.ll_exercises_collect)
    LinearLayout llExercisesCollect;
    @BindView(R.id.iv_exercises_collect)
    ImageView ivExercisesCollect;
    @BindView(R.id.tv_exercises_collect)
    TextView tvExercisesCollect;
    @BindView(R.id.iv_exercises_correct)
    ImageView ivExercisesCorrect;
    @BindView(R.id.tv_exercises_correct)
    TextView tvExercisesCorrect;
    @BindView(R.id.iv_exercises_incorrect)
    ImageView ivExercisesIncorrect;
    @BindView(R.id.tv_exercises_incorrect)
    TextView tvExercisesIncorrect;
    @BindView(R.id.tv_exercises_all_had)
    TextView tvExercisesAllHad;
    @BindView(R.id.divide_exercises_all_all)
    TextView divideExercisesAllAll;
    @BindView(R.id.tv_exercises_all_all)
    TextView tvExercisesAllAll;
    /**
     * Filled by addAll in the constructor, so removals here leave the caller's list alone, but the
     * beans are the same objects and the setters in recordAnswer and updateCollectState change
     * them for the caller too.
     */
    private List<QuestionBean> questions = new ArrayList<>();
    @BindView(R.id.list_excericses)
    RecyclerView listExcericses;
    private ExcercisesDatikaAdapter adapter;
    /**
     * Index into questions; every update method and grid tap moves it, and the action rows report
     * it.
     */
    private int currentPosition;
    private boolean deleteMode;
    /**
     * True only between initView and dismissAndUnbind, the span in which the bound views are
     * non-null.
     */
    private boolean ready = false; // 是否准备好
    /**
     * Cached from the preference by applyTheme and read by updateCollectState to pick the icon
     * set.
     */
    private boolean nightMode;
    /**
     * Start values come from the caller; afterwards recordAnswer and removeCurrentQuestion adjust
     * them one step at a time.
     */
    private int correctCount;
    private int incorrectCount;

    public ExcercisesDatikaDialog(@NonNull Context context, int currentPosition, List<QuestionBean> questions, int correctCount, int incorrectCount, boolean deleteMode, ExcercisesDatikaListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.currentPosition = currentPosition;
        this.correctCount = correctCount;
        this.incorrectCount = incorrectCount;
        this.deleteMode = deleteMode;
        this.questions.addAll(questions);
        this.listener = listener;
    }

    // 设置当前的位置，用于更新显示
    private void setCurrentPosition(int currentPosition) {
        // Labels are 1-based: index 4 in a list of 20 shows 5 and 20.
        if (!ready)
            return;
        this.currentPosition = currentPosition;
        tvExercisesAllHad.setText(String.valueOf(currentPosition + 1));
        tvExercisesAllAll.setText(String.valueOf(questions.size()));
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558521, null);
        setContentView(view);
        // Unlike the download dialogs, back and outside taps close this one; that path skips
        // dismissAndUnbind, so ready and the bindings stay and a later show reuses them.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        unbinder = ButterKnife.bind(this, view);
        // Set before the calls below, which would otherwise all return early.
        ready = true;

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and 70% of the screen height at the bottom: a 2000 px tall screen gives a
        // 1400 px sheet.
        lp.height = (int) (DateUtils.getScreenHeight() * 0.7);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        adapter = new ExcercisesDatikaAdapter(context, questions);
        listExcericses.setLayoutManager(new GridLayoutManager(context, 6));
        adapter.setSelectedPosition(currentPosition);
        listExcericses.setAdapter(adapter);
        adapter.setOnItemClickListener(new ExcercisesDatikaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer entity) {
                currentPosition = entity;
                if (listener != null) {
                    listener.onQuestionSelected(currentPosition);
                }
            }
        });

        // true skips the adapter refresh, since the adapter was just configured; it still sets the
        // collect icon.
        applyTheme(true);

        // With a null bean and no operation this only writes the starting counters into their
        // labels.
        recordAnswer(currentPosition, null, false);

        setCurrentPosition(currentPosition);

        // deleteMode shows exactly one of the two action rows.
        if (deleteMode) {
            llExercisesDelete.setVisibility(View.VISIBLE);
            llExercisesCollect.setVisibility(View.GONE);
        } else {
            llExercisesDelete.setVisibility(View.GONE);
            llExercisesCollect.setVisibility(View.VISIBLE);
        }

        listExcericses.scrollToPosition(currentPosition);
    }

    /**
     * 记录已做题目
     *
     * @param questionBean 题目
     */
    public void recordAnswer(int position, QuestionBean questionBean, boolean isOperation) {
        // position must be a valid index into questions, and a true isOperation needs a non-null
        // questionBean.
        if (!ready)
            return;

        currentPosition = position;

        // Answer fields are copied onto the dialog's entry, so the grid shows the new state on its
        // next redraw.
        if (questionBean != null) {
            questions.get(currentPosition).setIsFinish(questionBean.getIsFinish());
            questions.get(currentPosition).setFinishTime(questionBean.getFinishTime());
            questions.get(currentPosition).setIsError(questionBean.getIsError());
            questions.get(currentPosition).setMyAnswer(questionBean.getMyAnswer());
        }

        if (isOperation) {
            LogUtils.log("tttttttttttttt", "isOperation00::" + questionBean.getIsError());
            // isError 2 counts as correct and 1 as incorrect; any other value leaves both counters
            // unchanged. Calling twice for the same answer counts it twice.
            if (questionBean.getIsError() == 2) {
                correctCount++;
            } else if (questionBean.getIsError() == 1) {
                incorrectCount++;
            }
        }
        LogUtils.log("tttttttttttttt", incorrectCount + "isOperation11::" + correctCount);
        tvExercisesIncorrect.setText(String.valueOf(incorrectCount));
        tvExercisesCorrect.setText(String.valueOf(correctCount));
    }

    /**
     * 更新收藏状态的显示
     *
     * @param questionBean 题目
     */
    public void updateCollectState(int position, QuestionBean questionBean) {
        if (!ready)
            return;

        // A null bean keeps the stored collect flag and only redraws the icon and label.
        currentPosition = position;
        if (questionBean != null) {
            questions.get(currentPosition).setIsCollect(questionBean.getIsCollect());
        }

        QuestionBean question = questions.get(currentPosition);

        // isCollect 1 means collected; the icon depends on nightMode and the flag, the label on
        // the flag only, so four icons share two labels.
        if (nightMode) {
            if (question.getIsCollect() == 1) {
                ivExercisesCollect.setImageResource(2131689732);
                tvExercisesCollect.setText(ResUtils.getString(2131886166));
            } else {
                ivExercisesCollect.setImageResource(2131689733);
                tvExercisesCollect.setText(ResUtils.getString(2131886165));
            }
        } else {
            if (question.getIsCollect() == 1) {
                ivExercisesCollect.setImageResource(2131689727);
                tvExercisesCollect.setText(ResUtils.getString(2131886166));
            } else {
                ivExercisesCollect.setImageResource(2131689728);
                tvExercisesCollect.setText(ResUtils.getString(2131886165));
            }
        }
    }

    public void applyTheme(boolean isInit) {
        if (!ready)
            return;
        // Read on every call, so changing the preference and calling applyTheme(false) restyles
        // the open sheet.
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);

        if (nightMode) {
            llExercisesBottomContainer.setBackgroundColor(ResUtils.getColor(2131099742));
            tvExercisesCollect.setTextColor(ResUtils.getColor(2131100424));
            tvExercisesCorrect.setTextColor(ResUtils.getColor(2131100424));
            tvExercisesIncorrect.setTextColor(ResUtils.getColor(2131100424));
            tvExercisesAllHad.setTextColor(ResUtils.getColor(2131100424));
            divideExercisesAllAll.setTextColor(ResUtils.getColor(2131099783));
            tvExercisesAllAll.setTextColor(ResUtils.getColor(2131099783));
        } else {
            llExercisesBottomContainer.setBackgroundColor(ResUtils.getColor(2131100424));
            tvExercisesCollect.setTextColor(ResUtils.getColor(2131099705));
            tvExercisesCollect.setTextColor(ResUtils.getColor(2131099705));
            tvExercisesCorrect.setTextColor(ResUtils.getColor(2131099705));
            tvExercisesIncorrect.setTextColor(ResUtils.getColor(2131099705));
            tvExercisesAllHad.setTextColor(ResUtils.getColor(2131099705));
            divideExercisesAllAll.setTextColor(ResUtils.getColor(2131099786));
            tvExercisesAllAll.setTextColor(ResUtils.getColor(2131099786));
        }

        // The collect icon belongs to the theme, so it is redrawn whenever the theme is applied.
        updateCollectState(currentPosition, null);

        // Later calls also re-mark the selection and redraw every grid cell.
        if (!isInit) {
            adapter.setSelectedPosition(currentPosition);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeCurrentQuestion() {
        if (!ready)
            return;
        // Removal shifts later questions down by one, so the index now points at the following
        // question.
        QuestionBean removed = questions.remove(currentPosition);
        // When the list becomes empty nothing below runs, so labels, counters and grid keep their
        // previous values.
        if (questions.size() > 0) {
            // Removing the last entry clamps to the new end: with 5 questions and index 4, the
            // index becomes 3.
            if (currentPosition > questions.size() - 1) {
                currentPosition = questions.size() - 1;
            }
            QuestionBean question = questions.get(currentPosition);
            // This adjusts the counts by the answer state of the removed question.
            if (removed.getIsError() == 2) {
                correctCount--;
            } else if (removed.getIsError() == 1) {
                incorrectCount--;
            }
            // Passing the question copies its own fields back onto itself; the effect is to redraw
            // the collect icon and, with isOperation false, show the adjusted counters without
            // counting again.
            updateCollectState(currentPosition, question);
            recordAnswer(currentPosition, question, false);
            setCurrentPosition(currentPosition);
            // Keeps the grid highlight on the clamped or shifted index.
            adapter.setSelectedPosition(currentPosition);
            adapter.notifyDataSetChanged();
            LogUtils.log("tttttttttttttt", incorrectCount + "::" + correctCount);
        }
    }

    public void dismissAndUnbind() {
        // Cleared before dismiss and unbind so any later update call returns before touching the
        // nulled views.
        ready = false;
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showQuestion(int position) {
        if (!ready)
            return;
        // position must be a valid index; the calls below refresh collect icon, counters, labels
        // and grid highlight for it.
        currentPosition = position;
        QuestionBean question = questions.get(currentPosition);

        updateCollectState(position, question);
        recordAnswer(position, question, false);
        setCurrentPosition(position);
        adapter.setSelectedPosition(currentPosition);
        adapter.notifyDataSetChanged();
        LogUtils.log("tttttttttttttt", incorrectCount + "::" + correctCount);
    }

    /**
     * On the first call super.show runs onCreate, which sets ready, so the check passes then too;
     * on later shows the grid scrolls back to currentPosition.
     */
    @Override
    public void show() {
        super.show();
        if (ready) {
            listExcericses.scrollToPosition(currentPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.ll_exercises_delete, R.id.ll_exercises_collect})
    public void onViewClicked(View view) {
        // Both rows only report currentPosition; the dialog changes no data here, and
        // removeCurrentQuestion and updateCollectState apply the results.
        switch (view.getId()) {
            case R.id.ll_exercises_collect:
                if (listener != null) {
                    listener.onCollectClicked(currentPosition);
                }
                break;
            case R.id.ll_exercises_delete:
                if (listener != null) {
                    listener.onDeleteClicked(currentPosition);
                }
                break;
        }
    }

    /**
     * Indices are positions in the dialog's own list, which shift after removeCurrentQuestion.
     */
    public interface ExcercisesDatikaListener {

        void onQuestionSelected(int index);

        void onCollectClicked(int index);

        void onDeleteClicked(int index);
    }
}
