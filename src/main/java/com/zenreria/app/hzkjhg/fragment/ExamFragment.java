/*
 * Shows one exam question page. It decodes and renders the question title and the
 * answer-plus-analysis text from the Exam passed in the arguments, lists the answer options in an
 * XRecyclerView, and shows the user's note. Tapping an option writes the choice into the exam's
 * selectPos array, grades single-answer questions through setJudgement, and posts an Event
 * carrying the page index and selection. EventBus handlers reveal answers, switch night mode or
 * font size, change study mode and update the note; the answer and note handlers act only when the
 * event's dg_id or position matches this page. The list field is shared by the adapter and these
 * handlers, and changes to it or to option modes reach the screen through notifyDataSetChanged.
 */
package com.zenreria.app.hzkjhg.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.activity.NoticeActivity;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.ChangeMode;
import com.zenreria.app.hzkjhg.bean.ChangeStydeMode;
import com.zenreria.app.hzkjhg.bean.Event;
import com.zenreria.app.hzkjhg.bean.Exam;
import com.zenreria.app.hzkjhg.bean.Notice;
import com.zenreria.app.hzkjhg.bean.SelectionInfo;
import com.zenreria.app.hzkjhg.bean.ShowAnswer;
import com.zenreria.app.hzkjhg.utlis.DecodeUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.utlis.Utils;
import com.zenreria.app.hzkjhg.view.MyImageGetter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExamFragment extends BaseFragment {
    private Unbinder bind;
    @BindView(R.id.tv_title_exam)
    HtmlTextView tvTitle;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag12)
    TextView tvTag12;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.fl_all)
    FrameLayout flAll;
    @BindView(R.id.rl_tishi)
    RelativeLayout rlTishi;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_click)
    TextView tvClick;
    /**
     * Question read from the "exam" argument in initDate; option taps read its selectPos array
     * through getSelectPos, change one slot and store it back with setSelectPos.
     */
    private Exam mExam;
    /**
     * Value of the "type" argument, separate from mExam.getType(); setJudgement uses it to decide
     * whether a wrong answer opens the analysis.
     */
    private int type;
    private List<SelectionInfo> list = new ArrayList<>();
    private CommonRecyAdapter adapter;
    /**
     * Value of the "position" argument, 0 if absent; matched against Notice positions, passed to
     * NoticeActivity, and sent as pos - 1 in each Event.
     */
    private int pos;
    /**
     * Cleared for good once the analysis row is opened; after that, option taps only show a toast.
     */
    private boolean isCanpratise = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = inflater.inflate(R.layout.fragment_exam_old, null);
        // Views must be bound before init() and the adapter touch them, and initAdapter must run
        // before initDate, which calls adapter.notifyDataSetChanged.
        bind = ButterKnife.bind(this, mContentView);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below run on
        // the main thread while the fragment lives.
        EventBus.getDefault().register(this);
        init();
        initAdapter();
        initDate();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binder throws if unbind is called twice, so this must stay the only unbind call.
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoctieBus(Notice notice) {
        // Notes reach every page; only the page whose position matches takes the text and switches
        // the label to the edit wording.
        if (notice != null && pos == notice.getPosition()) {
            tvNote.setVisibility(View.VISIBLE);
            tvNotice.setText("编辑笔记");
            tvNote.setText(notice.getNotice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowAnswer mShowAnswer) {
        if (mShowAnswer != null) {
            // The list is empty when the exam has no selection infos, and such a page is skipped.
            // Mode 2 already shows the answer, so it is left alone.
            if (!list.isEmpty() && list.get(0).getMode() != 2) {
                // Only the page with the same dg_id reacts; all its options go to mode 1, so the
                // adapter draws result icons from each option's imgStatus.
                if (mExam.getDg_id() == mShowAnswer.getId()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setMode(1);
                    }
                    adapter.notifyDataSetChanged();
                    rlMode.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageModeOrSize(ChangeMode mChageMode) {
        if (mChageMode != null) {
            // A size of 0 means the event is a night/day switch; any other value is a new font
            // size in sp.
            if (mChageMode.getSize() == 0) {
                setBackground(mChageMode.isNight());
            } else {
                chageSzie(mChageMode.getSize());
            }
            // Rows re-read night mode and font size from SpUtils when rebound, not from this
            // event.
            adapter.notifyDataSetChanged();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chageStudyMode(ChangeStydeMode studyMode) {
        if (studyMode != null) {
            int position = studyMode.getPosition();
            adapter.notifyDataSetChanged();
            // Position 0 hides the result row and any other study mode shows it; the rebind
            // redraws options from their own modes.
            if (position == 0) {
                rlMode.setVisibility(View.GONE);
            } else {
                rlMode.setVisibility(View.VISIBLE);
            }

        }
    }

    private void chageSzie(int fontSize) {
        // The title gets one sp more than the other texts; e.g. size 16 gives the title 17 sp,
        // each converted to pixels by sp2px for setTextSize with COMPLEX_UNIT_PX.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), fontSize + 1));
        tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), fontSize));
        tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), fontSize));
        tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), fontSize));
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), fontSize));
        tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), fontSize));

    }

    private void initAdapter() {
        // Each SelectionInfo becomes an item_title_img row: mode 1 draws result icons, mode 2
        // marks the correct answer, and any other mode shows the current selection as the checked
        // state.
        adapter = new CommonRecyAdapter<SelectionInfo>(getActivity(), list, R.layout.item_title_img) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, final SelectionInfo selectionInfo) {
                final ViewHolder viewholder = (ViewHolder) holder;
                if (selectionInfo != null) {
                    // Option text is HTML; img tags in it are resolved through MyImageGetter into
                    // the row's text view.
                    viewholder.mTvTitle.setText(Html.fromHtml(selectionInfo.getSelection(), new MyImageGetter(getActivity(), viewholder.mTvTitle), null));
                }
                if (SpUtils.getNight(getActivity())) {
                    viewholder.mTvTitle.setTextColor(getResources().getColor(R.color.night_mode));
                    viewholder.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.night));

                } else {
                    viewholder.mTvTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
                    viewholder.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

                }

                // Font size is read from SpUtils on every bind, so a rebind after a font change
                // picks it up.
                viewholder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), SpUtils.getFontSize(getActivity())));

                if (selectionInfo.getMode() == 1) {

                    // For types 0 and 1, imgStatus 0 draws the unselected marker, 1 the correct
                    // icon and any other value the wrong icon; a judged option also shows rlMode.
                    if (mExam.getType() == 0 || mExam.getType() == 1) {
                        int imgStatus = selectionInfo.getImgStatus();
                        switch (imgStatus) {
                            case 0:
                                Drawable nochooseDraw = getResources().getDrawable(R.drawable.button_mxuanding);
                                // setCompoundDrawables draws nothing without bounds, so each
                                // drawable first gets its own minimum size.
                                nochooseDraw.setBounds(0, 0, nochooseDraw.getMinimumWidth(), nochooseDraw.getMinimumHeight());
                                viewholder.mTvTitle.setCompoundDrawables(nochooseDraw, null, null, null);
                                break;
                            case 1:
                                rlMode.setVisibility(View.VISIBLE);
                                Drawable rightDraw = getResources().getDrawable(R.drawable.zhengque);
                                rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
                                viewholder.mTvTitle.setCompoundDrawables(rightDraw, null, null, null);
                                break;
                            default:
                                rlMode.setVisibility(View.VISIBLE);
                                Drawable choosewrongDraw = getResources().getDrawable(R.drawable.cuowu);
                                choosewrongDraw.setBounds(0, 0, choosewrongDraw.getMinimumWidth(), choosewrongDraw.getMinimumHeight());
                                viewholder.mTvTitle.setCompoundDrawables(choosewrongDraw, null, null, null);
                                break;
                        }
                    } else {
                        if (mExam.getType() == 2) {
                            // In mode 1 a type 2 question only shows its checked boxes; no right
                            // or wrong icon is drawn.
                            if (mExam.getSelectPos()[position] != 0) {
                                viewholder.mTvTitle.setChecked(true);
                            } else {
                                viewholder.mTvTitle.setChecked(false);
                            }
                        }
                    }
                } else if (selectionInfo.getMode() == 2) {
                    rlMode.setVisibility(View.VISIBLE);
                    int rightPos;//正确的那个按钮
                    String answer = mExam.getAnswer();

                    // Letters A to D and the true/false codes "0" and "1" map to a 1-based row,
                    // and any other answer maps to 0, which matches no row. E.g. answer "C" gives
                    // 3, so the row at position 2 gets the correct icon.
                    switch (answer) {
                        case "A":
                            rightPos = 1;
                            break;
                        case "B":
                            rightPos = 2;
                            break;
                        case "C":
                            rightPos = 3;
                            break;
                        case "D":
                            rightPos = 4;
                            break;
                        case "0":
                            rightPos = 1;
                            break;
                        case "1":
                            rightPos = 2;
                            break;
                        default:
                            rightPos = 0;
                            break;

                    }
                    if (position + 1 == rightPos) {
                        Drawable rightDraw = getResources().getDrawable(R.drawable.zhengque);
                        rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
                        viewholder.mTvTitle.setCompoundDrawables(rightDraw, null, null, null);

                    } else {
                        Drawable nochooseDraw = getResources().getDrawable(R.drawable.button_mxuanding);
                        nochooseDraw.setBounds(0, 0, nochooseDraw.getMinimumWidth(), nochooseDraw.getMinimumHeight());
                        viewholder.mTvTitle.setCompoundDrawables(nochooseDraw, null, null, null);
                    }
                } else {
                    // For single-answer types only selectPos[0] is used; it holds the chosen
                    // option number counted from 1, or 0 for none. Type 2 uses one slot per option.
                    if (mExam.getType() == 2 ? mExam.getSelectPos()[position] != 0 : mExam.getSelectPos()[0] == position + 1) {
                        viewholder.mTvTitle.setChecked(true);
                    } else {
                        viewholder.mTvTitle.setChecked(false);
                    }
                }

                viewholder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Options in answer-shown mode ignore taps.
                        if (list.get(position).getMode() == 2) {
                            return;
                        }
                        // Once any option carries a judgement icon the question counts as done and
                        // further taps are ignored.
                        for (SelectionInfo info : list) {
                            if (info.getImgStatus() != 0) {
                                return;
                            }
                        }
                        if (!isCanpratise) {
                            showtoast("已经查看解析无法练习此题");
                            return;
                        }
                        Event event = new Event();
                        // The event index is one less than this page's position argument.
                        event.setPosition(pos - 1);
                        // For single-answer types a tap on the checked option clears the choice
                        // and a tap elsewhere stores position + 1; either way setJudgement grades
                        // the tapped option. E.g. tapping the second row sets selectPos[0] to 2
                        // and grades option 2.
                        if (mExam.getType() == 0 || mExam.getType() == 1) {
                            if (viewholder.mTvTitle.isChecked()) {
                                Integer[] selectPos = mExam.getSelectPos();
                                selectPos[0] = 0;
                                mExam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            } else {
                                Integer[] selectPos = mExam.getSelectPos();
                                selectPos[0] = position + 1;
                                mExam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            }
                            setJudgement(position + 1);
                        } else {
                            // Multiple choice toggles only the tapped slot between 0 and position
                            // + 1, e.g. tapping the third row stores 3 in slot 2, and makes no
                            // judgement.
                            if (mExam.getType() == 2) {
                                if (viewholder.mTvTitle.isChecked()) {
                                    Integer[] selectPos = mExam.getSelectPos();
                                    selectPos[position] = 0;
                                    mExam.setSelectPos(selectPos);
                                    event.setSelectPos(selectPos);
                                } else {
                                    Integer[] selectPos = mExam.getSelectPos();
                                    selectPos[position] = position + 1;
                                    mExam.setSelectPos(selectPos);
                                    event.setSelectPos(selectPos);
                                }
                            }
                        }
                        // The rebind that follows reads the updated selectPos and imgStatus values
                        // to redraw every row.
                        postEvent(event);
                        adapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyview.setLayoutManager(manager);
        recyview.setAdapter(adapter);
    }


    /**
     * Row holder for the options; ButterKnife.bind(this, view) fills its two fields through
     * ExamFragment$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;
        @BindView(R.id.rl_text)
        RelativeLayout relativeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Grades a single-answer tap: the answer letter A to K, or the true/false code "0" or "1",
     * becomes a 1-based option number that is compared with pos, also 1-based.
     */
    private void setJudgement(int pos) {
        int rightPos;//正确的那个按钮
        String answer1 = mExam.getAnswer();

        switch (answer1) {
            case "A":
                rightPos = 1;
                break;
            case "B":
                rightPos = 2;
                break;
            case "C":
                rightPos = 3;
                break;
            case "D":
                rightPos = 4;
                break;
            case "E":
                rightPos = 5;
                break;
            case "F":
                rightPos = 6;
                break;
            case "G":
                rightPos = 7;
                break;
            case "H":
                rightPos = 8;
                break;
            case "I":
                rightPos = 9;
                break;
            case "J":
                rightPos = 10;
                break;
            case "K":
                rightPos = 11;
                break;
            case "0":
                rightPos = 1;
                break;
            case "1":
                rightPos = 2;
                break;
            default:
                rightPos = 0;
                break;
        }

        // A right answer marks only the tapped option. A wrong one marks the tapped option 2 and
        // the correct one 1; e.g. answer "A" with pos 3 sets list[2] to 2 and list[0] to 1. Both
        // paths add one practice time.
        if (pos == rightPos) {
            list.get(pos - 1).setImgStatus(1);
            mExam.setPractice_times(mExam.getPractice_times() + 1);
        } else {
            list.get(pos - 1).setImgStatus(2);
            list.get(rightPos - 1).setImgStatus(1);
            mExam.setPractice_times(mExam.getPractice_times() + 1);
            // Only a wrong answer opens the result row and the analysis here, and not when the
            // type argument is 2.
            if (type != 2) {
                rlMode.setVisibility(View.VISIBLE);
                tvJixie.setVisibility(View.VISIBLE);
            }
        }

    }

    private void postEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Fills the page from the fragment arguments; with no arguments nothing is loaded.
     */
    private void initDate() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mExam = (Exam) arguments.getSerializable("exam");
            type = arguments.getInt("type");
            pos = arguments.getInt("position", 0);
            // The stored title goes through DecodeUtils before any HTML handling.
            String title = DecodeUtils.getDecodeStr(mExam.getTitle());
            // Rewrite the image source to the CDN path after "/tq/"
            if (title.contains("src") && title.contains("/tq/")) {
                // A title without "/tq/" is kept as it is.
                int inde = title.indexOf("/tq/");
                // Everything from the first "src" on is replaced by a src attribute on the fixed
                // host followed by the text after the first "/tq/"; e.g. a title ending
                // src="x/tq/a.png"> keeps its part before src and ends with the fixed host and
                // a.png">.
                String substring = title.substring(inde);
                // Drops the four characters of "/tq/" itself.
                substring = substring.substring(4);
                String format = "src=\"http://cdn.questionbank.example/" + substring;
                int indexOf = title.indexOf("src");
                String substring1 = title.substring(0, indexOf);
                title = substring1 + format;
            }
            // Empty parentheses in the title are widened with two non-breaking spaces so the blank
            // stays visible.
            title = title.replace("()", "( &nbsp;&nbsp;)");
            tvTitle.setText(Html.fromHtml(title, new MyImageGetter(getContext(), tvTitle), null));
            String fx = DecodeUtils.getDecodeStr(mExam.getFenxi());
            // A missing analysis, including the literal strings "null" and "NULL", shows the
            // no-analysis placeholder.
            if (TextUtils.isEmpty(fx) || fx.equals("null") || fx.equals("NULL")) {
                fx = "暂无解析";
            }
            String ans;
            // Type 0 is true/false: answer "1" shows the wrong label and any other value the right
            // label; other types print the raw answer string.
            if (mExam.getType() == 0) {
                if (mExam.getAnswer().equals("1")) {//错误
                    ans = "【答案】  &nbsp;&nbsp;错误<br><br>" + "【解析】  &nbsp;&nbsp;" + fx;

                } else {
                    ans = "【答案】   &nbsp;&nbsp;正确<br><br>" + "【解析】      &nbsp;&nbsp;" + fx;

                }
            } else {

                ans = "【答案】   &nbsp;&nbsp;" + mExam.getAnswer() + "<br><br>" + "【解析】     &nbsp;&nbsp;" + fx;
            }
            // HtmlHttpImageGetter lets images in the analysis HTML load from their URLs.
            tvJixie.setHtml(ans, new HtmlHttpImageGetter(tvJixie));
            // Without a stored note the note view is hidden and the label invites adding one;
            // otherwise the note is shown and the label offers editing.
            if (TextUtils.isEmpty(mExam.getNoteStr())) {
                tvNote.setVisibility(View.GONE);
                tvNotice.setText("暂无笔记，点击添加笔记");
            } else {
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(mExam.getNoteStr());
                tvNotice.setText("编辑笔记");
            }
            List<SelectionInfo> selectionInfos = mExam.getSelectionInfos();
            // The list is cleared first so a reload never duplicates options; with no selection
            // infos the method returns without notifying the adapter.
            list.clear();
            if (selectionInfos != null && selectionInfos.size() != 0) {
                list.addAll(selectionInfos);
            } else {
                return;
            }
            adapter.notifyDataSetChanged();

        }
    }


    private void init() {
        // Applies the saved night mode and font size from SpUtils before any data is shown.
        setBackground(SpUtils.getNight(getActivity()));
        chageSzie(SpUtils.getFontSize(getActivity()));
        // Pull-to-refresh and load-more are turned off, so the list shows only this question's
        // options.
        recyview.setPullRefreshEnabled(false);
        recyview.setLoadingMoreEnabled(false);
    }


    /**
     * Colors only the page's own views; option rows take their colors in onBindItem, which is why
     * chageModeOrSize also notifies the adapter.
     */
    private void setBackground(boolean isNight) {
        if (isNight) {
            tvNote.setTextColor(getResources().getColor(R.color.night_mode));
            tvNotice.setTextColor(getResources().getColor(R.color.night_mode));
            tvJixie.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag3.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag1.setTextColor(getResources().getColor(R.color.night_mode));
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            flAll.setBackgroundColor(getActivity().getResources().getColor(R.color.night));
        } else {
            tvNote.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvNotice.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvJixie.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag3.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag1.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            flAll.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

        }


    }


    @OnClick({R.id.rl_jiexi, R.id.tv_notice, R.id.rl_tishi, R.id.tv_click})
    public void onViewClicked(View view) {
        // rl_tishi and tv_click are bound but do nothing here.
        switch (view.getId()) {
            case R.id.rl_tishi:
                break;
            case R.id.rl_jiexi:
                // Opening the analysis locks out practice on this page for the life of this
                // fragment instance.
                if (isCanpratise) {
                    isCanpratise = false;
                }
                tvJixie.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_notice:
                Bundle bundle = new Bundle();
                // The current note text goes to NoticeActivity only when non-empty, together with
                // pos, the value onNoctieBus matches.
                String note = tvNote.getText().toString();
                bundle.putInt("pos", pos);
                if (!TextUtils.isEmpty(note)) {
                    bundle.putString("notice", note);
                }
                openActivity(NoticeActivity.class, bundle);
                break;
            case R.id.tv_click:
                break;
        }
    }

}
