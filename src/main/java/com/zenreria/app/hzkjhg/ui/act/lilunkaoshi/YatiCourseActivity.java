/*
 * Shows a list of course entries for one of two question kinds, picked by the int "type" extra,
 * inside a six-span grid RecyclerView. The grid has a title section at index 0 and, once the
 * server answers, a list section at index 1 that hosts a nested, non-scrolling RecyclerView.
 * onResume calls loadQuestions each time the screen is shown. loadQuestions refills the shared
 * questions list and rebuilds the list section, and the outer adapter is then notified. Each row's
 * progress compares a finished count, read from a JSON index map in the local exam config row,
 * with a count of local questions filtered by the row's skill ids. initPageData must run before
 * onResume, because onResume uses examConfigDao.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.QuestionbankYati;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.ExamConfigBeanDao;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.ui.PdfActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import dialog.LimitDialog;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

public class YatiCourseActivity extends BaseActivity {


    @BindView(R.id.listZhuanxiangLianxi)
    RecyclerView listZhuanxiangLianxi;
    @BindView(R.id.head_title)
    TextView headTitle;
    /**
     * Outer adapter; it holds the items list itself, so changes to items show up only after
     * notifyDataSetChanged.
     */
    private SectionAdapter courseAdapter;
    /**
     * Inner row adapter; bindListHolder replaces it with a new one every time the list section is
     * bound.
     */
    private CommonRecyAdapter<QuestionbankYati> yatiAdapter;
    /**
     * Outer sections. It holds at most two entries: the title (view type 1) first and the list
     * (view type 2) second. loadQuestions keeps this order.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Row data shared by reference with the inner adapter. It is cleared and refilled in place so
     * the adapter sees new rows without being handed a new list.
     */
    private List<QuestionbankYati> questions = new ArrayList<>();

    private boolean loading;
    private ExamConfigBeanDao examConfigDao;
    /**
     * Exam config for the current province and level; onResume and each getFinishedCount call
     * overwrite it.
     */
    private ExamConfigBean examConfig;
    private QuestionBeanDao questionDao;
    /**
     * provinceId and level come from preferences, with -1 when the key is absent, and filter every
     * local query below.
     */
    private int provinceId;
    private int level;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrain_handle;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initPageData();
    }

    /**
     * True when either membership kind is held.
     */
    boolean isVip = false;
    private int type = 1;//1:判断题，2:选择题

    private void initPageData() {
        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        examConfigDao = DaoManager.getInstance().getDaoSession().getExamConfigBeanDao();
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so without the extra type becomes 0 and
            // every type check takes its non-1 branch.
            type = bundle.getInt("type");
        }
        if (type == 1) {
            headTitle.setText("判断押题");
        } else {
            headTitle.setText("选择押题");
        }
        isVip = hasVip(1) || hasVip(2);
        courseAdapter = new SectionAdapter(items);
        // Six spans per row; each item's own span size, read through the lookup below, decides how
        // many spans it takes.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(YatiCourseActivity.this, 6);
        listZhuanxiangLianxi.setLayoutManager(gridlayoutManager);
        courseAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The lookup indexes items by adapter position, so items must stay the adapter's
                // data list.
                return items.get(position).getSpanSize();
            }
        });
        listZhuanxiangLianxi.setAdapter(courseAdapter);
        // The title section is added at once, before any data loads, so it always sits at index 0.
        ListMultipleBean itemBean2 = new ListMultipleBean(1, 6);
        items.add(itemBean2);

        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Maps item type 1 to the title layout and type 2 to the layout holding the nested list.
     * convert dispatches on the holder's view type, and any other type binds nothing.
     */
    private class SectionAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public SectionAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.layout_question_title);
            addItemType(2, R.layout.layout_question_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder viewHolder, ListMultipleBean item) {
            switch (viewHolder.getItemViewType()) {
                case 1:
                    bindTitleHolder(viewHolder, item);
                    break;
                case 2:
                    bindListHolder(viewHolder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Only the title background changes: one drawable for type 1 and another for any other type.
     */
    private void bindTitleHolder(BaseViewHolder holder, ListMultipleBean item) {
        if (type == 1) {
            holder.getView(R.id.alllayout).setBackground(getResources().getDrawable(R.mipmap.shape_fc9f33_corner20));
        } else {
            holder.getView(R.id.alllayout).setBackground(getResources().getDrawable(R.mipmap.shape_ff6666_corner20));
        }
    }

    /**
     * Builds a new inner adapter over the shared questions list each time the list section is
     * bound. Because of this, the outer notifyDataSetChanged in loadQuestions also rebuilds the
     * rows.
     */
    private void bindListHolder(BaseViewHolder viewHolder, ListMultipleBean item) {
        RecyclerView rvList = (RecyclerView) viewHolder.getView(R.id.rvList);
        rvList.setBackgroundColor(ResUtils.getColor(R.color.white));
        yatiAdapter = new CommonRecyAdapter<QuestionbankYati>(YatiCourseActivity.this, questions, R.layout.item_yati_course) {

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new DetailViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, QuestionbankYati item) {
                DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                String key = item.getTitle();
                detailViewHolder.detailTitle.setText(key);
                detailViewHolder.tvMinute.setText(item.getTime() + "分钟");
                // Row number is 1-based: position 0 shows "1".
                detailViewHolder.tvNum.setText((position + 1) + "");
                // The document button appears only when the row has a document URL in imgUrl.
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    detailViewHolder.tvSkill.setVisibility(View.GONE);
                } else {
                    detailViewHolder.tvSkill.setVisibility(View.VISIBLE);
                    detailViewHolder.tvSkill.setText("文档");
                }
                // When isDaoxue is 1 the practice button and the progress block are hidden.
                // INVISIBLE keeps the button's space in the layout, while GONE drops the progress
                // block entirely.
                if (item.getIsDaoxue() == 1) {
                    detailViewHolder.tvLianxi.setVisibility(View.INVISIBLE);
                    detailViewHolder.llprocess.setVisibility(View.GONE);
                } else {
                    detailViewHolder.tvLianxi.setVisibility(View.VISIBLE);
                    detailViewHolder.llprocess.setVisibility(View.VISIBLE);
                }
                // Without a video URL, both the video button and the minutes label are hidden.
                if (TextUtils.isEmpty(item.getVideoUrl())) {
                    detailViewHolder.tvVideo.setVisibility(View.GONE);
                    detailViewHolder.tvMinute.setVisibility(View.GONE);
                } else {
                    detailViewHolder.tvVideo.setVisibility(View.VISIBLE);
                    detailViewHolder.tvMinute.setVisibility(View.VISIBLE);
                }
                String skill = item.getSkill();
                // Total is the number of local questions whose skill id is in the comma list. For
                // example, skill "3,5" counts questions with skill id 3 or 5.
                int all = countQuestions(skill);
                int id = item.getId();
                int finish = getFinishedCount(id);
                // Progress is the finished count from the stored index map against that total, and
                // the label shows it as, for example, "7/20".
                detailViewHolder.progressSkill.setProgress(finish);
                detailViewHolder.progressSkill.setMax(all);
                detailViewHolder.tvProgress.setText(finish + "/" + all);
                // Listeners are set again on every bind so that a recycled holder acts on its
                // current item.
                detailViewHolder.tvLianxi.setOnClickListener(v -> {
                    openSequential(item, v);
                });
                detailViewHolder.tvSkill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(item.getImgUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", item.getTitle());
                            bundle.putString("pdfUrl", item.getImgUrl());
                            openActivity(PdfActivity.class, bundle);
                        }
                    }
                });
                detailViewHolder.tvVideo.setOnClickListener(v -> {
                    openVideo(item, v);
                });
            }


            // Opens sequential practice for this row with typeExam 21 when type is 1 and 22
            // otherwise. It passes the raw skill list and the row id, which serves as the skillId
            // key.
            private void openSequential(QuestionbankYati item, View v) {
                Bundle bundle = new Bundle();
                if (type == 1) {
                    bundle.putInt("typeExam", 21);
                } else {
                    bundle.putInt("typeExam", 22);
                }
                bundle.putString("subSkills", item.getSkill());
                bundle.putInt("skillId", item.getId());
                openActivity(SequentialExercisesActivity.class, bundle);
            }

            private void openVideo(QuestionbankYati item, View v) {
                // Guards against an empty video URL with a toast, even though the button is
                // already hidden in that case.
                if (TextUtils.isEmpty(item.getVideoUrl())) {
                    ToastUtils.show("视频更新中");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getTitle());
                bundle.putString("url", item.getVideoUrl());
                // The row's direction value is passed on as isAsc.
                bundle.putInt("isAsc", item.getDirection());
                openActivity(PlayVideoActivity.class, bundle);
            }
        };
        // Vertical scrolling is turned off so the outer grid does all the scrolling and the inner
        // list lays out every row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(yatiAdapter);
    }

    /**
     * Reads the config row for the current province and level with unique(). It then parses
     * PyatiIndex when type is 1, or XyatiIndex otherwise, as a map from skill id string to count
     * string. For example, {"12":"7"} with skill_id 12 gives 7. The method returns 0 when the map
     * is null, the key is missing or empty, or the value is 0 or less. A value that is not an
     * integer string makes parseInt throw NumberFormatException.
     */
    private int getFinishedCount(int skill_id) {
        examConfig = examConfigDao.queryBuilder().
                where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId)).
                where(ExamConfigBeanDao.Properties.Level.eq(level)).
                build().unique();
        if (type == 1) {
            HashMap<String, String> hashMap = JsonUtils.fromJson(examConfig.getPyatiIndex(), HashMap.class);
            if (hashMap != null && !TextUtils.isEmpty(hashMap.get(String.valueOf(skill_id)))) {
                Integer indexPTiao = Integer.parseInt(hashMap.get(String.valueOf(skill_id)));
                if (indexPTiao != null && indexPTiao > 0) return indexPTiao;
            }
        } else {
            HashMap<String, String> hashMap = JsonUtils.fromJson(examConfig.getXyatiIndex(), HashMap.class);
            if (hashMap != null && !TextUtils.isEmpty(hashMap.get(String.valueOf(skill_id)))) {
                Integer indexXtiao = Integer.parseInt(hashMap.get(String.valueOf(skill_id)));
                if (indexXtiao != null && indexXtiao > 0) return indexXtiao;
            }
        }
        return 0;
    }

    /**
     * Returns 0 for a null or empty skill list. Otherwise it counts local questions for the
     * current province and level whose skill id is in the split list. Type 1 adds the filters
     * question type 3 and answer "B". Any other type uses question type 1 and an answer picked
     * from level.
     */
    private int countQuestions(String skill) {
        if (TextUtils.isEmpty(skill)) return 0;
        List<String> skills = Arrays.asList(skill.split(","));
        if (type == 1) {
            List pQuestions = questionDao.queryBuilder().
                    where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).
                    where(QuestionBeanDao.Properties.Level.eq(level)).
                    where(QuestionBeanDao.Properties.SkillId.in(skills)).
                    where(QuestionBeanDao.Properties.Type.eq(3)).
                    where(QuestionBeanDao.Properties.Answer.eq("B")).
                    orderAsc(QuestionBeanDao.Properties.Sort).build().list();
            if (pQuestions != null)
                return pQuestions.size();
            else return 0;
        } else {
            // Answer is "C" for level 232 or 252 and "A" for every other level, including 231, 241
            // and -1.
            String answer = "A";
            if (level == 231) {
                answer = "A";
            } else if (level == 232) {
                answer = "C";
            } else if (level == 241) {
                answer = "A";
            } else if (level == 252) {
                answer = "C";
            }
            List xQuestions = questionDao.queryBuilder().
                    where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).
                    where(QuestionBeanDao.Properties.Level.eq(level)).
                    where(QuestionBeanDao.Properties.SkillId.in(skills)).
                    where(QuestionBeanDao.Properties.Type.eq(1)).
                    where(QuestionBeanDao.Properties.Answer.eq(answer)).
                    orderAsc(QuestionBeanDao.Properties.Sort).build().list();
            if (xQuestions != null)
                return xQuestions.size();
            else return 0;
        }
    }


    @OnClick({R.id.ly_go_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }

    /**
     * When isLoading is true, a loading message shows before the request. The level sent comes
     * from the stored subject JSON, not from the join_exam_level preference used by the local
     * queries. The server type is 3 when type is 1 and 1 otherwise, the same values countQuestions
     * uses in its question type filter.
     */
    public void loadQuestions(boolean isLoading) {
        loading = isLoading;
        if (isLoading) {
            String content = ResUtils.getString(R.string.questions_loading);
            showLoading(content);
        }
        SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> map = new HashMap();
        map.put("level", subjectBean.getLevel());
        if (type == 1) {
            map.put("type", 3);
        } else {
            map.put("type", 1);
        }
        ApiClient.getInstance().getService().getYatiCourseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<QuestionbankYati>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<QuestionbankYati>> response) {
                        super.onNext(response);
                        hideLoading();
                        ArrayList<QuestionbankYati> data = response.getData();
                        // A null or empty response keeps the earlier rows and sections as they
                        // were.
                        if (data == null || data.size() == 0)
                            return;
                        questions.clear();
                        // Drops the old list section before adding a new one, so items never grows
                        // past two. For example, on the first load items goes from size 1 to 2; on
                        // a reload it goes from 2 to 1 and back to 2.
                        if (items.size() == 2)
                            items.remove(items.size() - 1);
                        questions.addAll(data);
                        ListMultipleBean lbean = new ListMultipleBean(2, 6);
                        items.add(lbean);
                        courseAdapter.notifyDataSetChanged();
                    }

                    // On failure only the loading view is hidden, and the current list stays on
                    // screen.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a held dialog so its window does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the config on each resume picks up progress saved by the practice screen
        // before the rows are rebuilt.
        examConfig = examConfigDao.queryBuilder().
                where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId)).
                where(ExamConfigBeanDao.Properties.Level.eq(level)).
                build().unique();
        // Reloads the list on every resume, showing the loading message each time.
        loadQuestions(true);
    }

    /**
     * Row holder for the inner adapter. ButterKnife.bind fills its fields by the ids in the
     * annotations, the same ids the matching binding class looks up.
     */
    static class DetailViewHolder extends ComViewHolder {
        @BindView(R.id.tvSubTitle)
        TextView detailTitle;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvMinute)
        TextView tvMinute;
        @BindView(R.id.tvLianxi)
        TextView tvLianxi;
        @BindView(R.id.tvVideo)
        TextView tvVideo;
        @BindView(R.id.tvSkill)
        TextView tvSkill;
        @BindView(R.id.progressSkill)
        ProgressBar progressSkill;
        @BindView(R.id.tvProgress)
        TextView tvProgress;
        @BindView(R.id.llprocess)
        LinearLayout llprocess;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private LimitDialog dialog;
}
