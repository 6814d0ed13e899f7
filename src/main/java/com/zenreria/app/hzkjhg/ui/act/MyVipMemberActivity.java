/*
 * Shows a member page as a full-width, two-row grid list whose first row is a step-by-step study
 * guide with buttons that open exercise, secret-paper, skill-course and mock-exam screens.
 * initView reads the stored province id and level into fields, builds the adapter over the shared
 * items list, then adds the two rows. When the adapter binds the first row, bindFirstItem uses
 * level and a stored flag to pick step labels and pass thresholds, and wires the buttons. The
 * mock-exam button calls startExam, which asks the server for the exam rule for that province and
 * level and opens the matching exam screen with the question counts.
 */
package com.zenreria.app.hzkjhg.ui.act;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ExamRule;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.ui.SkillCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.KaoqianMijuanActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.MoniKaoshiActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiClient;

import observer.BaseObserver;

public class MyVipMemberActivity extends BaseActivity {
    /**
     * Filled in by MyVipMemberActivity_ViewBinding, which assigns these fields directly, so they
     * must stay non-private and keep these ids.
     */
    @BindView(R.id.layout_my_vipmember_data_container)
    ConstraintLayout layoutMyVipmemberDataContainer;
    @BindView(R.id.list_my_vipmember_detail)
    RecyclerView listMyVipmemberDetail;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    private VipItemAdapter adapter;
    /**
     * The adapter and the span lookup both read this same list, so the lookup's
     * items.get(position) matches the adapter's rows only while rows are added here and then
     * announced with notifyDataSetChanged.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Both are set once in initView, to -1 when nothing is stored, and are later read by
     * bindFirstItem and startExam.
     */
    private int provinceId, level;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vipmember;
    }

    /**
     * Inner (non-static) class so that convert can call the activity's bind methods, which read
     * level and open screens.
     */
    private class VipItemAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public VipItemAdapter(List<ListMultipleBean> data) {
            super(data);
            // Each view type maps to its own row layout, and convert switches on the same numbers,
            // so a new type needs both an addItemType entry and a case.
            addItemType(1, R.layout.layout_vip_member_item1);
            addItemType(2, R.layout.layout_vip_member_item2);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // A view type other than 1 or 2 falls through the switch and its row is left unbound.
            switch (helper.getItemViewType()) {
                case 1:
                    bindFirstItem(helper, item);
                    break;
                case 2:
                    bindSecondItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    private void bindSecondItem(final BaseViewHolder helper, final ListMultipleBean item) {
        TextView tv_item_vip_member_ranking = helper.getView(R.id.tv_item_vip_member_ranking);
        LinearLayout ll_item_vip_member_batch = helper.getView(R.id.ll_item_vip_member_batch);
        TextView tv_item_vip_member_ranking1 = helper.getView(R.id.tv_item_vip_member_ranking1);
        TextView tv_item_vip_member_ranking_score = helper.getView(R.id.tv_item_vip_member_ranking_score);
        TextView tv_item_vip_member_ranking_date = helper.getView(R.id.tv_item_vip_member_ranking_date);
        CircleImageView iv_item_vip_member_item_head = helper.getView(R.id.iv_item_vip_member_item_head);
        TextView tv_item_vip_member_item_batch = helper.getView(R.id.tv_item_vip_member_item_batch);
        TextView tv_item_vip_member_item_state = helper.getView(R.id.tv_item_vip_member_item_state);
    }

    /**
     * Runs each time the first row is bound, so listeners and texts are set again on every bind.
     */
    private void bindFirstItem(BaseViewHolder helper, ListMultipleBean item) {
        FrameLayout fl_item_vip_member_item1_back = helper.getView(R.id.fl_item_vip_member_item1_back);
        TextView tv_item_vip_member_item1_videolearn = helper.getView(R.id.tv_item_vip_member_item1_videolearn);
        TextView tv_item_vip_member_item1_exericse = helper.getView(R.id.tv_item_vip_member_item1_exericse);
        TextView tv_item_vip_member_item1_videolearn_desc = helper.getView(R.id.tv_item_vip_member_item1_videolearn_desc);
        TextView tv_item_vip_member_item1_secretexam = helper.getView(R.id.tv_item_vip_member_item1_secretexam);
        TextView tv_item_vip_member_item1_mockexam = helper.getView(R.id.tv_item_vip_member_item1_mockexam);
        TextView tv_item_vip_member_item1_videolearn1_mockexam = helper.getView(R.id.tv_item_vip_member_item1_videolearn1_mockexam);
        ImageView iv_item_vip_member1_desc = helper.getView(R.id.iv_item_vip_member1_desc);
        TextView tv_item_vip_member_item1_videolearn1_desc = helper.getView(R.id.tv_item_vip_member_item1_videolearn1_desc);
        TextView tv_item_vip_member_item1_skill_course = helper.getView(R.id.tv_item_vip_member_item1_skill_course);
        TextView tvStep1 = helper.getView(R.id.tv_vip_step1);
        TextView tvStep2 = helper.getView(R.id.tv_vip_step2);
        TextView tvStep3 = helper.getView(R.id.tv_vip_step3);
        RelativeLayout rl_expamper1_video = helper.getView(R.id.rl_expamper1_video);
        tv_item_vip_member_item1_skill_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SkillCourseActivity.class);
            }
        });
        // Levels 888 and 889 get the simpler goal of two 80-point passes in a row; any other
        // level, including the default -1, gets five 90-point passes.
        if (level == 888 || level == 889) {
            iv_item_vip_member1_desc.setImageResource(R.drawable.icon_simulated_examination);
            tvStep3.setText("第4步：模拟考场");
            tv_item_vip_member_item1_videolearn1_desc.setText("连续2次80分为达标");
        } else {
            tvStep3.setText("第4步：真实模拟考场");
            tv_item_vip_member_item1_videolearn1_desc.setText("连续5次90分为达标");
            iv_item_vip_member1_desc.setImageResource(R.drawable.icon_real_simulation_exam_test);
        }
        SelectSubjectBean selectSubjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        int isVipReview = SpUtils.getInt("is_show_lilun_video", 0);
        // With the flag at 0 or missing, the video block is hidden and all three step labels are
        // rewritten, overwriting the step-3 text chosen above, so step 3 then always reads the
        // third-step label.
        if (isVipReview > 0) {
            rl_expamper1_video.setVisibility(View.VISIBLE);
        } else {
            rl_expamper1_video.setVisibility(View.GONE);
            tvStep1.setText("第1步：练精简题库");
            tvStep2.setText("第2步：考前密卷");
            tvStep3.setText("第3步：真实模拟考场");
        }

        fl_item_vip_member_item1_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_item_vip_member_item1_exericse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exercises and secret papers require login; otherwise only a toast is shown. The
                // exercise screen is opened with typeExam 12.
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("typeExam", 12);
                    openActivity(SequentialExercisesActivity.class, bundle);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.no_login));
                }
            }
        });
        tv_item_vip_member_item1_secretexam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    openActivity(KaoqianMijuanActivity.class);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.no_login));
                }
            }
        });
        tv_item_vip_member_item1_videolearn1_mockexam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same level test as the step labels: 888 or 889 starts the half-size
                // practice (type 1), all others the full mock exam (type 2).
                if (level == 888 || level == 889) {
                    startExam(1);
                } else {
                    startExam(2);
                }
            }
        });

    }

    /**
     * Nothing opens until the request returns; a response whose data is null does nothing at all.
     */
    public void startExam(int type) {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the fields as read in initView, so -1 goes out when no province or level was
        // stored.
        map.put("proviceId", provinceId);
        map.put("level", level);
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // which openActivity and the toasts need.
        ApiClient.getInstance().getApiService().getExamRule(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ExamRule>>() {
            @Override
            public void onNext(BaseBean<ExamRule> det) {
                super.onNext(det);
                ExamRule eBean = det.getData();
                if (eBean != null) {
                    Bundle bundle = new Bundle();
                    // type 1: practice with half the question counts; otherwise the full mock exam
                    if (type == 1) {
                        // Integer division rounds down, so a rule of 25 single-choice questions
                        // gives 12 here.
                        bundle.putInt("singleNum", eBean.getSingleNum() / 2);
                        bundle.putInt("judgeNum", eBean.getJudgeNum() / 2);
                        bundle.putInt("multipleNum", eBean.getMultipleNum() / 2);
                        bundle.putInt("typeExam", 2);
                        openActivity(SequentialExercisesActivity.class, bundle);
                    } else {
                        bundle.putInt("singleNum", eBean.getSingleNum());
                        bundle.putInt("judgeNum", eBean.getJudgeNum());
                        bundle.putInt("multipleNum", eBean.getMultipleNum());
                        openActivity(MoniKaoshiActivity.class, bundle);
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the retry toast.
                super.onError(e);
                ToastUtils.show("网络开小差，请稍后重试");
            }
        });
    }

    @Override
    protected void initView() {
        // Read before the adapter is created and rows are added, so that the first bind already
        // sees the right level.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        adapter = new VipItemAdapter(items);
        // Six spans per row; both rows report a span size that the lookup returns from the bean,
        // and a span of 6 takes the full width.
        GridLayoutManager gm = new GridLayoutManager(this, 6);
        listMyVipmemberDetail.setLayoutManager(gm);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i, int position) {
                //返回当前position处所占的 spanSize
                return items.get(position).getSpanSize();
            }
        });
        listMyVipmemberDetail.setAdapter(adapter);
        // Rows are added after setAdapter, so notifyDataSetChanged is what makes the list show
        // them.
        items.add(new ListMultipleBean(1, 6));
        items.add(new ListMultipleBean(2, 6));
        adapter.notifyDataSetChanged();
    }


    @Override
    public void refreshData() {
        // The base refresh runs first, then the page reload.
        super.refreshData();
        // A reload skips initView, so the two rows are not added again.
        refreshPage();
    }
}
