/*
 * Shows a full-width list of either recommended products or recommended schools, chosen by an
 * integer in the fragment arguments. initView reads that integer and attaches the shared items
 * list to a six-column grid adapter. initData, or loadData, fetches the matching list through
 * ApiClient on an IO thread, copies the result into products or schools on the main thread, and
 * rebuilds items from it. When the list ends up empty, a single header row is shown instead; for
 * schools it offers a button into the sign-up flow. The row-binding methods sit on the fragment so
 * they can read listType and selectedCity and use the fragment's navigation helpers.
 */
package com.zenreria.app.hzkjhg.ui.fragment.baoming;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.mainProduct.MainProductBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.MainSchoolBean;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.ChangkaoKemuDetailActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.PersonBaomingActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.TuijianJigouDetailActivity;
import com.zenreria.app.hzkjhg.view.RatingBars;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;
import utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import observer.BaseObserver;

public class ChangkaoTuijianFragment extends BaseFragment {
    @BindView(R.id.list_changkao_tuijian)
    RecyclerView listChangkaoTuijian;

    /**
     * Built in initView over the same items instance, so the refresh methods only change items and
     * then call notifyDataSetChanged.
     */
    private ChangkaoAdapter adapter;
    private ArrayList<ListMultipleBean> items = new ArrayList<>();

    // 1 shows products, any other value shows schools
    private int listType = -1;

