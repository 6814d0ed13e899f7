/*
 * Shows one product-detail card in a six-column grid. initData takes the product from the host
 * SubjectDetailActivity, builds the adapter over items and adds a single type-1 row. When that row
 * is bound, bindDetailItem fills in the title, the formatted price and the buy count, then
 * downloads the detail image with Glide to a file and passes it to a SubsamplingScaleImageView at
 * a computed starting scale. The adapter can also show a type-2 empty-state row, but initData adds
 * only the type-1 row. The adapter and the span lookup both read items, so they must share that
 * one list.
 */
package com.zenreria.app.hzkjhg.ui.fragment.subjectDetail;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.LilunProductBean;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SubjectDetailActivity;

import utils.DateUtils;
import utils.ResUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SubjectDetailJieshaoFragment extends BaseFragment {

    @BindView(R.id.rlv_recyclerview)
    RecyclerView listSubjectDetail;
    /**
     * Backing list given to the adapter and read by the span lookup; rows added here appear only
     * after notifyDataSetChanged.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private JieshaoAdapter adapter;
    /**
     * Copied from the host activity in initData; bindDetailItem dereferences it, so the activity
     * must set it before this fragment's initData runs.
     */
    private LilunProductBean product;

    @Override
    protected int getLayoutId() {
        return 2131558564;
    }

    @Override
    protected void initData() {
        // The cast requires SubjectDetailActivity as host; any other activity throws
        // ClassCastException here.
        product = ((SubjectDetailActivity) getActivity()).product;
        getArguments();

        adapter = new JieshaoAdapter(items);
        // Six spans per line; a row with span size 6 fills a whole line, while one with span size
        // 3 would take half.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        listSubjectDetail.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // position indexes items directly, which works because items is also the adapter's
                // data list.
                return items.get(position).getSpanSize();
            }
        });
        listSubjectDetail.setAdapter(adapter);

        // The row bean carries only type and span; bindDetailItem fills the card from product, not
        // from this bean.
        ListMultipleBean item = new ListMultipleBean(1, 6);
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {

    }

    private class JieshaoAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public JieshaoAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, 2131558606);
            addItemType(2, 2131558610);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            // Dispatches on view type; a type other than 1 or 2 leaves the holder unbound.
            switch (holder.getItemViewType()) {
                case 1:
                    bindDetailItem(holder, item);
                    break;
                case 2:
                    bindNoDataItem(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    private void bindDetailItem(BaseViewHolder holder, ListMultipleBean item) {
        TextView title = holder.getView(R.id.tv_title);
        TextView money = holder.getView(R.id.tv_money);
        TextView buynum = holder.getView(R.id.tv_buynum);
        SubsamplingScaleImageView img = holder.getView(R.id.img_product_detail);

        title.setText(product.getTitle());
        money.setText(DateUtils.formatMoney(product.getMoney()));
        // Replaces every ## in the string resource with the buy count, so a count of 25 puts "25"
        // wherever ## appears.
        buynum.setText(ResUtils.getString(2131886804).replace("##", String.valueOf(product.getBuyNum())));
        // With no detail image URL, the image view is left empty.
        if (!TextUtils.isEmpty(product.getDetailImg())) {
            // downloadOnly fetches the image into a File instead of decoding a bitmap, because the
            // scale view reads the image from a file path itself.
            Glide.with(this).downloadOnly().load(product.getDetailImg())
                    .into( new CustomTarget<File>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull File resource,
                                                    @Nullable Transition<? super File> transition) {
                            // The starting zoom comes from the downloaded file together with the
                            // screen width and height.
                            float scale = DateUtils.getImageScale(resource.getAbsolutePath(), DateUtils.getScreenWidth(), DateUtils.getScreenHeight());
                            // The user can zoom in up to 2 above the starting scale; a scale of
                            // 0.5 allows zoom from 0.5 to 2.5.
                            img.setMaxScale(scale+2.0f);
                            // SCALE_TYPE_CUSTOM makes the view honour the setMinScale value, so it
                            // cannot zoom out below the starting scale.
                            img.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                            img.setMinScale(scale);
                            // Opens at the computed scale with centre (0,0) and orientation 0.
                            img.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
                        }
                    });
        }
    }

    /**
     * Shows the empty-state view with its button hidden; the item argument is not read.
     */
    private void bindNoDataItem(BaseViewHolder holder, ListMultipleBean item) {
        LinearLayout llNoDataView = holder.getView(R.id.ll_recyclerview_nodata);
        ImageView ivNoData = holder.getView(R.id.iv_recyclerview_nodata);
        TextView tvNoData = holder.getView(R.id.tv_recyclerview_no_data);
        TextView btnNoData = holder.getView(R.id.btn_recyclerview_no_data);
        llNoDataView.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(2131689672);
        tvNoData.setText(ResUtils.getString(2131886650));
        btnNoData.setVisibility(View.GONE);
    }
}
