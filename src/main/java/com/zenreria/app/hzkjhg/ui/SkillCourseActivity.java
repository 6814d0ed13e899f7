/*
 * Shows the skill-course screen: a six-column grid RecyclerView holds a header row and, once the
 * server returns skills, one section row with a nested list of skills. loadSkillList runs on every
 * resume, fetches skills for the stored province and subject level, refills skillList in place and
 * replaces the section item. Binding the section builds a fresh CommonRecyAdapter whose rows read
 * question counts and viewing progress from local greenDAO tables. Logged-in users with VIP type 1
 * or 2 open images and videos directly; other logged-in users first pass a server limit check that
 * may show an upgrade dialog.
 */
package com.zenreria.app.hzkjhg.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.SkillVideoUrlMode;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.vip.LimitBean;
import com.zenreria.app.hzkjhg.greendao.ExamConfigBeanDao;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import dialog.LimitDialog;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * DESCRIPTION: 技巧课
 */

public class SkillCourseActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.list_zhuanxiang_lianxi)
    RecyclerView listZhuanxiangLianxi;

    private CourseLevelAdapter levelAdapter;
    /**
     * Top-level rows: index 0 is the header added in initSkillData, and index 1, once loaded, is
     * the skills section; loadSkillList keeps this at two entries at most.
     */
    private ArrayList<ListMultipleBean> levelItems = new ArrayList<>();
    /**
     * Shared by every adapter that bindSkillSection creates; loadSkillList clears and refills this
     * same object and never swaps the reference.
     */
    private List<SkillVideoUrlMode> skillList = new ArrayList<>();
    private CommonRecyAdapter<SkillVideoUrlMode> skillAdapter;
    private boolean loading;
    private LimitDialog vipDialog;
    private QuestionBeanDao questionDao;
    private ExamConfigBeanDao examConfigDao;
    /**
     * Read once in initSkillData, -1 when nothing is stored; with examLevel it filters the
     * question and config queries behind each row's count and progress.
     */
    private int provinceId;
    private int examLevel;
    /**
     * Overwritten on every getSkillProgress call with the config row for the current province and
     * level.
     */
    private ExamConfigBean examConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_church;
    }

    @Override
    protected void initData() {
        // Binds the annotated views before initSkillData uses headTitle and listZhuanxiangLianxi.
        ButterKnife.bind(this);
        initSkillData();
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so an open limit dialog does not outlive the activity's window.
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the loading dialog on every return to the screen; when skills come back the
        // rows rebind and re-read counts and progress.
        loadSkillList(true);
    }

    /**
     * Only sets the fixed header image; the item's data is not read.
     */
    private void bindHeaderItem(BaseViewHolder holder, ListMultipleBean item) {
        ImageView imageView = holder.getView(R.id.imgtixing);
        imageView.setImageResource(R.mipmap.near_exam);

    }

    /**
     * Computed once in initSkillData from VIP types 1 and 2; the click handlers call hasVip again
     * at click time instead of reading this.
     */
    boolean isVip = false;

    private void initSkillData() {
        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        examConfigDao = DaoManager.getInstance().getDaoSession().getExamConfigBeanDao();
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        examLevel = SpUtils.getInt("join_exam_level", -1);
        headTitle.setText("技巧课");
        isVip = hasVip(1) || hasVip(2);
        levelAdapter = new CourseLevelAdapter(levelItems);
        // Six spans per row; both items are created with span size 6, so each fills the full
        // width.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 6);
        listZhuanxiangLianxi.setLayoutManager(mGridLayoutManager);
        levelAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i, int i1) {
                // i is the view type and i1 the adapter position; the span comes from the item at
                // that position.
                return levelItems.get(i1).getSpanSize();
            }
        });
        listZhuanxiangLianxi.setAdapter(levelAdapter);
        //标题头部
        ListMultipleBean multipleItem = new ListMultipleBean(1, 6);
        levelItems.add(multipleItem);
        levelAdapter.notifyDataSetChanged();
    }

    /**
     * Maps type 1 to the header layout and type 2 to the section layout; convert hands each row to
     * the matching bind method and leaves any other type unbound.
     */
    private class CourseLevelAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public CourseLevelAdapter(List<ListMultipleBean> dataList) {
            super(dataList);
            addItemType(1, R.layout.item_exercise_heard);
            addItemType(2, R.layout.item_exam_detail);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            ListMultipleBean object = item;
            switch (holder.getItemViewType()) {
                case 1:
                    bindHeaderItem(holder, object);
                    break;
                case 2:
                    bindSkillSection(holder, object);
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }


    }

    /**
     * 加载技巧列表
     *
     * @param isShowDialog true:控制显示dialog弹窗
     */
    public void loadSkillList(boolean isShowDialog) {
        boolean isHiddenDiag = isShowDialog;
        this.loading = isShowDialog;
        if (isHiddenDiag) {
            showLoading(ResUtils.getString(R.string.string_hint22));
        }
        // City and subject choices are stored as JSON; their province ID and level become the
        // request parameters.
        String jsonData = SpUtils.getString("select_city_data", "");
        SelectCityBean model = JsonUtils.fromJson(jsonData, SelectCityBean.class);
        String jsonSubjcet = SpUtils.getString("select_subjcet_data", "");
        SelectSubjectBean subjectBean = JsonUtils.fromJson(jsonSubjcet, SelectSubjectBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("level", subjectBean.getLevel());
        map.put("proviceId", model.getProvinceId());
        // Only these level codes add version 1; all others send level and proviceId alone.
        if ("231".equals(subjectBean.getLevel()) || "232".equals(subjectBean.getLevel()) ||
                "252".equals(subjectBean.getLevel()) || "241".equals(subjectBean.getLevel())
                || "888".equals(subjectBean.getLevel()) || "889".equals(subjectBean.getLevel())
        ) {
            map.put("version", 1);
        }
        // Fetched on the IO scheduler and delivered on the main thread, so onNext may touch the
        // adapters and views.
        ApiClient.getInstance().getApiService().getSkillList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ArrayList<SkillVideoUrlMode>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<SkillVideoUrlMode>> listBaseBean) {
                        super.onNext(listBaseBean);
                        hideLoading();
                        ArrayList<SkillVideoUrlMode> skillList = listBaseBean.getData();
                        // A null or empty list leaves the earlier skills and section on screen;
                        // the loading dialog is hidden either way.
                        if (skillList != null && skillList.size() != 0) {
                            SkillCourseActivity.this.skillList.clear();
                            // Drops the old section so each load ends with the header plus one new
                            // section: the first load turns [header] into [header, section], and
                            // later loads replace index 1.
                            if (levelItems.size() == 2) {
                                levelItems.remove(levelItems.size() - 1);
                            }
                            // Refilled after the clear above, so adapters holding this list see
                            // the new skills.
                            SkillCourseActivity.this.skillList.addAll(skillList);
                            ListMultipleBean multipleItem3 = new ListMultipleBean(2, 6);
                            levelItems.add(multipleItem3);
                            levelAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                });


    }

    /**
     * Runs each time the section row is bound, building a new adapter over skillList and assigning
     * it to skillAdapter and the nested list.
     */
    private void bindSkillSection(BaseViewHolder holder, ListMultipleBean item) {
        RecyclerView recycle_skill = holder.getView(R.id.recycle_skill);
        recycle_skill.setBackgroundColor(ResUtils.getColor(R.color.app_BG));
        //技巧列表
        skillAdapter = new CommonRecyAdapter<SkillVideoUrlMode>(this, this.skillList, R.layout.item_skill) {

            @Override
            protected ComViewHolder setComViewHolder(View v, int viewType) {
                return new DetailViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder1, int position, SkillVideoUrlMode model) {
                // The cast holds because setComViewHolder creates every holder as a
                // DetailViewHolder.
                DetailViewHolder h = (DetailViewHolder) holder1;
                String title = model.getTitle();

                h.detailTitle.setText(title);
                h.tvMinute.setText(model.getTime() + "分钟");
                // 1-based numbering: position 0 shows 1.
                h.tvNum.setText(position + 1 + "");
                h.tvLianxi.setOnClickListener(v -> startExercise(model, v));
                // The image button appears only when the skill has image URLs.
                if (TextUtils.isEmpty(model.getSkillImgUrl())) {
                    h.tvSkill.setVisibility(View.GONE);
                } else {
                    h.tvSkill.setVisibility(View.VISIBLE);
                }
                // For isCommon 2 the exercise button turns invisible but keeps its space, while
                // the progress row is removed from the layout.
                if (model.getIsCommon() == 2) {
                    h.tvLianxi.setVisibility(View.INVISIBLE);
                    h.llprocess.setVisibility(View.GONE);
                } else {
                    h.tvLianxi.setVisibility(View.VISIBLE);
                    h.llprocess.setVisibility(View.VISIBLE);
                }

                // Shown as viewed/total, e.g. 3 viewed of 20 questions reads 3/20.
                int num = countQuestions(model.getSubSkills(), model.getIsCommon());
                int process = getSkillProgress(model.getId());
                h.progressSkill.setProgress(process);
                h.progressSkill.setMax(num);
                h.tvProgress.setText(process + "/" + num);
                h.tvSkill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Not logged in opens login; VIP type 1 or 2 previews at once; anyone else
                        // goes through openSkillItem's limit check with type 1.
                        if (isLogin()) {
                            if (hasVip(1) || hasVip(2)) {
                                String skillImgUrl = model.getSkillImgUrl();
                                if (!TextUtils.isEmpty(skillImgUrl)) {
                                    // URLs are separated by semicolons, so a.jpg;b.jpg previews
                                    // two pictures in that order.
                                    String[] urls = skillImgUrl.split(";");
                                    if (urls != null && urls.length > 0) {
                                        //预览多张图片
                                        java.util.List<String> imgList = Arrays.asList(urls);
                                        ArrayList<String> photoPreviewList = new ArrayList<>();
                                        photoPreviewList.addAll(imgList);
                                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(SkillCourseActivity.this);
                                        photoPreviewIntentBuilder.previewPhotos(photoPreviewList);
                                        SkillCourseActivity.this.startActivity(photoPreviewIntentBuilder.build());
                                    }
                                }
                            } else {
                                openSkillItem(model, 1);
                            }
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }

                    }
                });
                h.tvVideo.setOnClickListener(v -> startVideo(model, v));
            }

            /**
             * 播放技巧视频
             */

            private void startVideo(SkillVideoUrlMode item, View view) {
                // Same gating as the image button: login first, direct playback for VIP type 1 or
                // 2, and otherwise the limit check with type 2.
                if (isLogin()) {
                    if (hasVip(1) || hasVip(2)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getTitle());
                        bundle.putString("url", item.getVideoUrl());
                        bundle.putInt("isAsc", item.getDirection());
                        openActivity(PlayVideoActivity.class, bundle);
                    } else {
                        openSkillItem(item, 2);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }

            /**
             * 打开专项技巧
             * @param type 1 图文 2 视频
             */
            private void openSkillItem(SkillVideoUrlMode item, int type) {
                // Reads the level from preferences again instead of using examLevel. The request
                // reports usage counted locally per level, e.g. level 3 reads keys like
                // exercise_num3; VIP type 4 sends questionNum 0.
                int level = SpUtils.getInt("join_exam_level", -1);
                Map<String, Object> data = new HashMap<>();
                data.put("level", level);
                data.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
                if (hasVip(4)) {
                    data.put("questionNum", 0);
                } else {
                    data.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
                }

                data.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
                data.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
                ApiClient.getInstance().getApiService().getLimit(data).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<LimitBean>>() {
                            @Override
                            public void onNext(BaseBean<LimitBean> baseBeanBaseBean) {
                                super.onNext(baseBeanBaseBean);
                                LimitBean limitBean = baseBeanBaseBean.getData();
                                // A response without data does nothing: no counter is reset and
                                // nothing opens.
                                if (limitBean != null) {
                                    // The counts have been reported, so each is written back as 0
                                    // and counting restarts until the next request.
                                    SpUtils.putInt(0, "jingjianjiexi_num" + level);
                                    SpUtils.putInt(0, "exercise_num" + level);
                                    SpUtils.putInt(0, "LANREN_video_num" + level);
                                    SpUtils.putInt(0, "zhuanti_video_num" + level);

                                    // With no special allowance left, the limit dialog opens; its
                                    // confirm button opens the VIP page and closes the dialog.
                                    if (limitBean.getSpecialTotal() <= 0) {
                                        vipDialog = new LimitDialog(SkillCourseActivity.this);
                                        vipDialog.show();

                                        vipDialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                openActivity(VipMemberActivity.class);
                                                vipDialog.dismiss();
                                            }
                                        });

                                    } else {
                                        if (type == 1) {
                                            String skillImgUrl = item.getSkillImgUrl();
                                            if (!TextUtils.isEmpty(skillImgUrl)) {
                                                String[] urls = skillImgUrl.split(";");
                                                if (urls != null && urls.length > 0) {
                                                    //预览多张图片
                                                    java.util.List<String> imgList = Arrays.asList(urls);
                                                    ArrayList<String> photoPreviewList = new ArrayList<>();
                                                    photoPreviewList.addAll(imgList);
                                                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(SkillCourseActivity.this);
                                                    photoPreviewIntentBuilder.previewPhotos(photoPreviewList);
                                                    SkillCourseActivity.this.startActivity(photoPreviewIntentBuilder.build());
                                                }
                                            }
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", item.getTitle());
                                            bundle.putString("url", item.getVideoUrl());
                                            bundle.putInt("isAsc", item.getDirection());
                                            openActivity(PlayVideoActivity.class, bundle);
                                            // Records one special video view for this level, so
                                            // the next openSkillItem request sends specialNum 1
                                            // and then clears it.
                                            SpUtils.putInt(1, "zhuanti_video_num" + level);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });


            }


            /**
             * 计算该专项技巧对应的题库数
             */
            public int countQuestions(String subSkills, int isCommon) {
                // An empty subSkills returns 0 with no query. For isCommon 1 it counts all
                // questions of the province and level marked isCommon 1 and ignores the listed
                // IDs. Otherwise it counts questions whose skillId is in the comma-separated list,
                // e.g. 12,15 matches skills 12 and 15. The count is the size of the full loaded
                // list.
                int count = 0;
                if (!TextUtils.isEmpty(subSkills)) {
                    List<String> skillArray = Arrays.asList(subSkills.split(","));
                    if (isCommon == 1) {
                        List<?> questionBeanList = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(examLevel))
                                .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                                .build().list();
                        count = questionBeanList.size();
                    } else {
                        List<?> questionBeanList = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(examLevel))
                                .where(QuestionBeanDao.Properties.SkillId.in(skillArray))
                                .build().list();
                        count = questionBeanList.size();
                    }

                }
                return count;
            }

            /**
             * 获取该专项技巧的已查看进度
             */
            public int getSkillProgress(int id) {
                // Reads the single config row for the province and level and parses its skillIndex
                // JSON, a map from skill ID text to viewed count. For {"7":"4"} and id 7 the
                // result is 4; a missing, empty or non-positive value gives 0.
                int process = 0;
                examConfig = examConfigDao.queryBuilder()
                        .where(ExamConfigBeanDao.Properties.ProviceId.
                                eq(provinceId)).where(ExamConfigBeanDao.Properties.Level.eq(examLevel))
                        .build().unique();
                HashMap<String, String> skillIndex = JsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
                if (skillIndex != null) {
                    String sss = skillIndex.get(String.valueOf(id));
                    if (!TextUtils.isEmpty(sss)) {
                        Integer value = Integer.parseInt(sss);
                        if (value != null && value > 0) {
                            process = value;
                        }
                    }
                }
                return process;

            }

            private void startExercise(SkillVideoUrlMode item, View view) {
                // Opens sequential exercises in mode 9; isCommon and subSkills are the same inputs
                // countQuestions uses for this row's total.
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 9);
                bundle.putInt("isCommon", item.getIsCommon());
                bundle.putString("subSkills", item.getSubSkills());
                bundle.putInt("skillId", item.getId());
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycle_skill.setLayoutManager(layoutManager);
        recycle_skill.setAdapter(skillAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds the views of one skill row; the constructor fills the annotated fields through
     * ButterKnife.bind.
     */
    static class DetailViewHolder extends ComViewHolder {
        @BindView(R.id.detail_title)
        TextView detailTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_lianxi)
        TextView tvLianxi;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.tv_skill)
        TextView tvSkill;
        @BindView(R.id.progress_skill)
        ProgressBar progressSkill;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.ll_process)
        LinearLayout llprocess;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
