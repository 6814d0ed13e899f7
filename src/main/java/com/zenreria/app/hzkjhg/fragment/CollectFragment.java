/*
 * Shows one collected question and lets the user practise it. initView reads the CollectExam and
 * its position from the arguments, renders the decoded title and the answer-plus-analysis HTML,
 * and builds one SelectionInfo row per option. Clicks go to choose, which updates the exam's
 * selectPos array and the row marks, then posts an Event carrying position minus one together with
 * that array. Night mode and font size are read from SpUtils on every bind and reapplied whenever
 * a ChangeMode event arrives.
 */
package com.zenreria.app.hzkjhg.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.ChangeMode;
import com.zenreria.app.hzkjhg.bean.CollectExam;
import com.zenreria.app.hzkjhg.bean.Event;
import com.zenreria.app.hzkjhg.bean.SelectionInfo;
import com.zenreria.app.hzkjhg.bean.ShowAnswer;
import com.zenreria.app.hzkjhg.utlis.DecodeUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.utlis.Utils;
import com.zenreria.app.hzkjhg.view.MyImageGetter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 收藏页（CollectActivity）的一道题：参数 "exam"（CollectExam）和 "position"（从 1 起）。
 * 点选项练习并把所选发给 CollectActivity（Event），收到本题的 ShowAnswer 显示答案，点“解析”显示解析。
 */