    /**
     * Parsed again from preferences on every load; product rows read its city name when they are
     * bound.
     */
    private SelectCityBean selectedCity;
    /**
     * Holds the last successful product response; it is not cleared on error, so a failed reload
     * redraws the earlier rows.
     */
    private ArrayList<MainProductBean> products = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_changkao_tuijian;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of 1 applies only when arguments exist but lack this key; with no
            // arguments at all, listType stays -1 and the school list is used.
            listType = bundle.getInt("typeChangkaoTuijian", 1);
        }
        adapter = new ChangkaoAdapter(items);
        // Six spans per row; every row built in this class is given a span of 6, so each one fills
        // the whole width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        listChangkaoTuijian.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Looks up the span from the backing list by adapter position, so items must stay
                // in step with what the adapter shows.
                return items.get(position).getSpanSize();
            }
        });
        listChangkaoTuijian.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (listType == 1) {
            loadProducts();
        } else {
            loadSchools();
        }
    }

    /**
     * Same branching as initData, exposed so other code can ask the fragment to fetch its list
     * again.
     */
    public void loadData() {
        if (listType == 1) {
            loadProducts();
        } else {
            loadSchools();
        }
    }

    private void refreshProductItems() {
        // Cleared first so each refresh replaces the rows instead of appending to them.
        items.clear();
        if (products.size() > 0) {
            for (MainProductBean product : products) {
                ListMultipleBean tuijianItem = new ListMultipleBean(ChangkaoAdapter.ITEM_PRODUCT, 6);
                tuijianItem.setObject(product);
                items.add(tuijianItem);
            }
        } else {
            // With no products, one header row stands in for the list; bindHeaderItem gives it the
            // product title and no action button.
            ListMultipleBean headerItem = new ListMultipleBean(ChangkaoAdapter.ITEM_HEADER, 6);
            items.add(headerItem);
        }
        adapter.notifyDataSetChanged();
    }

    private void refreshSchoolItems() {
        items.clear();
        // Mirrors refreshProductItems: one row per school, or a single header row with the sign-up
        // button when there are none.
        if (schools.size() > 0) {
            for (MainSchoolBean school : schools) {
                ListMultipleBean tuijianItem = new ListMultipleBean(ChangkaoAdapter.ITEM_TUIJIAN_SCHOOL, 6);
                tuijianItem.setObject(school);
                items.add(tuijianItem);
            }
        } else {
            ListMultipleBean headerItem = new ListMultipleBean(ChangkaoAdapter.ITEM_HEADER, 6);
            items.add(headerItem);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Holds the last successful school response and, like products, is left unchanged on error.
     */
    private ArrayList<MainSchoolBean> schools = new ArrayList<>();

    private void loadProducts() {
        String strCity;
        strCity = SpUtils.getString("select_city_data", "");
        // Parses the city JSON saved under "select_city_data"; the product request does not send
        // it, but product rows show its city name.
        selectedCity = JsonUtils.fromJson(strCity, SelectCityBean.class);
        Map<String, Object> params = new HashMap<>();
        // The only filter sent for products is applyType with the value 2.
        params.put("applyType", 2);
        ApiClient.getInstance().getApiService().getProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<MainProductBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<MainProductBean>> bean) {
                        super.onNext(bean);
                        // Replaced as a whole on each success; a null data field leaves the list
                        // empty, which later shows the header row.
                        products.clear();
                        ArrayList<MainProductBean> datas = bean.getData();
                        if (datas != null) {
                            products.addAll(datas);
                        }
                        refreshProductItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Redraws from whatever products already holds, so earlier rows stay on
                        // screen, or the header shows if nothing has loaded yet.
                        refreshProductItems();
                    }
                });
    }

    private void loadSchools() {
        String strCity;
        strCity = SpUtils.getString("select_city_data", "");
        selectedCity = JsonUtils.fromJson(strCity, SelectCityBean.class);
        Map<String, Object> params = new HashMap<>();
        // Unlike the product request, the school query is filtered by the saved city id and its
        // county id sent as zoneId.
        params.put("cityId", selectedCity.getCityId());
        params.put("zoneId", selectedCity.getCountyId());
        ApiClient.getInstance().getApiService().getSchoolList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<MainSchoolBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<MainSchoolBean>> bean) {
                        super.onNext(bean);
                        schools.clear();
                        ArrayList<MainSchoolBean> datas = bean.getData();
                        if (datas != null) {
                            schools.addAll(datas);
                        }
                        refreshSchoolItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As with products, a failure redraws from the schools kept from the last
                        // success.
                        refreshSchoolItems();
                    }
                });
    }


    /**
     * Maps each item's type to a layout and sends binding to the fragment's bind methods, which
     * read the fragment's state.
     */
    private class ChangkaoAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        /**
         * These type values must match the types given to ListMultipleBean in the refresh methods,
         * or rows get no layout or binding.
         */
        public static final int ITEM_PRODUCT = 1;
        public static final int ITEM_TUIJIAN_SCHOOL = 2;
        public static final int ITEM_HEADER = 3;

        public ChangkaoAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(ITEM_PRODUCT, R.layout.item_changkao_product);
            addItemType(ITEM_TUIJIAN_SCHOOL, R.layout.item_changkao_tuijian_school);
            addItemType(ITEM_HEADER, R.layout.item_changkao_tuijian_header);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ListMultipleBean multipleItem) {
            // Switches on the holder's view type, which comes from the item's type; a type not
            // listed here is left unbound.
            int type = baseViewHolder.getItemViewType();
            switch (type) {
                case ITEM_PRODUCT:
                    bindProductItem(baseViewHolder, multipleItem);
                    break;
                case ITEM_TUIJIAN_SCHOOL:
                    bindSchoolItem(baseViewHolder, multipleItem);
                    break;
                case ITEM_HEADER:
                    bindHeaderItem(baseViewHolder, multipleItem);
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Fills a product card with its image, title, the selected city name, class size and price,
     * and opens the product detail page on tap.
     */
    private void bindProductItem(BaseViewHolder baseViewHolder, ListMultipleBean multipleItem) {
        CardView cardItemProduct = baseViewHolder.getView(R.id.card_item_product);
        ImageView imgItemCover = baseViewHolder.getView(R.id.img_item_cover);
        TextView tvItemTitle = baseViewHolder.getView(R.id.tv_item_title);
        TextView tvItemArea = baseViewHolder.getView(R.id.tv_item_area);
        TextView tvItemCount = baseViewHolder.getView(R.id.tv_item_count);
        TextView tvItemPrice = baseViewHolder.getView(R.id.tv_item_price);
        MainProductBean product = (MainProductBean) multipleItem.getObject();
        // Rows of this type are only built after loadProducts, which runs only when listType is 1,
        // so the list image is the one used.
        if (listType == 1) {
            Glide.with(getActivity())
                    .load(product.getListImg())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_loading_less)
                    .error(R.mipmap.icon_loading_less)
                    .into(imgItemCover);
        } else {
            Glide.with(getActivity())
                    .load(product.getDetaiBannerList().get(0))
                    .centerCrop()
                    .placeholder(R.mipmap.icon_loading_less)
                    .error(R.mipmap.icon_loading_less)
                    .into(imgItemCover);
        }
        tvItemTitle.setText(product.getTitle());
        // The area shown is the user's selected city, not a value from the product.
        tvItemArea.setText(selectedCity.getCityName());
        // The "##" placeholder in the class-size string is replaced by the product's num, so a num
        // of 30 turns "## people" into "30 people".
        tvItemCount.setText(ResUtils.getString(R.string.changkao_product_class_size).replace("##", String.valueOf(product.getNum())));
        tvItemPrice.setText(DateUtils.formatMoney(product.getPrice()));
        cardItemProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The detail screen gets the product id as a string under the key "id".
                bundle.putString("id", String.valueOf(product.getId()));
                openActivity(ChangkaoKemuDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Fills a school card with its VIP badge, rating, review count, rank, image, shortened name,
     * up to three tags, address and price, and opens its detail page on tap.
     */
    private void bindSchoolItem(BaseViewHolder baseViewHolder, ListMultipleBean multipleItem) {
        CardView cardItemSchool = baseViewHolder.getView(R.id.card_item_school);
        ImageView imgItemCover = baseViewHolder.getView(R.id.img_school_cover);
        TextView tvItemTitle = baseViewHolder.getView(R.id.tv_school_title);
        TextView tvItemTitle1 = baseViewHolder.getView(R.id.tv_item_title1);
        TextView tvItemTitle2 = baseViewHolder.getView(R.id.tv_item_title2);
        TextView tvItemTitle3 = baseViewHolder.getView(R.id.tv_item_title3);
        TextView tvItemAddress = baseViewHolder.getView(R.id.tv_item_address);
        TextView tvItemPrice = baseViewHolder.getView(R.id.tv_school_price);
        TextView tvItemVip = baseViewHolder.getView(R.id.tv_item_vip);
        TextView tvItemPingjia = baseViewHolder.getView(R.id.tv_item_pingjia);
        TextView tvItemScore = baseViewHolder.getView(R.id.tv_item_score);
        TextView tvItemPaiming = baseViewHolder.getView(R.id.tv_item_paiming);
        RatingBars schoolRatingBar = baseViewHolder.getView(R.id.school_rating_bar);
        MainSchoolBean school = (MainSchoolBean) multipleItem.getObject();
        // Each visibility is set in both branches because recycled holders keep the state left by
        // an earlier school.
        if (school.getIsVip() == 1) {
            tvItemVip.setVisibility(View.VISIBLE);
        } else {
            tvItemVip.setVisibility(View.GONE);
        }
        schoolRatingBar.setStar(school.getScore());
        tvItemScore.setText("" + school.getScore());
        // A count of 0 hides the review label; otherwise the count is followed by the Chinese word
        // for reviews, e.g. 12 gives "12条评价".
        if (school.getCommentNum() == 0) {
            tvItemPingjia.setVisibility(View.GONE);
        } else {
            tvItemPingjia.setVisibility(View.VISIBLE);
            tvItemPingjia.setText(school.getCommentNum() + "条评价");
        }
        // A rank of 0 means no rank is shown; rank 3 gives "综合排名第3名", i.e. ranked third overall.
        if (school.getRank() == 0) {
            tvItemPaiming.setVisibility(View.GONE);
        } else {
            tvItemPaiming.setVisibility(View.VISIBLE);
            tvItemPaiming.setText("综合排名第" + school.getRank() + "名");
        }
        Glide.with(getActivity())
                .load(school.getListImg())
                .centerCrop()
                .placeholder(R.mipmap.icon_loading_less)
                .error(R.mipmap.icon_loading_less)
                .into(imgItemCover);
        String name = school.getTitle();
        // Titles longer than nine characters keep their first eight plus "...": a 10-character
        // name shows as 8 characters and an ellipsis, while a 9-character name is shown whole.
        if (name.length() > 9) {
            name = name.substring(0, 8) + "...";
        }
        tvItemTitle.setText(name);
        // All tag slots are reset before filling; the first uses INVISIBLE, so it keeps its space
        // when there are no tags, while the other two collapse with GONE.
        tvItemTitle1.setVisibility(View.INVISIBLE);
        tvItemTitle2.setVisibility(View.GONE);
        tvItemTitle3.setVisibility(View.GONE);
        // Only the first three tags are shown; a null list leaves every slot hidden.
        List<String> schoolTags = school.getTagList();
        if (schoolTags != null) {
            if (schoolTags.size() >= 1) {
                tvItemTitle1.setVisibility(View.VISIBLE);
                tvItemTitle1.setText(schoolTags.get(0));
            }
            if (schoolTags.size() >= 2) {
                tvItemTitle2.setVisibility(View.VISIBLE);
                tvItemTitle2.setText(schoolTags.get(1));
            }
            if (schoolTags.size() >= 3) {
                tvItemTitle3.setVisibility(View.VISIBLE);
                tvItemTitle3.setText(schoolTags.get(2));
            }
        }
        tvItemAddress.setText(school.getAddress());
        tvItemPrice.setText(school.getPrice());
        cardItemSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The detail screen gets the whole school serialized to JSON under "data", not
                // just its id.
                bundle.putString("data", JsonUtils.toJson(school));
                openActivity(TuijianJigouDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Fills the single row shown in place of an empty list; its title and button depend on which
     * list this fragment shows.
     */
    private void bindHeaderItem(BaseViewHolder baseViewHolder, ListMultipleBean multipleItem) {
        LinearLayout llHeaderItem = baseViewHolder.getView(R.id.ll_header_item);
        ImageView imgHeaderCover = baseViewHolder.getView(R.id.img_header_cover);
        TextView tvHeaderTitle = baseViewHolder.getView(R.id.tv_header_title);
        TextView tvHeaderAction = baseViewHolder.getView(R.id.tv_header_action);
        llHeaderItem.setVisibility(View.VISIBLE);
        imgHeaderCover.setImageResource(R.mipmap.icon_sysjg);
        // In product mode the header has only a title, and returning here skips setting up the
        // action button.
        if (listType == 1) {
            tvHeaderTitle.setText(ResUtils.getString(R.string.tuijian_product_header_title));
            tvHeaderAction.setVisibility(View.GONE);
            return;
        }
        tvHeaderTitle.setText(ResUtils.getString(R.string.changkao_tuijian_header_title));
        tvHeaderAction.setVisibility(View.VISIBLE);
        tvHeaderAction.setText(ResUtils.getString(R.string.toubao_shenqing));
        tvHeaderAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users go to PersonBaomingActivity with typeGerenTuantiBaoming and
                // submitType both set to 1; others are sent to the login screen first.
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("typeGerenTuantiBaoming", 1);
                    bundle.putInt("submitType", 1);
                    openActivity(PersonBaomingActivity.class, bundle);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });
    }
}
