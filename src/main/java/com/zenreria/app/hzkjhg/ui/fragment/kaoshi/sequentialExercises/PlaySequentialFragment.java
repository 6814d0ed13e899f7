/*
 * Shows one question of a sequence. initData reads the position and the JSON question from the
 * arguments, then bindQuestion sets the type label, an indented HTML title, the explanation panel,
 * the options and the day or night colours. fillSelections builds one row per option and, when
 * asked, marks the options whose letter appears in the answer. Taps on the root view are forwarded
 * to the host PlaySequentialExercisesActivity.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi.sequentialExercises;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.PlaySequentialExercisesActivity;
import com.zenreria.app.hzkjhg.view.HtmlImageGetter;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.HtmlTextFormatter;
import utils.DisplayUtils;
import utils.ResUtils;
import utils.DateUtils;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PlaySequentialFragment extends BaseFragment {


  @BindView(R.id.rootView)
  RelativeLayout rootView;
  @BindView(R.id.rootView2)
  RelativeLayout rootView2;
  @BindView(R.id.iv_play_sequential_title_label)
  ImageView ivPlaySequentialTitleLabel;
  @BindView(R.id.tv_play_sequential_title_00)
  HtmlTextView tvPlaySequentialTitle00;
  @BindView(R.id.tv_play_sequential_title)
  HtmlTextView tvPlaySequentialTitle;
  @BindView(R.id.tv_play_sequential_desc)
  HtmlTextView tvPlaySequentialDesc;
  @BindView(R.id.ll_play_sequential_select)
  LinearLayout llPlaySequentialSelect;
  @BindView(R.id.rl_play_sequential_bottom)
  RelativeLayout rlPlaySequentialBottom;
  @BindView(R.id.view_play_sequential_desc_1)
  View viewPlaySequentialDesc1;
  @BindView(R.id.view_play_sequential_desc_2)
  View viewPlaySequentialDesc2;

  /**
   * Parsed from the "data" argument in initData; bindQuestion and fillSelections read it.
   */
  private QuestionBean question;
  /**
   * Reread from SpUtils on every bindQuestion, and also used by fillSelections for the option
   * colours.
   */
  private boolean nightMode;

  private int position;

  /**
   * Set once fillSelections has built the options, so bindQuestion skips its default build.
   */
  private boolean selectionsShown = false;


  @OnClick(R.id.rootView)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.rootView) {
      ((PlaySequentialExercisesActivity) getActivity()).onScreenClick();
    }
  }

  @Override
  protected void initData() {

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Arguments use the keys "pos" and "data", and position defaults to 0.
      position = bundle.getInt("pos", 0);
      String strData = bundle.getString("data");
      question = JsonUtils.fromJson(strData, QuestionBean.class);
    }

    bindQuestion();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.play_sequential_root;
  }

  @Override
  protected void lazyLoad() {

  }


  private void bindQuestion() {

    nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);


    // Question types 1 and 2 each get their own label image, and every other type gets the third.
    if (question.getType() == 1) {
      ivPlaySequentialTitleLabel.setImageResource(R.mipmap.exercises_title_label_danxuan);
    } else if (question.getType() == 2) {
      ivPlaySequentialTitleLabel.setImageResource(R.mipmap.exercies_title_label_duoxuan);
    } else {
      ivPlaySequentialTitleLabel.setImageResource(R.mipmap.exercies_title_label_panduan);
    }


    // indent the title to leave room for the type label
    StringBuilder htmlTitle = new StringBuilder();
    // If the title is null, the exception is caught and htmlTitle stays empty, so the title view
    // shows nothing.
    try {
      String title = question.getTitle();

      // The spaces go after a leading tag so the indent stays inside the paragraph. For example
      // "<p>Q" becomes "<p>" followed by eleven &nbsp; and then "Q".
      if (title.startsWith("<p>")) {
        htmlTitle.append("<p>");
        htmlTitle.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        htmlTitle.append(title.substring(3));
      } else if (title.startsWith("<img>")) {
        htmlTitle.append("<img>");
        htmlTitle.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        htmlTitle.append(title.substring(5));
      } else {
        htmlTitle.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        htmlTitle.append(title);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    // Images inside the title HTML load through HtmlImageGetter, with compression switched on.
    HtmlImageGetter htmlImageTitle = new HtmlImageGetter(tvPlaySequentialTitle);
    htmlImageTitle.setCompressImage(true, 100);

    tvPlaySequentialTitle.setHtml(htmlTitle.toString(), htmlImageTitle);

    // The panel is hidden only when both the easy and the detailed explanations are empty.
    // Otherwise its text comes first from the skill content, then from the easy explanation, then
    // from the detailed one. Skill content alone does not show the panel.
    if (TextUtils.isEmpty(question.getExplainEasy()) && TextUtils.isEmpty(question.getExplainDetail())) {
      viewPlaySequentialDesc1.setVisibility(View.GONE);
      viewPlaySequentialDesc2.setVisibility(View.GONE);
      rlPlaySequentialBottom.setVisibility(View.GONE);
    } else {
      viewPlaySequentialDesc1.setVisibility(View.VISIBLE);
      viewPlaySequentialDesc2.setVisibility(View.VISIBLE);
      rlPlaySequentialBottom.setVisibility(View.VISIBLE);

      HtmlImageGetter htmlImageGetter = new HtmlImageGetter(tvPlaySequentialDesc);
      htmlImageGetter.setCompressImage(true, 100);


      // The style string from DisplayUtils goes to HtmlTextFormatter together with each
      // explanation.
      String screenWidth = DisplayUtils.getHtmlStyle(getActivity());

      if (!TextUtils.isEmpty(question.getSkillContent())) {
        String descHtml = HtmlTextFormatter.format(question.getSkillContent(), screenWidth);
        tvPlaySequentialDesc.setHtml(descHtml, htmlImageGetter);
      } else if (!TextUtils.isEmpty(question.getExplainEasy())) {

        String descHtml = HtmlTextFormatter.format(question.getExplainEasy(), screenWidth);
        tvPlaySequentialDesc.setHtml(descHtml, htmlImageGetter);
      } else {
        String descHtml = HtmlTextFormatter.format(question.getExplainDetail(), screenWidth);
        tvPlaySequentialDesc.setHtml(descHtml, htmlImageGetter);
      }
    }

    // Keeps any option rows already built, including ones that show the answer, instead of
    // rebuilding them unmarked.
    if (!selectionsShown) {
      fillSelections(false);
    }

    if (nightMode) {
      rlPlaySequentialBottom.setBackgroundResource(R.mipmap.exercises_play_bottom_bg_nightmode);
      tvPlaySequentialTitle.setTextColor(ResUtils.getColor(R.color.white));
    } else {
      rlPlaySequentialBottom.setBackgroundResource(R.mipmap.exercises_play_bottom_bg_light);
      tvPlaySequentialTitle.setTextColor(ResUtils.getColor(R.color.gray_tab_textview_text_selected_color));
    }


    if (nightMode) {

      rootView.setBackgroundColor(ResUtils.getColor(R.color.exercises_main_activity_background_nightmode));
      rootView2.setBackgroundResource(R.mipmap.icon_exercises_bg_nightmode);
    } else {
      rootView.setBackgroundColor(ResUtils.getColor(R.color.white));
      rootView2.setBackgroundResource(R.mipmap.icon_exercises_bg_light);
    }
  }

  /**
   * Rebuilds the option rows from the JSON list in question.getSelection(), each labelled by
   * DateUtils.getOptionLetter(i). The answer test is a substring check: with an answer containing
   * "AC", the options lettered "A" and "C" lose their letter and get the correct-mark image. When
   * the option container is not bound, it only resets selectionsShown, so the next bindQuestion
   * builds the rows.
   */
  public void fillSelections(boolean showAnswer) {
    if (llPlaySequentialSelect != null) {
      selectionsShown = true;
      // Clearing first keeps repeated calls from stacking duplicate rows.
      llPlaySequentialSelect.removeAllViews();

      List<String> selectionsList = JsonUtils.fromJsonList(question.getSelection(), String.class);
      for (int i = 0; i < selectionsList.size(); i++) {
        // Inflated without a parent; addView below attaches the row.
        LinearLayout linearLayoutSelectItem = (LinearLayout) LayoutInflater.from(getContext())
            .inflate(R.layout.exercises_play_select_item, null);

        LinearLayout llSelectItem = (LinearLayout) linearLayoutSelectItem.findViewById(R.id.ll_select_item);

        ImageView ivSelectBg = (ImageView) linearLayoutSelectItem.findViewById(R.id.iv_select_bg);
        TextView tvSelectNo = (TextView) linearLayoutSelectItem.findViewById(R.id.tv_select_no);
        HtmlTextView tvSelectContent = (HtmlTextView) linearLayoutSelectItem.findViewById(R.id.tv_select_content);

        if (nightMode) {
          ivSelectBg.setImageResource(R.mipmap.exercies_select_bg_nightmode);
          tvSelectNo.setTextColor(ResUtils.getColor(R.color.white));
          tvSelectContent.setTextColor(ResUtils.getColor(R.color.white));
        } else {
          ivSelectBg.setImageResource(R.mipmap.exercies_select_bg_light);
          tvSelectNo.setTextColor(ResUtils.getColor(R.color.gray_tab_textview_text_selected_color));
          tvSelectContent.setTextColor(ResUtils.getColor(R.color.gray_tab_textview_text_selected_color));
        }

        String no = DateUtils.getOptionLetter(i);
        tvSelectNo.setText(no);
        HtmlImageGetter htmlImageGetterSelect = new HtmlImageGetter(tvSelectContent);
        htmlImageGetterSelect.setCompressImage(true, 100);
        tvSelectContent.setHtml(selectionsList.get(i), htmlImageGetterSelect);

        if (showAnswer && question.getAnswer().contains(no)){
          tvSelectNo.setVisibility(View.GONE);
          ivSelectBg.setImageResource(R.mipmap.icon_exercies_select_is_right);
        }

        llPlaySequentialSelect.addView(linearLayoutSelectItem);
      }
    } else {
      selectionsShown = false;
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


}
