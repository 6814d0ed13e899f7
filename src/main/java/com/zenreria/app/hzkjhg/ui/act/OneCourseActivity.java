/*
 * Shows a topic-course screen: a six-column grid whose entries are a header and, after loading, a
 * group entry that hosts a nested list of courses, each of which expands into a list of lessons.
 * loadCourses sends the saved city and subject to the server, appends the reply to the shared
 * courses list and adds the group entry. Tapping a lesson opens an exercise screen. Tapping its
 * video goes through a login check, a VIP check and, failing those, a server quota check in
 * checkVideoLimit before PlayVideoActivity starts.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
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
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.LilunVideoBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.TheoryVideoListBean;
import com.zenreria.app.hzkjhg.bean.vip.LimitBean;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import dialog.LimitDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

public class OneCourseActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.list_zhuanxiang_lianxi)
    RecyclerView listZhuanxiangLianxi;
    /**
     * Entries of the outer grid; the span lookup reads getSpanSize by position, so this list must
     * match what the adapter shows.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private CourseListAdapter adapter;
    /**
     * Course list handed to courseAdapter; each successful loadCourses call appends its reply
     * here.
     */
    private List<LilunVideoBean> courses = new ArrayList<>();
    private CommonRecyAdapter<LilunVideoBean> courseAdapter;
    private CommonRecyAdapter<TheoryVideoListBean> detailAdapter;
    /**
     * Kept so onDestroy can dismiss a quota dialog that is still showing.
     */
    private LimitDialog vipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_one_course;
    }

    @Override
    protected void initData() {
        // Fields must be bound before initViews touches headTitle and the list.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    private void initViews() {
        headTitle.setText("专题课");
        // Stores whether VIP level 1 or 2 is held; openVideo calls hasVip again at tap time
        // instead of reading this field.
        hasVip = hasVip(1) || hasVip(2);
        adapter = new CourseListAdapter(items);

        // Six spans per row; both entry kinds added in this class use span 6, so every entry fills
        // a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        listZhuanxiangLianxi.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listZhuanxiangLianxi.setAdapter(adapter);

        // First entry, built with 1 and 6; view type 1 maps to the header layout in
        // CourseListAdapter.
        ListMultipleBean headerItem = new ListMultipleBean<String>(1, 6);
        items.add(headerItem);
        adapter.notifyDataSetChanged();
        // Passes true so a loading message shows while the first request runs.
        loadCourses(true);
    }

    @OnClick(R.id.back_button)
    public void onViewClicked() {
        finish();
    }

    boolean hasVip = false;

    /**
     * Maps view type 1 to the header layout and type 2 to the course-group layout; convert
     * dispatches on the holder's view type, and any other type is left unbound.
     */
    private class CourseListAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public CourseListAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_one_course_header);
            addItemType(2, R.layout.item_one_course_content);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            switch (holder.getItemViewType()) {
                case 1:
                    bindHeaderItem(holder, item);
                    break;
                case 2:
                    bindCourseGroup(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * The header layout is bound with no data.
     */
    private void bindHeaderItem(BaseViewHolder holder, ListMultipleBean item) {
    }

    /**
     * Fills the group entry: creates a fresh courseAdapter over courses on each bind, giving one
     * row per course with a checkable title and a nested lesson list.
     */
    private void bindCourseGroup(BaseViewHolder holder, ListMultipleBean data) {
        RecyclerView courseRecycle = holder.getView(R.id.list_course_group);
        courseRecycle.setBackgroundColor(ResUtils.getColor(R.color.color_white));
        courseAdapter = new CommonRecyAdapter<LilunVideoBean>(this, courses, R.layout.item_course_gruop_type) {
            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holderr, int position, LilunVideoBean theoryVideote) {
                ViewHolder holder2 = (ViewHolder) holderr;
                holder2.title.setText(theoryVideote.getTitle());
                List<TheoryVideoListBean> theoryVideoList = theoryVideote.getTheoryVideoList();

                // Built per course row from that course's lesson list; the field is reassigned
                // each time a course row binds.
                detailAdapter = new CommonRecyAdapter<TheoryVideoListBean>(OneCourseActivity.this, theoryVideoList, R.layout.item_course_group_detail) {
                    @Override
                    protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                        return new DetailViewHolder(itemView);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holderr, int position, TheoryVideoListBean videoListBean) {
                        DetailViewHolder detailHolder = (DetailViewHolder) holderr;
                        String content = videoListBean.getContent();
                        detailHolder.detailTitle.setText(content);
                        // Lessons are numbered from 1: position 0 shows "1".
                        detailHolder.tvNum.setText((position + 1) + "");
                        // The minute count is shown with a fixed unit suffix appended.
                        detailHolder.tvMinute.setText(videoListBean.getMinute() + "分钟");
                        detailHolder.tvLianxi.setOnClickListener(v -> {
                            openExercise(videoListBean, v);
                        });
                        detailHolder.tvVideo.setOnClickListener(v -> {
                            openVideo(videoListBean, v);
                        });
                    }


                    // The exercise screen gets typeExam 8 and the lesson's titleType; no login or
                    // VIP check applies on this path.
                    private void openExercise(TheoryVideoListBean videoListBean, View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("typeExam", 8);
                        bundle.putInt("titleType", videoListBean.getTitleType());
                        openActivity(SequentialExercisesActivity.class, bundle);
                    }

                    // Order of checks: a user who is not logged in goes to login; VIP level 1 or 2
                    // plays at once; anyone else goes through checkVideoLimit, which asks the
                    // server before playing.
                    private void openVideo(TheoryVideoListBean video, View v) {
                        if (isLogin()) {
                            if (hasVip(1) || hasVip(2)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", video.getContent());
                                bundle.putString("url", video.getUrl());
                                openActivity(PlayVideoActivity.class, bundle);
                            } else {
                                checkVideoLimit(video);
                            }
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                    }

                };

                // Vertical scrolling is turned off so the nested lesson list lays out all its rows
                // and the outer grid does the scrolling.
                LinearLayoutManager contentLayoutManager = new LinearLayoutManager(OneCourseActivity.this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                contentLayoutManager.setReverseLayout(false);
                holder2.courseRecycle.setLayoutManager(contentLayoutManager);
                holder2.courseRecycle.setAdapter(detailAdapter);
                //展开
                holder2.title.setOnClickListener(v -> {
                    toggleExpand(holder2, v);
                });
            }

            // Flips the title's checked state, then shows the lesson list when checked and sets it
            // to GONE when not; for example, tapping an unchecked title checks it and the list
            // appears.
            private void toggleExpand(ViewHolder holder2, View v) {
                if (holder2.title.isChecked()) {
                    holder2.title.setChecked(false);
                } else {
                    holder2.title.setChecked(true);
                }
                if (holder2.title.isChecked()) {
                    holder2.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    holder2.courseRecycle.setVisibility(View.GONE);
                }
            }
        };

        // Scrolling is disabled for the same reason as the lesson list: the course rows size to
        // their content inside the outer grid.
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        contentLayoutManager.setReverseLayout(false);
        courseRecycle.setLayoutManager(contentLayoutManager);
        courseRecycle.setAdapter(courseAdapter);
    }


    /**
     * Holder for a course row; ButterKnife fills title and courseRecycle from the row view.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a lesson row, bound from the row view in its constructor.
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
        @BindView(R.id.rl_play)
        RelativeLayout rlPlay;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fetches courses on an IO thread and handles the reply on the main thread. When showLoading
     * is true a loading message appears, and both the success path and the error path hide it.
     */
    public void loadCourses(boolean showLoading) {
        this.showLoading = showLoading;
        if (showLoading) {
            showLoading(ResUtils.getString(R.string.msg_loading));
        }
        // City and subject are read as JSON saved under these preference keys; the request sends
        // courseType 1, the subject's level and the city's province id.
        SelectCityBean cityBen = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> courseMap = new HashMap<>();
        courseMap.put("courseType", 1);
        courseMap.put("level", subject.getLevel());
        courseMap.put("proviceId", cityBen.getProvinceId());
        ApiClient.getInstance().getApiService()
                .getCourseList(courseMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<LilunVideoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<LilunVideoBean>> baseBean) {
                        super.onNext(baseBean);
                        hideLoading();
                        ArrayList<LilunVideoBean> videoBeans = baseBean.getData();
                        // A missing or empty list returns early, leaving the grid with only the
                        // header.
                        if (videoBeans == null || videoBeans.size() == 0) {
                            return;
                        }
                        // Each successful call appends its courses and adds one more type 2 entry
                        // spanning six columns; the group entry's nested list shows everything in
                        // courses.
                        courses.addAll(videoBeans);
                        ListMultipleBean descItem = new ListMultipleBean<List<LilunVideoBean>>(2, 6);
                        items.add(descItem);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading message is hidden; items and courses stay as
                        // they were.
                        hideLoading();
                    }
                });
    }


    private boolean showLoading;

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }

    /**
     * 检测播放视频的限制
     */
    private void checkVideoLimit(TheoryVideoListBean video) {
        // Sends the exam level and the locally counted uses for that level. The level is -1 when
        // none is saved, and each counter key is a base name plus the level, e.g. level 2 reads
        // exercise_num2.
        int level = SpUtils.getInt("join_exam_level", -1);
        Map<String, Object> levelMap = new HashMap<>();
        levelMap.put("level", level);
        levelMap.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        // With VIP level 4 the exercise count is sent as 0 instead of the stored value.
        if (hasVip(4)) {
            levelMap.put("questionNum", 0);
        } else {
            levelMap.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        }
        levelMap.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        levelMap.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getApiService()
                .getLimit(levelMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> baseBean) {
                        super.onNext(baseBean);
                        LimitBean limitBean = baseBean.getData();
                        // A null payload does nothing: the counters are left as they are and no
                        // screen or dialog opens.
                        if (limitBean != null) {
                            // Once the server reply arrives, SpUtils.putInt is called with 0 and
                            // each of the four counter keys for this level.
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);

                            // A specialTotal of 0 or less shows the VIP dialog; with 3, for
                            // example, the video plays and putInt is then called with 1 and the
                            // special-video counter key.
                            if (limitBean.getSpecialTotal() <= 0) {
                                vipDialog = new LimitDialog(OneCourseActivity.this);
                                vipDialog.show();
                                vipDialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming opens the VIP screen and then dismisses the
                                        // dialog.
                                        openActivity(VipMemberActivity.class);
                                        vipDialog.dismiss();
                                    }
                                });
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", video.getContent());
                                bundle.putString("url", video.getUrl());
                                openActivity(PlayVideoActivity.class, bundle);
                                SpUtils.putInt(1, "zhuanti_video_num" + level);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
