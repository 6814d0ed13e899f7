/*
 * Lists paged user reviews of the current product in a six-column grid, with a single empty or
 * error row when there is nothing to show. lazyLoad and the retry button request page 1, while
 * loadReviews with refreshing true requests the next page. Responses arrive on the main thread:
 * page 1 replaces reviews and rebuilds items, and later pages append. An empty or failed later
 * page rolls pageNum back, so the next load-more asks for the same page again. loadingShown and
 * refreshing are set on each call and decide whether the dialog, the host's load-more or the
 * host's refresh is ended.
 */
package com.zenreria.app.hzkjhg.ui.fragment.subjectDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.LilunProductBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.PingjiaBean;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SubjectDetailActivity;
import com.zenreria.app.hzkjhg.view.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

public class SubjectDetailPingjiaFragment extends BaseFragment {


    @BindView(R.id.rlv_recyclerview)
    RecyclerView listSubjectDetail;
    /**
     * Grid rows given to the adapter and read by the span lookup; a review row holds its review as
     * the row object.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Every review loaded since the last page-1 response, in page order.
     */
    private ArrayList<PingjiaBean.DataBean> reviews = new ArrayList<>();
    private PingjiaAdapter adapter;
    private LilunProductBean product;
    /**
     * Set by each loadReviews call; true requests the next page, and that request's end calls
     * finishLoadMore.
     */
    private boolean refreshing;
    /**
     * Last requested page, 1-based; moved back by one when a later page is empty or fails.
     */
    private int pageNum;
    private boolean loadingShown;

    @Override
    protected int getLayoutId() {
        return 2131558564;
    }

    @Override
    protected void initData() {
        // product must be set on the host first, since its id is sent as pid with every request.
        product = ((SubjectDetailActivity) getActivity()).product;
        getArguments();

        adapter = new PingjiaAdapter(items);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        listSubjectDetail.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listSubjectDetail.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        loadReviews(true, false);
    }

