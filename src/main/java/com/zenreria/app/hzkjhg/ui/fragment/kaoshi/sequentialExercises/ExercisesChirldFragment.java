/*
 * Shows one exercise question as a RecyclerView list with three row kinds: a stem row, one row per
 * answer option, and a detail row. The detail row holds the answer summary, the explanations, an
 * inline video player and navigation. initData reads the "pos", "typeExam" and "data" arguments
 * and stored preferences into fields, sets up a 6-span grid and calls loadItems, which rebuilds
 * the rows from the parsed QuestionBean. Option taps and the submit button write the answer
 * straight into that QuestionBean, rebind the option and detail rows, and post a FINISH_ONE_EXAM
 * MessageEvent on EventBus. The host must be SequentialExercisesActivity, whose tabMode,
 * videoPlayers map and page navigation are reached by casting.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi.sequentialExercises;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.MusicMode;
import com.zenreria.app.hzkjhg.bean.SkillVideoUrlMode;
import com.zenreria.app.hzkjhg.bean.VideoUrlMode;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.vip.LimitBean;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.JigouInfoJiucuoActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;
import com.zenreria.app.hzkjhg.view.HtmlImageGetter;
import com.zenreria.app.hzkjhg.view.dialog.SelectSpeedDialog;
import com.zenreria.app.hzkjhg.view.playvideo.CustomVideoPlayer;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import utils.DateUtils;
import utils.DisplayUtils;
import utils.HtmlTextFormatter;
import utils.JsonUtils;
import utils.LogUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

import dialog.LimitDialog;

import toast.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;
import api.ApiConfig;

import observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * State lives in fields, not in the row items. Every bind method reads question, mode, examType,
 * level, fontSize and nightMode, while an item carries only its row type and span and, for
 * options, the index and option text. Changing any of those fields has no visible effect until the
 * adapter is notified.
 */
