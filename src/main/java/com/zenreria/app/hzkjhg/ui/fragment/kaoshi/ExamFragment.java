/*
 * Builds the exam home screen as one RecyclerView list on a six-column grid and sends each tap to
 * a screen chosen by the stored exam level, the showLilunVideo mode, and login and VIP checks. The
 * list rows are a practice header with a banner and shortcut buttons, theory course products,
 * practical videos and a share row. initData and pull-to-refresh each start four loads: banners,
 * theory products, score and practical products. Each load adds a marker to loadResults and calls
 * rebuildItems, which rewrites the shared items list only once four markers exist. Question counts
 * come from local greenDAO tables. Banners, products, score and exam rules come from ApiClient
 * through RxJava and are observed on the main thread.
 */
package com.zenreria.app.hzkjhg.ui.fragment.kaoshi;

import android.Manifest;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.BannerBean;
import com.zenreria.app.hzkjhg.bean.ExamRule;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.LilunProductBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.ShicaoProductBean;
import com.zenreria.app.hzkjhg.greendao.ExamConfigBeanDao;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.SkillCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.MainActivity;
import com.zenreria.app.hzkjhg.ui.act.MyVipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.PracticeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.CuotikuActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.GradesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.KaoqianMijuanActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.MoniKaoshiActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.NewErrorAndCollectActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.PlaySequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.ShoucangjiaActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.StartMoniKaoshiActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.StartSequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SubjectDetailActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.YatiCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.YatiVipActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.ZhuanxianglianxiActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;
import com.zenreria.app.hzkjhg.view.dialog.VipShicaoDialog;
import com.zenreria.app.hzkjhg.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.DateUtils;
import utils.JsonUtils;
import utils.ResUtils;
import utils.ShareUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

import dialog.ConfirmDialog;

import toast.ToastUtils;

import transform.RoundedCornersTransform;

