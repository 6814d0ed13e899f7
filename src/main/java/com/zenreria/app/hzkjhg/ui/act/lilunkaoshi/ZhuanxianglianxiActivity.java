/*
 * Shows a practice menu as a six-column RecyclerView grid, where an adapter binds two item types:
 * a header of practice entries and numbered section items. initData reads the saved province and
 * exam level, builds the adapter over the shared items list, and adds only the header row. Tapping
 * an entry opens SequentialExercisesActivity with a Bundle of int extras, always including
 * "typeExam". Binding the header also requests the exam rule from the API, which decides whether
 * the multiple-choice entry is shown. onResume refreshes the membership flag read by the header's
 * membership click handler.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import observer.BaseObserver;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.ExamRule;
import com.zenreria.app.hzkjhg.bean.QuestionPointBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.MyVipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiClient;

import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

public class ZhuanxianglianxiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_zhuanxiang_lianxi)
    RecyclerView listZhuanxiangLianxi;

    /**
     * The adapter is built over items, and the span lookup reads items by position, so both assume
     * items matches the adapter's data.
     */
    private ZhuanxianglianxiAdapter adapter;
    private ArrayList<ListMultipleBean> items = new ArrayList<>();

    /**
     * Recomputed in every onResume and read when the membership area is tapped; false until the
     * first onResume.
     */
    private boolean isMember;

    /**
     * Both ids come from SpUtils in initData, default to -1 when never saved, and are sent
     * unchanged in the exam rule request.
     */
    private int provinceId;//省份id
    private int examLevel;//考试级别


    @Override
    protected int getLayoutId() {
        return R.layout.act_zhuanxiang_lianxi;
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("data");
        tvTitle.setText(ResUtils.getString(R.string.zhuanxiang_lianxi));
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        examLevel = SpUtils.getInt("join_exam_level", -1);
        adapter = new ZhuanxianglianxiAdapter(items);

        // With 6 columns, an item whose span size is 6 fills a whole row, which is the span the
        // header item is given below.
        int groupCount = 6;//列数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, groupCount);
        listZhuanxiangLianxi.setLayoutManager(gridLayoutManager);
        // The span each item takes is whatever its ListMultipleBean reports; position indexes
        // straight into items.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listZhuanxiangLianxi.setAdapter(adapter);

        // Only the header row is added here; this class adds no type-2 section items to items.
        ListMultipleBean multipleBean1 = new ListMultipleBean(1, groupCount);
        items.add(multipleBean1);

        // items was changed after setAdapter, so the adapter must be told to re-read its data.
        adapter.notifyDataSetChanged();
    }


    /**
     * Maps view type 1 to the header layout and type 2 to the section layout; convert dispatches
     * on the holder's view type.
     */
    private class ZhuanxianglianxiAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public ZhuanxianglianxiAdapter(@Nullable List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_rv_type_title);
            addItemType(2, R.layout.item_rv_question_point);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ListMultipleBean item) {
            // A view type other than 1 or 2 is left unbound.
            switch (baseViewHolder.getItemViewType()) {
                case 1:
                    bindExamTypeItem(baseViewHolder, item);
                    break;
                case 2:
                    bindSectionItem(baseViewHolder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Runs each time the header row is bound, so every rebind reattaches the listeners and sends a
     * new exam rule request.
     */
    private void bindExamTypeItem(BaseViewHolder baseViewHolder, ListMultipleBean item) {
        LinearLayout rlShunxuTiku = baseViewHolder.getView(R.id.rl_shunxu_tiku);
        LinearLayout rlRandomTiku = baseViewHolder.getView(R.id.rl_random_tiku);
        LinearLayout rlFreeLianxi = baseViewHolder.getView(R.id.rl_free_lianxi);
        LinearLayout rlErrorTiku = baseViewHolder.getView(R.id.rl_error_tiku);
        LinearLayout rlCollectTiku = baseViewHolder.getView(R.id.rl_collect_tiku);
        LinearLayout rlDuoxuanTiku = baseViewHolder.getView(R.id.rl_duoxuan_tiku);
        loadMultipleVisibility(rlDuoxuanTiku);
        LinearLayout rlAnswerA = baseViewHolder.getView(R.id.rl_answer_a);
        LinearLayout rlAnswerB = baseViewHolder.getView(R.id.rl_answer_b);
        LinearLayout rlAnswerC = baseViewHolder.getView(R.id.rl_answer_c);
        LinearLayout rlAnswerD = baseViewHolder.getView(R.id.rl_answer_d);
        LinearLayout rlAnswerE = baseViewHolder.getView(R.id.rl_answer_e);
        LinearLayout rlAnswerF = baseViewHolder.getView(R.id.rl_answer_f);
        TextView tvMembericon = baseViewHolder.getView(R.id.tv_membericon);
        // The member icon shows only when the list holds more than the header; with the single row
        // built in initData it stays gone.
        if (items.size() >= 2) {
            tvMembericon.setVisibility(View.VISIBLE);
        } else {
            tvMembericon.setVisibility(View.GONE);
        }

        // Not logged in opens LoginHomeActivity; a logged-in member opens MyVipMemberActivity; any
        // other logged-in user opens VipMemberActivity.
        baseViewHolder.getView(R.id.all_needmember).setOnClickListener(view -> {
            if (isLogin()) {
                if (isMember) {
                    openActivity(MyVipMemberActivity.class);
                } else {
                    openActivity(VipMemberActivity.class);
                }
            } else {
                openActivity(LoginHomeActivity.class);
            }
        });

        // Entries in this group send typeExam 14 plus a "type" value: 3 here, 1 for the random
        // entry, and 2 for free practice through openFreeExercise.
        rlShunxuTiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 14);
                bundle.putInt("type", 3);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });

        rlRandomTiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 14);
                bundle.putInt("type", 1);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });

        rlFreeLianxi.setOnClickListener(view -> openFreeExercise(view));

        // These two entries share typeExam 15 and differ only by "isFinish": 1 for this entry, 0
        // for the collected entry.
        rlErrorTiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 1);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });

        rlCollectTiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });


        // The six answer entries A to F send typeExam 16 with "answer" values 1 to 6 in the same
        // order.
        rlAnswerA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 1);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });

        rlAnswerB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 2);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });

        rlAnswerC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 3);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });

        rlAnswerD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 4);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });

        rlAnswerE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 5);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });

        rlAnswerF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 6);
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });
    }

    /**
     * Sends the same typeExam 14 as the other entries in that group, with type 2; the clicked view
     * is not used.
     */
    private void openFreeExercise(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeExam", 14);
        bundle.putInt("type", 2);
        openActivity(SequentialExercisesActivity.class, bundle);
    }

    /**
     * The item's object must be a QuestionPointBean, or the cast below throws. Its zero-based
     * index is shown one higher, so index 0 displays "1".
     */
    private void bindSectionItem(BaseViewHolder baseViewHolder, ListMultipleBean item) {
        LinearLayout llSection = baseViewHolder.getView(R.id.ll_section);
        TextView tvTiNumber = baseViewHolder.getView(R.id.tv_ti_number);
        TextView tvSuggestNum = baseViewHolder.getView(R.id.tv_suggest_number);
        baseViewHolder.getView(R.id.ll_number);

        QuestionPointBean point = (QuestionPointBean) item.getObject();
        tvTiNumber.setText(String.valueOf(item.getIndex() + 1));
        tvSuggestNum.setText(point.getSectionName());
        // A tap sends typeExam 8 together with this section's number as "titleType".
        llSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 8);
                bundle.putInt("titleType", point.getSectionNumber());
                openActivity(SequentialExercisesActivity.class, bundle);
            }
        });
    }

    // Shows the multiple-choice entry only when the exam rule has multiple-choice questions
    public void loadMultipleVisibility(LinearLayout llMultipleView) {
        // Request parameters are sent under exactly these keys, "proviceId" and "level".
        HashMap<String, Object> map = new HashMap<>();
        map.put("proviceId", provinceId);
        map.put("level", examLevel);


        // The call runs on the io scheduler and delivers on the main thread, so the visibility
        // change happens on the UI thread.
        ApiClient.getInstance().getApiService().getExamRule(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ExamRule>>() {

                    @Override
                    public void onNext(@NonNull BaseBean<ExamRule> examRuleBaseBean) {
                        super.onNext(examRuleBaseBean);
                        ExamRule rule = examRuleBaseBean.getData();
                        // A response without data leaves the view as it was; for example,
                        // multipleNum 0 hides the entry and 3 shows it.
                        if (rule != null) {
                            if (rule.getMultipleNum() > 0) {
                                llMultipleView.setVisibility(View.VISIBLE);
                            } else {
                                llMultipleView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go only to BaseObserver's handling, and the entry keeps its
                        // current visibility.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Holding either VIP type 1 or type 2 counts as a member. Checking again on every resume
        // picks up a change made in another screen.
        isMember = hasVip(1) || hasVip(2);
    }

    /**
     * Only the back view is bound to this handler, and any other id falls through the switch
     * without effect.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

}
