/*
 * Loads the user's grade record from the API and shows it in a six-span grid list, or in an
 * empty-state panel when nothing comes back. initData reads the stored level and province id and
 * attaches the adapter. lazyLoad calls loadGrades, whose result reaches showGrades on the main
 * thread. showGrades stores the record in gradesBean and fills items with one summary entry plus
 * either one entry per subject score or a single no-score entry; the adapter then binds each entry
 * by its type. The summary binding reads gradesBean, draws a line chart from the score list and
 * passes back, tab and VIP actions to the host, which it casts to GradesActivity.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi.grades;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.grades.MyGradesBean;
import com.zenreria.app.hzkjhg.ui.act.MyVipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.GradesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.StartMoniKaoshiActivity;
import com.zenreria.app.hzkjhg.view.tablayout.SegmentTabLayout;

import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zenreria.app.hzkjhg.view.tablayout.OnTabSelectListener;

import api.ApiClient;

import observer.BaseObserver;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class GradesFragment extends BaseFragment {


    /**
     * Created in initData over the same items list, so rows appear by adding to items and calling
     * notifyDataSetChanged.
     */
    private GradesAdapter adapter;

    /**
     * Each entry carries a view type (1 summary, 2 subject score, 3 no score) and the span size
     * that the grid lookup reads; every entry built in showGrades uses span 6.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();

    /**
     * Read from SpUtils in initData, with -1 as the default when nothing is stored, and sent as
     * request parameters; level also picks the pass line on the chart.
     */
    private int provinceId;
    private int level;

    /**
     * Set by showGrades. bindSummaryItem reads it without a null check, which holds because a
     * summary entry is only added when the record is non-null.
     */
    private MyGradesBean gradesBean;
    /**
     * Resolved once when the fragment is constructed, then handed to the summary tab strip in
     * bindSummaryItem.
     */
    private String[] tabTitles = {
            ResUtils.getString(R.string.str_grades_tab_1),
            ResUtils.getString(R.string.str_grades_tab_2),
    };

    @BindView(R.id.list_grades)
    RecyclerView listGrades;
    @BindView(R.id.ll_grades_bottom)
    LinearLayout llGradesBottom;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grades;
    }

    /**
     * Reads the stored exam settings and wires up the grid; loadGrades and showGrades depend on
     * the fields and the adapter set here.
     */
    @Override
    protected void initData() {

        provinceId = SpUtils.getInt("join_exam_provice",-1);
        level = SpUtils.getInt("join_exam_level",-1);
        adapter = new GradesAdapter(items);

        // Six spans per row. Every entry has span size 6, so each row fills the full width and the
        // grid behaves as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),6);
        listGrades.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Returns the entry's own span size, for example 6 for the header created as new
                // ListMultipleBean<>(1,6).
                return items.get(position).getSpanSize();
            }
        });
        listGrades.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        loadGrades();
    }

    /**
     * Null means the request failed or returned no data, and the screen switches to the
     * empty-state panel. Otherwise entries are appended as summary first, then scores; for
     * example, three subject scores give four entries, with the summary at position 0 and score
     * rows at 1 to 3, each carrying its index.
     */
    private void showGrades(MyGradesBean bean) {
        gradesBean = bean;
        if (gradesBean != null){
            //显示数据
            listGrades.setVisibility(View.VISIBLE);
            llGradesBottom.setVisibility(View.VISIBLE);

            llNoData.setVisibility(View.GONE);

            ListMultipleBean headrer = new ListMultipleBean<>(1,6);
            items.add(headrer);

            List<MyGradesBean.MySubjectExamScoresBean> scoresList = gradesBean.getMySubjectExamScores();
            // A null or empty score list still shows the summary, followed by one type 3 entry
            // that says there are no scores.
            if (scoresList != null && scoresList.size() > 0){
                for (int i = 0; i < scoresList.size(); i++) {
                    ListMultipleBean<MyGradesBean.MySubjectExamScoresBean> bean1 = new ListMultipleBean<>(2,6);
                    bean1.setIndex(i);
                    bean1.setObject(scoresList.get(i));
                    items.add(bean1);
                }
                adapter.notifyDataSetChanged();
            }else {
                ListMultipleBean<MyGradesBean.MySubjectExamScoresBean> bean1 = new ListMultipleBean<>(3,6);
                items.add(bean1);
                adapter.notifyDataSetChanged();
            }



        }else {
            //显示无数据
            listGrades.setVisibility(View.GONE);
            llGradesBottom.setVisibility(View.GONE);

            llNoData.setVisibility(View.VISIBLE);

            ivNoData.setImageResource(R.mipmap.img_no_data_2);
            tvNoData.setText(ResUtils.getString(R.string.str_no_grades));
            btnNoData.setText(ResUtils.getString(R.string.str_click_start_exam));
            // The empty-state button retries the same request.
            btnNoData.setOnClickListener(view -> onRetryClicked(view));

        }
    }

    private void onRetryClicked(View view) {
        loadGrades();
    }

    /**
     * Shows a loading dialog, then requests the grades with the stored level and province id under
     * the keys "level" and "proviceId".
     */
    private void loadGrades() {
        showLoading(ResUtils.getString(R.string.dialog_loading));
        Map<String,Object> params = new HashMap<>();
        params.put("level",level);
        params.put("proviceId",provinceId);

        // The call runs on the io scheduler and delivers results on the Android main thread,
        // because the callbacks change views directly.
        ApiClient.getInstance().getApiService().getMyGrades(params)
                .subscribeOn(Schedulers.io())// 运行在子线程
                .observeOn(AndroidSchedulers.mainThread())// 运行在主线程
                .subscribe(new BaseObserver<BaseBean<MyGradesBean>>() {
                    // hideLoading runs before showGrades, so the dialog closes whether the data is
                    // present or null; a null getData leads to the empty-state panel.
                    @Override
                    public void onNext(BaseBean<MyGradesBean> bean) {
                        super.onNext(bean);
                        hideLoading();
                        showGrades(bean.getData());
                    }

                    // Any error closes the dialog and shows the empty-state panel by passing null
                    // to showGrades.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        showGrades(null);
                    }
                });
    }

    /**
     * Maps view type 1 to the summary layout, 2 to a score row and 3 to the no-score row. convert
     * dispatches on the holder's view type, and a type without a case is left unbound.
     */
    private class GradesAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean,BaseViewHolder>{

        public GradesAdapter(List<ListMultipleBean> list) {
            super(list);
            addItemType(1, R.layout.item_grades_header);
            addItemType(2,R.layout.item_grades_text);
            addItemType(3,R.layout.item_grades_no);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            switch (helper.getItemViewType()){
                case 1:
                    bindSummaryItem(helper,item);
                    break;
                case 2:
                    bindExamScoreItem(helper,item);
                    break;
                case 3:
                    bindNoScoreItem(helper,item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Fills the summary row from gradesBean: the average score; the exam, good and wrong counts
     * with unit suffixes; and three time totals with a minute suffix. It then sets up the tab
     * strip and the chart and plots the score list.
     */
    private void bindSummaryItem(BaseViewHolder helper, ListMultipleBean item) {

        FrameLayout flBack = helper.getView(R.id.fl_back);
        SegmentTabLayout stlTab = helper.getView(R.id.stl_grades_tab);

        TextView tvScore = helper.getView(R.id.tv_grades_score);
        TextView tvExamTime = helper.getView(R.id.tv_grades_exam_time);
        TextView tvGoodTime = helper.getView(R.id.tv_grades_good_time);
        TextView tvWrongNumber = helper.getView(R.id.tv_grades_wrong_number);

        LineChart chart = helper.getView(R.id.chart_grades);

        TextView tvVipMember = helper.getView(R.id.tv_vip_member);

        TextView tvExamTimeCount = helper.getView(R.id.tv_exam_time_count);
        TextView tvQuestionTimeCount = helper.getView(R.id.tv_question_time_count);
        TextView tvVideoTimeCount = helper.getView(R.id.tv_video_time_count);

        tvScore.setText(String.valueOf(gradesBean.getAvrageScore()));
        tvExamTime.setText(String.valueOf(gradesBean.getExamCount()) + "次");
        tvGoodTime.setText(String.valueOf(gradesBean.getGoodCount()) + "次");
        tvWrongNumber.setText(String.valueOf(gradesBean.getWrongCount()) + "道");

        tvExamTimeCount.setText(gradesBean.getTotalTime()+"分");
        tvQuestionTimeCount.setText(gradesBean.getQuestionTime()+"分");
        tvVideoTimeCount.setText(gradesBean.getVideoTime()+"分");



        // Back goes to the host's onBackPressed. The guard skips it when the fragment is detached
        // or the host is finishing, and the cast requires the host to be a GradesActivity.
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                ((GradesActivity)getActivity()).onBackPressed();
            }
        });

        tvVipMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either VIP check passes, MyVipMemberActivity opens; otherwise
                // VipMemberActivity opens.
                if (hasVip(1) || hasVip(2)) {
                    openActivity(MyVipMemberActivity.class);
                } else {
                    openActivity(VipMemberActivity.class);
                }
            }
        });

        stlTab.setCurrentTab(0);
        // Only tab 1 has an effect: it asks the host to switch to that page, after which the strip
        // is reset so tab 0 stays selected in this fragment.
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1 && getActivity() != null && !getActivity().isFinishing()) {
                    ((GradesActivity)getActivity()).selectPage(position);
                }
                // 始终停留在第一个标签
                stlTab.setCurrentTab(0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Titles are set after the listener is attached; both come from tabTitles.
        stlTab.setTabData(tabTitles);


        chart.setBackgroundColor(ResUtils.getColor(R.color.color_white));
        chart.setNoDataText("");
        // An extra bottom offset of 10 leaves room below the x-axis labels.
        chart.setExtraOffsets(0.0f, 0.0f, 0.0f, 10.f);
        // 不显示网格背景
        chart.setDrawGridBackground(false);
        // 禁止图表缩放 默认true
        chart.setScaleEnabled(false);

        // no description text 不显示描述文本
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(ResUtils.getColor(R.color.red_55));
        xAxis.setAxisLineWidth(1.0f);
        // vertical grid lines

        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(ResUtils.getColor(R.color.blue_94));
        xAxis.enableGridDashedLine(15.0f,10.0f,0.0f);
        xAxis.setGridLineWidth(0.8f);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(ResUtils.getColor(R.color.color_6E_black));
        // Scores are plotted at x = index + 1, so the axis starts at 1. The maximum of 10.8 leaves
        // a margin past the tenth point, and ten labels mark the grid.
        xAxis.setAxisMinimum(1f);
        xAxis.setAxisMaximum(10.8f);
        //自定义n个数值区域
        xAxis.setLabelCount(10);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Labels above 10, such as one falling at 10.8, are blanked. Others are truncated
                // to an integer, so 3.0 shows as "3".
                if (Double.valueOf(value).compareTo(Double.valueOf(10)) > 0){
                    return "";
                }else {
                    return String.valueOf((int) value);
                }

            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor( ResUtils.getColor(R.color.red_55));
        leftAxis.setAxisLineWidth(1.0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ResUtils.getColor(R.color.blue_94));
        leftAxis.setGridLineWidth(0.6f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(ResUtils.getColor(R.color.color_6E_black));
        // The y-axis spans 0 to 110 with five labels. The top 10 units are headroom, and the
        // formatter below blanks any label above 100.
        leftAxis.setAxisMinimum( 0f);
        leftAxis.setAxisMaximum(110);
        leftAxis.setLabelCount( 5);
        // 自定义y轴文字显示
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (Double.valueOf(value).compareTo(Double.valueOf(100)) > 0){
                    return "";
                }else {
                    return String.valueOf((int) value);
                }
            }
        });
        // For level 888 or 889 the dashed pass line sits at 60 with its own label string; for any
        // other level, including the default -1, it sits at 80.
        LimitLine llLimit;
        if (level == 888 || level == 889){
            llLimit = new LimitLine(60f, ResUtils.getString(R.string.str_passed_score_2));
        }else {
            llLimit = new LimitLine(80f, ResUtils.getString(R.string.str_passed_score));
        }
        llLimit.setLineColor(ResUtils.getColor(R.color.yellow_fa));
        llLimit.setLineWidth(1f);
        llLimit.enableDashedLine(15.0f,10.0f,0.0f);
        llLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        llLimit.setTextSize(11f);
        llLimit.setTextColor(ResUtils.getColor(R.color.green_2B));
        llLimit.setTypeface(null);
        leftAxis.addLimitLine(llLimit);
        leftAxis.addLimitLine(llLimit);

        // Each score becomes an entry at x = position + 1; for example, [72, 85] gives (1, 72) and
        // (2, 85). A null or empty list leaves values empty, and the chart is drawn with an empty
        // data set.
        List<Integer> scoresList = gradesBean.getScoreList();

        ArrayList<Entry> values = new ArrayList<>();
        if (scoresList != null && scoresList.size() > 0){
            for (int i = 0; i < scoresList.size(); i++) {
                values.add(new Entry(i+1,scoresList.get(i)));
            }
        }
        drawChart(values,chart);
    }

    /**
     * Binds one type 2 row. The cast is valid because showGrades stores a MySubjectExamScoresBean
     * as the object of every type 2 entry; the date goes into the exam-type view and the tag into
     * the mode view.
     */
    private void bindExamScoreItem(BaseViewHolder helper, ListMultipleBean item) {
        TextView tvScore = helper.getView(R.id.tv_exam_score);
        TextView tvTime = helper.getView(R.id.tv_exam_time);
        TextView tvExamType = helper.getView(R.id.tv_exam_type);
        TextView tvMode = helper.getView(R.id.tv_exam_mode);

        MyGradesBean.MySubjectExamScoresBean bean = (MyGradesBean.MySubjectExamScoresBean) item.getObject();

        tvScore.setText(bean.getScore());
        tvTime.setText(bean.getTime());
        tvExamType.setText(bean.getDate());
        tvMode.setText(bean.getTag());
    }

    /**
     * These views are looked up inside the row's own layout and shadow the fragment fields of the
     * same names. The row shows a message with its button hidden, unlike the fragment's
     * empty-state panel, which keeps a retry button.
     */
    private void bindNoScoreItem(BaseViewHolder helper, ListMultipleBean item) {
        LinearLayout llNoData = helper.getView(R.id.ll_no_data);
        TextView tvNoData = helper.getView(R.id.tv_no_data);
        TextView btnNoData = helper.getView(R.id.btn_no_data);
        llNoData.setVisibility(View.VISIBLE);
        btnNoData.setVisibility(View.GONE);

        tvNoData.setText(ResUtils.getString(R.string.str_no_grades_2));
    }

    /**
     * Builds a single linear data set drawn in one colour for both the line and the point circles,
     * with values hidden and the area under the line filled from a drawable; invalidate makes the
     * chart redraw with the new data.
     */
    public void drawChart(ArrayList<Entry> values, LineChart chart) {
        LineDataSet set1;

        set1 = new LineDataSet(values, "");

        set1.setLineWidth(1f);

        set1.setDrawIcons(false);

        int color = ResUtils.getColor(R.color.red_90);
        set1.setColor(color);
        set1.setCircleColor(color);

        set1.setCircleRadius(2f);

        set1.setMode(LineDataSet.Mode.LINEAR);

        set1.setDrawValues(false);
        set1.setDrawFilled(true);
        set1.setFillDrawable(ResUtils.getResources().getDrawable(R.drawable.shape_round_red));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Only the bottom bar is bound here. It opens StartMoniKaoshiActivity when isExamSet returns
     * true and shows a toast otherwise.
     */
    @OnClick(R.id.ll_grades_bottom)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.ll_grades_bottom:
                if (isExamSet()) {
                    openActivity(StartMoniKaoshiActivity.class);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.tip_none_product));
                }
                break;

        }
    }
}