import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import pub.devrel.easypermissions.EasyPermissions;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExamFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built once in initView over the items list. rebuildItems, loadScore, loadQuestions and the
     * video click handler notify it after changing data.
     */
    private ExamAdapter adapter;
    // 题目
    private List<QuestionBean> questions;
    // 完成的题目
    private List<QuestionBean> finishedQuestions;
    /**
     * Replaced with a new adapter each time the header row is bound, so it always points at the
     * banner currently on screen.
     */
    private BannerImageAdapter<BannerBean> bannerAdapter;
    /**
     * Holds the storage-permission ConfirmDialog that shareApp creates. onDestroy dismisses it and
     * clears the reference.
     */
    private ConfirmDialog loadingDialog;

    /**
     * Filled by loadShicaoProducts. rebuildItems turns each entry into a half-width row of type 5.
     */
    private List<ShicaoProductBean.OperationVideoListBean> videoList = new ArrayList<>();
    /**
     * The adapter's backing list. rebuildItems clears and refills it in place instead of assigning
     * a new list, so the adapter and the span lookup keep the same reference.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Keeps only banners whose locationType is 4. rebuildItems adds one blank BannerBean when the
     * list is empty, so the carousel always has a page.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private List<LilunProductBean> lilunProducts = new ArrayList<>();
    /**
     * Replaced only when the response carries a video list. The pay dialog in bindShicaoItem reads
     * its price and id.
     */
    private ShicaoProductBean shicaoProduct;                            // 实操产品

    /**
     * Gets one entry per finished load: "1" on success and "0" on failure. Only the size is ever
     * read, so failed loads count toward rebuildItems' threshold of four just as successful ones
     * do.
     */
    private ArrayList<String> loadResults = new ArrayList<>();      // 加载结果
    /**
     * Set by loadScore. It falls back to 0 when the server value is not a number or the request
     * fails.
     */
    private int score = 0;                                      // 分数

    /**
     * Read from the "is_show_lilun_video" preference in initView and onVisibleChanged. At 0 the
     * theory product load is skipped and the list is emptied. Values 1 and 2 change the header
     * labels and where some buttons lead.
     */
    private int showLilunVideo;                                 // 是否显示理论视频课程

    /**
     * Read in initData from "is_show_shicao", with true as the default. When false,
     * loadShicaoProducts makes no request and product rows hide their VIP flag.
     */
    private boolean showShicao;                                 // 是否展示实操产品
    /**
     * Recomputed in every onResume from hasVip(2) or hasVip(3). It decides whether videos after
     * the first one play directly.
     */
    private boolean isVip;                                      // 是否VIP
    /**
     * Kept so onDestroy can dismiss a pay dialog that is still open.
     */
    private VipShicaoDialog shicaoDialog;                       // VIP实操支付弹框


    /**
     * Adds two success markers in place of the banner and theory loads, which it does not repeat,
     * then refreshes only the score.
     */
    private void reloadData() {
        loadResults.clear();
        loadResults.add("1");
        loadResults.add("1");
        loadScore();
    }

    /**
     * Binds a practical video tile. It loads the cover image, fills the title and study count, and
     * sets margins by column. Its click handler either plays the video or asks for payment or VIP.
     */
    private void bindShicaoItem(BaseViewHolder helper, ListMultipleBean multipleItem) {
        ConstraintLayout itemShicao = helper.getView(R.id.item_shicao);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        TextView tvTitle = helper.getView(2131363038);
        TextView tvStudyNum = helper.getView(R.id.tvStudyNum);

        ShicaoProductBean.OperationVideoListBean video = (ShicaoProductBean.OperationVideoListBean) multipleItem.getObject();
        // With no video object, the method returns before binding text or setting a click
        // listener.
        if (video == null) return;
        // Transformations apply in the listed order: the image is center-cropped first and then
        // gets rounded corners of radius 4. The same placeholder shows while loading and on error.
        Glide.with(getActivity()).load(video.getBanner())
                .transform(new CenterCrop(),
                        new RoundedCornersTransform(4)) //处理多种transformation
                .placeholder(R.mipmap.circlecrop_placeholder)
                .error(R.mipmap.circlecrop_placeholder)
                .into(ivPic);

        tvTitle.setText(video.getContent());
        // The "##" in the string resource is replaced by the study count, so a count of 120 puts
        // 120 where the marker was.
        tvStudyNum.setText(ResUtils.getString(R.string.shicao_study_num).replace("##", String.valueOf(video.getStudyNum())));

        ConstraintLayout.MarginLayoutParams params = (ConstraintLayout.LayoutParams) itemShicao.getLayoutParams();
        int index = multipleItem.getIndex();
        // Video rows span 3 of the 6 grid columns, so two sit side by side. An even index gets
        // 24dp on the left and 7dp on the right; an odd index gets the mirror image. For example,
        // index 4 goes left and index 5 goes right, leaving a 14dp gap between them.
        int mod = index % 2;
        if (mod == 0) {
            params.setMargins(ResUtils.dp2px(24), ResUtils.dp2px(16), ResUtils.dp2px(7), 0);
        } else if (mod == 1) {
            params.setMargins(ResUtils.dp2px(7), ResUtils.dp2px(16), ResUtils.dp2px(24), 0);
        }
        itemShicao.setLayoutParams(params);
        // The tile's index within videoList is captured for the click handler below. Index 0 is
        // the one video that plays without VIP.
        int position = multipleItem.getIndex();
        itemShicao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-VIP user can open only the first video. For any other video, the pay
                // dialog appears if hasVip(1) holds; otherwise the VIP purchase screen opens.
                if (!isVip && position != 0) {
                    // 非VIP且不是第一个视频，则需要购买VIP
                    if (hasVip(1)) {
                        // The dialog shows shicaoProduct's price. On confirm, it parses the
                        // product id as a long and calls goPay with 1 and the chosen payType.
                        shicaoDialog = new VipShicaoDialog(getActivity(), shicaoProduct.getMoney() ,new VipShicaoDialog.OnShicaoPayListener() {
                            @Override
                            public void onConfirm(int payType) {
                                goPay(Long.parseLong(shicaoProduct.getId()), 1, payType);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        shicaoDialog.show();
                    } else {
                        openActivity(VipMemberActivity.class);
                    }
                } else {
                    // Passes the video's content as "title" and its url as "url" to the player
                    // screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", video.getContent());
                    bundle.putString("url", video.getUrl());
                    openActivity(PlayVideoActivity.class, bundle);
                }

                // 更新列表
                ((ShicaoProductBean.OperationVideoListBean)multipleItem.getObject()).setStudyNum(video.getStudyNum() + 1);
                // The study count goes up locally on every tap, including taps that open the pay
                // dialog or the VIP screen. The next practical product load replaces it with the
                // server value.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds nothing; the type 2 layout is static. rebuildItems adds this row only when there are
     * theory products and showLilunVideo is not 0.
     */
    private void bindEmpty(BaseViewHolder helper, ListMultipleBean multipleItem) {

    }

    /**
     * Wires the four share buttons. The first two call ShareUtils session and timeline sharing
     * directly, and the last two go through shareApp, which first checks storage permission.
     */
    private void bindShareItem(BaseViewHolder helper, ListMultipleBean multipleItem) {
        TextView tvWxFriend = helper.getView(R.id.tv_wx_friend);
        TextView tvFriendCircle = helper.getView(R.id.tv_friend_circle);
        TextView tvQQFriend = helper.getView(R.id.tv_qq_friend);
        TextView tvZone = helper.getView(R.id.tv_zone);
        tvWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                分享到微信好友
                ShareUtils.shareLinkToSession(getActivity(),
                        getString(R.string.app_name),
                        getString(R.string.share_content),
                        "https://app.example/share.html");
            }
        });
        tvFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                分享到朋友圈
                ShareUtils.shareLinkToTimeline(getActivity(),
                        getString(R.string.app_name),
                        getString(R.string.share_content),
                        "https://app.example/share.html");
            }
        });
        tvQQFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(1);
            }
        });
        tvZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(2);
            }
        });
    }

    /**
     * Runs whenever row 0 is bound, including every notifyItemChanged(0) and notifyDataSetChanged.
     * Each run rebuilds the banner adapter and reattaches every listener below.
     */
    private void bindPracticeHeader(BaseViewHolder helper, ListMultipleBean multipleItem) {
        Banner banner = helper.getView(R.id.banner);

        TextView tvMyVip = helper.getView(R.id.tvMyVip);
        TextView tvLilunPredict = helper.getView(R.id.tvLilunPredict);
        TextView tvPractive = helper.getView(R.id.tvPractive);
        TextView tvListen = helper.getView(R.id.tvListen);
        TextView tvExpert = helper.getView(R.id.tvExpert);
        TextView tvMian = helper.getView(R.id.tvMian);
        TextView tvWrongSave = helper.getView(R.id.tvWrongSave);
        TextView tvSaveClip = helper.getView(R.id.tvSaveClip);
        RelativeLayout rlSequence = helper.getView(R.id.rlSequence);
        TextView tvAllTopicNum = helper.getView(R.id.tvAllTopicNum);
        TextView tvDoneTopicNum = helper.getView(R.id.tvDoneTopicNum);
        TextView tv_starte_mianfei = helper.getView(R.id.tvMianFeiCourse);
        TextView tvGoTo = helper.getView(R.id.tvGoTo);
        TextView tvMockExam = helper.getView(2131363221);
        TextView tvErrorAndCollect = helper.getView(R.id.tvErrorAndCollect);
        RelativeLayout rlStartMock = helper.getView(R.id.rlStartMock);
        TextView tvScore = helper.getView(R.id.tvScore);
        LinearLayout lineJudge = helper.getView(R.id.line_judge);
        RelativeLayout rlPractice = helper.getView(R.id.rlPractice);
        LinearLayout lineChoise = helper.getView(R.id.line_choise);
        RelativeLayout rlOneWay = helper.getView(R.id.rlOneWay);
        RelativeLayout rlTwoWay = helper.getView(R.id.rlTwoWay);


        // Read once per bind. Listeners below that test level keep this value until the header is
        // bound again, while rlPractice and tvListen read the preference again at tap time.
        int level = SpUtils.getInt("join_exam_level",-1);
        // The four levels 231, 232, 241 and 252 show the judge and choice rows and rename tvMian
        // and tvLilunPredict. All other levels, including the default -1, hide those rows.
        if (level == 231 || level == 232 || level == 241 || level == 252){
            lineJudge.setVisibility(View.VISIBLE);
            lineChoise.setVisibility(View.VISIBLE);
            tvMian.setText("判断押题");
            tvLilunPredict.setText("选择押题");
        }else{
            lineJudge.setVisibility(View.GONE);
            lineChoise.setVisibility(View.GONE);
            tvMian.setText("考前秘卷");
            tvLilunPredict.setText("考前押题");
        }

        // The stored study way, 1 by default, gets the drawable with the raw id and the other
        // entry gets item_vip_shap. Only 1 selects rlOneWay; any other value selects rlTwoWay.
        int way = SpUtils.getInt("study_way",1);
        if (way == 1){
            rlOneWay.setBackground(getResources().getDrawable(2131689567));
            rlTwoWay.setBackground(getResources().getDrawable(R.drawable.item_vip_shap));
        }else{
            rlTwoWay.setBackground(getResources().getDrawable(2131689567));
            rlOneWay.setBackground(getResources().getDrawable(R.drawable.item_vip_shap));
        }
        // Both study-way entries open YatiVipActivity with type 2 and differ only in the value
        // they store. The highlight changes the next time the header is bound.
        rlOneWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",2);
                openActivity(YatiVipActivity.class,bundle);
                SpUtils.putInt(1,"study_way");
            }
        });

        rlTwoWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",2);
                openActivity(YatiVipActivity.class,bundle);
                SpUtils.putInt(2,"study_way");

            }
        });

        // Mode 2 shows the merged error and collection label and the skills course, and sets
        // tvExpert by level. Mode 1 makes tvExpert a skills course too. Any other value keeps the
        // separate error bank and favourites labels.
        if (showLilunVideo == 2){
            tvWrongSave.setText("错题收藏");
            tvSaveClip.setText("技巧课");

            if (level == 231 || level == 241 || level == 232 || level == 252){
                tvExpert.setText("考前秘卷");
            }else{
                tvExpert.setText("专项练习");
            }
        }else if(showLilunVideo == 1){
            tvWrongSave.setText("错题收藏");
            tvSaveClip.setText("技巧课");
            tvExpert.setText("技巧课");
        }else{
            tvWrongSave.setText("错题库");
            tvSaveClip.setText("收藏夹");
            tvExpert.setText("专项练习");
        }

        // 轮播图
        banner.setAdapter(bannerAdapter = new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // An empty image URL, as on the blank bean from rebuildItems, loads the local
                // placeholder instead of a network image.
                if (TextUtils.isEmpty(data.getImg())) {
                    Glide.with(holder.imageView)
                            .load(R.mipmap.banner_placeholder)
                            .centerCrop()
                            .placeholder(R.mipmap.banner_placeholder)
                            .error(R.mipmap.banner_placeholder)
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .centerCrop()
                            .placeholder(R.mipmap.banner_placeholder)
                            .error(R.mipmap.banner_placeholder)
                            .into(holder.imageView);
                }
            }
        });
        // Each page tap goes to onBannerClick, which ignores pages without an image.
        bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data, position));
        banner.setIntercept(false);
        banner.setBannerRound(ResUtils.dp2px(8));
        banner.setIndicator(new RoundLinesIndicator(getActivity()));
        banner.setIndicatorSelectedWidth(ResUtils.dp2px(15));

        // Both counts show 0 while questions or finishedQuestions is still null. With 500
        // questions and 120 finished, the header shows "120" followed by "/" and the total text
        // with 500 in place of "##".
        int questionNum = (questions != null ? questions.size() : 0);
        tvAllTopicNum.setText("/" + ResUtils.getString(R.string.practice_total_num).replace("##", String.valueOf(questionNum)));
        tvDoneTopicNum.setText(String.valueOf(finishedQuestions != null ? finishedQuestions.size() : 0));
        // 分数
        if (isLogin()) {
            // The score is shown only to a logged-in user; otherwise the header always shows 0.
            tvScore.setText(String.valueOf(score) + "分");
        } else {
            tvScore.setText("0分");
        }

        // 刷题
        rlPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the level again at tap time, so a level changed since the last bind still
                // decides whether the practice screen opens.
                int currentLevel = SpUtils.getInt("join_exam_level", -1);
                if (currentLevel == 231 || currentLevel == 232 || currentLevel == 241 || currentLevel == 252) {
                    openActivity(PracticeActivity.class);
                }else{
                    ToastUtils.show("此科目暂无实操课程");
                }
            }
        });

        //开通VIP
        tvMyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user goes to login. A user with VIP 1 or 2 opens YatiVipActivity if
                // the level is one of the four and "isOpenBaoguo" is 1, and MyVipMemberActivity
                // otherwise. A user without either VIP goes to VIP purchase.
                if (isLogin()) {
                    if (hasVip(1) || hasVip(2) ){
                        if ((level == 231 || level == 232 || level == 241 || level == 252)&& SpUtils.getInt("isOpenBaoguo",0)==1){
                            openActivity(YatiVipActivity.class);
                        }else{
                            openActivity(MyVipMemberActivity.class);
                        }

                    }else{
                        openActivity(VipMemberActivity.class);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });

        //选择押题
        tvLilunPredict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without exam settings, only a toast appears. For levels outside the four, login
                // and VIP lead to sequential exercises with typeExam 12. For the four levels, VIP
                // users get YatiCourseActivity with type 2 and others get VIP purchase with way 2.
                if (isExamSet()){
                    if (level != 231 && level != 232 && level != 241 && level != 252) {
                        if (isLogin()){
                            if (hasVip(1) || hasVip(2) ){
//                                判断有VIP
                                Bundle bundle = new Bundle();
                                bundle.putInt("typeExam",12);
                                openActivity(SequentialExercisesActivity.class,bundle);
                            }else{
                                //非VIP
                                openActivity(VipMemberActivity.class);
                            }
                        }else {
                            openActivity(LoginHomeActivity.class);

                        }
                    } else if(isLogin()) {
                        if (hasVip(1) || hasVip(2) ){
                            // VIP用户直接去查看课程
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",2);
                            openActivity(YatiCourseActivity.class,bundle);
                        }else{
                            //非VIP
                            Bundle bundle = new Bundle();
                            bundle.putInt("way",2);
                            openActivity(VipMemberActivity.class,bundle);
                        }

                    }else{
                        openActivity(LoginHomeActivity.class);

                    }
                }else{
                   ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                }
            }
        });
        //成绩查询
        tvPractive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Login is checked before exam settings, so a logged-out user reaches login even if
               // no exam is set.
               if (isLogin()){

                   if (isExamSet()) {
                       openActivity(GradesActivity.class);

                   }else{
                       ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                   }
                }else{
                   openActivity(LoginHomeActivity.class);

               }
            }
        });

        tvListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject level comes from the stored subject JSON, not from the
                // join_exam_level preference used elsewhere in this header.
                SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data",""), SelectSubjectBean.class);
                String levelSub = subjectBean.getLevel();
                // Because && binds tighter than ||, this passes when the level is none of the six
                // codes, or whenever "is_show_lilun_video" is above 0. For example, "241" with the
                // flag at 0 shows the update toast, while "241" with the flag at 1 goes ahead.
                if (!levelSub.equals("241") && !levelSub.equals("231") && !levelSub.equals("232")
                        && !levelSub.equals("252") && !levelSub.equals("888") && !levelSub.equals("889")
                        || SpUtils.getInt("is_show_lilun_video", 0)>0){
                    if (isExamSet()) {
                        // Loads the questions for the joined province and level in Sort order;
                        // these become the play list.
                        AbstractDao<QuestionBean, Long> questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
                        int provinceId = SpUtils.getInt("join_exam_provice", -1);
                        int level = SpUtils.getInt("join_exam_level", -1);
                        List<QuestionBean> listQuestions = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .orderAsc(QuestionBeanDao.Properties.Sort)
                                .build().list();
                        AbstractDao<ExamConfigBean, Long> questionConfigDao =  DaoManager.getInstance().getDaoSession().getExamConfigBeanDao();
                        // greenDAO's unique() returns null when no row matches and throws when
                        // more than one matches, so exactly one config row per province and level
                        // is expected.
                        ExamConfigBean configBean  = questionConfigDao.queryBuilder()
                                .where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(ExamConfigBeanDao.Properties.Level.eq(level))
                                .orderAsc(ExamConfigBeanDao.Properties.Sort)
                                .build().unique();
                        // The config's sequence becomes the start position and is passed under the
                        // key "postion", spelled that way.
                        int sequence = configBean.getSequence();
                        // The question list goes through the MyApp singleton rather than the
                        // Bundle, and the player screen is opened right after.
                        MyApp.getInstance().setPlayQuestionList(listQuestions);
                        Bundle bundle = new Bundle();
                        bundle.putInt("typePlayExcercises",1);
                        bundle.putInt("postion",sequence);
                        openActivity(PlaySequentialExercisesActivity.class,bundle);

                    } else {
                        ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                    }
                }else{
                    ToastUtils.show("由于题库更新，听题功能正在更新中....");
                }

            }
        });

        tvExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 opens the skills course before any exam-settings check. Otherwise the
                // four levels get KaoqianMijuanActivity and all other levels get
                // ZhuanxianglianxiActivity.
                if (showLilunVideo == 1){
                    openActivity(SkillCourseActivity.class);
                }else if (isExamSet()){

                    if (level == 231 || level == 241||level == 232 || level == 252) {
                        openActivity(KaoqianMijuanActivity.class);
                    }else{
                        openActivity(ZhuanxianglianxiActivity.class);

                    }
                }else{
                    ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                }
            }
        });
        // 考前秘卷
        tvMian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the four levels this opens the course screen with type 1, after login and
                // VIP checks. Other levels open KaoqianMijuanActivity directly.
                if (isExamSet()){

                    if (level == 231 || level == 232 || level == 241 || level== 252) {
                        if (isLogin()){
                            if (hasVip(1) || hasVip(2) ){
//                                判断有VIP
                                Bundle bundle = new Bundle();
                                bundle.putInt("type",1);
                                openActivity(YatiCourseActivity.class,bundle);
                            }else{
                                //非VIP
                                Bundle bundle = new Bundle();
                                bundle.putInt("way",2);
                                openActivity(VipMemberActivity.class,bundle);
                            }
                        }else {
                            openActivity(LoginHomeActivity.class);

                        }
                    } else {
                        openActivity(KaoqianMijuanActivity.class);
                    }
                }else{
                    ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                }
            }
        });
        //错题库
        tvWrongSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExamSet()) {
                   // Modes 1 and 2 open the merged error and collection screen with isError 1;
                   // mode 0 opens the separate error bank.
                   if (showLilunVideo == 1 || showLilunVideo == 2 ){
                       Bundle bundle = new Bundle();
                       bundle.putInt("isError",1);
                       openActivity(NewErrorAndCollectActivity.class,bundle);

                   }else {
                       openActivity(CuotikuActivity.class);
                   }
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                }
            }
        });
        //收藏夹
        tvSaveClip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In modes 1 and 2 this button opens the skills course with no exam-settings
                // check. Only mode 0 opens favourites, and only when an exam is set.
                if (showLilunVideo == 1 || showLilunVideo == 2 ){
                    openActivity(SkillCourseActivity.class);
                }else if (isExamSet()) {
                    openActivity(ShoucangjiaActivity.class);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                }
            }
        });
        tvErrorAndCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isError 2 selects the collection side. It opens the merged screen when
                // showLilunVideo is above 0 and favourites otherwise, with no login or
                // exam-settings check.
                Bundle bundle = new Bundle();
                bundle.putInt("isError", 2);
                if (showLilunVideo > 0){
                    openActivity(NewErrorAndCollectActivity.class, bundle);
                }else {
                    openActivity(ShoucangjiaActivity.class, bundle);
                }
            }
        });
        // 顺序练习
        rlSequence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sequential practice needs only exam settings, not login or VIP.
                if (isExamSet()) {
                    openActivity(StartSequentialExercisesActivity.class);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                }
            }
        });
        //开始模拟考试
        rlStartMock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked before exam settings, so a logged-out user always goes to login
                // first.
                if (isLogin()) {
                    if (isExamSet()) {

                        openActivity(StartMoniKaoshiActivity.class);
                    } else {
                        ToastUtils.show(ResUtils.getString(R.string.str_no_set_up));
                    }
                }else{

                    openActivity(LoginHomeActivity.class);

                }
            }
        });
        // Opens the skills course with no login, VIP or exam-settings check.
        tv_starte_mianfei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(SkillCourseActivity.class);
            }
        });
        tvGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same routing as tvMian's branch for the four levels, but without the
                // exam-settings check.
                if (level == 231 || level == 232 || level == 241 || level == 252) {
                    if (isLogin()) {
                        if (hasVip(1) || hasVip(2)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            openActivity(YatiCourseActivity.class, bundle);
                        } else {
                            //非VIP
                            Bundle bundle = new Bundle();
                            bundle.putInt("way", 2);
                            openActivity(VipMemberActivity.class, bundle);
                        }
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }
                } else {
                    openActivity(KaoqianMijuanActivity.class);
                }
            }
        });
        // 模拟考试
        tvMockExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Levels "888" and "889" start type 1, the halved practice set; all other levels
                // start type 2, the full mock exam. A user without VIP 1 or 2 goes to VIP purchase
                // before either.
                String subjectLevel = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel();
                if (isLogin()) {
                    if (!hasVip(1) && !hasVip(2)) {
                        openActivity(VipMemberActivity.class);
                    } else if (!"888".equals(subjectLevel) && !"889".equals(subjectLevel)) {
                        startMockExam(2, subjectLevel);
                    } else {
                        startMockExam(1, subjectLevel);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
        });
    }


    /**
     * Binds one theory product card with title, up to three tags, author, prices and sales counts.
     * Tapping the card opens its detail screen.
     */
    private void bindLilunProduct(BaseViewHolder helper, ListMultipleBean multipleItem) {
        CardView root = helper.getView(R.id.cdv_root);
        TextView tvTitle = helper.getView(R.id.tv_title);
        LinearLayout llTags = helper.getView(R.id.ll_tag);
        TextView tvTag1 = helper.getView(R.id.tv_tag1);
        TextView tvTag2 = helper.getView(R.id.tv_tag2);
        TextView tvTag3 = helper.getView(R.id.tv_tag3);
        CircleImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvVirPrice = helper.getView(R.id.tvVirPrice);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tv_people_num = helper.getView(R.id.tv_people_num);
        TextView tv_vip_flag = helper.getView(R.id.tv_vip_flag);
        TextView tvBuyNum = helper.getView(R.id.tvBuyNum);

        // 添加中划线
        tvVirPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        LilunProductBean item = (LilunProductBean) multipleItem.getObject();
        tvTitle.setText(item.getTitle());
        // Tag 1 starts INVISIBLE so it still takes space, while tags 2 and 3 start GONE. Each is
        // shown as the list grows: two tags show tags 1 and 2 and leave 3 gone, and any tags
        // beyond three are ignored.
        tvTag1.setVisibility(View.INVISIBLE);
        tvTag2.setVisibility(View.GONE);
        tvTag3.setVisibility(View.GONE);

        List<String> tags = item.getTagList();
        if (tags != null) {
            if (tags.size() >= 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tags.get(1));
            }
            if (tags.size() >= 3) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tags.get(2));
            }
        }
        // Glide is tied to this fragment, so the request follows the fragment's lifecycle.
        Glide.with(this)
                .load(item.getUserImg())
                .centerCrop()
                .placeholder(R.mipmap.header)
                .error(R.mipmap.header)
                .into(ivHeader);

        tvName.setText(item.getUserName());
        tvVirPrice.setText(DateUtils.formatMoney(item.getVirtualPrice()));
        tvPrice.setText(DateUtils.formatMoney(item.getMoney()));
        // The limit is used as a string directly, while the buy count is converted with
        // String.valueOf before replacing "##".
        tv_people_num.setText(ResUtils.getString(R.string.shicao_num).replace("##", item.getLimitNum()));
        tvBuyNum.setText(ResUtils.getString(R.string.shicao_buy_num).replace("##", String.valueOf(item.getBuyNum())));

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLilunProductClick(item, v);
            }
        });

        // The VIP flag follows showShicao, not the product's own data.
        if(showShicao) {
            tv_vip_flag.setVisibility(View.VISIBLE);
        } else {
            tv_vip_flag.setVisibility(View.GONE);
        }
    }

    /**
     * 重新封装数据，在所有数据加载完成后调用
     */
    private void rebuildItems() {
        // Rebuilds only once at least four load markers exist, successes and failures alike. Row
        // order is fixed: header, optional empty row, theory products, practical videos, then the
        // share row.
        if (loadResults.size() >= 4) {
            hideLoading();
            // The refresh layout comes from view binding and can be null, so it is checked before
            // the refresh is finished.
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            items.clear();
            // An empty banner list gets one blank bean, so the carousel has a page to show the
            // placeholder.
            if (banners.size() <= 0) {
                banners.add(new BannerBean());
            }
            // The header is always row 0. loadScore and loadQuestions rely on this when they call
            // notifyItemChanged(0).
            items.add(new ListMultipleBean(1, 6));
            // The empty row appears only when products exist and showLilunVideo is not 0, so with
            // products but mode 0 the products follow the header directly.
            if (lilunProducts.size() > 0 && showLilunVideo != 0) {
                items.add(new ListMultipleBean(2, 6));
            }
            // Each product row records its index in lilunProducts and takes the full six columns.
            for (int i=0; i<lilunProducts.size(); i++) {
                ListMultipleBean multipleItem = new ListMultipleBean(3, 6);
                multipleItem.setIndex(i);
                multipleItem.setObject(lilunProducts.get(i));
                items.add(multipleItem);
            }
            // Each video row records its index in videoList, which bindShicaoItem uses for column
            // margins and the free first video. The 3 lets two rows share a line.
            for (int i=0; i<videoList.size(); i++) {
                ListMultipleBean multipleItem = new ListMultipleBean(5, 3);
                multipleItem.setIndex(i);
                multipleItem.setObject(videoList.get(i));
                items.add(multipleItem);
            }

            // The share row always comes last, spanning the full width.
            ListMultipleBean shareItme = new ListMultipleBean(4, 6);
            items.add(shareItme);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the banner from the list by position rather than using the data argument. It does
     * nothing when the activity is gone or finishing or the image is empty, and otherwise expects
     * the host to be MainActivity.
     */
    private void onBannerClick(BannerBean data, int position) {
        BannerBean bannerBean = banners.get(position);
        if (getActivity() == null || getActivity().isFinishing() || TextUtils.isEmpty(bannerBean.getImg())) return;
        ((MainActivity) getActivity()).openBanner(bannerBean);
    }

    private void onLilunProductClick(LilunProductBean item, View view) {
        Bundle bundle = new Bundle();
        // The whole product goes to the detail screen as JSON under "data".
        bundle.putString("data", JsonUtils.toJson(item));
        openActivity(SubjectDetailActivity.class, bundle);
    }

    /**
     * Clears the markers and starts the same four loads as initData, so rebuildItems runs again
     * once all four report back.
     */
    private void onRefreshEvent(RefreshLayout event) {
        loadResults.clear();
        loadBanners();
        loadLilunProducts();
        loadScore();
        loadShicaoProducts();
    }

    /**
     * Requests banners for location types 4 and 5. The subject level is sent only for the six
     * listed codes, and other levels get the request without a level.
     */
    private void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 2);
        params.put("isComputer", 0);
        params.put("isIos", 0);
        params.put("locationTypes", 4 + "," + 5);
        params.put("version", 8);
        String level = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel();
        if("231".equals(level) || "232".equals(level) || "241".equals(level) || "252".equals(level)
                || "888".equals(level)|| "889".equals(level)) {
            params.put("level", level);
        }

        ApiClient.getInstance().getApi().getBannerList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<BannerBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<BannerBean>> bean) {
                        super.onNext(bean);
                        // The marker is added first, so even an empty or null response counts as a
                        // finished load.
                        loadResults.add("1");
                        // Clearing before the loop means a successful response with no type 4
                        // entries leaves no banners, and rebuildItems then adds the blank one.
                        banners.clear();

                        if (bean != null && bean.getData() != null) {
                            for (BannerBean BannerBean : bean.getData()) {
                                if (BannerBean.getLocationType() == 4) {
                                    banners.add(BannerBean);
                                } else if (BannerBean.getLocationType() == 5) {
                                    // 每个标签只展示一次
                                    if (!SpUtils.getBoolean(BannerBean.getTag(), false)) {
                                        // The tag's flag is stored before the event is posted, so
                                        // each tag's dialog event is posted only once while that
                                        // preference stays set.
                                        SpUtils.putBoolean(true, BannerBean.getTag());
                                        EventBus.getDefault().post(new MessageEvent(EventType.KAOSHI_DIALOG, BannerBean));
                                    }
                                }
                            }
                        }

                        // rebuildItems is called after the list is filled, so the rebuild uses the
                        // new banners.
                        rebuildItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the old banners stay in place, and the failure still adds a
                        // marker toward the threshold of four.
                        loadResults.add("0");
                        rebuildItems();
                    }
                });
    }

    private void loadLilunProducts() {
        // In mode 0 the product list is emptied and a success marker is added without a network
        // request, so the rebuild count still reaches four.
        if (showLilunVideo == 0) {
            lilunProducts.clear();
            loadResults.add("1");
            rebuildItems();
            return;
        }

        SelectCityBean cityBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> params = new HashMap<>();
        // Level and province come from the stored subject and city JSON.
        params.put("level", subjectBean.getLevel());
        params.put("proviceId", cityBean.getProvinceId());

        ApiClient.getInstance().getApi().getLilunProductList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<LilunProductBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<LilunProductBean>> bean) {
                        super.onNext(bean);
                        // Products are replaced as a whole, and a null body leaves the list empty.
                        loadResults.add("1");
                        lilunProducts.clear();

                        if (bean != null && bean.getData() != null) {
                            lilunProducts.addAll(bean.getData());
                        }

                        rebuildItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the previous products stay in place, and the failure still
                        // adds a marker.
                        loadResults.add("0");
                        rebuildItems();
                    }
                });
    }

    private void loadShicaoProducts() {
        // Practical products are skipped when showShicao is false. A success marker is added, and
        // the current videoList and shicaoProduct are left unchanged.
        if (!showShicao) {
            loadResults.add("1");
            rebuildItems();
            return;
        }

        SelectCityBean cityBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data",""), SelectSubjectBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("level", subjectBean.getLevel());
        params.put("proviceId", cityBean.getProvinceId());

        ApiClient.getInstance()
                .getApi()
                .getShicaoProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ShicaoProductBean>>() {
                    @Override
                    public void onNext(BaseBean<ShicaoProductBean> bean) {
                        super.onNext(bean);
                        loadResults.add("1");
                        // The list is cleared on every success. shicaoProduct is replaced only
                        // when a video list is present, so a response without one empties the
                        // tiles but keeps the earlier product for the pay dialog.
                        videoList.clear();

                        if (bean != null && bean.getData() != null && bean.getData().getOperationVideoList() != null ) {
                            shicaoProduct = bean.getData();
                            videoList.addAll(bean.getData().getOperationVideoList());
                        }

                        rebuildItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadResults.add("0");
                        rebuildItems();
                    }
                });
    }

    private void loadScore() {
        Map<String, Object> map = new HashMap<>();
        // The score query uses the join_exam province and level preferences, with -1 when unset,
        // not the stored city and subject JSON.
        int proviceId = SpUtils.getInt("join_exam_provice", -1);
        int level = SpUtils.getInt("join_exam_level", -1);
        map.put("level", level);
        map.put("proviceId", proviceId);
        ApiClient.getInstance().getApi().getExamScore(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> data) {
                        super.onNext(data);
                        loadResults.add("1");
                        try {
                            // Integer.valueOf throws NumberFormatException for both null and
                            // non-numeric text, so "85" gives 85 while null or "8.5" gives 0.
                            score = Integer.valueOf(data.getData());
                        } catch (NumberFormatException e) {
                            score = 0;
                        }
                        // The header is refreshed right away so the new score shows even before
                        // all four markers arrive.
                        adapter.notifyItemChanged(0);
                        rebuildItems();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request resets the score to 0 but does not refresh the header
                        // here; the next header bind shows it.
                        score = 0;
                        loadResults.add("0");
                        rebuildItems();
                    }
                });
    }

    /**
     * Shares to QQ for type 1 and to QZone for any other type, but only while storage permission
     * is granted. Without it, a confirm dialog appears and the share must be tapped again after
     * permission is granted.
     */
    private void shareApp(int type) {
        String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
            if (type == 1) {
                ShareUtils.shareQQ(requireActivity(),
                        getString(R.string.app_name),
                        getString(R.string.share_content),
                        "https://app.example/share.html");
            } else {
                ShareUtils.shareQZone(requireActivity(),
                        getString(R.string.app_name),
                        getString(R.string.share_content),
                        "https://app.example/share.html");
            }
        } else {
            // Do not have permissions, request them now
            loadingDialog = new ConfirmDialog(requireActivity(), getString(R.string.request_permission), getString(R.string.go_authorize), true, true, getString(R.string.action_cancel));
            loadingDialog.show();
            loadingDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Asks for storage permission with request code 1 and the storage explanation
                    // text.
                    EasyPermissions.requestPermissions(requireActivity(), getResources().getString(R.string.storage_permission), 1, perms);
                }
                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Loads every question for the joined province and level, plus the finished ones, from the
     * local database. isUpdate false is for callers that run before the adapter exists.
     */
    public void loadQuestions(boolean isUpdate) {
        int proviceId = SpUtils.getInt("join_exam_provice", -1);
        int level = SpUtils.getInt("join_exam_level", -1);
        AbstractDao<QuestionBean, Long> questionDao =  DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        QueryBuilder<QuestionBean> builder = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(proviceId))
                .where(QuestionBeanDao.Properties.Level.eq(level));
        // The full list must be built before the finish condition is added. Later where calls add
        // to the same QueryBuilder, so the second list keeps the province and level conditions and
        // also requires IsFinish 1.
        questions = builder.build().list();
        finishedQuestions = builder
                .where(QuestionBeanDao.Properties.IsFinish.eq(1)).build().list();
        if(isUpdate) {
            // Only row 0 is refreshed, because the counts appear only in the header.
            adapter.notifyItemChanged(0);
        }
    }


    /**
     * Maps item types 1 to 5 to their layouts and binders. Types 4 and 5 are registered in the
     * reverse order of their numbers, which does not matter because lookup is by type value.
     */
    private class ExamAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder>{
        public ExamAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_exam_practice);
            addItemType(2, R.layout.item_exam_empty);
            addItemType(3, R.layout.item_exam_product);
            addItemType(5, R.layout.item_exam_shicao);   // 实操
            addItemType(4, R.layout.item_exam_home_share);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean multipleItem) {
            // The switch uses the row's view type, which comes from each item's type. A type with
            // no case here binds nothing.
            switch (helper.getItemViewType()) {
                case 1:
                    bindPracticeHeader(helper, multipleItem);
                    break;
                case 2:
                    bindEmpty(helper, multipleItem);
                    break;
                case 3:
                    bindLilunProduct(helper, multipleItem);
                    break;
                case 4:
                    bindShareItem(helper, multipleItem);
                    break;
                case 5:
                    bindShicaoItem(helper, multipleItem); break;

            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * When visible, and when skipReload is false, it reads showLilunVideo again and reloads only
     * theory products and banners.
     */
    @Override
    public void onVisibleChanged() {
        super.onVisibleChanged();
        if(!skipReload) {
            showLilunVideo = SpUtils.getInt("is_show_lilun_video", 0);
            loadResults.clear();
            // The two seeded markers plus the two loads below make four, so rebuildItems runs once
            // both responses arrive.
            loadResults.add("1");
            loadResults.add("1");

            loadLilunProducts();
            loadBanners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (shicaoDialog != null) {
            shicaoDialog.dismiss();
            shicaoDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP here comes from hasVip(2) or hasVip(3), while the header's buttons check hasVip(1)
        // or hasVip(2).
        isVip = hasVip(2) || hasVip(3);
        if(!skipReload) {
            // Refreshes the question counts in the header first, then the score, on every resume
            // unless skipReload is set.
            loadQuestions(true);
            reloadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam;
    }

    @Override
    protected void initView() {
        // The mode must be read before the first load, because loadLilunProducts and rebuildItems
        // check it.
        showLilunVideo = SpUtils.getInt("is_show_lilun_video", 0);
        // Called with false because the adapter is created only on the next line and cannot be
        // notified yet.
        loadQuestions(false);
        adapter = new ExamAdapter(items);
        // Six columns let full rows span 6 and video rows span 3, two per line.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        recycleView.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i, int position) {
                // The span comes from the item at this position in the shared items list.
                return items.get(position).getSpanSize();
            }
        });
        recycleView.setAdapter(adapter);

        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(getRefreshHeader());
            refreshLayout.setEnableLoadMore(false);
            // Pull-to-refresh runs the four-load cycle in onRefreshEvent. Loading more is turned
            // off because the list has no paging.
            refreshLayout.setOnRefreshListener((layout -> onRefreshEvent(layout)));
        }
    }

    @Override
    protected void initData() {
        // The loading indicator stays up until rebuildItems sees four markers and hides it.
        showLoading(ResUtils.getString(R.string.refresh_refreshing));
        // Must be read before loadShicaoProducts below, which skips its request when this is
        // false.
        showShicao = SpUtils.getBoolean("is_show_shicao", true);
        loadResults.clear();
        loadBanners();
        loadLilunProducts();
        loadScore();
        loadShicaoProducts();
    }

    /**
     * 开始模拟考试
     * type 1：各题型数量减半的练习； 2：模拟考试
     */
    public void startMockExam(final int type, final String level){
        // Province comes from the stored city JSON and level from the caller. The rule's question
        // counts decide how many of each question type the next screen uses.
        HashMap<String, Object> params = new HashMap<>();
        params.put("proviceId", JsonUtils.fromJson(SpUtils.getString("select_city_data",""), SelectCityBean.class).getProvinceId());
        params.put("level", level);
        ApiClient.getInstance() .getApi() .getExamRule(params) .subscribeOn(Schedulers.io()) .observeOn(AndroidSchedulers.mainThread()) .subscribe(new BaseObserver<BaseBean<ExamRule>>() {
                    @Override
                    public void onNext(BaseBean<ExamRule> backBean) {
                        super.onNext(backBean);
                        ExamRule rule = backBean.getData();
                        // With no rule in the response, no screen opens and no message appears.
                        if (rule != null){
                            Bundle bundle = new Bundle();
                            if (type == 1){
                                // Type 1 halves each count with integer division, so 45 single
                                // choice questions become 22, 20 judge questions become 10, and 5
                                // multiple choice questions become 2.
                                bundle.putInt("singleNum",rule.getSingleNum() / 2);
                                bundle.putInt("judgeNum", rule.getJudgeNum() / 2);
                                bundle.putInt("multipleNum", rule.getMultipleNum() / 2);
                                bundle.putInt("typeExam",2);
                                openActivity(SequentialExercisesActivity.class,bundle);
                            }else{
                                // Type 2 passes the rule's counts unchanged to the mock exam
                                // screen.
                                bundle.putInt("singleNum",rule.getSingleNum());
                                bundle.putInt("judgeNum",rule.getJudgeNum());
                                bundle.putInt("multipleNum",rule.getMultipleNum());
                                openActivity(MoniKaoshiActivity.class,bundle);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any request failure shows a retry toast and opens nothing.
                        ToastUtils.show("网络开小差，请稍后重试");
                    }
                });
    }

}