public class ExercisesChirldFragment extends BaseFragment {
    @BindView(R.id.list_exercises_chirld)
    RecyclerView listExercisesChirld;
    @BindView(R.id.fl_exercises_chirld)
    FrameLayout flExercisesChirld;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    /**
     * Option strings parsed from question.getSelection() by loadItems; each entry becomes one
     * option row, in the same order.
     */
    private List<String> options;
    /**
     * Rows behind the adapter, rebuilt by loadItems as head, options, then detail. The span lookup
     * reads this list by adapter position, so its order must match what the adapter shows.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Read from the "join_exam_provice" preference, with -1 when unset; only sent as proviceId in
     * the two video URL requests.
     */
    private int province;
    /**
     * Starts at 1 and is overwritten with the host's tabMode in loadItems and refreshPage. Mode 1
     * accepts taps and reveals results once the question is finished; mode 2 marks the correct
     * options and shows the detail block without any input.
     */
    private int mode = 1;
    /**
     * From the "typeExam" argument, default 1. Option taps register only for the values listed in
     * the option click handler, and value 3 shows the finish-subject block and sets the
     * FINISH_ONE_EXAM flag to true.
     */
    private int examType;
    private ExercisesAdapter adapter;
    /**
     * From the "pos" argument, default 0. It is the key in the host's videoPlayers map and is sent
     * in each FINISH_ONE_EXAM event, so two live pages with the same position would overwrite each
     * other's player entry.
     */
    private int position;
    /**
     * From "join_exam_level", -1 when unset. It is appended to every limit-counter preference key,
     * sent with the video requests, and compared with fixed values to choose which controls and
     * thumbnails appear.
     */
    private int level;
    /**
     * Index 0 to 5 read from "excercise_font_size", default 3; the bind methods map 0, 1, 2, 3, 4
     * and 5 to 15, 16, 18, 20, 21 and 22 dip.
     */
    private int fontSize;
    /**
     * Copy of the "excercise_is_night_mode" preference, read again by onThemeChanged and
     * refreshPage before rows are rebound.
     */
    private boolean nightMode;
    /**
     * Parsed from the "data" argument. loadItems and the bind methods dereference it without
     * checks, so the fragment needs that argument. Answer taps mutate this object, and the same
     * instance is posted with FINISH_ONE_EXAM.
     */
    private QuestionBean question;
    /**
     * Seek target for the inline player. It is filled by the fullscreen button and by a "progress"
     * extra in onActivityResult, then passed to setSeekOnStart before each start.
     */
    private int progress = 0;//视频进度
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercises_chirld;
    }

    /**
     * Runs the one-time setup. Arguments and preferences go into fields first, then the adapter
     * and grid are built, the theme is applied and the rows are filled, because loadItems needs
     * both question and adapter.
     */
    @Override
    protected void initData() {
        // Without arguments every field here keeps its default (examType 0, position 0) and
        // question stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos",0);
            examType = bundle.getInt("typeExam",1);
            String data = bundle.getString("data");
            // The argument is a JSON string; a failed parse leaves nothing for loadItems to read
            // the selection from.
            question = JsonUtils.fromJson(data, QuestionBean.class);
        }
        // Preferences are read once here; refreshPage, onThemeChanged and onFontSizeChanged read
        // the theme and font keys again later, but level and province stay as read now.
        province = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        fontSize = SpUtils.getInt("excercise_font_size", 3);
        adapter = new ExercisesAdapter(items);
        // Six spans, and every row built in loadItems claims all 6, so the grid lays out as a
        // single full-width column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        listExercisesChirld.setLayoutManager(layoutManager);
        // Each item supplies its own span, so a row built with a smaller span would share a line
        // with its neighbours.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listExercisesChirld.setAdapter(adapter);
        // Applies the saved theme to the two containers before the list is filled; its notify on
        // the still-empty list has nothing to rebind.
        onThemeChanged();
        // First fill. lazyLoad calls loadItems again, and the list is cleared first, so rows are
        // not duplicated.
        loadItems();
    }

    /**
     * Player of the most recently bound detail row. showSpeedDialog, checkLimitAndPlay and
     * onDestroyView act on whatever instance it holds at that moment.
     */
    private CustomVideoPlayer videoPlayer;
    /**
     * Created lazily on first use and reused; onDestroyView dismisses it and clears the reference.
     */
    private SelectSpeedDialog speedDialog;
    /**
     * Replaced each time a limit dialog is built, so onDestroyView can dismiss the last one shown.
     */
    private LimitDialog limitDialog;
    @Override
    protected void initListener() {

    }

    /**
     * Re-reads the host's mode and the stored theme and font, repaints the two containers and
     * rebinds every row. items is not rebuilt, so the option list is not parsed again.
     */
    @Override
    public void refreshPage() {
        super.refreshPage();
        mode = ((SequentialExercisesActivity) getActivity()).tabMode;
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        fontSize = SpUtils.getInt("excercise_font_size", 3);
        if (nightMode) {
            flExercisesChirld.setBackgroundResource(R.mipmap.border_fragment_night);
            rootView.setBackgroundColor(ResUtils.getColor(R.color.background_night));
        } else {
            flExercisesChirld.setBackgroundResource(R.mipmap.fragment_border_night);
            rootView.setBackgroundColor(ResUtils.getColor(R.color.white));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The signature comes from BaseFragment. A non-null result stores its "progress" extra (0 when
     * absent), so the next inline start resumes there; a null result keeps the previous value.
     */
    @Override
    public void onActivityResult(Intent data, int requestCode) {
        super.onActivityResult(data, requestCode);
        if (data != null) {
            progress = data.getIntExtra("progress", 0);
        }
    }

    /**
     * Text sizes are applied inside the bind methods, so reading the preference again and
     * rebinding all rows is enough.
     */
    @Override
    public void onFontSizeChanged() {
        super.onFontSizeChanged();
        fontSize = SpUtils.getInt("excercise_font_size", 3);
        adapter.notifyDataSetChanged();
    }

    /**
     * Also called once from initData. The adapter rebind lets each row's bind method pick up the
     * new nightMode colours.
     */
    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        nightMode = SpUtils.getBoolean("excercise_is_night_mode", false);
        if (nightMode) {
            flExercisesChirld.setBackgroundResource(R.mipmap.border_fragment_night);
            rootView.setBackgroundColor(ResUtils.getColor(R.color.background_night));
        } else {
            flExercisesChirld.setBackgroundResource(R.mipmap.fragment_border_night);
            rootView.setBackgroundColor(ResUtils.getColor(R.color.white));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows from question and the host's current tabMode.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadItems();
    }

    /**
     * Example: selection JSON with four options yields six items, with the head at 0, options at 1
     * to 4 and the detail at 5. notifyItemRangeChanged(1, items.size() - 1) then covers positions
     * 1 to 5, every row except the head.
     */
    private void loadItems() {
        mode = ((SequentialExercisesActivity) getActivity()).tabMode;
        // Clearing first stops repeated calls from initData and lazyLoad from stacking rows.
        items.clear();
        ListMultipleBean headBean = new ListMultipleBean(1, 6);
        items.add(headBean);
        // An empty selection list leaves only the head and detail rows.
        options = JsonUtils.fromJsonList(question.getSelection(), String.class);
        for (int i = 0; i < options.size(); i++) {
            ListMultipleBean optionBean = new ListMultipleBean(2, 6);
            // The index is the only link between an option row and its letter, through
            // DateUtils.getOptionLetter in bindOptionItem.
            optionBean.setIndex(i);
            optionBean.setObject(options.get(i));
            items.add(optionBean);
        }
        ListMultipleBean detailBean = new ListMultipleBean(3, 6);
        // The detail row is always added last, after every option.
        items.add(detailBean);
        adapter.notifyDataSetChanged();
    }

    //适配器
    private class ExercisesAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        /**
         * View types 1, 2 and 3 here must match the first ListMultipleBean constructor argument
         * used in loadItems.
         */
        public ExercisesAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_title_exercises);
            addItemType(2, R.layout.item_option_exercises);
            addItemType(3, R.layout.item_detail_exercises);
        }

        /**
         * Dispatches on view type to the three bind methods; a row of any other type is left
         * unbound.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            switch (holder.getItemViewType()) {
                case 1:
                    bindQuestionItem(holder, item);
                    break;
                case 2:
                    bindOptionItem(holder, item);
                    break;
                case 3:
                    bindDetailItem(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }


    //绑定题干item
    private void bindQuestionItem(BaseViewHolder helper, ListMultipleBean item) {
        //题目类型
        ImageView iconType = helper.getView(R.id.iv_type);
        //题目数字
        TextView tvQnumber = helper.getView(R.id.tv_qnumber);
        //题目
        HtmlTextView tvTitle = helper.getView(R.id.tv_question_title);
        //查看解析
        TextView tvSkill = helper.getView(R.id.skill);
        // The head row is bound from fields and question only; the item argument is not read. This
        // lookup is the theory-video block, whose visibility follows a preference below.
        LinearLayout llLIlunVideo = helper.getView(R.id.lilun_video);
        //技巧解析
        LinearLayout llAnalysis = helper.getView(R.id.ll_lilun_analysis);
        //播放选项音频
        TextView tvOptionVoice = helper.getView(R.id.option_voice);
        //播放题目音频
        TextView tvTitleVoice = helper.getView(R.id.title_voice);
        // tvTodaySkill and tvSkillShow switch together to the muted colour in night mode; the
        // skill text itself goes into tvSkillShow.
        TextView tvTodaySkill = helper.getView(R.id.tv_today_skill);
        TextView tvSkillShow = helper.getView(R.id.tv_skill_show);
        //技巧解析
        TextView tvSkillTag = helper.getView(R.id.tv_skill_tag);
        //遮罩
        RelativeLayout rlLimitJieXi = helper.getView(R.id.rl_limit_jiexi);
        //部分等级显示查看解析
        if (level == 231 || level == 232 || level == 241 || level == 252) {
            // Only these four level values show the view-explanation entry; every other level,
            // including the -1 default, hides it.
            tvSkill.setVisibility(View.VISIBLE);
        } else {
            tvSkill.setVisibility(View.GONE);
        }
        //理论视频
        if (SpUtils.getInt("is_show_lilun_video", 0) > 0) {
            // Any positive "is_show_lilun_video" value shows the block; an unset key reads as 0
            // and hides it.
            llLIlunVideo.setVisibility(View.VISIBLE);
        } else {
            llLIlunVideo.setVisibility(View.GONE);
        }

        //遮罩颜色
        if (nightMode) {
            // The mask and text colours are set on every bind because recycled rows keep the
            // previous look.
            rlLimitJieXi.setBackgroundResource(R.drawable.limit_night_tag);
            tvSkillShow.setTextColor(ResUtils.getColor(R.color.textDarkundo));
            tvTodaySkill.setTextColor(ResUtils.getColor(R.color.textDarkundo));
        } else {
            rlLimitJieXi.setBackgroundResource(R.drawable.limit_border);
            tvSkillShow.setTextColor(ResUtils.getColor(R.color.textDark));
            tvTodaySkill.setTextColor(ResUtils.getColor(R.color.textDark));
        }
        // Tapping the mask sends the user to the membership page.
        rlLimitJieXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(VipMemberActivity.class);
            }
        });

        // With no skill content, the tag and block are hidden. With content, llAnalysis is not
        // made visible here; only the tag tap below reveals it.
        if (TextUtils.isEmpty(question.getSkillContent())) {
            tvSkillTag.setVisibility(View.GONE);
            llAnalysis.setVisibility(View.GONE);
        } else {
            tvSkillTag.setVisibility(View.VISIBLE);
            // The skill content is HTML wrapped with the style from DisplayUtils before being set
            // on the text view.
            String style = DisplayUtils.getHtmlStyle(getActivity());
            tvSkillShow.setText(HtmlTextFormatter.format(question.getSkillContent(), style));
            // Members (vip 1 or 2) skip the allowance check and get the full multi-line text with
            // no mask.
            if (hasVip(1) || hasVip(2)) {
                //会员
                rlLimitJieXi.setVisibility(View.GONE);
                tvSkillShow.setSingleLine(false);
            } else {
                // Non-members are gated by the allowance stored under "jingjianjiexi_limit_num"
                // plus level, e.g. "jingjianjiexi_limit_num231" for level 231. A missing key reads
                // as 1, so the text stays open; 0 or less shows the mask and squeezes the text to
                // one line.
                int jiexi = SpUtils.getInt("jingjianjiexi_limit_num" + level, 1);
                if (jiexi <= 0) {
                    rlLimitJieXi.setVisibility(View.VISIBLE);
                    tvSkillShow.setSingleLine(true);
                } else {
                    rlLimitJieXi.setVisibility(View.GONE);
                    tvSkillShow.setSingleLine(false);
                }
            }
        }
        // The tap only reveals the block; nothing in this row hides it again until a rebind with
        // empty skill content.
        tvSkillTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llAnalysis.setVisibility(View.VISIBLE);
            }
        });

        // The URL is built from the question id: id 57 gives AUDIO_URL + "titleandopt/57.mp3". It
        // is posted as a MusicMode, so playback happens in whichever EventBus subscriber handles
        // that type.
        tvOptionVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicMode musicMode = new MusicMode(ApiConfig.AUDIO_URL + "titleandopt/" + question.getId() + ".mp3");
                EventBus.getDefault().post(musicMode);
            }
        });
        // Same as the option voice, but with the "title/" path, so id 57 gives AUDIO_URL +
        // "title/57.mp3".
        tvTitleVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicMode musicMode = new MusicMode(ApiConfig.AUDIO_URL + "title/" + question.getId() + ".mp3");
                EventBus.getDefault().post(musicMode);
            }
        });
        // Login is checked first, then membership. Members get a one-image preview of IMAGE_URL +
        // skillId + "zhm.jpg" (skillId "12" gives IMAGE_URL + "12zhm.jpg"). Others get a
        // LimitDialog whose confirm opens the membership page and dismisses the dialog.
        tvSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (hasVip(1) || hasVip(2)) {
                        String skillId = question.getSkillId();
                        String imageUrl = ApiConfig.IMAGE_URL + skillId + "zhm.jpg";
                        ArrayList<String> imagesList = new ArrayList<>();
                        imagesList.add(imageUrl);
                        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
                        builder.previewPhotos(imagesList);
                        startActivity(builder.build());
                    } else {
                        // The field is reassigned so onDestroyView can dismiss this dialog if the
                        // view is destroyed while it is showing.
                        limitDialog = new LimitDialog(getActivity());
                        limitDialog.show();
                        limitDialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                openActivity(VipMemberActivity.class);
                                limitDialog.dismiss();
                            }
                        });
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });
        //题目类型图标
        if (question.getType() == 1) {
            //单选
            iconType.setImageResource(R.mipmap.dan);
        } else if (question.getType() == 2) {
            //多选
            iconType.setImageResource(R.mipmap.duo);
        } else {
            // Every type other than 1 and 2 falls through to this icon.
            iconType.setImageResource(R.mipmap.panduan);
        }
        //设置题目、技巧解析字体大小
        String blank = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        // Sizes 0 to 3 replace the default indent with one that has fewer non-breaking spaces as
        // the font grows. Sizes 4 and up keep the default indent, and any value above 4, not only
        // 5, gets 22 dip here.
        if (fontSize == 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvQnumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvSkillShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            blank = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 1) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvQnumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvSkillShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            blank = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 2) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvQnumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvSkillShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            blank = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 3) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvQnumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvSkillShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            blank = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
        } else if (fontSize == 4) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvQnumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvSkillShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvQnumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvSkillShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
        // Puts the indent after a leading "<p>" or "<img>" so it sits inside that tag: "<p>Q?</p>"
        // becomes "<p>" + blank + "Q?</p>". Any other title gets the blank in front. A null title
        // throws inside the try, leaving sb empty, so the title shows nothing.
        StringBuilder sb = new StringBuilder();
        try {
            String ss = question.getTitle();
            if (ss.startsWith("<p>")) {
                sb.append("<p>");
                sb.append(blank);
                sb.append(ss.substring(3));
            } else if (ss.startsWith("<img>")) {
                sb.append("<img>");
                sb.append(blank);
                sb.append(ss.substring(5));
            } else {
                sb.append(blank);
                sb.append(ss);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The HtmlImageGetter is bound to tvTitle and supplies the images referenced in the title
        // HTML.
        HtmlImageGetter htmlImgGetter = new HtmlImageGetter(tvTitle);
        htmlImgGetter.setAutoScale(true, 100);
        tvTitle.setHtml(sb.toString(), htmlImgGetter);
        //字体颜色
        if (nightMode) {
            // The colour is set after setHtml on every bind, so a theme switch takes effect on the
            // next notify.
            tvTitle.setTextColor(ResUtils.getColor(R.color.white));
        } else {
            tvTitle.setTextColor(ResUtils.getColor(R.color.textDark));
        }
    }


    //绑定选项item
    private void bindOptionItem(BaseViewHolder helper, ListMultipleBean item) {
        // The option row's letter comes from the item index. Every state check compares that
        // letter with getAnswer and getMyAnswer, which hold letters joined together, such as "AC".
        LinearLayout llOption = helper.getView(R.id.ll_option);
        //选项图标
        ImageView iconOption = helper.getView(R.id.iv_option_icon);
        //选项字母tag
        TextView tvLetter = helper.getView(R.id.tv_option_letter);
        //选项
        HtmlTextView tvOption = helper.getView(R.id.tv_option);

        // The default look is restored on every bind because rows are recycled. The state branches
        // below override it only when they apply, so an unfinished single-choice option stays in
        // this default.
        if (nightMode) {
            iconOption.setImageResource(R.mipmap.option_normal_nightmode);
            tvLetter.setTextColor(ResUtils.getColor(R.color.white));
            tvOption.setTextColor(ResUtils.getColor(R.color.white));
        } else {
            iconOption.setImageResource(R.mipmap.option_normal);
            tvLetter.setTextColor(ResUtils.getColor(R.color.textDark));
            tvOption.setTextColor(ResUtils.getColor(R.color.textDark));
        }
        // The same letter string is shown in tvLetter and used for every contains and equals check
        // below.
        String letter = DateUtils.getOptionLetter(item.getIndex());
        String contentOption = (String) item.getObject();
        tvLetter.setText(letter);
        HtmlImageGetter htmlImgGetter = new HtmlImageGetter(tvOption);
        htmlImgGetter.setAutoScale(true, 100);
        tvOption.setHtml(contentOption, htmlImgGetter);
        tvOption.setMovementMethod(null);
        //选中的选项图标处理
        tvLetter.setVisibility(View.VISIBLE);
        // In mode 2, each letter contained in the answer gets the right-answer icon with its
        // letter hidden; answer "AC" marks rows A and C.
        if (mode == 2) {
            //背题模式
            if (question.getAnswer().contains(letter)) {
                tvLetter.setVisibility(View.GONE);
                iconOption.setImageResource(R.mipmap.option_right_answer);
            }
        } else if (mode == 1) {
            //做题模式
            if (question.getType() == 2) {
                //多选
                if (question.getIsFinish() == 1) {
                    //当前题已完成
                    if (question.getMyAnswer().contains(letter)) {
                        //选中此项
                        if (question.getAnswer().contains(letter)) {
                            //正确答案包含此项，选择正确
                            tvLetter.setVisibility(View.GONE);
                            // A finished multi-choice option that was picked and is in the answer
                            // gets the right-answer icon.
                            iconOption.setImageResource(R.mipmap.option_right_answer);
                        } else {
                            //选择错误
                            tvLetter.setVisibility(View.GONE);
                            // A finished multi-choice option that was picked but is not in the
                            // answer gets the wrong-answer icon.
                            iconOption.setImageResource(R.mipmap.option_wrong_answer);
                        }
                    } else {
                        //未选中此项
                        if (question.getAnswer().contains(letter)) {
                            //正确答案包含此项但未选中
                            tvLetter.setTextColor(ResUtils.getColor(R.color.white));
                            // Correct letters the user missed keep their letter, drawn white on
                            // the multi_selected_nightmode background.
                            iconOption.setImageResource(R.drawable.multi_selected_nightmode);
                        }
                    }
                } else {
                    //多选未完成，选中修改图标
                    if (!TextUtils.isEmpty(question.getMyAnswer()) && question.getMyAnswer().contains(letter)) {
                        // While a multi-choice question is open, toggled letters show white on
                        // multi_true; TextUtils.isEmpty covers both null and "".
                        tvLetter.setTextColor(ResUtils.getColor(R.color.white));
                        iconOption.setImageResource(R.drawable.multi_true);
                    }
                }
            } else {
                //单选
                if (question.getIsFinish() == 1) {
                    //当前题已完成
                    if (letter.equals(question.getAnswer())) {
                        //选项正确
                        tvLetter.setVisibility(View.GONE);
                        // For a finished single choice, the correct option is marked right whether
                        // or not it was picked. The equals check means single answers hold exactly
                        // one letter.
                        iconOption.setImageResource(R.mipmap.option_right_answer);
                    } else {
                        //选择错误
                        if (question.getMyAnswer().equals(letter) && !question.getMyAnswer().equals(question.getAnswer())) {
                            //选择错误选项
                            tvLetter.setVisibility(View.GONE);
                            // Only the picked letter that differs from the answer gets the wrong
                            // icon. With answer "B" and pick "D", B is marked right, D wrong, and
                            // A and C keep the default.
                            iconOption.setImageResource(R.mipmap.option_wrong_answer);
                        }
                    }
                }
            }
        }

        // Taps do nothing unless examType is one of the listed values and mode is 1.
        llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examType == 1
                        || examType == 12
                        || examType == 14
                        || examType == 15
                        || examType == 16
                        || examType == 13
                        || examType == 2
                        || examType == 3
                        || examType == 44
                        || examType == 55
                        || examType == 6
                        || examType == 7
                        || examType == 8
                        || examType == 9
                        || examType == 21
                        || examType == 22) {
                    if (mode != 2 && mode == 1) {
                        if (question.getType() == 2) {
                            //多选题
                            if (question.getIsFinish() == 0) {
                                // Multi-choice taps only toggle a letter in myAnswer; the question
                                // stays unfinished until the submit button in the detail row.
                                String answerLetter = question.getMyAnswer();
                                if (TextUtils.isEmpty(answerLetter)) {
                                    answerLetter = letter;
                                } else if (answerLetter.contains(letter)) {
                                    answerLetter = answerLetter.replace(letter, "");
                                } else {
                                    answerLetter = answerLetter + letter;
                                }
                                //对输入的内容进行排序[ABCD]
                                char[] chars = answerLetter.toCharArray();
                                // Sorting keeps myAnswer in letter order whatever the tap order.
                                // Tapping C then A gives "AC", tapping B gives "ABC", and tapping
                                // A again gives "BC". Submit compares this string with getAnswer
                                // using equals. Untapping the last letter leaves "" and skips the
                                // sort.
                                if (chars.length > 0) {
                                    Arrays.sort(chars);
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < chars.length; i++) {
                                        sb.append(chars[i]);
                                    }
                                    answerLetter = sb.toString();
                                }
                                LogUtils.log("eeeeeeeeeeeeeeeeee","myAnswer::"+answerLetter);
                                question.setMyAnswer(answerLetter);
                                // Positions 1 to the end cover every option row and the detail
                                // row, so the toggled icons and the submit button refresh while
                                // the head row is left alone.
                                adapter.notifyItemRangeChanged(1, items.size() - 1);
                            }
                        } else {
                            //单项判断题
                            if (question.getIsFinish() == 0) {
                                // The first tap on a single-choice or judgment question finishes
                                // it, and the isFinish check turns later taps into no-ops. isError
                                // gets 2 when the letter equals the answer and 1 otherwise.
                                long timeDone = System.currentTimeMillis();
                                question.setIsFinish(1);
                                question.setFinishTime(timeDone);
                                question.setMyAnswer(letter);
                                if (letter.equals(question.getAnswer())){
                                    question.setIsError(2);
                                }else{
                                    question.setIsError(1);
                                }
                                adapter.notifyItemRangeChanged(1, items.size() - 1);
                                // The event carries this page's position and the mutated question;
                                // its boolean is true only for examType 3.
                                if (examType==3){
                                    EventBus.getDefault().post(new MessageEvent(EventType.FINISH_ONE_EXAM, position,question,true));
                                }else{
                                    EventBus.getDefault().post(new MessageEvent(EventType.FINISH_ONE_EXAM, position,question,false));
                                }
                            }
                        }
                    }
                }
            }
        });
        //设置选项字体大小
        if (fontSize == 0) {
            // Option sizes follow the same 0 to 5 map as the head row; any other value leaves the
            // view's current size.
            tvOption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else if (fontSize == 1) {
            tvOption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (fontSize == 2) {
            tvOption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (fontSize == 3) {
            tvOption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else if (fontSize == 4) {
            tvOption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else if (fontSize == 5) {
            tvOption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
    }

    //绑定解析item
    private void bindDetailItem(BaseViewHolder helper, ListMultipleBean item) {
        //随堂做对的题目
        LinearLayout llFinishSubject = helper.getView(R.id.ll_finish_subject);
        //上一题
        TextView tvPrevious = helper.getView(R.id.tv_previous);
        //下一题
        TextView tvNext = helper.getView(R.id.tv_next);
        //提交
        TextView tvSubmit = helper.getView(R.id.tv_submit);
        //解析区域
        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        //详细解析头
        LinearLayout llDetailTop = helper.getView(R.id.ll_detail_top);
        //收听
        TextView tvAudition = helper.getView(R.id.tv_audition);
        //答案
        TextView tvAnswer = helper.getView(R.id.tv_answer);
        //答案tag
        TextView tvAnswerTag = helper.getView(R.id.tv_answer_tag);
        //查看技巧
        TextView tvCheckSkill = helper.getView(R.id.tv_check_skill);
        // The detail row binds the question image, the inline video, the answer summary, three
        // gated explanation blocks, and the navigation, submit and feedback buttons, all from
        // question and the fields.
        TextView tvDetailTag = helper.getView(R.id.tv_detail_tag);
        // tvSkillLimit only takes a theme colour in this method.
        TextView tvSkillLimit = helper.getView(R.id.tv_skill_limit);
        //正确答案
        TextView tvAnalysisAnswer = helper.getView(R.id.tv_analysis_answer);
        //我的答案
        TextView tvMyAnswer = helper.getView(R.id.tv_my_answer);
        //多选题答案
        LinearLayout llMultiAnswer = helper.getView(R.id.ll_multi_answer);
        //我的多选题答案
        TextView tvMyAnswerMulti = helper.getView(R.id.tv_my_answer_multi);
        //题型视频
        TextView tvTitleVideo = helper.getView(R.id.tv_title_video);
        //口诀轻松学
        LinearLayout llSkillEasy = helper.getView(R.id.ll_skill_easy);
        //轻松学转文字
        HtmlTextView tvEasy = helper.getView(R.id.tv_easy);
        //轻松学遮罩
        RelativeLayout rlLimitLanren = helper.getView(R.id.rl_limit_lanren);
        TextView tvEasyTop = helper.getView(R.id.tv_easy_top);
        //答案解析
        LinearLayout llAnswerAnalysis = helper.getView(R.id.ll_answer_analysis);
        //答案解析文字
        HtmlTextView tvAuditionAnalysis = helper.getView(R.id.tv_audition_analysis);
        //问题反馈
        TextView tvFeedback = helper.getView(R.id.tv_feedback);
        //答案解析遮罩
        RelativeLayout rlLimitDetail = helper.getView(R.id.rl_limit_detail);
        //技巧解析
        LinearLayout llSkillAnalysis = helper.getView(R.id.ll_skill_analysis);
        //技巧解析文字
        TextView tvAnalysis = helper.getView(R.id.tv_analysis);
        //技巧解析遮罩
        RelativeLayout rlSkillAnalysis = helper.getView(R.id.rl_shizhu_layout);
        TextView tvAnalysisTop = helper.getView(R.id.tv_analysis_top);
        //技巧视频
        TextView tvShizhu = helper.getView(R.id.tv_shizhu_layout);
        //视频
        LinearLayout llVideo = helper.getView(R.id.ll_video);
        //题目插图
        ImageView ivQuestion = helper.getView(R.id.iv_question);

        //题目插图加载
        if (TextUtils.isEmpty(question.getImg())) {
            // Non-members whose "jingjianjiexi_limit_num" plus level allowance is 0 or less get
            // the image hidden. The Glide load below still runs whenever an image URL exists.
            ivQuestion.setVisibility(View.GONE);
        } else {
            if (hasVip(1) || hasVip(2)) {
                //会员
                ivQuestion.setVisibility(View.VISIBLE);
            } else {
                int jiexi = SpUtils.getInt("jingjianjiexi_limit_num" + level, 1);
                if (jiexi <= 0) {
                    ivQuestion.setVisibility(View.GONE);
                } else {
                    ivQuestion.setVisibility(View.VISIBLE);
                }
            }
            // Integer.MIN_VALUE is the value Glide uses for Target.SIZE_ORIGINAL, so the image is
            // decoded at its source size rather than the view bounds.
            RequestOptions options = new RequestOptions().override(Integer.MIN_VALUE);
            int mWidth = DateUtils.getScreenWidth();
            ViewGroup.LayoutParams params = ivQuestion.getLayoutParams();
            // Layout sizes are pixels. A 1080-pixel-wide screen gives a 1000-pixel-wide view,
            // capped at 1080 wide and 2160 high.
            params.width = mWidth - 80;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivQuestion.setLayoutParams(params);
            ivQuestion.setMaxWidth(mWidth);
            ivQuestion.setMaxHeight(mWidth * 2);
            Glide.with(getActivity())
                    .load(question.getImg())
                    .apply(options)
                    .into(ivQuestion);
        }

        /**********************高效学习视频Begin*************************/
        videoPlayer = helper.getView(R.id.video_player);
        // Registers this row's player under position so the host can reach it, and onDestroyView
        // removes the same key. A rebind replaces both the map entry and the videoPlayer field.
        if (getActivity() != null) {
            ((SequentialExercisesActivity) getActivity()).videoPlayers.put(position, videoPlayer);
        }
        //高效学习视频
        if (SpUtils.getInt("isOpenVideo", 0) == 1) {
            // The block shows only when "isOpenVideo" equals 1. The URL is built from the question
            // id (id 57 gives VIDEO_URL + "skill57video.mp4"), the same URL the fullscreen button
            // passes on.
            llVideo.setVisibility(View.VISIBLE);
            String videoUrl = ApiConfig.VIDEO_URL + "skill" + question.getId() + "video.mp4";
            videoPlayer.setUp(videoUrl, true, "");
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            //加载缩略图
            ImageView thumbImage = new ImageView(getActivity());
            thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Levels 231 and 232 get one thumbnail; every other level gets the other.
            if (level == 231 || level == 232) {
                thumbImage.setImageResource(R.mipmap.hunanlichi);
            } else {
                thumbImage.setImageResource(R.mipmap.lichi_normal);
            }

            videoPlayer.setThumbImageView(thumbImage);
            // Guests go to login, members resume from progress and record a use, and others go
            // through checkLimitAndPlay, which may start this same player.
            videoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogin()) {
                        if (hasVip(1) || hasVip(2)) {
                            videoPlayer.setSeekOnStart(progress);
                            videoPlayer.clickStartIcon();
                            // SpUtils.putInt takes the value first and the key second, as the
                            // resets in checkLimitAndPlay show; this stores 1 under
                            // "zhuanti_video_num" plus level.
                            SpUtils.putInt(1, "zhuanti_video_num" + level);
                        } else {
                            checkLimitAndPlay();
                        }
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }
                }
            });
            // The small start icon resumes from progress directly, with no login or membership
            // branch.
            videoPlayer.getIvStartSmall().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.setSeekOnStart(progress);
                    videoPlayer.clickStartIcon();
                }
            });
            // The speed label opens the shared speed dialog, which acts on the videoPlayer field.
            videoPlayer.getTvSpeed().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSpeedDialog();
                }
            });
            // Before switching to fullscreen, a current state of 2 triggers clickStartIcon. The
            // current position then goes into progress and into the PlayVideoActivity extras, and
            // onActivityResult later reads a "progress" extra back into the same field.
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoPlayer.getCurrentState() == 2) {
                        videoPlayer.clickStartIcon();
                    }
                    progress = videoPlayer.getCurrentPositionWhenPlaying();
                    Bundle params = new Bundle();
                    params.putString("title", "高效学习");
                    params.putString("url", ApiConfig.VIDEO_URL + "skill" + question.getId() + "video.mp4");
                    params.putInt("isAsc", 0);
                    params.putInt("progress", progress);
                    openActivity(PlayVideoActivity.class, params);
                    SpUtils.putInt(1, "zhuanti_video_num" + level);
                }
            });
        } else {
            llVideo.setVisibility(View.GONE);
        }
        /**********************高效学习视频end*************************/


        rlLimitLanren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(VipMemberActivity.class);
            }
        });

        // The answer-analysis mask opens the membership page.
        rlLimitDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(VipMemberActivity.class);
            }
        });

        // Hidden on every bind, but the listener stays attached: guests go to login, members fetch
        // the title video URL through playTitleVideo, and others go through checkLimitAndPlay.
        tvTitleVideo.setVisibility(View.GONE);
        tvTitleVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (hasVip(1) || hasVip(2)) {
                        playTitleVideo(question.getTitleType());
                    } else {
                        checkLimitAndPlay();
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });

        // Mode 2 always shows the detail block; mode 1 shows it only once the question is
        // finished. Any other mode leaves these two views as the recycled row had them.
        if (mode == 2) {
            llFinishSubject.setVisibility(View.GONE);
            llDetail.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            if (examType==3){
                llFinishSubject.setVisibility(View.VISIBLE);
                if (question.getIsFinish() == 1) {
                    llDetail.setVisibility(View.VISIBLE);
                } else {
                    llDetail.setVisibility(View.GONE);
                }
            }else{
                llFinishSubject.setVisibility(View.GONE);
                if (question.getIsFinish() == 1) {
                    llDetail.setVisibility(View.VISIBLE);
                } else {
                    llDetail.setVisibility(View.GONE);
                }
            }
        }
        // llFinishSubject is decided here, overriding the mode branch above. The listed types hide
        // it, 3 shows it, and any other examType keeps what the mode branch set.
        if (examType == 1
                || examType == 12
                || examType == 13
                || examType == 14
                || examType == 2
                || examType == 15
                || examType == 16
                || examType == 44
                || examType == 55
                || examType == 6
                || examType == 7
                || examType == 8
                || examType == 9
                || examType == 21
                || examType == 22) {
            llFinishSubject.setVisibility(View.GONE);
        } else if (examType == 3) {
            llFinishSubject.setVisibility(View.VISIBLE);
        }

        //多选题未完成时显示提交按钮
        if (question.getType() == 2 && question.getIsFinish() == 0){
            // The submit button shows only while a multi-choice question is still open.
            tvSubmit.setVisibility(View.VISIBLE);
        }else{
            tvSubmit.setVisibility(View.GONE);
        }
        //正确答案转换
        StringBuilder sbAnswer = new StringBuilder();
        // Joins the answer letters with "、": "ABD" becomes "A、B、D、", and the substring drops the
        // trailing separator to give "A、B、D". getAnswer must be non-empty for that substring to
        // have a valid end.
        char[] charAnswer = question.getAnswer().toCharArray();
        for (int i = 0; i < charAnswer.length; i++) {
            sbAnswer.append(charAnswer[i]);
            sbAnswer.append("、");
        }
        String answer = sbAnswer.toString();
        tvAnalysisAnswer.setText(answer.substring(0, answer.length() - 1));
        //我的答案判断
        if (mode == 2) {
            // Mode 2 hides every my-answer view, since no answer is entered in that mode.
            tvAnswer.setVisibility(View.GONE);
            tvMyAnswer.setVisibility(View.GONE);
            llMultiAnswer.setVisibility(View.GONE);
        } else if (mode == 1) {
            // When nothing has been chosen yet (null or ""), every my-answer view is hidden.
            if (TextUtils.isEmpty(question.getMyAnswer())) {
                tvAnswer.setVisibility(View.GONE);
                tvMyAnswer.setVisibility(View.GONE);
                llMultiAnswer.setVisibility(View.GONE);
            } else {
                if (question.getType() == 2) {
                    //多选题
                    llMultiAnswer.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.GONE);
                    tvMyAnswer.setVisibility(View.GONE);
                    // Joined the same way as the correct answer. The colour compares the raw
                    // strings, which match only when the sorted selection equals the answer
                    // exactly.
                    StringBuilder sb = new StringBuilder();
                    char[] chars = question.getMyAnswer().toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        sb.append(chars[i]);
                        sb.append("、");
                    }
                    String myAnswer = sb.toString();
                    tvMyAnswerMulti.setText(myAnswer.substring(0, myAnswer.length() - 1));
                    if (question.getAnswer().equals(question.getMyAnswer())) {
                        tvMyAnswerMulti.setTextColor(ResUtils.getColor(R.color.rightColor));
                    } else {
                        tvMyAnswerMulti.setTextColor(ResUtils.getColor(R.color.wrong));
                    }
                } else {
                    //单选或判断题
                    llMultiAnswer.setVisibility(View.GONE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    tvMyAnswer.setVisibility(View.VISIBLE);
                    // Single-choice and judgment answers show the raw letter, coloured by an exact
                    // match with the answer.
                    tvMyAnswer.setText(question.getMyAnswer());
                    if (question.getAnswer().equals(question.getMyAnswer())) {
                        tvMyAnswer.setTextColor(ResUtils.getColor(R.color.rightColor));
                    } else {
                        tvMyAnswer.setTextColor(ResUtils.getColor(R.color.wrong));
                    }
                }

            }
        }
        //技巧解析
        if (!TextUtils.isEmpty(question.getSkillContent())) {
            // Skill analysis uses the same membership rule and "jingjianjiexi_limit_num" allowance
            // as the head row's skill text; tvShizhu ends up hidden on every path.
            tvShizhu.setVisibility(View.GONE);
            llSkillAnalysis.setVisibility(View.VISIBLE);
            String style = DisplayUtils.getHtmlStyle(getActivity());
            tvAnalysis.setText(HtmlTextFormatter.format(question.getSkillContent(), style));
            if (hasVip(1) || hasVip(2)) {
                //会员
                rlSkillAnalysis.setVisibility(View.GONE);
                tvAnalysis.setSingleLine(false);
            } else {
                int jiexi = SpUtils.getInt("jingjianjiexi_limit_num" + level, 1);
                if (jiexi <= 0) {
                    rlSkillAnalysis.setVisibility(View.VISIBLE);
                    llSkillAnalysis.setVisibility(View.VISIBLE);
                    tvAnalysis.setSingleLine(true);
                } else {
                    llSkillAnalysis.setVisibility(View.VISIBLE);
                    rlSkillAnalysis.setVisibility(View.GONE);
                    tvAnalysis.setSingleLine(false);
                }
            }
            tvShizhu.setVisibility(View.GONE);
        } else {
            llSkillAnalysis.setVisibility(View.GONE);
            tvShizhu.setVisibility(View.GONE);
        }

        rlSkillAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipMemberActivity.class);
            }
        });
        // Login is checked first, then membership. Members fetch the skill video URL through
        // playSkillVideo with the question's skill id; others go through checkLimitAndPlay.
        tvShizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (hasVip(1) || hasVip(2)) {
                        playSkillVideo(question.getSkillId());
                    } else {
                        checkLimitAndPlay();
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });
        //设置口诀轻松学
        if (!TextUtils.isEmpty(question.getExplainEasy())) {
            // The easy-learning block follows the same membership rule and the same allowance key
            // as skill analysis.
            llSkillEasy.setVisibility(View.VISIBLE);
            HtmlImageGetter htmlImgGetters = new HtmlImageGetter(tvEasy);
            htmlImgGetters.setAutoScale(true, 100);
            String style = DisplayUtils.getHtmlStyle(getActivity());
            tvEasy.setHtml(HtmlTextFormatter.format(question.getExplainEasy(), style), htmlImgGetters);
            if (hasVip(1) || hasVip(2)) {
                //会员
                rlLimitLanren.setVisibility(View.GONE);
                tvEasy.setSingleLine(false);
            } else {
                int jiexi = SpUtils.getInt("jingjianjiexi_limit_num" + level, 1);
                if (jiexi <= 0) {
                    rlLimitLanren.setVisibility(View.VISIBLE);
                    llSkillEasy.setVisibility(View.VISIBLE);
                    tvEasy.setSingleLine(true);
                } else {
                    rlLimitLanren.setVisibility(View.GONE);
                    tvEasy.setSingleLine(false);
                }
            }

        } else {
            llSkillEasy.setVisibility(View.GONE);
        }

        rlLimitLanren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipMemberActivity.class);
            }
        });
        //试题解析
        if (!TextUtils.isEmpty(question.getExplainDetail())) {
            // The detailed explanation is gated by a different allowance, "exercise_limit_num"
            // plus level, which also reads as 1 when unset.
            llAnswerAnalysis.setVisibility(View.VISIBLE);
            HtmlImageGetter htmlImgGetters = new HtmlImageGetter(tvAuditionAnalysis);
            htmlImgGetters.setAutoScale(true, 100);
            String style = DisplayUtils.getHtmlStyle(getActivity());
            tvAuditionAnalysis.setHtml(HtmlTextFormatter.format(question.getExplainDetail(), style), htmlImgGetters);
            if (hasVip(1) || hasVip(2)) {
                //会员
                rlLimitDetail.setVisibility(View.GONE);
                tvAuditionAnalysis.setSingleLine(false);
            } else {
                int jiexi = SpUtils.getInt("exercise_limit_num" + level, 1);
                if (jiexi <= 0) {
                    rlLimitDetail.setVisibility(View.VISIBLE);
                    tvAuditionAnalysis.setVisibility(View.VISIBLE);
                    tvAuditionAnalysis.setSingleLine(true);
                } else {
                    rlLimitDetail.setVisibility(View.GONE);
                    tvAuditionAnalysis.setSingleLine(false);
                }
            }

        } else {
            llAnswerAnalysis.setVisibility(View.GONE);
        }

        // Navigation is delegated to the host; the null check covers taps that arrive after the
        // fragment is detached.
        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((SequentialExercisesActivity) getActivity()).previousPage();
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((SequentialExercisesActivity) getActivity()).nextPage();
                }
            }
        });

        //手动提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs a non-empty selection and an answer of at least two letters;
                // otherwise it only shows the please-select toast. With answer "AC", myAnswer "AC"
                // sets isError 2 and "A" sets 1. Either way the question is finished, and further
                // toggles are ignored.
                if (!TextUtils.isEmpty(question.getMyAnswer()) && question.getAnswer().length() >= 2) {
                    long timeDone = System.currentTimeMillis();
                    question.setIsFinish(1);
                    question.setFinishTime(timeDone);
                    if (question.getMyAnswer().equals(question.getAnswer())){
                        question.setIsError(2);
                    }else{
                        question.setIsError(1);
                    }
                    // Rebinds every row except the head and posts the same event as a
                    // single-choice tap, flagged true only for examType 3.
                    adapter.notifyItemRangeChanged(1, items.size()-1);
                    if (examType==3){
                        EventBus.getDefault().post(new MessageEvent(EventType.FINISH_ONE_EXAM, position,question,true));
                    }else{
                        EventBus.getDefault().post(new MessageEvent(EventType.FINISH_ONE_EXAM, position,question,false));
                    }
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.please_select_answer));
                }
            }
        });

        //问题反馈
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the feedback page with typeFeedback 3 and the question id as titleId.
                if (getActivity() != null) {
                    Bundle bun = new Bundle();
                    bun.putInt("typeFeedback", 3);
                    bun.putLong("titleId", question.getId());
                    openActivity(JigouInfoJiucuoActivity.class, bun);
                }
            }
        });


        //根据主题设置界面
        if (nightMode) {
            // Theme colours are applied on every bind because recycled views keep the previous
            // row's colours.
            tvPrevious.setBackgroundResource(R.drawable.btn_shape_grey);
            tvPrevious.setTextColor(ResUtils.getColor(R.color.white));
            llDetailTop.setBackgroundResource(R.drawable.shape_border_dark);
            tvAudition.setTextColor(ResUtils.getColor(R.color.nightModeThemeColor));
            tvAnalysisAnswer.setTextColor(ResUtils.getColor(R.color.rightColorNight));
            tvAnswer.setTextColor(ResUtils.getColor(R.color.nightModeThemeColor));
            tvAnswerTag.setTextColor(ResUtils.getColor(R.color.nightModeThemeColor));
            tvTitleVideo.setTextColor(ResUtils.getColor(R.color.rightColor));
            tvCheckSkill.setTextColor(ResUtils.getColor(R.color.textDarkundo));
            tvDetailTag.setTextColor(ResUtils.getColor(R.color.textDarkundo));
            tvEasyTop.setBackgroundResource(R.drawable.detail_top_shizhu_night);
            tvAnalysisTop.setBackgroundResource(R.drawable.detail_top_shizhu_night);
            tvEasyTop.setTextColor(ResUtils.getColor(R.color.detailTopText));
            tvAnalysisTop.setTextColor(ResUtils.getColor(R.color.detailTopText));
            tvEasy.setTextColor(ResUtils.getColor(R.color.textDarkundo));
            tvAnalysis.setTextColor(ResUtils.getColor(R.color.textDarkundo));
            rlLimitLanren.setBackgroundResource(R.drawable.limit_night_tag);
            rlSkillAnalysis.setBackgroundResource(R.drawable.limit_night_tag);
            rlLimitDetail.setBackgroundResource(R.drawable.limit_night_tag);
            tvSkillLimit.setTextColor(ResUtils.getColor(R.color.textDarkundo));
            tvFeedback.setBackgroundResource(R.drawable.setcion_title_shape_night);
            tvFeedback.setTextColor(ResUtils.getColor(R.color.textDarkundo));
            tvAuditionAnalysis.setTextColor(ResUtils.getColor(R.color.textDarkundo));
        } else {
            tvPrevious.setBackgroundResource(R.drawable.btn_shape_border);
            tvPrevious.setTextColor(ResUtils.getColor(R.color.rightColor));
            rlLimitLanren.setBackgroundResource(R.drawable.limit_border);
            rlSkillAnalysis.setBackgroundResource(R.drawable.limit_border);
            rlLimitDetail.setBackgroundResource(R.drawable.limit_border);
            llDetailTop.setBackgroundResource(R.drawable.shape_border_light);
            tvAudition.setTextColor(ResUtils.getColor(R.color.textDark));
            tvAnalysisAnswer.setTextColor(ResUtils.getColor(R.color.rightColor));
            tvAnswer.setTextColor(ResUtils.getColor(R.color.textDark));
            tvAnswerTag.setTextColor(ResUtils.getColor(R.color.textDark));
            tvTitleVideo.setTextColor(ResUtils.getColor(R.color.rightColor));
            tvCheckSkill.setTextColor(ResUtils.getColor(R.color.textDark));
            tvDetailTag.setTextColor(ResUtils.getColor(R.color.textDark));
            tvEasyTop.setBackgroundResource(R.drawable.detail_top_shizhu);
            tvAnalysisTop.setBackgroundResource(R.drawable.detail_top_shizhu);
            tvEasyTop.setTextColor(ResUtils.getColor(R.color.detailTopText));
            tvAnalysisTop.setTextColor(ResUtils.getColor(R.color.detailTopText));
            tvEasy.setTextColor(ResUtils.getColor(R.color.textDarkSmall));
            tvAnalysis.setTextColor(ResUtils.getColor(R.color.textDarkSmall));
            tvSkillLimit.setTextColor(ResUtils.getColor(R.color.textDark));
            tvFeedback.setBackgroundResource(R.drawable.setcion_title_shape);
            tvFeedback.setTextColor(ResUtils.getColor(R.color.blue));
            tvAuditionAnalysis.setTextColor(ResUtils.getColor(R.color.textDarkSmall));
        }

        //设置字体大小
        if (fontSize == 0) {
            // Same size map as the other rows; values outside 0 to 5 leave these three views at
            // their current size.
            tvEasy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvAuditionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else if (fontSize == 1) {
            tvEasy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvAuditionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (fontSize == 2) {
            tvEasy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvAuditionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (fontSize == 3) {
            tvEasy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvAuditionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else if (fontSize == 4) {
            tvEasy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvAuditionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        } else if (fontSize == 5) {
            tvEasy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvAuditionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            tvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
    }

    /**
     * 选择视频播放倍速
     */
    private void showSpeedDialog() {
        // Built only once, starting from the player's speed at that moment. The listener reads the
        // videoPlayer field when it fires, so a chosen speed applies to the most recently bound
        // player.
        if (speedDialog == null) {
            speedDialog = new SelectSpeedDialog(getActivity(), videoPlayer.getSpeed(), new SelectSpeedDialog.OnSpeedSelectListener() {
                @Override
                public void onSpeedSelected(float speed) {
                    videoPlayer.setSpeedPlaying(speed, true);
                    // Labels exist for 2.0, 1.5, 1.25, 1.0 and 0.75; any other speed is still
                    // applied but leaves the label unchanged.
                    if (speed == 2.0f) {
                        videoPlayer.getTvSpeed().setText("2.0X");
                    } else if (speed == 1.5f) {
                        videoPlayer.getTvSpeed().setText("1.5X");
                    } else if (speed == 1.25f) {
                        videoPlayer.getTvSpeed().setText("1.25X");
                    } else if (speed == 1f) {
                        videoPlayer.getTvSpeed().setText("倍速");
                    } else if (speed == 0.75f) {
                        videoPlayer.getTvSpeed().setText("0.75X");
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Guards against showing the reused dialog a second time while it is open.
        if (!speedDialog.isShowing()) {
            speedDialog.show();
        }
    }

    /**
     * 判断试看次数权限
     */
    private void checkLimitAndPlay() {
        // Sends level and four locally stored usage counters. Any non-null data resets all four
        // counters to 0 before the play decision, so each use is reported once. Null data leaves
        // them untouched and does nothing else.
        Map params = new HashMap();
        params.put("level", level);
        params.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        params.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        params.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        params.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getApiService().getLimit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> bean) {
                        super.onNext(bean);
                        LimitBean limit = bean.getData();
                        if (limit != null) {
                            //重置总次数
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);
                            // A positive specialTotal starts the inline player from progress and
                            // records one special-video use; zero or less shows the limit dialog
                            // leading to the membership page.
                            if (limit.getSpecialTotal() > 0) {
                                videoPlayer.setSeekOnStart(progress);
                                videoPlayer.clickStartIcon();
                                //专题视频
                                SpUtils.putInt(1, "zhuanti_video_num" + level);
                            } else {
                                limitDialog = new LimitDialog(getActivity());
                                limitDialog.show();
                                limitDialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(VipMemberActivity.class);
                                        limitDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the counters keep their values and only the server-error
                        // toast appears.
                        ToastUtils.show(getString(R.string.server_error));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Tears down in order: speed dialog, host map entry, player, unsubmitted answer, limit
        // dialog, then super. Nulling speedDialog makes the next view build a fresh one.
        if (speedDialog != null) {
            speedDialog.dismiss();
            speedDialog = null;
        }
        // Removes the entry under the same position key used when the detail row was bound.
        if (getActivity() != null) {
            ((SequentialExercisesActivity) getActivity()).videoPlayers.remove(position);
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // question is a field and survives the view, so clearing myAnswer on an unfinished
        // question drops a partial multi-choice selection. The null checks cover a fragment that
        // had no data or never ran initData.
        if (question != null && question.getIsFinish() == 0 && adapter != null){
            question.setMyAnswer("");
            adapter.notifyDataSetChanged();
        }
        if (limitDialog != null){
            limitDialog.dismiss();
            limitDialog = null;
        }
        super.onDestroyView();
    }

    //播放视频
    public void playTitleVideo(int titleType) {
        // Requests a URL by level, province and titleType. Only status 1 with non-null data is
        // acted on: an empty URL shows a toast, otherwise PlayVideoActivity opens with the content
        // as title and the direction as isAsc. Other statuses and null data do nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", province);
        params.put("titleType", titleType);
        ApiClient.getInstance().getApiService().getTitleVideoUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<VideoUrlMode>>() {
                    @Override
                    public void onNext(BaseBean<VideoUrlMode> bean) {
                        super.onNext(bean);
                        if (bean.getStatus() == 1) {
                            VideoUrlMode video = bean.getData();
                            if (video != null) {
                                if (TextUtils.isEmpty(video.getUrl())) {
                                    ToastUtils.show("获取链接失败");
                                } else {
                                    Bundle bun = new Bundle();
                                    bun.putString("title", video.getContent());
                                    bun.putString("url", video.getUrl());
                                    bun.putInt("isAsc", video.getDirection());
                                    openActivity(PlayVideoActivity.class, bun);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request shows the same link-failure toast as an empty URL.
                        ToastUtils.show("获取链接失败");
                    }
                });
    }
    //播放口诀解析
    public void playSkillVideo(String skillId) {
        // Same flow as playTitleVideo, keyed by skillId and reading the title and videoUrl from
        // SkillVideoUrlMode.
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", province);
        params.put("skillId", skillId);
        // Only level 241 adds version 1 to the request.
        if (level==241){
            params.put("version", 1);
        }
        ApiClient.getInstance().getApiService().getSkillVideoUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SkillVideoUrlMode>>() {
                    @Override
                    public void onNext(BaseBean<SkillVideoUrlMode> bean) {
                        super.onNext(bean);
                        if (bean.getStatus() == 1) {
                            SkillVideoUrlMode video = bean.getData();
                            if (video != null) {
                                if (TextUtils.isEmpty(video.getVideoUrl())) {
                                    ToastUtils.show("获取链接失败");
                                } else {
                                    Bundle bun = new Bundle();
                                    bun.putString("title", video.getTitle());
                                    bun.putString("url", video.getVideoUrl());
                                    bun.putInt("isAsc", video.getDirection());
                                    openActivity(PlayVideoActivity.class, bun);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show("获取链接失败");
                    }
                });
    }
}