public class CollectFragment extends BaseFragment {
    @BindView(R.id.tv_title_exam)
    TextView tvTitle;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.tv_tag12)
    TextView tvTag12;
    @BindView(R.id.rl_tishi)
    RelativeLayout rlTishi;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.fl_all)
    FrameLayout flAll;
    /**
     * One row per option. imgStatus 0 means unmarked, 1 marked right and 2 marked wrong, as read
     * in onBindItem and set in choose.
     */
    private List<SelectionInfo> list = new ArrayList<>();
    private CommonRecyAdapter adapter;
    private CollectExam mExam;
    /**
     * Position from the arguments, starting at 1; it is 0 if the argument is missing.
     */
    private int pos;
    /**
     * Turned off once the analysis row is tapped, after which choose refuses further answers.
     */
    private boolean isCanpratise = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_old, null);
        ButterKnife.bind(this, view);
        // Both getArguments and the exam must be non-null, or the calls below throw.
        mExam = (CollectExam) getArguments().getSerializable("exam");
        pos = getArguments().getInt("position", 0);
        tvTitle.setText(Html.fromHtml(DecodeUtils.getDecodeStr(mExam.getTitle()), new MyImageGetter(getActivity(), tvTitle), null));
        // 判断题答案 "1" 为错误，其余为正确
        String answer = mExam.getType() == 0 ? (mExam.getAnswer().equals("1") ? "错误" : "正确") : mExam.getAnswer();
        // Example: type 0 with answer "1" shows 错误 after 【答案】, while any other type shows the
        // stored answer string unchanged.
        tvJixie.setHtml("【答案】  &nbsp;&nbsp;" + answer + "<br><br>【解析】  &nbsp;&nbsp;" + DecodeUtils.getDecodeStr(mExam.getFenxi()), new HtmlHttpImageGetter(tvJixie));
        // True/false questions get two fixed options, so index 0 is 正确 and index 1 is 错误. Other
        // types parse the selection JSON array, so a two-element array gives two rows.
        List<String> selections = mExam.getType() == 0 ? Arrays.asList("A. 正确", "B. 错误")
                : new Gson().<List<String>>fromJson(mExam.getSelection(), new TypeToken<List<String>>() {
        }.getType());
        for (String selection : selections) {
            list.add(new SelectionInfo(selection, 0, 1));
        }
        rlNotice.setVisibility(View.GONE);
        recyview.setPullRefreshEnabled(false);
        recyview.setLoadingMoreEnabled(false);
        setBackground();
        initAdapter();
        return view;
    }

    //显示答案
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowAnswer answer) {
        // Only the fragment whose exam id matches the event's id reacts. It shows the mode row,
        // not the analysis.
        if (mExam.getId() == answer.getId()) {
            rlMode.setVisibility(View.VISIBLE);
        }
    }

    //改变模式或字体大小（已存入 SpUtils）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeMode mode) {
        setBackground();
        adapter.notifyDataSetChanged();
    }

    private void setBackground() {
        boolean night = SpUtils.getNight(getActivity());
        int size = SpUtils.getFontSize(getActivity());
        // The stored font size is in sp and is converted to px before being applied in pixel
        // units.
        for (TextView textView : new TextView[]{tvJixie, tvTag1, tvTag3}) {
            textView.setTextColor(getResources().getColor(night ? R.color.night_mode : R.color.text_noraml_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
        }
        tvTitle.setTextColor(getResources().getColor(night ? R.color.white : R.color.black));
        // The title uses one sp more than the body, so a size of 16 gives 17 sp for the title.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size + 1));
        flAll.setBackgroundColor(getResources().getColor(night ? R.color.night : R.color.white));
    }

    private void initAdapter() {
        adapter = new CommonRecyAdapter<SelectionInfo>(getActivity(), list, R.layout.item_title_img) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, SelectionInfo item) {
                ExamFragment.ViewHolder viewholder = (ExamFragment.ViewHolder) holder;
                boolean night = SpUtils.getNight(getActivity());
                viewholder.mTvTitle.setText(Html.fromHtml(item.getSelection(), new MyImageGetter(getActivity(), viewholder.mTvTitle), null));
                viewholder.mTvTitle.setTextColor(getResources().getColor(night ? R.color.night_mode : R.color.text_noraml_color));
                viewholder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), SpUtils.getFontSize(getActivity())));
                viewholder.relativeLayout.setBackgroundColor(getResources().getColor(night ? R.color.night : R.color.white));
                // 多选题按 selectPos 勾选；判断题、单选题按 imgStatus 画对错（1 对，2 错）
                if (mExam.getType() == 2) {
                    // For multi-choice, a row is checked when its selectPos slot is non-zero.
                    // choose stores position+1 there, so slot 2 holding 3 means the third option
                    // is ticked. selectPos needs at least as many slots as there are options.
                    viewholder.mTvTitle.setChecked(mExam.getSelectPos()[position] != 0);
                } else {
                    // An imgStatus of 0 falls through to the unselected drawable.
                    Drawable mark = getResources().getDrawable(item.getImgStatus() == 1 ? R.drawable.zhengque
                            : item.getImgStatus() == 2 ? R.drawable.cuowu : R.drawable.button_mxuanding);
                    mark.setBounds(0, 0, mark.getMinimumWidth(), mark.getMinimumHeight());
                    viewholder.mTvTitle.setCompoundDrawables(mark, null, null, null);
                }
                viewholder.mTvTitle.setOnClickListener(v -> choose(position));
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int layout) {
                return new ExamFragment.ViewHolder(view);
            }
        };
        recyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyview.setAdapter(adapter);
    }

    //选择选项：判断题、单选题选一次即判对错，多选题可反复勾选
    private void choose(int position) {
        // Once any row carries a mark, the question is decided and further clicks are ignored. The
        // multi-choice path never sets marks, so it stays open.
        for (SelectionInfo info : list) {
            if (info.getImgStatus() != 0) {
                return;
            }
        }
        // This check runs after the mark test, so a decided question ignores the click silently
        // instead of showing the toast.
        if (!isCanpratise) {
            showtoast("已经查看解析无法练习此题");
            return;
        }
        Integer[] selectPos = mExam.getSelectPos();
        if (mExam.getType() == 2) {
            // Toggles the slot between 0 and position+1. For example, tapping index 1 twice sets
            // slot 1 to 2 and then back to 0.
            selectPos[position] = selectPos[position] == 0 ? position + 1 : 0;
        } else {
            selectPos[0] = position + 1;
            String answer = mExam.getAnswer();
            // Maps the answer to a 1-based option: "0" gives 1, "1" gives 2, and a letter gives
            // its alphabet position, so "C" gives 'C'-'A'+1 = 3. Only the first character of the
            // answer is read.
            int right = answer.equals("0") ? 1 : answer.equals("1") ? 2 : answer.charAt(0) - 'A' + 1;
            list.get(right - 1).setImgStatus(1);
            // A wrong pick also gets the wrong mark. For example, with answer "B" (2), a tap on
            // index 0 marks row 1 right and row 0 wrong.
            if (position + 1 != right) {
                list.get(position).setImgStatus(2);
            }
            rlMode.setVisibility(View.VISIBLE);
        }
        Event event = new Event();
        // Converts the 1-based page position to a 0-based index; a missing argument would give -1.
        event.setPosition(pos - 1);
        // The multi-choice path posts on every toggle, so receivers see each intermediate
        // selection.
        event.setSelectPos(selectPos);
        EventBus.getDefault().post(event);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_jiexi, R.id.tv_jixie})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_jiexi) {
            //查看解析后无法练习此题
            isCanpratise = false;
            tvJixie.setVisibility(View.VISIBLE);
        }
    }
}