    private class PingjiaAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public PingjiaAdapter(List<ListMultipleBean> data) {
            super(data);
            // Type 1 rows show a review and type 2 rows show the empty or error state.
            addItemType(1, 2131558611);
            addItemType(2, 2131558610);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            // Dispatches on view type; a type other than 1 or 2 leaves the holder unbound.
            switch (holder.getItemViewType()) {
                case 1:
                    bindStateItem(holder, item);
                    break;
                case 2:
                    bindStateItem2(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Binds one review row from the PingjiaBean.DataBean stored as the row object; the avatar
     * shows the same placeholder while loading and on failure.
     */
    private void bindStateItem(BaseViewHolder holder, ListMultipleBean item) {
        CircleImageView img = holder.getView(R.id.img_pingjia);
        TextView tvName = holder.getView(R.id.tv_name);
        RatingBars rb = holder.getView(R.id.rb_score);
        TextView tvStateType = holder.getView(R.id.tv_state_type);
        TextView tvDes = holder.getView(R.id.tv_des);

        PingjiaBean.DataBean review = (PingjiaBean.DataBean) item.getObject();
        Glide.with(this).load(review.getUserPic())
                .centerCrop()
                .placeholder(2131689702)
                .error(2131689702)
                .into(img);
        tvName.setText(review.getUserName());
        rb.setStar(Float.valueOf(review.getEvaluate()));
        tvStateType.setText(review.getCreateTime());
        tvDes.setText(review.getContent());

    }

    private void bindStateItem2(BaseViewHolder holder, ListMultipleBean item) {
        LinearLayout llNoDataView = holder.getView(R.id.ll_recyclerview_nodata);
        ImageView ivNoData = holder.getView(R.id.iv_recyclerview_nodata);
        TextView tvNoData = holder.getView(R.id.tv_recyclerview_no_data);
        TextView btnNoData = holder.getView(R.id.btn_recyclerview_no_data);
        llNoDataView.setVisibility(View.VISIBLE);
        // A no-data row shows a plain empty state; otherwise it is an error row with a retry
        // button.
        if (item.isNoData()) {
            ivNoData.setImageResource(2131689587);
            tvNoData.setText(ResUtils.getString(2131886650));
            btnNoData.setVisibility(View.GONE);
        } else {
            ivNoData.setImageResource(2131689586);
            tvNoData.setText(ResUtils.getString(2131886646));
            btnNoData.setVisibility(View.VISIBLE);
            btnNoData.setText(ResUtils.getString(2131886709));
            btnNoData.setOnClickListener(view -> onRetryClicked(view));
        }
    }

    /**
     * Retry always goes back to page 1 with the loading dialog.
     */
    private void onRetryClicked(View view) {
        loadReviews(true, false);
    }


    public void loadReviews(boolean isShow, boolean refreshing) {
        loadingShown = isShow;
        this.refreshing = refreshing;
        if (isShow) {
            showLoading(ResUtils.getString(2131886495));
        }
        // Loading more requests the next page; otherwise start again from the first page
        if (this.refreshing) {
            // After pages 1 and 2 have loaded, a load-more asks for page 3.
            pageNum++;
        }else{
            pageNum = 1;
        }
        String city = SpUtils.getString("select_city_data", "");
        SelectCityBean cityBean = JsonUtils.fromJson(city, SelectCityBean.class);
        String subject = SpUtils.getString("select_subjcet_data", "");
        SelectSubjectBean subjectBean = JsonUtils.fromJson(subject, SelectSubjectBean.class);

        Map<String, Object> map = new HashMap<>();
        map.put("pid", product.getId());
        map.put("level", subjectBean.getLevel());
        map.put("num", pageNum);
        // Ten reviews per page; a short page is still appended, and only an empty page rolls
        // pageNum back.
        map.put("size", 10);
        ApiClient.getInstance().getApiService().getPingjiaList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PingjiaBean>>() {
                    @Override
                    public void onNext(BaseBean<PingjiaBean> pingjiaBeans) {
                        super.onNext(pingjiaBeans);
                        // Only one indicator is ended: the dialog if this call showed it,
                        // otherwise the host's load-more or refresh.
                        if (loadingShown) {
                            hideLoading();
                        }else {
                            if (SubjectDetailPingjiaFragment.this.refreshing) {
                                ((SubjectDetailActivity) getActivity()).finishLoadMore();
                            } else {
                                ((SubjectDetailActivity) getActivity()).finishRefresh();
                            }
                        }
                        // data stays null when the response has no PingjiaBean, and is handled
                        // like an empty page.
                        List<PingjiaBean.DataBean> data = null;
                        if (pingjiaBeans.getData() != null) {
                            data = pingjiaBeans.getData().getData();
                        }
                        // Page 1 rebuilds everything: 3 reviews give three type-1 rows with
                        // indexes 0 to 2, and none gives one type-2 row marked as no data.
                        if (pageNum == 1) {
                            reviews.clear();
                            if (data != null && data.size() > 0) {
                                reviews.addAll(data);
                            }

                            items.clear();
                            if (reviews.size() > 0) {
                                for (int i = 0; i < reviews.size(); i++) {
                                    ListMultipleBean item = new ListMultipleBean(1, 6);
                                    item.setIndex(i);
                                    item.setObject(reviews.get(i));
                                    items.add(item);
                                }
                            } else {
                                ListMultipleBean item = new ListMultipleBean(2, 6);
                                item.setNoData(true);
                                items.add(item);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Later pages append one row per new review, and each row index counts
                            // from 0 within that page.
                            if (data != null && data.size() > 0) {
                                reviews.addAll(data);
                                for (int i = 0; i < data.size(); i++) {
                                    ListMultipleBean item = new ListMultipleBean(1, 6);
                                    item.setIndex(i);
                                    item.setObject(data.get(i));
                                    items.add(item);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Undoes the increment so the next load-more asks for this page
                                // again; pageNum 3 with no data goes back to 2.
                                pageNum--;
                                ToastUtils.show(ResUtils.getString(2131886651));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingShown) {
                            hideLoading();
                        }else {
                            if (SubjectDetailPingjiaFragment.this.refreshing) {
                                ((SubjectDetailActivity) getActivity()).finishLoadMore();
                            } else {
                                ((SubjectDetailActivity) getActivity()).finishRefresh();
                            }
                        }
                        // A failed first page replaces the list with one error row (noData false),
                        // which binds with a retry button.
                        if (pageNum == 1) {
                            items.clear();
                            ListMultipleBean item = new ListMultipleBean(2, 6);
                            item.setNoData(false);
                            items.add(item);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A failed later page keeps the rows already shown and only moves
                            // pageNum back.
                            pageNum--;
                            ToastUtils.show(ResUtils.getString(2131886646));
                        }
                    }
                });
    }
}
