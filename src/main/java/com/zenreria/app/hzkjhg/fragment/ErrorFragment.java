/*
 * Shows one previously missed question and lets the user answer it again. initView binds the
 * views, registers for EventBus events, applies the stored night-mode and font-size settings,
 * builds the option list, then loads the question from the arguments. Tapping an option records it
 * in the question's selected-positions array, marks right and wrong rows through setJudgement,
 * posts an Event with the choice and redraws the list. A ShowAnswer event for this question's id
 * switches every option into answer mode, and a ChangeMode event restyles the views. Opening the
 * analysis row turns practice off for the rest of the fragment's life.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.ChangeMode;
import com.zenreria.app.hzkjhg.bean.ErrorExam;
import com.zenreria.app.hzkjhg.bean.Event;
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

public class ErrorFragment extends BaseFragment {
  @BindView(R.id.tv_title_exam) TextView tvTitle;
  @BindView(R.id.title_img) ImageView titleImg;
  @BindView(R.id.rl_title) RelativeLayout rlTitle;
  @BindView(R.id.recyview) XRecyclerView recyview;
  @BindView(R.id.tv_tag1) TextView tvTag1;
  @BindView(R.id.rl_jiexi) RelativeLayout rlJiexi;
  @BindView(R.id.tv_jixie) HtmlTextView tvJixie;
  @BindView(R.id.tv_tag3) TextView tvTag3;
  @BindView(R.id.rl_notice) RelativeLayout rlNotice;
  @BindView(R.id.tv_note) TextView tvNote;
  @BindView(R.id.tv_notice) TextView tvNotice;
  @BindView(R.id.rl_mode) RelativeLayout rlMode;
  @BindView(R.id.tv_tag12) TextView tvTag12;
  @BindView(R.id.rl_tishi) RelativeLayout rlTishi;
  @BindView(R.id.tv_click) TextView tvClick;
  @BindView(R.id.fl_all) FrameLayout flAll;
  @BindView(R.id.error_answer) TextView errorAnswer;
  /**
   * These are the option rows the adapter shows. The adapter is given this same list, so initDate
   * refills it in place, and setJudgement and showAnswer change its entries.
   */
  private List<SelectionInfo> list = new ArrayList<>();
  private Unbinder bind;
  private CommonRecyAdapter adapter;
  /**
   * Set to false the first time the analysis row is tapped, and never set back in this class.
   * While it is false, an option tap only shows a toast.
   */
  private boolean isCanpratise = true;
  /**
   * Comes from the "position" argument, with 0 as the default. Posted events carry pos - 1.
   */
  private int pos;
  /**
   * Set from the "exam" argument in initDate. The row binding, the tap handler and showAnswer all
   * read it.
   */
  private ErrorExam mExam;

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_exam_old, null);
    // Binding must come first, because init, initAdapter and initDate all use the bound view
    // fields.
    bind = ButterKnife.bind(this, view);
    EventBus.getDefault().register(this);
    init();
    initAdapter();
    // Runs after initAdapter, so the rows it adds and the marks setJudgement writes are already
    // the adapter's data when the rows are first bound.
    initDate();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // unbind nulls the bound view fields. Unregistering stops further ShowAnswer and ChangeMode
    // events from reaching this fragment.
    bind.unbind();
    EventBus.getDefault().unregister(this);
  }

  //显示答案
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showAnswer(ShowAnswer answer) {
    // EventBus delivers the event to every registered subscriber of this type, so the id check
    // limits the reveal to the page holding that question.
    if (answer != null && mExam.getId() == answer.getId()) {
      for (int i = 0; i < list.size(); i++) {
        // Mode 1 makes onBindItem draw the result icons for types 0 and 1, or the saved checks for
        // type 2.
        list.get(i).setMode(1);
      }
      adapter.notifyDataSetChanged();
      rlMode.setVisibility(View.VISIBLE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void chageModeOrSize(ChangeMode mode) {
    if (mode != null) {
      //说明是调整模式
      if (mode.getSize() == 0) {
        // A size of 0 means a night-mode switch; any other value is a new font size in sp.
        setBackground(mode.isNight());
      } else {
        chageSzie(mode.getSize());
      }
      // Rows take night mode and font size from SpUtils when rebound, not from this event, so the
      // redraw shows whatever is stored there.
      adapter.notifyDataSetChanged();
    }
  }

  private void chageSzie(int size) {
    // The question title is drawn one sp larger than the other text. For size 16 it gets 17 sp,
    // converted to pixels because the unit passed is PX.
    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), (size + 1)));
    tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
    tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
    tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), size));
  }

  private void initAdapter() {
    adapter = new CommonRecyAdapter<SelectionInfo>(getActivity(), list, R.layout.item_title_img) {
      @Override
      public void onBindItem(final RecyclerView.ViewHolder holder, final int position, SelectionInfo item) {
        // setComViewHolder below creates ExamFragment.ViewHolder objects, so this cast matches the
        // holders the adapter hands back.
        final ExamFragment.ViewHolder viewholder = (ExamFragment.ViewHolder) holder;
        if (item != null) {
          // Option text is HTML, and MyImageGetter supplies the images for its img tags.
          viewholder.mTvTitle.setText(Html.fromHtml(item.getSelection(), new MyImageGetter(getActivity(), viewholder.mTvTitle), null));
        }
        //设置模式
        if (SpUtils.getNight(getActivity())) {
          viewholder.mTvTitle.setTextColor(getResources().getColor(R.color.night_mode));
          viewholder.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.night));
        } else {
          viewholder.mTvTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
          viewholder.relativeLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }
        //设置大小
        viewholder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), SpUtils.getFontSize(getActivity())));
        //防止控件复用
        if (item.getMode() == 1) {
          // Types 0 and 1 show one icon to the left of the text. Status 1 gets the correct icon, 0
          // gets the unselected icon, and any other value (setJudgement uses 2) gets the wrong
          // icon. A right or wrong mark also makes rlMode visible.
          if (mExam.getType() == 0 || mExam.getType() == 1) {
            int imgStatus = item.getImgStatus();
            if (imgStatus == 1) {
              Drawable right = getResources().getDrawable(R.drawable.zhengque);
              rlMode.setVisibility(View.VISIBLE);
              right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
              viewholder.mTvTitle.setCompoundDrawables(right, null, null, null);
            } else if (imgStatus == 0) {
              Drawable right = getResources().getDrawable(R.drawable.button_mxuanding);
              right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
              viewholder.mTvTitle.setCompoundDrawables(right, null, null, null);
            } else {
              Drawable right = getResources().getDrawable(R.drawable.cuowu);
              rlMode.setVisibility(View.VISIBLE);
              right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
              viewholder.mTvTitle.setCompoundDrawables(right, null, null, null);
            }
          } else if (mExam.getType() == 2) {
            // For type 2, a non-zero slot at this row's index means the option was picked. The
            // checked state is set in both branches, so a reused view never keeps an old check.
            if (mExam.getSelectPos()[position] != 0) {
              viewholder.mTvTitle.setChecked(true);
            } else {
              viewholder.mTvTitle.setChecked(false);
            }
          }
        }
        // A new listener is set on every bind, replacing any left on a reused view. This keeps
        // position and viewholder matched to the row being bound.
        viewholder.mTvTitle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            //判断是不是显示答案了
            for (SelectionInfo info : list) {
              // Any option with a non-zero status means the question was already judged, either by
              // an earlier tap or by a saved choice in initDate. In that case the tap does
              // nothing.
              if (info.getImgStatus() != 0) {
                return;
              }
            }
            if (!isCanpratise) {
              showtoast("已经查看解析无法练习此题");
              return;
            }

            //发送选中的选项
            Event event = new Event();
            event.setPosition(pos - 1);

            if (mExam.getType() == 0 || mExam.getType() == 1) {
              // For types 0 and 1, slot 0 holds the single choice as a 1-based index. Tapping the
              // second option stores 2; a row that is already checked stores 0 instead.
              if (viewholder.mTvTitle.isChecked()) {
                //代表是取消状态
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
              // Judging runs on every single-answer tap, so after one tap every later tap stops at
              // the status check above.
              setJudgement(position + 1);
            } else if (mExam.getType() == 2) {
              if (viewholder.mTvTitle.isChecked()) {
                Integer[] selectPos = mExam.getSelectPos();
                // For type 2, each option has its own slot: its 1-based index when picked and 0
                // when not. For example, picking the third option sets slot 2 to 3.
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
            // The event carries the updated array and pos - 1. It is posted before the list is
            // redrawn.
            postEvent(event);
            adapter.notifyDataSetChanged();
          }
        });
      }

      @Override
      protected ComViewHolder setComViewHolder(View view, int layout) {
        return new ExamFragment.ViewHolder(view);
      }
    };
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyview.setLayoutManager(layoutManager);
    recyview.setAdapter(adapter);
  }

  /**
   * Marks rows from a 1-based choice. When the choice is wrong, the chosen row gets status 2 and
   * the correct row gets 1; when it is right, only the chosen row gets 1.
   */
  private void setJudgement(int select) {
    String answer = mExam.getAnswer();
    //正确答案的位置
    int answerSelect = 0;
    // The answer becomes a 1-based option index in two passes. The first maps "0" or "A" to 1, "1"
    // or "B" to 3, "C" to 4 and "D" to 5; the second maps 3, 4 and 5 to 2, 3 and 4.
    switch (answer) {
      case "0":
      case "A":
        answerSelect = 1;
        break;
      case "1":
      case "B":
        answerSelect = 3;
        break;
      case "C":
        answerSelect = 4;
        break;
      case "D":
        answerSelect = 5;
        break;
    }
    switch (answerSelect) {
      case 1:
        answerSelect = 1;
        break;
      case 3:
        answerSelect = 2;
        break;
      case 4:
        answerSelect = 3;
        break;
      case 5:
        answerSelect = 4;
        break;
    }
    // Example: for answer "C", answerSelect ends as 3. A choice of 2 then gives list index 1
    // status 2 and list index 2 status 1.
    if (select != answerSelect) {
      list.get(select - 1).setImgStatus(2);
      list.get(answerSelect - 1).setImgStatus(1);
    } else {
      list.get(select - 1).setImgStatus(1);
    }
  }

  private void postEvent(Event event) {
    EventBus.getDefault().post(event);
  }

  private void initDate() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // The arguments supply the question and this page's position. With no arguments, nothing is
      // loaded.
      ErrorExam exam = (ErrorExam) arguments.getSerializable("exam");
      mExam = exam;
      pos = arguments.getInt("position", 0);
      // Shows the option the user picked wrongly before, right under the question.
      errorAnswer.setText("你选择的错误选项为：" + mExam.getErroranswer());
      errorAnswer.setVisibility(View.VISIBLE);
      tvTitle.setText(Html.fromHtml(DecodeUtils.getDecodeStr(mExam.getTitle()), new MyImageGetter(getActivity(), tvTitle), null));
      //题目解析
      String decodeStr1 = DecodeUtils.getDecodeStr(mExam.getFenxi());
      // An empty analysis, or one that decodes to the literal "null", is replaced with placeholder
      // text.
      if (TextUtils.isEmpty(decodeStr1) || decodeStr1.equals("null"))
        decodeStr1 = "暂无解析";
      String decodeStr = "";
      // For type 0, the answer "1" is shown as 错误 and any other value as 正确. This matches the
      // fixed options built below: setJudgement maps "1" to option 2, which is "B. 错误".
      if (mExam.getType() == 0) {
        if (mExam.getAnswer().equals("1")) {
          decodeStr = "【答案】" + "  &nbsp;&nbsp;" + "错误" + "<br><br>【解析】" + "  &nbsp;&nbsp;" + decodeStr1;
        } else {
          decodeStr = "【答案】" + "   &nbsp;&nbsp;" + "正确" + "<br><br>【解析】" + "      &nbsp;&nbsp;" + decodeStr1;
        }
      } else {
        // All other types show the stored answer string as it is.
        decodeStr = "【答案】" + "   &nbsp;&nbsp;" + mExam.getAnswer() + "<br><br>【解析】" + "     &nbsp;&nbsp;" + decodeStr1;
      }
      // HtmlHttpImageGetter loads any images referenced in the analysis HTML.
      tvJixie.setHtml(decodeStr, new HtmlHttpImageGetter(tvJixie));

      String mSelection = mExam.getSelection();
      List<String> mListStr = new ArrayList<>();

      if (mExam.getType() == 0) {
        mListStr.add("A. 正确");
        mListStr.add("B. 错误");
      } else {
        try {
          // Other types store their options as a JSON array of strings. If parsing fails, the
          // stack trace is printed and the list stays empty, so no rows appear; the null check
          // below covers a null result.
          mListStr = new Gson().fromJson(mSelection, new TypeToken<ArrayList<String>>() {
          }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      List<SelectionInfo> mlist = new ArrayList<>();
      // Read here so a saved choice can be judged once the rows exist.
      Integer[] selectPos = mExam.getSelectPos();
      if (mListStr != null) {
        for (int i = 0; i < mListStr.size(); i++) {
          SelectionInfo selection = new SelectionInfo(mListStr.get(i), 0, 1);
          mlist.add(selection);
        }
      }
      // Cleared and refilled rather than replaced, because the adapter holds this same list
      // object.
      list.clear();
      if (mlist.size() != 0) {
        list.addAll(mlist);
      }

      // For types 0 and 1, a choice already saved in slot 0 is judged at once, so the marks are
      // set and taps are already blocked.
      if ((mExam.getType() == 0 || mExam.getType() == 1) && selectPos[0] != 0) {
        setJudgement(selectPos[0]);
      }
    }
  }

  private void init() {
    boolean night = SpUtils.getNight(getActivity());
    // Night mode and font size are applied from the stored settings before any data is loaded.
    setBackground(night);
    //设置字体的大小
    int fontSize = SpUtils.getFontSize(getActivity());
    chageSzie(fontSize);
    // The notice views are hidden. Pull-to-refresh and load-more are turned off, since the rows
    // are a fixed set of options.
    rlNotice.setVisibility(View.GONE);
    tvNote.setVisibility(View.GONE);
    tvNotice.setVisibility(View.GONE);
    recyview.setPullRefreshEnabled(false);
    recyview.setLoadingMoreEnabled(false);
  }

  private void setBackground(boolean night) {
    if (night) {
      tvJixie.setTextColor(getResources().getColor(R.color.night_mode));
      tvTag3.setTextColor(getResources().getColor(R.color.night_mode));
      tvTag1.setTextColor(getResources().getColor(R.color.night_mode));
      tvTitle.setTextColor(getResources().getColor(R.color.white));
      flAll.setBackgroundColor(getResources().getColor(R.color.night));
    } else {
      tvJixie.setTextColor(getResources().getColor(R.color.text_noraml_color));
      tvTag3.setTextColor(getResources().getColor(R.color.text_noraml_color));
      tvTag1.setTextColor(getResources().getColor(R.color.text_noraml_color));
      tvTitle.setTextColor(getResources().getColor(R.color.black));
      flAll.setBackgroundColor(getResources().getColor(R.color.white));
    }
  }

  /**
   * rl_jiexi is the only id that has a case in the switch below.
   */
  @OnClick({2131231257, R.id.rl_jiexi})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_jiexi:
        //查看解析无法练习当前题目
        if (isCanpratise) {
          // After the analysis has been seen, option taps are refused for the rest of this
          // fragment's life. The analysis text is then shown.
          isCanpratise = false;
        }
        tvJixie.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Holds the option text and its row container, bound through ButterKnife in the constructor.
   */
  static
  class ViewHolder extends ComViewHolder {
    @BindView(R.id.rl_text) RelativeLayout relativeLayout;
    @BindView(R.id.tv_title) CheckedTextView mTvTitle;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
