/*
 * Shows a score leaderboard. Each lazy load requests the rankings for the stored level and
 * province, then fills a flat list of typed rows that one multi-type RecyclerView adapter draws.
 * The response is kept in rankData, and both row binders read it as well as their row bean, so
 * rows can be bound only after showRankData has stored it. Type 1 is the user's own rank header,
 * type 2 is one score entry carrying its index and entry object, and type 3 is the empty-list tip.
 * A failed request or null data hides the list and shows a reload prompt instead.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi.grades;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.grades.GradesSortBean;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.GradesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.StartMoniKaoshiActivity;
import com.zenreria.app.hzkjhg.view.tablayout.SegmentTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;

import toast.ToastUtils;

import observer.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zenreria.app.hzkjhg.view.tablayout.OnTabSelectListener;

import api.ApiClient;

public class PaihangbangFragment extends BaseFragment {


    @BindView(R.id.list_paihangbang)
    RecyclerView listPaihangbang;
    @BindView(R.id.ll_paihangbang_bottom)
    LinearLayout llPaihangbangBottom;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;


    /**
     * Built in initData over items, so it exists only after initData has run.
     */
    private RankingAdapter adapter;

    /**
     * The list handed to the adapter; showRankData appends rows here and then calls
     * notifyDataSetChanged, and the span lookup indexes it by adapter position.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();

    /**
     * Read from SpUtils in initData, with -1 when nothing is stored, and sent as request
     * parameters.
     */
    private int level, province;

    private GradesSortBean rankData;

    /**
     * Titles for the two-segment tab in the header row: index 0 asks the host to switch pages and
     * index 1 stands for this page. They are resolved through ResUtils when the fragment is
     * constructed.
     */
    private String[] tabTitles = {
            ResUtils.getString(R.string.tech_tab_title_00),
            ResUtils.getString(R.string.tech_tab_title_11),
    };

    @Override
    protected void initData() {
        province = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        adapter = new RankingAdapter(items);
        // Six-column grid; the width of each row in columns comes from its bean through the lookup
        // below, so a span of 6 fills a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        listPaihangbang.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(final GridLayoutManager gridLayoutManager, final int viewType, final int position) {
                return items.get(position).getSpanSize();
            }
        });
        listPaihangbang.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        loadRankData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_paihangbang;
    }

    /**
     * Fills the header row from rankData, not from the row bean. A rank of 0 shows the no-rank
     * text; any other rank is shown as its number, so rank 5 shows "5".
     */
    private void bindMyRank(final BaseViewHolder baseViewHolder, ListMultipleBean bean) {
        final FrameLayout flRanking = (FrameLayout) baseViewHolder.getView(R.id.fl_ranking);
        final SegmentTabLayout tabLayout = (SegmentTabLayout) baseViewHolder.getView(R.id.tab_ranking);
        final CircleImageView headerImage = (CircleImageView) baseViewHolder.getView(R.id.avatar);
        final TextView rankScore = (TextView) baseViewHolder.getView(R.id.tv_rank_score);
        final TextView rankName = (TextView) baseViewHolder.getView(R.id.tv_rank_name);
        final TextView rankTime = (TextView) baseViewHolder.getView(R.id.tv_rank_time);
        final TextView tvRank = (TextView) baseViewHolder.getView(R.id.tv_rank);


        Glide.with(this)
                .load(rankData.getUserImg())
                .centerCrop()
                .placeholder(R.mipmap.default_user_header_icon)
                .error(R.mipmap.default_user_header_icon)
                .into(headerImage);

        rankName.setText(rankData.getUserName());
        rankTime.setText(rankData.getTime());
        rankScore.setText(rankData.getScore());


        if (rankData.getRank() == 0) {
            tvRank.setText(ResUtils.getString(R.string.lianxi_no_rank));
        } else {
            tvRank.setText(String.valueOf(rankData.getRank()));
        }

        // Tapping the header frame backs out of the host, which is cast to GradesActivity; the
        // guard skips this when the fragment is detached or the activity is finishing.
        flRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                ((GradesActivity) getActivity()).onBackPressed();
            }
        });

        // This page is tab 1, so the header always opens with that segment selected.
        tabLayout.setCurrentTab(1);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                if (position == 0 && getActivity() != null && !getActivity().isFinishing()) {
                    ((GradesActivity) getActivity()).selectPage(position);
                }
                // Selection is put back to 1 after any tap, so choosing tab 0 only asks the host
                // to change pages and the header keeps showing this page.
                tabLayout.setCurrentTab(1);
            }

            @Override
            public void onTabReselect(final int position) {

            }
        });

        tabLayout.setTabData(tabTitles);

    }

    /**
     * Fills one entry row. The bean index is 0-based: indexes 0, 1 and 2 show medal icons in place
     * of the number, and any other index shows index + 1, so index 3 shows "4".
     */
    private void bindRankItem(BaseViewHolder baseViewHolder, ListMultipleBean bean) {
        final ImageView rankIcon = (ImageView) baseViewHolder.getView(R.id.iv_rank_icon);
        final TextView rankIndex = (TextView) baseViewHolder.getView(R.id.iv_rank_index);
        final CircleImageView headerImage = (CircleImageView) baseViewHolder.getView(R.id.iv_rank_avatar);
        final TextView rankName = (TextView) baseViewHolder.getView(R.id.tv_rank_item_name);
        final TextView rankTime = (TextView) baseViewHolder.getView(R.id.tv_rank_item_time);
        final TextView rankScore = (TextView) baseViewHolder.getView(R.id.tv_rank_item_score);
        final View divider = baseViewHolder.getView(R.id.divider);


        if (bean.getIndex() == 0) {
            rankIcon.setVisibility(View.VISIBLE);
            rankIndex.setVisibility(View.INVISIBLE);
            rankIcon.setImageResource(R.mipmap.icon_paihangbang_no_1);
        } else if (bean.getIndex() == 1) {
            rankIcon.setVisibility(View.VISIBLE);
            rankIndex.setVisibility(View.INVISIBLE);
            rankIcon.setImageResource(R.mipmap.icon_paihangbang_no_2);
        } else if (bean.getIndex() == 2) {
            rankIcon.setVisibility(View.VISIBLE);
            rankIndex.setVisibility(View.INVISIBLE);
            rankIcon.setImageResource(R.mipmap.icon_paihangbang_no_3);
        } else {
            rankIcon.setVisibility(View.INVISIBLE);
            rankIndex.setVisibility(View.VISIBLE);
            rankIndex.setText(String.valueOf(bean.getIndex() + 1));
        }

        final List<GradesSortBean.ScoreRankBean> scoreRank = rankData.getScoreRank();

        // The divider is hidden only under the last entry, found by comparing the index with the
        // size of rankData's score list; with 3 entries, index 2 has no divider.
        if (bean.getIndex() == scoreRank.size() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // The object was stored by showRankData as the matching entry of the score list.
        final GradesSortBean.ScoreRankBean bean1 = (GradesSortBean.ScoreRankBean) bean.getObject();

        Glide.with(this)
                .load(bean1.getUserImg())
                .centerCrop()
                .placeholder(R.mipmap.default_user_header_icon)
                .error(R.mipmap.default_user_header_icon)
                .into(headerImage);

        rankName.setText(bean1.getUserName());
        rankTime.setText(bean1.getTime());
        rankScore.setText(bean1.getScore());

        rankScore.setText(bean1.getScore());
    }

    /**
     * Shows the no-ranking text and hides the tip's button, because this row offers no action.
     */
    private void bindEmptyItem(final BaseViewHolder baseViewHolder, final ListMultipleBean bean) {


        final LinearLayout llEmptyTip = (LinearLayout) baseViewHolder.getView(R.id.ll_no_data);
        final TextView tvEmptyTip = (TextView) baseViewHolder.getView(R.id.tv_no_data);
        final TextView tvEmptyTip2 = (TextView) baseViewHolder.getView(R.id.btn_no_data);

        llEmptyTip.setVisibility(View.VISIBLE);


        tvEmptyTip2.setVisibility(View.GONE);
        tvEmptyTip.setText(ResUtils.getString(R.string.no_paiming_data));

    }


    @OnClick(R.id.ll_paihangbang_bottom)
    public void onViewClicked(final View view) {
        final Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.ll_paihangbang_bottom:
                // Opens the mock exam only when either hasVip check passes; otherwise it shows the
                // not-bought toast.
                if (hasVip(1) || hasVip(2)) {
                    openActivity(StartMoniKaoshiActivity.class);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.toast_no_bought));
                }
                break;
        }
    }

    private void onReloadClicked(View v) {
        loadRankData();
    }

    /**
     * Stores the response, then either builds rows or shows the error state. With three score
     * entries, items gains one header row and three entry rows indexed 0 to 2. With a null or
     * empty score list it gains the header row and one empty-tip row.
     */
    private void showRankData(GradesSortBean bean) {

        this.rankData = bean;
        if (rankData != null) {
            listPaihangbang.setVisibility(View.VISIBLE);
            llPaihangbangBottom.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);

            // header item: the user's own rank
            final ListMultipleBean bean1 = new ListMultipleBean<>(1, 6);
            items.add(bean1);
            final List<GradesSortBean.ScoreRankBean> scoreRank = rankData.getScoreRank();
            if (scoreRank != null && scoreRank.size() > 0) {

                for (int i = 0; i < scoreRank.size(); i++) {
                    final ListMultipleBean bean2 = new ListMultipleBean<>(2, 6);
                    bean2.setIndex(i);
                    bean2.setObject(scoreRank.get(i));
                    items.add(bean2);
                }
                adapter.notifyDataSetChanged();
            } else {
                final ListMultipleBean bean2 = new ListMultipleBean<>(3, 6);
                items.add(bean2);
                adapter.notifyDataSetChanged();
            }

        } else {
            listPaihangbang.setVisibility(View.GONE);
            llPaihangbangBottom.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.icon_no_net);
            tvNoData.setText(ResUtils.getString(R.string.check_net));
            btnNoData.setText(ResUtils.getString(R.string.reload));

            // The reload button repeats the whole request, including the loading indicator.
            btnNoData.setOnClickListener(view -> onReloadClicked(view));
        }

    }

    /**
     * Sends level and province under the keys "level" and "proviceId", as the server expects them.
     * The request runs on the io scheduler and its result is delivered on the main thread, so the
     * views can be touched there.
     */
    private void loadRankData() {
        showLoading(ResUtils.getString(R.string.loading));

        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("proviceId", province);

        ApiClient.getInstance().getApi().getGradesSort(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GradesSortBean>>() {
                    @Override
                    public void onNext(BaseBean<GradesSortBean> bean) {
                        super.onNext(bean);
                        hideLoading();
                        // A response whose data is null ends in the same error state as a failed
                        // request.
                        showRankData(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        hideLoading();
                        // On failure, null is passed on purpose, so that showRankData shows the
                        // network error and reload prompt.
                        showRankData(null);
                    }
                });
    }

    /**
     * Maps row types 1, 2 and 3 to their layouts; convert dispatches on the holder's view type to
     * the matching binder, and a type that is not listed is left unbound.
     */
    private class RankingAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public RankingAdapter(final List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_my_rank);
            addItemType(2, R.layout.item_paihangbang_rank_item);
            addItemType(3, R.layout.layout_empty_data);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, final ListMultipleBean item) {
            switch (helper.getItemViewType()) {
                case 1:
                    bindMyRank(helper, item);
                    break;
                case 2:
                    bindRankItem(helper, item);
                    break;
                case 3:
                    bindEmptyItem(helper, item);
                    break;
            }

        }

        @Override
        public int getItemCount() {
            // Returns the superclass count unchanged.
            int count = super.getItemCount();
            return count;
        }
    }


}
