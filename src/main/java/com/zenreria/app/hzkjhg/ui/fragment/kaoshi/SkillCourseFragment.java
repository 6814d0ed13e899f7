/*
 * Shows a pull-to-refresh list whose skill row holds a nested list of skills fetched from the
 * server, each with a number, duration, practice button, local progress bar and image and video
 * buttons. onResume and pull-to-refresh both call loadSkills, which refills the shared skills list
 * and adds the skill row to items once; SkillAdapter then binds that row through skillListView,
 * which builds an inner adapter over skills. Progress and totals come from the local greenDAO
 * tables filtered by provinceId and level, so loadSkills sets those before the rows are bound.
 * Image and video buttons need login, and without hasVip(1) or hasVip(2) they go through
 * openSkill's server limit check.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi;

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

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseFragment;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 专项练习
 */
public class SkillCourseFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_zhuanxiang_lianxi)
    RecyclerView listZhuanxiangLianxi;

    /**
     * Overwritten by every getSkillProgress call, so it holds the config row read for the most
     * recently bound skill.
     */
    private ExamConfigBean examConfig;
    /**
     * Set to 1 from the "isHead" argument; it decides whether a leading entry sits in items and so
     * shifts the item count that loadSkills checks.
     */
    private int headFlag = 0;
    private boolean loading;
    private SkillAdapter adapter;
    /**
     * provinceId and level are read from preferences in loadSkills, defaulting to -1, and are used
     * by the DAO queries run while rows are bound.
     */
    private int provinceId;
    private int level;
    private QuestionBeanDao questionDao;
    private ExamConfigBeanDao examConfigDao;
    /**
     * Data of the outer adapter: at most one leading entry and one skill-list entry.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();


    private LimitDialog vipDialog;
    boolean isMember = false;
    /**
     * Shared by reference with each inner adapter built in skillListView; loadSkills clears and
     * refills this same list object, so the inner adapter sees new data when the skill row is
     * rebound.
     */
    private List<SkillVideoUrlMode> skills = new ArrayList<>();//专项
    /**
     * Replaced with a new adapter every time the skill row is bound.
     */
    private CommonRecyAdapter<SkillVideoUrlMode> skillAdapter;

    /**
     * Builds the nested skill list inside the outer skill row: a new inner adapter over skills and
     * a layout manager, so every rebind of that row rebuilds the inner list from the current
     * skills contents.
     */
    private void skillListView(BaseViewHolder v, ListMultipleBean b) {
        RecyclerView r = v.getView(R.id.list_skill);

        r.setBackgroundColor(ResUtils.getColor(2131100424));

        // Adapter
        skillAdapter = new CommonRecyAdapter<SkillVideoUrlMode>(getActivity(), skills,
                2131558596) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new DetailViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SkillVideoUrlMode a) {
                // The cast holds because setComViewHolder above returns only DetailViewHolder.
                DetailViewHolder hold = (DetailViewHolder) holder;
                String title = a.getTitle();
                hold.detailTitle.setText(title);
                hold.tvMinute.setText(a.getTime() + "分钟");
                // Numbering starts at 1: position 0 shows "1", position 4 shows "5".
                hold.tvNum.setText((position + 1) + "");
                // Listeners are set again on each bind, so a recycled holder always opens the
                // skill now shown in it; the practice screen gets typeExam 9 and this skill's
                // subSkills, isCommon and id.
                hold.tvLianxi.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("typeExam", 9);
                    bundle.putString("subSkills", a.getSubSkills());
                    bundle.putInt("isCommon", a.getIsCommon());
                    bundle.putInt("skillId", a.getId());
                    openActivity(SequentialExercisesActivity.class, bundle);
                });
                // The image button appears only when the skill has image URLs.
                if (TextUtils.isEmpty(a.getSkillImgUrl())) {
                    hold.tvSkill.setVisibility(View.GONE);
                } else {
                    hold.tvSkill.setVisibility(View.VISIBLE);
                }
                // For isCommon 2 the practice button uses INVISIBLE, which keeps its space in the
                // row, while the progress block uses GONE and is removed from layout.
                if (a.getIsCommon() == 2) {
                    hold.tvLianxi.setVisibility(View.INVISIBLE);
                    hold.llprocess.setVisibility(View.GONE);
                } else {
                    hold.tvLianxi.setVisibility(View.VISIBLE);
                    hold.llprocess.setVisibility(View.VISIBLE);
                }
                String subSkills = a.getSubSkills();
                int isCommon = a.getIsCommon();
                // Example: subSkills "3,7" with isCommon 0 counts stored questions whose SkillId
                // is 3 or 7; getSkillProgress returns the answered count for this skill id, and
                // the text reads like "5/40".
                int skillTotal = getSkillTotal(subSkills, isCommon);
                int skillProgress = getSkillProgress(a.getId());
                hold.progressSkill.setProgress(skillProgress);
                hold.progressSkill.setMax(skillTotal);
                hold.tvProgress.setText(skillProgress + "/" + skillTotal);
                // Not logged in opens the login screen; logged in with hasVip(1) or hasVip(2)
                // previews the images at once; otherwise openSkill with type 1 checks the server
                // limit first.
                hold.tvSkill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin()) {
                            if (hasVip(1) || hasVip(2)) {
                                String skillImgUrl = a.getSkillImgUrl();
                                if (!TextUtils.isEmpty(skillImgUrl)) {
                                    // URLs are separated by ";", so "a.png;b.png" gives two
                                    // preview pages in that order.
                                    String[] split = skillImgUrl.split(";");
                                    if (split != null && split.length > 0) {
                                        List<String> strings = Arrays.asList(split);
                                        ArrayList<String> urls = new ArrayList<>();
                                        urls.addAll(strings);
                                        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
                                        builder.previewPhotos(urls);
                                        startActivity(builder.build());
                                    }
                                }


                            } else {
                                openSkill(a, 1);
                            }
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }

                    }
                });
                // Same login and membership gate as the image button; the video screen gets the
                // title, URL and the skill's direction as "isAsc", and the non-member path is
                // openSkill with type 2.
                hold.tvVideo.setOnClickListener(v -> {
                    if (isLogin()) {
                        if (hasVip(1) || hasVip(2)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", a.getTitle());
                            bundle.putString("url", a.getVideoUrl());
                            bundle.putInt("isAsc", a.getDirection());
                            openActivity(PlayVideoActivity.class, bundle);
                        } else {
                            openSkill(a, 2);
                        }
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }

                });
            }
        };

        // RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        r.setLayoutManager(manager);
        r.setAdapter(skillAdapter);
    }

    /**
     * Reads the answered count for one skill from the stored exam config for the current
     * provinceId and level. skillIndex is JSON mapping a skill id string to a count, e.g.
     * {"12":"5"} gives 5 for id 12. A missing key, empty value or count of zero or below gives 0.
     * A missing config row (the bank is not downloaded yet) gives 0; a non-numeric value throws.
     */
    private int getSkillProgress(int id) {
        // unique() expects at most one config row per province and level; it runs once for every
        // bound skill row.
        examConfig = examConfigDao.queryBuilder().where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId)).
                where(ExamConfigBeanDao.Properties.Level.eq(level)).build().unique();
        Map<String, String> map = examConfig == null ? null : JsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
        if (map != null) {
            String s = map.get(String.valueOf(id));
            if (!TextUtils.isEmpty(s)) {
                Integer num = Integer.parseInt(s);
                if (num != null && num > 0) {
                    return num;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Counts stored questions for the current provinceId and level that belong to a skill. An
     * empty or null subSkills gives 0 before any query, even when isCommon is 1.
     */
    private int getSkillTotal(String subSkills, int isCommon) {
        List<String> skillIds = null;
        if (!TextUtils.isEmpty(subSkills)) {
            // Ids are comma separated: "3,7" becomes ["3", "7"], which the non-common query
            // matches against SkillId.
            skillIds = Arrays.asList(subSkills.split(","));
            // For isCommon 1 the ids are ignored and every question of this province and level
            // flagged IsCommon 1 is counted.
            if (isCommon == 1) {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCommon.eq(isCommon)).build().list().size();

            } else {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.SkillId.in(skillIds)).build().list().size();
            }
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558563;
    }

    @Override
    protected void initView() {
        // Only sets up the lists here; the skill data itself arrives through loadSkills, called
        // from onResume.
        initSkillData();
    }

    private void initSkillData() {
        // The DAOs must be fetched here, before any row is bound, since getSkillProgress and
        // getSkillTotal query through them.
        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        examConfigDao = DaoManager.getInstance().getDaoSession().getExamConfigBeanDao();
        isMember = hasVip(1) || hasVip(2);
        adapter = new SkillAdapter(items);
        // The grid has 6 spans and the lookup takes each entry's own span size; both entries this
        // class adds are built with 6, so each fills a whole row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        listZhuanxiangLianxi.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int orientation, int index) {
                return items.get(index).getSpanSize();
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            headFlag = arguments.getInt("isHead", 0);
        }
        // With headFlag 1 a ListMultipleBean(1, 6) entry goes in first, ahead of the skill-list
        // entry that loadSkills adds later.
        if (headFlag == 1) {
            ListMultipleBean listMultipleBean = new ListMultipleBean(1, 6);
            items.add(listMultipleBean);
        }


        listZhuanxiangLianxi.setAdapter(adapter);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads without the loading dialog; load more is off because the whole
        // list comes in one request.
        refreshLayout.setOnRefreshListener(this::onRefresh);

    }

    /**
     * Pull-to-refresh path: passes false so no loading dialog is shown over the refresh header.
     */
    private void onRefresh(RefreshLayout layout) {
        loadSkills(false);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Outer adapter over items; it maps view type 1 and view type 2 to their row layouts and binds
     * each row by type.
     */
    private class SkillAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {


        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        public SkillAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, 2131558595);
            addItemType(2, 2131558593);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // Type 1 gets the fixed image, type 2 the nested skill list; any other type is left as
            // inflated.
            switch (helper.getItemViewType()) {
                case 1:
                    bindPlaceholder(helper, item);
                    break;
                case 2:
                    skillListView(helper, item);
                    break;
                default:
            }
        }

        /**
         * Only sets a fixed image; the item's data is not read.
         */
        private void bindPlaceholder(BaseViewHolder helper, ListMultipleBean item) {
            ImageView v = helper.getView(R.id.master_head_img);
            v.setImageResource(2131689819);
        }
    }

    /**
     * 查询次数限制，有剩余时打开技巧图片(type 1)或视频(type 2)
     */
    private void openSkill(SkillVideoUrlMode model, int type) {
        // This local level shadows the field; both come from the same preference key, but this one
        // is read fresh at click time.
        int level = SpUtils.getInt("join_exam_level", -1);
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        // Each counter key ends with the level, so level 5 reads "jingjianjiexi_num5",
        // "exercise_num5" and so on.
        map.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        // With hasVip(4) the question count is sent as 0 instead of the stored one.
        if (hasVip(4)) {
            map.put("questionNum", 0);

        } else {
            map.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        }

        map.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        map.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getService().getLimit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LimitBean>>() {

                    @Override
                    public void onNext(BaseBean<LimitBean> limitBeanBaseBean) {
                        super.onNext(limitBeanBaseBean);
                        LimitBean data = limitBeanBaseBean.getData();
                        // Once the server has answered with data, all four counters for this level
                        // are set to 0, so the same uses are not reported again.
                        if (data != null) {
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);

                            // With no special uses left a limit dialog is shown whose confirm
                            // opens the VIP screen; it is kept in vipDialog so onDestroy can
                            // dismiss it.
                            if (data.getSpecialTotal() <= 0) {
                                vipDialog = new LimitDialog(getActivity());
                                vipDialog.show();
                                vipDialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(VipMemberActivity.class);
                                        vipDialog.dismiss();
                                    }
                                });
                            } else {
                                // Type 1 previews the images the same way as the member path in
                                // onBindItem; any other type plays the video.
                                if (type == 1) {
                                    String skillImgUrl = model.getSkillImgUrl();
                                    if (!TextUtils.isEmpty(skillImgUrl)) {
                                        String[] split = skillImgUrl.split(";");
                                        if (split != null && split.length > 0) {
                                            List<String> strings = Arrays.asList(split);
                                            ArrayList<String> urls = new ArrayList<>();
                                            urls.addAll(strings);
                                            BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
                                            builder.previewPhotos(urls);
                                            startActivity(builder.build());
                                        }
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", model.getTitle());
                                    bundle.putString("url", model.getVideoUrl());
                                    bundle.putInt("isAsc", model.getDirection());
                                    openActivity(PlayVideoActivity.class, bundle);
                                    // After the video opens, 1 is stored under this level's video
                                    // key so the next openSkill request reports that use.
                                    SpUtils.putInt(1, "zhuanti_video_num" + level);
                                }
                            }

                        }

                    }

                    // On failure nothing is opened and no counter changes.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Holder for one inner skill row; each field is filled by ButterKnife.bind from the row view.
     */
    static class DetailViewHolder extends ComViewHolder {
        @BindView(R.id.tv_lianxi)
        TextView tvLianxi;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.detail_title)
        TextView detailTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.progress_skill)
        ProgressBar progressSkill;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_skill)
        TextView tvSkill;
        @BindView(R.id.llprocess)
        LinearLayout llprocess;

        DetailViewHolder(View view) {
            super(view);
            // Fills the fields above through SkillCourseFragment$DetailViewHolder_ViewBinding,
            // which throws if any of the views is missing.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Fetches the skill list for the stored city and subject. show true (onResume) shows a loading
     * dialog; false (pull-to-refresh) does not. Both success and error paths hide loading and
     * finish the refresh.
     */
    public void loadSkills(boolean show) {
        this.loading = show;
        if (show) showLoading(ResUtils.getString(2131886495));
        // Read before the request, so rows bound after it query the local tables with these
        // values.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);


        // The request's level and province come from these stored JSON beans, not from the int
        // preferences read above.
        SelectCityBean cityBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("level", subjectBean.getLevel());
        map.put("proviceId", cityBean.getProvinceId());
        // The version parameter is sent only for these six level strings.
        if ("231".equals(subjectBean.getLevel())
                || "232".equals(subjectBean.getLevel())
                || "252".equals(subjectBean.getLevel())
                || "241".equals(subjectBean.getLevel())
                || "888".equals(subjectBean.getLevel())
                || "889".equals(subjectBean.getLevel())) {
            map.put("version", 1);
        }
        ApiClient.getInstance().getService().getSkillList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<SkillVideoUrlMode>>>() {

                    @Override
                    public void onNext(BaseBean<ArrayList<SkillVideoUrlMode>> base) {
                        super.onNext(base);
                        hideLoading();
                        // skills is cleared in place before refilling, so the list object shared
                        // with the inner adapter stays the same.
                        skills.clear();
                        ArrayList<SkillVideoUrlMode> data = base.getData();
                        if (data != null && data.size() != 0) {
                            skills.addAll(data);
                            // && binds tighter than ||, so the skill entry is added only while
                            // missing: headFlag 0 adds it when items is empty, headFlag 1 adds it
                            // when only the leading entry (size 1) is there; later loads see size
                            // 1 or 2 and add nothing.
                            if (items.size() < 1 && headFlag == 0 || items.size() < 2 && headFlag == 1) {
                                ListMultipleBean listMultipleBean1 = new ListMultipleBean(2, 6);
                                items.add(listMultipleBean1);
                            }
                            // Only a non-empty response adds rows and notifies; the notify rebinds
                            // the skill row, which builds a fresh inner adapter over the refilled
                            // skills.
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the current skills stay as they were; only the dialog and the
                        // refresh header are closed.
                        hideLoading();
                        refreshLayout.finishRefresh();

                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a limit dialog still showing, so it does not stay attached after the fragment
        // is destroyed.
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, with the loading dialog, so progress counts and the list are
        // read again after returning from the practice or video screens.
        loadSkills(true);

    }
}
