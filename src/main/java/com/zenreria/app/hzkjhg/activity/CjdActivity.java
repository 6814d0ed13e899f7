/*
 * Shows a score summary for the level stored in SpUtils. onCreate makes the status bar transparent
 * and then runs initPageView and initPageData, in that order. initPageView computes the share of
 * this level's ElectricalExam rows practised at least once, shows it as a percent and on the ring,
 * and builds the list adapter. initPageData filters the saved grades to this level, sorts them
 * highest first and shows the best, count and average, or reveals the empty view. The adapter and
 * initPageData share dataList, which is refilled in place.
 */
package com.zenreria.app.hzkjhg.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ElectricalExam;
import com.zenreria.app.hzkjhg.bean.ExamInfo;
import com.zenreria.app.hzkjhg.greendao.ElectricalExamDao;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.CircleProgressBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CjdActivity extends BaseActivity {

    @BindView(R.id.circle_progressbar)
    CircleProgressBar circleProgressbar;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    @BindView(R.id.tv_average_num)
    TextView tvAverageNum;
    @BindView(R.id.tv_exam_histroy)
    TextView tvExamHistroy;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.noitemview)
    RelativeLayout noitemview;
    float sa = 0;
    private CommonRecyAdapter commonAdapter;
    /**
     * The adapter keeps this same list instance, so it is cleared and refilled rather than
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<ExamInfo> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cjd);
        ButterKnife.bind(this);
        //获取当前窗口，状态栏透明。
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0 及以上
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // initPageView creates commonAdapter through initAdapter, and initPageData calls
        // notifyDataSetChanged on it at the end, so swapping these two calls would hit a null
        // adapter.
        initPageView();
        initPageData();
    }

    @OnClick({R.id.cjd_back, R.id.tv_practise})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.cjd_back:
                finish();
                break;
            //去练习
            case R.id.tv_practise:
                bundle = new Bundle();
                // The practice screen receives type 2, and this page finishes so Back from there
                // does not return to a stale summary.
                bundle.putInt("type", 2);
                openActivity(ShowTitleAtc.class, bundle);
                finish();
                break;
        }
    }

    private void initPageData() {
        //历史考试成绩
        List<ExamInfo> allDataList = SpUtils.getGrade(this);
        ArrayList<ExamInfo> examInfos = new ArrayList<>();
        //当前考试等级的考试记录
        if (allDataList != null && allDataList.size() != 0) {
            for (int i = 0; i < allDataList.size(); i++) {
                // Only records whose level equals the current level are kept; a null or empty
                // grade list leaves examInfos empty, which leads to the empty view below.
                if (allDataList.get(i).getLevel() == SpUtils.getLevel(this)) {
                    examInfos.add(allDataList.get(i));
                }
            }
        }
        dataList.clear();
        dataList.addAll(examInfos);
        //考试成绩降序
        Collections.sort(dataList, new Comparator<ExamInfo>() {
            @Override
            public int compare(ExamInfo info1, ExamInfo info2) {
                // Subtracting in this order sorts descending: for grades 80 and 95 the result is
                // 95 - 80 = 15 > 0, so 95 comes first.
                return info2.getGrade() - info1.getGrade();  //降序
            }
        });
        if (dataList.size() > 0) {
            //最好成绩
            tvExamHistroy.setText(dataList.get(0).getGrade() + "");
            //考试次数
            tvExamNum.setText(dataList.size() + "");
            //算平均分
            int sum = 0;
            for (int i = 0; i < dataList.size(); i++) {
                sum += dataList.get(i).getGrade();
            }
            // Integer division truncates: grades 95, 80 and 70 sum to 245, and 245 / 3 shows 81.
            // This branch only runs when the list is non-empty, so there is no division by zero.
            tvAverageNum.setText(sum / dataList.size() + "");
        } else {
            // The empty view is only ever made visible here; nothing in this class hides it again.
            noitemview.setVisibility(View.VISIBLE);
        }

        commonAdapter.notifyDataSetChanged();
    }

    private void initPageView() {
        // greenDAO query for all exam rows whose Level matches the current level.
        List<ElectricalExam> electricalExamList = AppApplication.getDaoSession().getElectricalExamDao().queryBuilder().where(ElectricalExamDao.Properties.Level.eq(SpUtils.getLevel(this))).list();
        int currentComplete = 0;
        for (int i = 0; i < electricalExamList.size(); i++) {
            // A row counts as completed once its practice count is above zero.
            if(electricalExamList.get(i).getPractice_times()>0){
                currentComplete++;
            }
        }

        // The cast forces floating-point division, e.g. 3 of 40 gives 0.075; with no rows this is
        // 0.0 / 0, which is NaN in Java.
        double complRate =( (double)currentComplete)/electricalExamList.size();

        // "#.00" drops a zero integer part, so the branches below patch the text: 0.075 becomes
        // "7.50%", 0.004 gives ".40" and becomes "0.40%", and 0 gives ".00" and shows "0%".
        DecimalFormat df = new DecimalFormat("#.00");
        String format = df.format(complRate * 100);
        if(format.equals(".00")){
            tvNum.setText("0%");
        }else if(format.startsWith(".")){
            tvNum.setText("0"+format+"%");
        }else {
            tvNum.setText(format+ "%");
        }
        // The ring gets the raw fraction between 0 and 1, not the percent shown in the text.
        circleProgressbar.changeDate(complRate);
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new CommonRecyAdapter<ExamInfo>(CjdActivity.this, dataList, R.layout.item_transcript_histroy_exam) {
            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            // Each row shows the grade, time in seconds, a "MM-dd HH:mm" date and a fixed type
            // label.
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ExamInfo dataBean) {
                ViewHolder viewHolder = (ViewHolder) holder;
                //成绩
                viewHolder.examNum.setText(dataBean.getGrade() + "分");
                //用时
                viewHolder.examTime.setText(dataBean.getScends() + "秒");
                //日期
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                // With a null date the text is not set, so a recycled row keeps whatever date it
                // showed before.
                if (dataBean.getDate() != null) {
                    viewHolder.examDate.setText(simpleDateFormat.format(dataBean.getDate()));
                }
                //考试类型
                viewHolder.examType.setText(getType(viewHolder.examType));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(commonAdapter);
    }

    /**
     * Besides returning the fixed label, this sets the row's label colour to custom_blue.
     */
    private String getType(TextView examType) {
        examType.setTextColor(getResources().getColor(R.color.custom_blue));
        return "考试得分";
    }

    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.exam_num)
        TextView examNum;
        @BindView(R.id.exam_time)
        TextView examTime;
        @BindView(R.id.exam_date)
        TextView examDate;
        @BindView(R.id.exam_type)
        TextView examType;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the four fields through the generated
            // CjdActivity$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
