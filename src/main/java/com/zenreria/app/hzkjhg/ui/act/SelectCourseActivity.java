/*
 * Shows subject groups fetched from the server, each drawn as a title over a two-column grid of
 * courses, and records the course the user taps. initData binds the views, builds the outer list,
 * restores the saved subject and city, then asks for the groups; showSubjects either fills the
 * shared subjects list or shows an empty or retry state. A tap fills selectedSubject, saves it and
 * posts an event. loadProvinceConfig then sends the course level and the saved city id, stores the
 * returned settings in SpUtils, posts a second event and leaves the screen.
 */
package com.zenreria.app.hzkjhg.ui.act;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.GetProviceIdBean;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.totalSubject.TotalSubjectListBean;

import utils.ImageLoader;
import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;

import toast.ToastUtils;

import observer.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;

public class SelectCourseActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.list_subject)
    RecyclerView listSubjectDetail;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    /**
     * This list is shared with the outer adapter, so showSubjects changes its contents in place
     * instead of replacing it.
     */
    List<TotalSubjectListBean> subjects = new ArrayList<>();
    private CommonRecyAdapter<TotalSubjectListBean> adapter;
    /**
     * Restored from SpUtils in initData and overwritten on each course tap; loadProvinceConfig
     * reads its level.
     */
    private SelectSubjectBean selectedSubject;
    /**
     * Only read here, for the city id sent by loadProvinceConfig.
     */
    private SelectCityBean selectedCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_course;
    }

    @Override
    protected void initData() {
        // Binding has to run before setupSubjectList, which writes to headTitle and
        // listSubjectDetail.
        ButterKnife.bind(this);

        setupSubjectList();

        // SpUtils.getString takes the key first and a default second, and the JSON is turned back
        // into beans. A later tap then updates this object instead of starting from nothing.
        selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);

        loadSubjects();
    }

    private void setupSubjectList() {
        headTitle.setText("选择科目");

        // Outer adapter with one row per subject group; each row holds its own nested grid of
        // courses.
        CommonRecyAdapter adapter = new CommonRecyAdapter<TotalSubjectListBean>(this, subjects, R.layout.item_list_subject) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, TotalSubjectListBean subject) {
                ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.itemTitle.setText(subject.getName());

                List<TotalSubjectListBean.DataListBean> dataList = subject.getDataList();

                // A new inner adapter is built every time a row is bound, over that group's
                // dataList, so the grid always shows the group now at this position.
                CommonRecyAdapter subjectAdapter = new CommonRecyAdapter<TotalSubjectListBean.DataListBean>(SelectCourseActivity.this, dataList, R.layout.item_list_subject_course) {
                    @Override
                    protected ComViewHolder setComViewHolder(View view, int viewType) {
                        return new SubjectHolder(view);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int position, TotalSubjectListBean.DataListBean bean) {
                        SubjectHolder subjectHolder = (SubjectHolder) holder;

                        subjectHolder.tvSubject.setText(bean.getCourseName());
                        ImageLoader.load(SelectCourseActivity.this, bean.getImg(), subjectHolder.ivHead);
                    }
                };

                // Span count 2: a group with 5 courses fills 3 rows, and the last row has one
                // cell.
                GridLayoutManager layoutManager = new GridLayoutManager(SelectCourseActivity.this, 2);
                viewHolder.listSubject.setLayoutManager(layoutManager);
                viewHolder.listSubject.setAdapter(subjectAdapter);

                subjectAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {

                        // No subject could be restored, so a new bean is started before it is
                        // filled in.
                        if (selectedSubject == null) {
                            selectedSubject = new SelectSubjectBean();
                        }

                        // The position is looked up in this row's own dataList, not in the outer
                        // subjects list.
                        TotalSubjectListBean.DataListBean bean = dataList.get(position);

                        // The group name comes from the outer item; level, course name and recheck
                        // flag come from the tapped course.
                        selectedSubject.setName(subject.getName());
                        selectedSubject.setLevel(bean.getLevel());
                        selectedSubject.setCourseName(bean.getCourseName());
                        selectedSubject.setIsRecheck(bean.getIsRecheck());

                        // SpUtils.putString takes the value first and the key second, the reverse
                        // of getString.
                        SpUtils.putString(JsonUtils.toJson(selectedSubject), "select_subjcet_data");

                        // This is posted with the extra argument 1 before the network call, so it
                        // goes out even if loadProvinceConfig fails.
                        EventBus.getDefault().post(new MessageEvent(EventType.SELECT_CITY_SUBJECT, 1));

                        loadProvinceConfig();
                    }
                });

            }
        };


        // The local variable hides the field, so it has to be stored here for showSubjects to call
        // notifyDataSetChanged.
        this.adapter = adapter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listSubjectDetail.setLayoutManager(layoutManager);
        listSubjectDetail.setAdapter(adapter);
    }

    private void loadSubjects() {
        showLoading(ResUtils.getString(R.string.loading));

        Map<String, Object> map = new HashMap<>();
        map.put("appType", 2);

        // The request runs on the IO scheduler and the result comes back on the main thread, so
        // the callbacks can touch views.
        ApiClient.getInstance().getApi().getTotalSubjectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<TotalSubjectListBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<TotalSubjectListBean>> bean) {
                        super.onNext(bean);

                        hideLoading();

                        // The data can be null or empty; showSubjects then shows the no-subject
                        // state without a retry button.
                        ArrayList<TotalSubjectListBean> data = bean.getData();

                        showSubjects(data, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();

                        ToastUtils.show(getString(R.string.network_error));

                        // Passing false makes showSubjects show the no-network image and a retry
                        // button.
                        showSubjects(null, false);
                    }
                });
    }

    private void loadProvinceConfig() {
        showLoading(ResUtils.getString(R.string.loading));

        Map<String, Object> map = new HashMap<>();

        // The level of the course just tapped is sent together with the city id restored in
        // initData.
        map.put("level", selectedSubject.getLevel());
        map.put("proviceId", selectedCity.getCityId());

        ApiClient.getInstance().getApi().getProviceId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GetProviceIdBean>>() {
                    @Override
                    public void onNext(BaseBean<GetProviceIdBean> bean) {
                        super.onNext(bean);
                        hideLoading();

                        // Only the value 1 turns the flag on; 1 stores true, while 0 or 2 store
                        // false.
                        if (bean.getData().getOperationVideo() == 1) {
                            SpUtils.putBoolean(true, "is_show_shicao");
                        } else {
                            SpUtils.putBoolean(false, "is_show_shicao");
                        }

                        SpUtils.putInt(bean.getData().getQuestionVideo(), "is_show_lilun_video");

                        SpUtils.putInt(bean.getData().getProviceId(), "join_exam_provice");
                        SpUtils.putInt(bean.getData().getLevel(), "join_exam_level");

                        // This post carries no extra argument, unlike the one sent on tap, and is
                        // sent only once the settings are saved.
                        EventBus.getDefault().post(new MessageEvent(EventType.SELECT_CITY_SUBJECT));

                        // The screen is closed only after a successful reply.
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading view is hidden and the screen stays open, so the
                        // user can tap a course again.
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void showSubjects(ArrayList<TotalSubjectListBean> data, boolean isNetworkSuccess) {
        // Only a list that is not null and has at least one item counts as content.
        if (data != null && data.size() > 0) {// 显示科目

            // The full list is cached under "cache_subject" each time a load succeeds.
            SpUtils.putString(JsonUtils.toJson(data), "cache_subject");

            listSubjectDetail.setVisibility(View.VISIBLE);

            llNoData.setVisibility(View.GONE);

            // The list is cleared and refilled instead of reassigned, so the adapter, which holds
            // the same list object, sees the new items.
            subjects.clear();

            subjects.addAll(data);

            adapter.notifyDataSetChanged();
        } else {
            // 显示空布局和重试
            listSubjectDetail.setVisibility(View.GONE);

            llNoData.setVisibility(View.VISIBLE);

            // A reply with no subjects gives a final empty state; only a network error offers a
            // retry.
            if (isNetworkSuccess) {
                ivNoData.setImageResource(R.mipmap.no_subject);
                tvNoData.setText(ResUtils.getString(R.string.no_subject));
                btnNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setImageResource(R.mipmap.no_network);
                tvNoData.setText(ResUtils.getString(R.string.no_network));

                btnNoData.setVisibility(View.VISIBLE);
                btnNoData.setText(ResUtils.getString(R.string.refresh));
                // Retry runs loadSubjects again, which brings back the loading view and the same
                // two outcomes.
                btnNoData.setOnClickListener(this::onRetryClick);
            }

        }
    }

    private void onRetryClick(View view) {
        loadSubjects();
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        applyWindowStyle();
    }

    /**
     * The header's left icon closes the screen without saving any choice.
     */
    @OnClick({R.id.iv_head_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
        }
    }

    /**
     * Holder for one subject-group row: its title and the nested course grid.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.list_subject)
        RecyclerView listSubject;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one course cell inside a group's grid.
     */
    static class SubjectHolder extends ComViewHolder {
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        SubjectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
