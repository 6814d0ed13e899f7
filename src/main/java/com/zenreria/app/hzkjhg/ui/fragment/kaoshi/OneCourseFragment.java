/*
 * Shows a list of courses in which each course expands to show its lessons, and each lesson has
 * buttons to practise it or watch it. initData calls initViews, which sets up a six-column grid
 * over sections and then requests the course list. Each non-empty reply adds its courses to
 * videoList and appends one section item that spans all six columns. bindNestedList draws each
 * section as a vertical list of courses, and every course row builds its own inner lesson list,
 * which the course title shows or hides. Watching needs a login; when hasVip(1) or hasVip(2)
 * holds, the video plays at once, and otherwise checkAndPlay asks getLimit and then either plays
 * the video or shows a LimitDialog that leads to VipMemberActivity.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi;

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

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.LilunVideoBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.TheoryVideoListBean;
import com.zenreria.app.hzkjhg.bean.vip.LimitBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OneCourseFragment extends BaseFragment {

    @BindView(R.id.list_zhuanxiang_lianxi)
    RecyclerView listZhuanxiangLianxi;

    /**
     * Items of the outer grid. Each non-empty course reply appends one item of type 2 with span 6,
     * so repeated loads add more items.
     */
    private ArrayList<ListMultipleBean> sections = new ArrayList<>();
    private CourseListAdapter sectionAdapter;
    /**
     * Courses from every successful load, added to the end rather than replacing what is there;
     * every section draws this same list.
     */
    private List<LilunVideoBean> videoList = new ArrayList<>();
    private CommonRecyAdapter<LilunVideoBean> videoAdapter;
    /**
     * Holds only the inner adapter built most recently, because onBindItem reassigns it for every
     * course row it binds.
     */
    private CommonRecyAdapter<TheoryVideoListBean> detailAdapter;
    /**
     * Kept so that onDestroy can dismiss the dialog if it is still showing.
     */
    private LimitDialog vipDialog;
    /**
     * Computed once in initViews from hasVip(1) or hasVip(2).
     */
    boolean isVip = false;

    /**
     * Must run before any load, because the reply handler in loadCourses uses sectionAdapter.
     */
    private void initViews() {
        isVip = hasVip(1) || hasVip(2);
        sectionAdapter = new CourseListAdapter(sections);
        // Six columns; every section item added so far has span 6, so each one fills a whole row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 6);
        listZhuanxiangLianxi.setLayoutManager(mLayoutManager);
        sectionAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position, int childCount) {
                return sections.get(childCount).getSpanSize();
            }
        });
        listZhuanxiangLianxi.setAdapter(sectionAdapter);

        // The request starts only after the adapter is attached, so the reply has a list to
        // update.
        loadCourses(true);
    }

    /**
     * Reads the city and subject chosen earlier, stored in preferences as JSON, and sends them
     * with courseType 1 to getCourseList. Both stored selections must exist, because their getters
     * are called without a null check.
     */
    public void loadCourses(boolean isShowLoading){
        SelectCityBean selectCity =JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);;
        SelectSubjectBean selectSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        //接口
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("courseType", 1);
        map.put("level",selectSubject.getLevel());
        map.put("proviceId", selectCity.getProvinceId());

        // The request runs on the io scheduler, and the reply comes back on the main thread so
        // that the handler can change the adapter there.
        ApiClient.getInstance().getService()
                .getCourseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<LilunVideoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<LilunVideoBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        ArrayList<LilunVideoBean> coursePackBeans = listBaseBean.getData();
                        // A null or empty list adds nothing and leaves the grid unchanged.
                        if(coursePackBeans!= null && coursePackBeans.size()!= 0){
                            //添加数据
                            videoList.addAll(coursePackBeans);
                            // Type 2 is the only type CourseListAdapter registers, and 6 is its
                            // span. Example: after replies of 3 and 2 courses, videoList holds 5
                            // courses and sections holds 2 items, and each item draws all 5
                            // courses.
                            ListMultipleBean section = new ListMultipleBean(2, 6);
                            sections.add(section);
                            sectionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Outer grid adapter. Only type 2 is registered, mapped to a layout that holds a nested list,
     * and convert does nothing for any other type.
     */
    private class CourseListAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public CourseListAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(2, R.layout.item_course_detail_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            switch (helper.getItemViewType()) {
                //嵌套
                case 2:
                    bindNestedList(helper, item);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    //绑定嵌套的recycleview
    private void bindNestedList(BaseViewHolder viewHolder, ListMultipleBean item) {
        // Runs on every bind of a section, so each call builds a new course adapter over the
        // shared videoList and replaces videoAdapter.
        RecyclerView rvList = viewHolder.getView(R.id.nestedList);
        rvList.setBackgroundColor(ResUtils.getColor(R.color.white));
        // Each course row uses item_video_one_course, and ViewHolder exposes its title and its
        // inner list.
        videoAdapter = new CommonRecyAdapter<LilunVideoBean>(getActivity(), videoList, R.layout.item_video_one_course) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, LilunVideoBean data) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(data.getTitle());
                List<TheoryVideoListBean> detailList = data.getTheoryVideoList();
                //初始化二级recycleview
                detailAdapter = new CommonRecyAdapter<TheoryVideoListBean>(getActivity(), detailList, R.layout.item_detail_one_course) {
                    @Override
                    protected ComViewHolder setComViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position, TheoryVideoListBean data) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        String infoStr = data.getContent();
                        detailViewHolder.detailTitle.setText(infoStr);
                        // Numbering starts at 1: the lesson at position 0 shows 1.
                        detailViewHolder.tvNum.setText(position + 1 + "");
                        detailViewHolder.tvMinute.setText(data.getMinute() + "分钟");
                        // Both listeners are set again on every bind, so a recycled row acts on
                        // its current lesson and not on an earlier one.
                        detailViewHolder.tvLianxi.setOnClickListener((v) -> {//练习
                            openExercises(data, v);
                        });
                        detailViewHolder.tvVideo.setOnClickListener((v) -> {//播放
                            playVideo(data, v);

                        });

                    }

                    //打开练习
                    private void openExercises(TheoryVideoListBean data, View v) {
                        // Opens SequentialExercisesActivity with typeExam 8 and the lesson's
                        // titleType; this path checks neither login nor hasVip.
                        Bundle bundle = new Bundle();
                        bundle.putInt("typeExam", 8);
                        bundle.putInt("titleType", data.getTitleType());
                        openActivity(SequentialExercisesActivity.class, bundle);
                    }

                    //播放视频
                    private void playVideo(TheoryVideoListBean data, View v) {
                        // Login is checked first; a user who is not logged in is sent to
                        // LoginHomeActivity and no video plays.
                        if (isLogin()) {
                            //视频播放
                            if (hasVip(1) || hasVip(2)){
                                Bundle bundle = new Bundle();
                                bundle.putString("title", data.getContent());
                                bundle.putString("url", data.getUrl());
                                openActivity(PlayVideoActivity.class, bundle);
                            }else{
                                checkAndPlay(data);
                            }
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                    }
                };


                // The lesson list cannot scroll vertically on its own, so vertical scrolling is
                // left to the outer lists.
                LinearLayoutManager detailLinearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                detailLinearLayoutManager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(detailLinearLayoutManager);
                viewHolder.courseRecycle.setAdapter(detailAdapter);


                // Each tap flips the checked state, then shows the lessons when the title is
                // checked and hides them with GONE, which also removes their space, when it is
                // not.
                viewHolder.title.setOnClickListener((v) -> {
                    if (viewHolder.title.isChecked()) {
                        viewHolder.title.setChecked(false);
                    } else {
                        viewHolder.title.setChecked(true);
                    }
                    if (viewHolder.title.isChecked()) {
                        viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.courseRecycle.setVisibility(View.GONE);
                    }

                });

            }

        };


        // Like the lesson lists, the course list does not scroll vertically by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(videoAdapter);


    }

    /**
     * Course row holder. ButterKnife fills title and courseRecycle in the constructor, so both are
     * set before onBindItem runs.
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
     * Lesson row holder; ButterKnife binds all six of its views in the constructor.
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



    /*
     * 检测是否可播放
     * */
    private void checkAndPlay(TheoryVideoListBean data) {
        // The level stored under join_exam_level picks which counters are read, because each
        // counter key is its prefix followed by the level. For example, level 3 reads
        // exercise_num3, and a missing level gives -1, so exercise_num-1 is read.
        int level = SpUtils.getInt("join_exam_level", -1);
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("simpleNum",SpUtils.getInt("jingjianjiexi_num"+level,0));//精简解析
        // When hasVip(4) holds, questionNum is sent as 0 in place of the stored chapter-exercise
        // count.
        if(hasVip(4)){
            map.put("questionNum",0);
        }else{
            map.put("questionNum",SpUtils.getInt("exercise_num"+level,0));//章节练习
        }

        map.put("lazyNum",SpUtils.getInt("LANREN_video_num"+level,0));//懒人速学
        map.put("specialNum",SpUtils.getInt("zhuanti_video_num"+level,0));//专题视频

        // The four counters are sent to getLimit, and the reply, handled on the main thread,
        // decides whether the video plays.
        ApiClient.getInstance().getService()
                .getLimit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LimitBean>>(){
                    @Override
                    public void onNext(BaseBean<LimitBean> limitBeanBaseBean) {
                        super.onNext(limitBeanBaseBean);
                        LimitBean bean = limitBeanBaseBean.getData();
                        // If the reply carries no data, nothing happens: no video plays, no dialog
                        // opens, and the counters keep their values.
                        if (bean != null ){
                            //先重置 jingjianjiexi_num exercise_num LANREN_video_num zhuanti_video_num为0
                            SpUtils.putInt(0,"jingjianjiexi_num"+level);
                            SpUtils.putInt(0,"exercise_num"+level);
                            SpUtils.putInt(0,"LANREN_video_num"+level);
                            SpUtils.putInt(0,"zhuanti_video_num"+level);

                            // A positive special total plays the video and stores 1 in
                            // zhuanti_video_num for this level, so the next check sends specialNum
                            // 1.
                            if(bean.getSpecialTotal() > 0){
                                Bundle bundle = new Bundle();
                                bundle.putString("title", data.getContent());
                                bundle.putString("url", data.getUrl());
                                openActivity(PlayVideoActivity.class, bundle);
                                //修改全局数据
                                SpUtils.putInt(1,"zhuanti_video_num"+level);
                            }else{
                                // Otherwise a LimitDialog is shown; confirming it opens
                                // VipMemberActivity and closes the dialog. The new dialog replaces
                                // any earlier one held in vipDialog.
                                vipDialog = new LimitDialog(getActivity());
                                vipDialog.show();
                                vipDialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(VipMemberActivity.class);
                                        vipDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still open when the fragment is destroyed and drops the reference
        // to it.
        if(vipDialog!= null){
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    /**
     * The BaseFragment hook; all setup and the first load go through initViews.
     */
    @Override
    protected void initData() {
        initViews();
    }

    /**
     * This layout must contain list_zhuanxiang_lianxi, which is bound to listZhuanxiangLianxi.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one_course;
    }

    /**
     * Nothing is set up here, because the click handlers are attached as rows are bound.
     */
    @Override
    protected void initListener() {
    }
}
