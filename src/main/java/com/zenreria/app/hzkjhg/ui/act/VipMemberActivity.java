/*
 * Shows the membership purchase screen. It reads the stored exam level, subject and city from
 * preferences, fetches the product list for that level and province, and lays out one, two or
 * three plan cards depending on how many products come back. Tapping a card calls selectProduct,
 * which enlarges that card, shrinks the others, rewrites the button prices and records
 * selectedProduct and selectedIndex. The payment click, the back-press dialog and the dialog's
 * confirm button all read those two fields, so they hold nothing until the first successful load.
 * A PAY_RESULT event opens the member page and closes this screen.
 */
package com.zenreria.app.hzkjhg.ui.act;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.vip.ProductVipBean;
import com.zenreria.app.hzkjhg.view.dialog.VipReturnDialog;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;
import utils.DateUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import event.MessageEvent;

import api.ApiClient;

import org.greenrobot.eventbus.ThreadMode;

import observer.BaseObserver;

/**
 * Views are bound by ButterKnife through BaseActivity. Cards 1 to 3 map to productList indexes 0
 * to 2, and each card has its own title, price, time and description text view.
 */
public class VipMemberActivity extends BaseActivity {

    @BindView(2131362271)
    TextView btnNoData;
    @BindView(2131362056)
    TextView btnVipMemberMiddle;
    @BindView(2131362057)
    TextView btnVipMemberSubmit;
    @BindView(2131362270)
    ImageView ivNoData;
    @BindView(2131362172)
    ImageView ivVipmemberTop1;
    @BindView(2131362173)
    ImageView ivVipmemberTop2;
    @BindView(2131362379)
    ConstraintLayout layoutChangkaokemuDetailDataContainer;
    @BindView(2131362306)
    LinearLayout llNoData;
    @BindView(2131362363)
    LinearLayout llTag4;
    @BindView(R.id.ll_vipmember_container_select1)
    LinearLayout llVipmemberContainerSelect1;
    @BindView(R.id.ll_vipmember_container_select2)
    LinearLayout llVipmemberContainerSelect2;
    @BindView(R.id.ll_vipmember_container_select3)
    LinearLayout llVipmemberContainerSelect3;
    @BindView(R.id.ll_vipmember_middle)
    LinearLayout llVipmemberMiddle;
    @BindView(R.id.ll_vipmember_step4)
    LinearLayout llVipmemberStep4;
    @BindView(2131362103)
    TextView mTvTag;
    @BindView(2131362300)
    TextView tvHuiyuan;
    @BindView(R.id.tv_monikao)
    TextView tvMonikao;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_shou1)
    TextView tvShou1;
    @BindView(R.id.tv_shou2)
    TextView tvShou2;
    @BindView(R.id.tv_shou3)
    TextView tvShou3;
    @BindView(R.id.tv_shou4)
    TextView tvShou4;
    @BindView(R.id.tv_shou5)
    TextView tvShou5;
    @BindView(2131362263)
    TextView tvTag1;
    @BindView(2131362264)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_vipmember_desc_select1)
    TextView tvVipmemberDescSelect1;
    @BindView(R.id.tv_vipmember_desc_select2)
    TextView tvVipmemberDescSelect2;
    @BindView(R.id.tv_vipmember_desc_select3)
    TextView tvVipmemberDescSelect3;
    @BindView(R.id.tv_vipmember_price_select1)
    TextView tvVipmemberPriceSelect1;
    @BindView(R.id.tv_vipmember_price_select2)
    TextView tvVipmemberPriceSelect2;
    @BindView(R.id.tv_vipmember_price_select3)
    TextView tvVipmemberPriceSelect3;
    @BindView(R.id.tv_vipmember_time_select1)
    TextView tvVipmemberTimeSelect1;
    @BindView(R.id.tv_vipmember_time_select2)
    TextView tvVipmemberTimeSelect2;
    @BindView(R.id.tv_vipmember_time_select3)
    TextView tvVipmemberTimeSelect3;
    @BindView(R.id.tv_vipmember_title_select1)
    TextView tvVipmemberTitleSelect1;
    @BindView(R.id.tv_vipmember_title_select2)
    TextView tvVipmemberTitleSelect2;
    @BindView(R.id.tv_vipmember_title_select3)
    TextView tvVipmemberTitleSelect3;

    /**
     * Taken from the "way" intent extra in initView. Bundle.getInt returns 0 when an extras bundle
     * exists without that key, so the value is 1 only when there are no extras or the extra is 1.
     * It only chooses between two top images, and only in the compensation case.
     */
    private int way = 1;

    /**
     * Read from the "join_exam_level" preference, with -1 when it is absent. Only 888 and 889
     * switch tvMonikao to the two-times-80 wording.
     */
    private int joinExamLevel;
    /**
     * Cleared and refilled on every successful load, so a retry replaces the old products and
     * never adds to them. Index i feeds card i+1.
     */
    private ArrayList<ProductVipBean> productList=new ArrayList<>();
    /**
     * Null until products load. It is set either directly in the single-product branch of
     * updateProductLayout or by selectProduct. The payment and dialog paths check it for null
     * before using it.
     */
    private ProductVipBean selectedProduct;
    /**
     * Passed to the back dialog together with selectedProduct. The single-product branch never
     * calls selectProduct, so this keeps its earlier value, which is 0 on a first load.
     */
    private int selectedIndex = 0; // 当前选中的索引，0表示第一个
    /**
     * Created lazily on the first back press and reused after that. onDestroy dismisses and
     * unbinds it.
     */
    private VipReturnDialog returnDialog;

    @Override
    protected int getLayoutId() {
        return 2131558475;
    }

    @Override
    protected void initView() {
        // Read before the request starts, so the exam-level text below does not depend on the
        // network result.
        joinExamLevel = SpUtils.getInt("join_exam_level", -1);

        // The prefix 开通前请阅读 is 6 characters long. The bracketed title plus its two brackets is 11,
        // which makes 17 in total. The span 6 to 17 therefore covers the whole bracketed agreement
        // title and leaves the prefix plain.
        SpannableStringBuilder spannable = new SpannableStringBuilder("开通前请阅读《焊工证宝典会员协议》");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // Opens the agreement in BaseWebViewActivity, passing "url" and "title" extras for
                // that screen to read.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/member_agreement.html");
                bundle.putString("title", "焊工证宝典会员协议");
                Intent intent = new Intent(VipMemberActivity.this, BaseWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Super is not called here, so ClickableSpan's default link color and underline
                // are dropped. Only this resource color is applied to the title.
                ds.setColor(getResources().getColor(2131099739));
            }
        }, 6, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHuiyuan.setText(spannable);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan and the
        // agreement link would not open.
        tvHuiyuan.setMovementMethod(LinkMovementMethod.getInstance());

        // The request runs asynchronously, so the rest of initView finishes first.
        // updateProductLayout later decides the visibility of ivVipmemberTop1, whose image is
        // chosen below. With three products it also overwrites the description text that is set
        // below for cards 2 and 3.
        loadProducts();
        if (joinExamLevel == 888 || joinExamLevel == 889) {
            tvMonikao.setText("连续2次80分以上拿证稳稳的");
        } else {
            tvMonikao.setText("连续3次88分以上拿证稳稳的");
        }

        // Extras are optional. Without them, way keeps its initial value of 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            way = bundle.getInt("way");
        }

        // The stored subject JSON is parsed again here just for its level. Only the four listed
        // level codes, combined with an "isOpenBaoguo" value of 1, show the compensation wording,
        // lines tvShou2 to tvShou5 and the compensation description on all three cards.
        String level = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel();
        if ("231".equals(level) || "232".equals(level) || "241".equals(level) || "252".equals(level)) {
            if (SpUtils.getInt("isOpenBaoguo", 0) == 1) {
                tvShou1.setText("vip服务有效期从您购买之日算起，有效期以您购买的套餐显示天数为准。会员考不过补偿申请需在会员服务期内申请才有效。");

                tvShou2.setVisibility(View.VISIBLE);
                tvShou3.setVisibility(View.VISIBLE);
                tvShou4.setVisibility(View.VISIBLE);
                tvShou5.setVisibility(View.VISIBLE);

                tvVipmemberDescSelect1.setText("考不过补偿50元");
                tvVipmemberDescSelect2.setText("考不过补偿50元");
                tvVipmemberDescSelect3.setText("考不过补偿50元");
                // way picks the top image only inside the compensation case. The two fallback
                // branches below always use the same single image.
                if (way == 1) {
                    ivVipmemberTop1.setImageResource(2131689544);
                } else {
                    ivVipmemberTop1.setImageResource(2131689846);
                }
            } else {
                // The fallback branches hide tvShou2 to tvShou5 and shorten tvShou1, so the
                // compensation lines appear only in the branch above.
                tvShou1.setText("vip服务有效期从您购买之日算起，有效期以您购买的套餐显示天数为准。");
                tvShou2.setVisibility(View.GONE);
                tvShou3.setVisibility(View.GONE);
                tvShou4.setVisibility(View.GONE);
                tvShou5.setVisibility(View.GONE);
                ivVipmemberTop1.setImageResource(2131689516);
            }
        } else {
            tvShou1.setText("vip服务有效期从您购买之日算起，有效期以您购买的套餐显示天数为准。");
            tvShou2.setVisibility(View.GONE);
            tvShou3.setVisibility(View.GONE);
            tvShou4.setVisibility(View.GONE);
            tvShou5.setVisibility(View.GONE);
            ivVipmemberTop1.setImageResource(2131689516);
        }
    }

    /**
     * 加载产品列表
     */
    private void loadProducts() {
        // The loading overlay shown here is hidden in both onNext and onError. A retry from the
        // error state shows it again.
        showLoading(ResUtils.getString(2131886495));
        
        // 获取选择的城市和科目信息
        SelectCityBean selectCityBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        
        Map<String, Object> map = new HashMap<>();
        // The request body carries the subject level and the province id under the keys "level"
        // and "proviceId", spelled as written.
        map.put("level", subjectBean.getLevel());
        map.put("proviceId", selectCityBean.getProvinceId());
        
        ApiClient.getInstance().getApiService().getVipProducts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<ProductVipBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<ProductVipBean>> t) {
                        // Hides the overlay first so that the empty and data layouts below become
                        // visible.
                        super.onNext(t);
                        hideLoading();
                        
                        // 清空现有产品列表
                        productList.clear();
                        
                        ArrayList<ProductVipBean> products = t.getData();
                        // A null or empty list goes to the empty state. Any other size goes to
                        // updateProductLayout, so that method always sees at least one product.
                        if (products != null && products.size() > 0) {
                            // 将API返回的产品数据添加到productList
                            productList.addAll(products);

                            updateProductLayout();
                        } else {
                            // 无数据时显示缺省头
                            showEmptyState();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failed request ends up in the retry layout, never the empty one.
                        hideLoading();
                        // 错误时显示缺省头
                        showLoadError();
                    }
                });
    }
    
    /**
     * 显示加载错误状态
     */
    private void showLoadError() {
        // Swaps the data container for the placeholder and shows a retry button. A new listener
        // replaces the old one on each error, and it calls loadProducts again, which shows the
        // loading overlay again.
        llNoData.setVisibility(View.VISIBLE);
        layoutChangkaokemuDetailDataContainer.setVisibility(View.GONE);
        tvNoData.setText(ResUtils.getString(2131886646));
        ivNoData.setImageResource(2131689586);
        btnNoData.setVisibility(View.VISIBLE);
        btnNoData.setText(ResUtils.getString(2131886709));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重试加载数据
                loadProducts();
            }
        });
    }
    
    /**
     * 显示空数据状态
     */
    private void showEmptyState() {
        // Unlike the error state, the empty state hides the button, so the user has no way to
        // reload from here.
        llNoData.setVisibility(View.VISIBLE);
        layoutChangkaokemuDetailDataContainer.setVisibility(View.GONE);
        tvNoData.setText(ResUtils.getString(2131886650));
        ivNoData.setImageResource(2131689587);
        btnNoData.setVisibility(View.GONE);
    }

    /**
     * 根据产品列表更新布局
     */
    private void updateProductLayout() {
        // 显示数据内容，隐藏缺省头
        llNoData.setVisibility(View.GONE);
        // Restores the data container that an earlier error or empty state may have hidden.
        layoutChangkaokemuDetailDataContainer.setVisibility(View.VISIBLE);
        
        // 隐藏所有容器
        llVipmemberContainerSelect1.setVisibility(View.GONE);
        llVipmemberContainerSelect2.setVisibility(View.GONE);
        llVipmemberContainerSelect3.setVisibility(View.GONE);
        ivVipmemberTop1.setVisibility(View.GONE);
        ivVipmemberTop2.setVisibility(View.GONE);
        // With exactly one product, no cards are shown and only top image 2 appears. Its bound id
        // is also one of the payment click ids in onViewClicked.
        if (productList.size() == 1) {
            ivVipmemberTop2.setVisibility(View.VISIBLE);
            ivVipmemberTop2.setImageResource(2131689518);

            SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
            // A value above 0 keeps the four-step tag. Otherwise step 4 is hidden and llTag4 shows
            // a three-step list instead.
            int isShowLilunVideo = SpUtils.getInt("is_show_lilun_video", 0);
            
            // 更新步骤标签中的文案
            if (isShowLilunVideo > 0) {
                mTvTag.setText("仅4步，高效学习理论，省时省力");
            } else {
                // 不显示理论视频时隐藏第四步
                llVipmemberStep4.setVisibility(View.GONE);
 
                mTvTag.setText(getString(2131886837));
                llTag4.setVisibility(View.VISIBLE);
                
                tvTag1.setText("第一步：理论精简题库");
                tvTag2.setText("第二步：真实考场模拟");
                tvTag3.setText("第三步：错题库、收藏夹");
            }
            
            // 重置布局边距
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llVipmemberMiddle.getLayoutParams();
            // The two- and three-product branches set a -52dp top margin. This reset keeps a later
            // single-product reload from inheriting it.
            layoutParams.setMargins(0,0, 0, 0);
            llVipmemberMiddle.setLayoutParams(layoutParams);
            
            // 默认选择第一个产品
            ProductVipBean product = productList.get(0);
            // Each button string has a "##" placeholder. It is replaced with whatever
            // DateUtils.formatMoney returns for the product's money.
            String btnText = ResUtils.getString(2131886835).replace("##", DateUtils.formatMoney(product.getMoney()));
            String btnSubText = ResUtils.getString(2131886864).replace("##",  DateUtils.formatMoney(product.getMoney()));
            
            // 更新按钮文本
            btnVipMemberMiddle.setText(btnText);
            btnVipMemberSubmit.setText(btnSubText);
            tvVipmemberTitleSelect1.setText(product.getTitle());

            // The product is assigned directly instead of through selectProduct, so card sizes,
            // fonts and selectedIndex are left untouched.
            selectedProduct = product;
            
        } else if (productList.size() == 2) {
            ivVipmemberTop1.setVisibility(View.VISIBLE);

            mTvTag.setText(getString(2131886838));
            llVipmemberStep4.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect1.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect2.setVisibility(View.VISIBLE);
            // 设置负间距
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llVipmemberMiddle.getLayoutParams();
            // dp2px converts -52dp to pixels for the negative top margin. The single-product
            // branch resets it to 0.
            layoutParams.setMargins(0, ResUtils.dp2px(-52), 0, 0); // 设置负上边距
            llVipmemberMiddle.setLayoutParams(layoutParams);
            
            // 获取两个产品信息
            ProductVipBean product1 = productList.get(0);
            ProductVipBean product2 = productList.get(1);
            
            // 设置第一个套餐信息
            tvVipmemberPriceSelect1.setText(product1.getMoney());
            // The "##" in the validity template is replaced with the product's validity as text.
            // For example, a validity of 30 puts "30" where "##" was.
            String validity1 = ResUtils.getString(2131886178).replace("##", String.valueOf(product1.getValidity()));
            tvVipmemberTimeSelect1.setText(validity1);
            tvVipmemberTitleSelect1.setText(product1.getTitle());
            
            // 设置第二个套餐信息
            tvVipmemberTitleSelect2.setText(product2.getTitle());
            tvVipmemberPriceSelect2.setText(product2.getMoney());
            String validity2 = ResUtils.getString(2131886178).replace("##", String.valueOf(product2.getValidity()));
            tvVipmemberTimeSelect2.setText(validity2);
            
            // 默认选择第二个套餐
            selectProduct(1);

        } else {
            // This branch handles three or more products, because empty lists never reach this
            // method. Only indexes 0 to 2 are displayed, and any further products are ignored.
            ivVipmemberTop1.setVisibility(View.VISIBLE);
            mTvTag.setText(getString(2131886838));
            llVipmemberStep4.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect1.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect2.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect3.setVisibility(View.VISIBLE);

            // 设置负间距
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llVipmemberMiddle.getLayoutParams();
            layoutParams.setMargins(0, ResUtils.dp2px(-52), 0, 0); // 设置负上边距
            llVipmemberMiddle.setLayoutParams(layoutParams);

            // 获取三个产品信息
            ProductVipBean product1 = productList.get(0);
            ProductVipBean product2 = productList.get(1);
            ProductVipBean product3 = productList.get(2);

            // 设置套餐标题
            tvVipmemberTitleSelect1.setText(product1.getTitle());
            tvVipmemberTitleSelect2.setText(product2.getTitle());
            tvVipmemberTitleSelect3.setText(product3.getTitle());

            tvVipmemberPriceSelect1.setText(product1.getMoney());

            String validity1 = ResUtils.getString(2131886178).replace("##", String.valueOf(product1.getValidity()));
            tvVipmemberTimeSelect1.setText(validity1);

            tvVipmemberPriceSelect2.setText(product2.getMoney());

            String validity2 = ResUtils.getString(2131886178).replace("##", String.valueOf(product2.getValidity()));
            tvVipmemberTimeSelect2.setText(validity2);
            // Only cards 2 and 3 get the savings text. Card 1 keeps the description set in
            // initView or from the layout.
            tvVipmemberDescSelect2.setText("比分开买省"+product2.getSaveMoney()+"元");


            tvVipmemberPriceSelect3.setText(product3.getMoney());

            String validity3 = ResUtils.getString(2131886178).replace("##", String.valueOf(product3.getValidity()));
            tvVipmemberTimeSelect3.setText(validity3);
            tvVipmemberDescSelect3.setText("比分开买省"+product3.getSaveMoney()+"元");

            // The middle card is the default here as well. selectProduct(1) rewrites card 2's
            // savings text again.
            selectProduct(1);
        }
    }

    /**
     * Index 0 and index 1 are handled explicitly, and any other value is treated as card 3 and
     * reads productList index 2. The selected card gets 112x129dp, fonts of 15, 20 and 14, and one
     * background. The others get 100x116dp, fonts of 14, 18 and 12, and the other background. Card
     * 2 always keeps 15dp side margins, so the row spacing does not change with the selection.
     */
    private void selectProduct(int index) {
        // 记录当前选中的索引
        selectedIndex = index;
        
        if (index == 0) {
            // 第一个容器选中，第二、三个变小
            // 设置第一个大容器
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llVipmemberContainerSelect1.getLayoutParams();
            params1.width = ResUtils.dp2px(112);
            params1.height = ResUtils.dp2px(129);
            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15); // 增加字体大小
            tvVipmemberPriceSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            // The changed width and height only take effect once the params are set back on the
            // view.
            llVipmemberContainerSelect1.setLayoutParams(params1);
            llVipmemberContainerSelect1.setBackgroundResource(2131230891);

            // 设置第二个小容器
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params2.width = ResUtils.dp2px(100);
            params2.height = ResUtils.dp2px(116);
            tvVipmemberTitleSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            // 设置相同的左右margin
            params2.setMargins(ResUtils.dp2px(15), 0, ResUtils.dp2px(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params2);
            llVipmemberContainerSelect2.setBackgroundResource(2131230890);

            // 设置第三个小容器
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) llVipmemberContainerSelect3.getLayoutParams();
            params3.width = ResUtils.dp2px(100);
            params3.height = ResUtils.dp2px(116);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            llVipmemberContainerSelect3.setLayoutParams(params3);
            llVipmemberContainerSelect3.setBackgroundResource(2131230890);

            // Despite its name, product2 is productList index 0, the first card.
            ProductVipBean product2 = productList.get(0);
            String middleText = ResUtils.getString(2131886835).replace("##", DateUtils.formatMoney(product2.getMoney()));
            // When card 1 is selected, the submit text always uses the first string resource.
            // Cards 2 and 3 choose between two resources according to getIsExistOperation.
            String submitText = ResUtils.getString(2131886864).replace("##",  DateUtils.formatMoney(product2.getMoney()));
            
            // 更新按钮文本
            btnVipMemberMiddle.setText(middleText);
            btnVipMemberSubmit.setText(submitText);

            // This is read later by the payment click and by the back dialog.
            selectedProduct = product2;
            // A getIsExistOperation value of 0 recomputes the step tags from the
            // "is_show_lilun_video" preference. Any other value only shows step 4 and leaves
            // mTvTag, llTag4 and tvTag1 to tvTag3 as an earlier selection set them.
            if (product2.getIsExistOperation() == 0) {
                SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
                int isShowLilunVideo = SpUtils.getInt("is_show_lilun_video", 0);

                // 更新步骤标签中的文案
                if (isShowLilunVideo > 0) {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                } else {
                    // 不显示理论视频时隐藏第四步
                    llVipmemberStep4.setVisibility(View.GONE);

                    mTvTag.setText(getString(2131886837));
                    llTag4.setVisibility(View.VISIBLE);

                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                }
            
            } else {
                llVipmemberStep4.setVisibility(View.VISIBLE);
            }
        } else if (index == 1) {
            // 第二个容器选中，第一、三个变小
            // 设置第一个小容器
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llVipmemberContainerSelect1.getLayoutParams();
            params1.width = ResUtils.dp2px(100);
            params1.height = ResUtils.dp2px(116);

            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            llVipmemberContainerSelect1.setLayoutParams(params1);
            llVipmemberContainerSelect1.setBackgroundResource(2131230890);

            // 设置第二个大容器
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params2.width = ResUtils.dp2px(112);
            params2.height = ResUtils.dp2px(129);
            tvVipmemberTitleSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvVipmemberPriceSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            // 设置相同的左右margin
            params2.setMargins(ResUtils.dp2px(15), 0, ResUtils.dp2px(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params2);
            llVipmemberContainerSelect2.setBackgroundResource(2131230891);

            // 设置第三个小容器，与第一个保持一致
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) llVipmemberContainerSelect3.getLayoutParams();
            params3.width = ResUtils.dp2px(100);
            params3.height = ResUtils.dp2px(116);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            llVipmemberContainerSelect3.setLayoutParams(params3);
            llVipmemberContainerSelect3.setBackgroundResource(2131230890);

            // product1 is productList index 1, the middle card.
            ProductVipBean product1 = productList.get(1);
            String middleText = ResUtils.getString(2131886835).replace("##", DateUtils.formatMoney(product1.getMoney()));
            String submitText = "";
            // The same "##" money placeholder is filled in either case. Only the surrounding
            // template differs with getIsExistOperation.
            if (product1.getIsExistOperation() == 0) {
                submitText = ResUtils.getString(2131886864).replace("##", DateUtils.formatMoney(product1.getMoney()));
            }else{
                submitText = ResUtils.getString(2131886865).replace("##", DateUtils.formatMoney(product1.getMoney()));
            }
            

            // The savings text is rewritten on every selection of card 2, replacing the
            // compensation text that initView may have set.
            tvVipmemberDescSelect2.setText("比分开买省"+product1.getSaveMoney()+"元");
            // 更新按钮文本
            btnVipMemberMiddle.setText(middleText);
            btnVipMemberSubmit.setText(submitText);

            selectedProduct = product1;

            // This uses the same step-tag rule as index 0. A nonzero value forces step 4 visible
            // without restoring the four-step tag text.
            if (product1.getIsExistOperation() == 0) {
                SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
                int isShowLilunVideo = SpUtils.getInt("is_show_lilun_video", 0);

                // 更新步骤标签中的文案
                if (isShowLilunVideo > 0) {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                } else {
                    // 不显示理论视频时隐藏第四步
                    llVipmemberStep4.setVisibility(View.GONE);

                    mTvTag.setText(getString(2131886837));
                    llTag4.setVisibility(View.VISIBLE);

                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                }
            } else {
                llVipmemberStep4.setVisibility(View.VISIBLE);
            }
        } else {
            // 第三个容器选中，第一、二个变小
            // 设置第一个小容器
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llVipmemberContainerSelect1.getLayoutParams();
            // The else branch covers index 2 and any other value other than 0 or 1. Cards 1 and 2
            // both shrink here.
            params1.width = ResUtils.dp2px(100);
            params1.height = ResUtils.dp2px(116);
            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            llVipmemberContainerSelect1.setLayoutParams(params1);
            llVipmemberContainerSelect1.setBackgroundResource(2131230890);

            // 设置第二个小容器
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params2.width = ResUtils.dp2px(100);
            params2.height = ResUtils.dp2px(116);
            tvVipmemberTitleSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            // 设置相同的左右margin
            params2.setMargins(ResUtils.dp2px(15), 0, ResUtils.dp2px(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params2);
            llVipmemberContainerSelect2.setBackgroundResource(2131230890);

            // 设置第三个大容器
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) llVipmemberContainerSelect3.getLayoutParams();
            params3.width = ResUtils.dp2px(112);
            params3.height = ResUtils.dp2px(129);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);


            llVipmemberContainerSelect3.setLayoutParams(params3);
            llVipmemberContainerSelect3.setBackgroundResource(2131230891);

            // product09 is productList index 2, the third card.
            ProductVipBean product09 = productList.get(2);
            String middleText = ResUtils.getString(2131886835).replace("##", DateUtils.formatMoney(product09.getMoney()));
            String submitText = "";
            if (product09.getIsExistOperation() == 0) {
                submitText = ResUtils.getString(2131886864).replace("##", DateUtils.formatMoney(product09.getMoney()));
            }else{
                submitText = ResUtils.getString(2131886865).replace("##", DateUtils.formatMoney(product09.getMoney()));
            }

            // This repeats the savings text already set for card 3 in updateProductLayout, using
            // the same product.
            tvVipmemberDescSelect3.setText("比分开买省"+product09.getSaveMoney()+"元");

            // 更新按钮文本
            btnVipMemberMiddle.setText(middleText);
            btnVipMemberSubmit.setText(submitText);

            // This is read later by the payment click and by the back dialog.
            selectedProduct = product09;
            // The step-tag handling is the same as for indexes 0 and 1.
            if (product09.getIsExistOperation() == 0) {
                SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
                int isShowLilunVideo = SpUtils.getInt("is_show_lilun_video", 0);

                // 更新步骤标签中的文案
                if (isShowLilunVideo > 0) {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                } else {
                    // 不显示理论视频时隐藏第四步
                    llVipmemberStep4.setVisibility(View.GONE);

                    mTvTag.setText(getString(2131886837));
                    llTag4.setVisibility(View.VISIBLE);

                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                }
            } else {
                llVipmemberStep4.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAction(int i) {
        // This only forwards to BaseActivity and adds no behavior of its own.
        super.onAction(i);

    }

    /**
     * Super is not called, so back never closes the screen directly. The screen finishes only
     * through the dialog's onCancel, or after a PAY_RESULT event.
     */
    @Override
    public void onBackPressed() {
        // 显示提示对话框
        if (returnDialog == null) {
            // The listener reads the field selectedProduct each time it runs, not the value passed
            // when the dialog was built. A later selection is therefore what gets paid for.
            returnDialog = new VipReturnDialog(this, selectedProduct, new VipReturnDialog.OnReturnPayListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm(int pay) {
                    // A confirm before any product has loaded only closes the dialog and starts no
                    // payment.
                    if (selectedProduct == null) {
                        returnDialog.dismiss();
                        return;
                    }
                    // Payment starts with 1 as the second argument and the dialog's pay value as
                    // the third. The click path in onViewClicked passes 1 for both.
                    goPay(selectedProduct.getId(), 1,pay );
                    returnDialog.dismiss();
                }
            });
        }

        // The dialog is refreshed on every back press, because the selection may have changed
        // since the dialog was built.
        returnDialog.updateVipInfo(selectedProduct, selectedIndex);

        // The isShowing check keeps repeated back presses from calling show on a dialog that is
        // already visible.
        if (!returnDialog.isShowing()) {
            returnDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (returnDialog != null) {
            // The dialog is released with the screen, using its own dismissAndUnbind method.
            returnDialog.dismissAndUnbind();
        }
    }

    /**
     * These ids are bound to the click handler. 2131362172 and 2131362173 are the ids bound to
     * ivVipmemberTop1 and ivVipmemberTop2 above. Tapping top image 1 opens the back dialog, and
     * tapping top image 2 starts payment.
     */
    @OnClick({2131362495, 2131362496, 2131362497, 2131361969, 2131362173, 2131362172})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case 2131361969:
            case 2131362173:
                // Both of these ids start payment for whichever product is currently selected,
                // using 1 for both trailing arguments. Nothing is selected before the products
                // arrive.
                if (selectedProduct != null) {
                    goPay(selectedProduct.getId(), 1, 1 );
                }
                break;
            case 2131362172:
                // This goes through the same dialog flow as the system back button.
                onBackPressed();
                break;
            case 2131362495:
                // The three card ids select indexes 0, 1 and 2. Selecting an index beyond the
                // loaded products reads past the end of productList.
                selectProduct(0);
                break;
            case 2131362496:
                selectProduct(1);
                break;
            case 2131362497:
                selectProduct(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // BaseActivity's refresh runs first, then refreshPage.
        refreshPage();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so the activity calls here are made
        // on the UI thread. Only PAY_RESULT is handled, and every other event type is ignored.
        switch (event.type) {
            case PAY_RESULT: // 支付成功
                // After a payment result, the member screen opens and this purchase screen
                // finishes, so back does not return to it.
                openActivity(MyVipMemberActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
