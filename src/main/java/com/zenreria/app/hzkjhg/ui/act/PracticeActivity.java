/*
 * Shows a pull-to-refresh screen of practice courses: a banner row on top, then one titled
 * two-column grid of videos for each group. Two loads, banners and practice videos, run side by
 * side, and each records a marker in loadResults when it ends. updateItems rebuilds multiItems and
 * redraws only once two markers are in, so whichever load finishes last triggers the rebuild.
 * Tapping a video reports the view, then sends a guest to login, plays the video at once for a
 * user whose isVip flag is set, and sends anyone else through checkPlayLimit, whose server reply
 * decides between playing and offering membership. initView, refreshData and the refresh gesture
 * each clear the markers before reloading.
 */
package com.zenreria.app.hzkjhg.ui.act;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.BannerBean;
import com.zenreria.app.hzkjhg.bean.PracticeVideo;
import com.zenreria.app.hzkjhg.bean.PracticeVideoVo;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.vip.LimitBean;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;
import com.zenreria.app.hzkjhg.view.dialog.VipShicaoDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import utils.ImageLoader;
import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

import dialog.LimitDialog;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import observer.BaseObserver;

public class PracticeActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.headTitle)
    TextView headTitle;
    /**
     * Rebuilt by initBanner every time the banner row is bound.
     */
    private BannerImageAdapter<BannerBean> bannerAdapter;
    private CommonRecyAdapter<PracticeVideo> videoAdapter;

    /**
     * updateItems clears and refills this list and then calls notifyDataSetChanged on
     * practiceAdapter, and the span lookup reads positions from it, so list positions and adapter
     * positions must match.
     */
    private ArrayList<ListMultipleBean> multiItems = new ArrayList<>();
    /**
     * Holds only banners of location type 4; updateItems adds one blank BannerBean when it is
     * empty, so the banner row still has a page to show.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    // one entry per finished request ("1" success, "0" error); the list is rebuilt once two have arrived
    private ArrayList<String> loadResults = new ArrayList<>();
    private PracticeAdapter practiceAdapter;
    /**
     * Video groups from the last successful reply; a reply without data leaves the previous groups
     * in place.
     */
    private List<PracticeVideoVo> practiceVideoVoList = new ArrayList<>();
    private LimitDialog limitDialog;
    private int examLevel;
    /**
     * True only when join_exam_level was 231, 232, 241 or 252 at initView; otherwise
     * loadPracticeVideos sends no request and just counts itself as finished.
     */
    private boolean isExamLevelSet;
    private VipShicaoDialog vipShicaoDialog;
    /**
     * Lets a video tap skip checkPlayLimit and open the player directly.
     */
    private boolean isVip;

    @OnClick({R.id.iv_head_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_practice;
    }


    /**
     * Maps view type 1 to the banner layout and type 2 to a video-group layout; the type comes
     * from each ListMultipleBean built in updateItems.
     */
    private class PracticeAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public PracticeAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.home_list_banner);
            addItemType(2, R.layout.group_video);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder viewHolder, ListMultipleBean item) {
            // A view type other than 1 or 2 leaves the row unbound.
            switch (viewHolder.getItemViewType()) {
                case 1:
                    initBanner(viewHolder, item);
                    break;
                case 2:
                    bindVideoGroup(viewHolder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }


    /**
     * Builds a fresh BannerImageAdapter over bannerList each time the banner row is bound. An
     * empty image string loads the local ic_banner drawable, so the blank BannerBean added by
     * updateItems shows a placeholder. Clicks go to onBannerClick with the page position.
     */
    private void initBanner(BaseViewHolder helper, ListMultipleBean item) {
        Banner banner = helper.getView(R.id.banner);
        bannerAdapter = new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                if (TextUtils.isEmpty(data.getImg())) {
                    Glide.with(holder.imageView)
                            .load(R.mipmap.ic_banner)
                            .centerCrop()
                            .placeholder(R.mipmap.ic_banner)
                            .error(R.mipmap.ic_banner)
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .centerCrop()
                            .placeholder(R.mipmap.ic_banner)
                            .error(R.mipmap.ic_banner)
                            .into(holder.imageView);
                }

            }
        };
        bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data, position));
        banner.setAdapter(bannerAdapter);
        banner.setIntercept(false);
        banner.setBannerRound(ResUtils.dp2px(8));
        banner.setIndicator(new RoundLinesIndicator(this));
        banner.setIndicatorSelectedWidth(ResUtils.dp2px(15));
    }

    /**
     * Fills one group row with the group's name and an inner grid of its videos. The cast assumes
     * that only type-2 items reach this method, and updateItems always gives those a
     * PracticeVideoVo.
     */
    private void bindVideoGroup(BaseViewHolder helper, ListMultipleBean item) {
        RecyclerView rv = helper.getView(R.id.recycle_view);
        TextView title = helper.getView(R.id.tv_title);
        PracticeVideoVo groupBean = (PracticeVideoVo) item.getObject();
        title.setText(groupBean.getName());
        List<PracticeVideo> itemList = groupBean.getPracticeVideoList();
        videoAdapter = new CommonRecyAdapter<PracticeVideo>(this, itemList, R.layout.group_video_item) {

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                return new ContentViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, PracticeVideo video) {
                ContentViewHolder contentHolder = (ContentViewHolder) holder;
                ImageLoader.load(PracticeActivity.this, video.getImgUrl(), contentHolder.ivKaoshiShicaoPeixun2KaoshishipinImg);
                contentHolder.tvKaoshiShicaoPeixun2KaoshishipinTitle.setText(video.getName());
                // The learner count from getNum is shown with a fixed text suffix.
                contentHolder.tvKaoshiShicaoPeixun2KaoshishipinNumber.setText(video.getNum() + "人已学习");

                // The view is reported before the login check, so taps by guests are reported too.
                // A signed-in user without isVip goes through checkPlayLimit with type 2, which
                // plays the video only if the limit allows.
                contentHolder.ivKaoshiShicaoPeixun2KaoshishipinImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportVideoView(video.getId());
                        if (isLogin()) {
                            if (isVip) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", video.getName());
                                bundle.putString("url", video.getVideoUrl());
                                openActivity(PlayVideoActivity.class, bundle);
                            } else {
                                checkPlayLimit(video, 2);
                            }
                        } else {
                            openActivity(LoginHomeActivity.class);
                        }
                    }
                });
            }
        };

        // Two columns of videos per group; the GridLayoutManager is held through its
        // LinearLayoutManager parent type.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setReverseLayout(false);

        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(videoAdapter);
    }

    /**
     * Does nothing until at least two results are recorded, whether successes or failures. It then
     * hides the loading dialog, stops the refresh animation and rebuilds the whole list: one
     * banner item, then one type-2 item per video group, carrying the group's index and object.
     * For example, a failed banner load plus three groups yields the placeholder banner item and
     * three group items, four rows in all.
     */
    private void updateItems() {

        if (loadResults.size() >= 2) {
            hideLoading();
            refreshLayout.finishRefresh();

            multiItems.clear();
            // The blank BannerBean has no image, so it shows ic_banner and onBannerClick ignores
            // it.
            if (bannerList.size() <= 0) {
                BannerBean bannerBean = new BannerBean();
                bannerList.add(bannerBean);
            }

            ListMultipleBean bannerItem = new ListMultipleBean(1, 6);
            multiItems.add(bannerItem);

            for (int i = 0; i < practiceVideoVoList.size(); i++) {
                ListMultipleBean videoItem = new ListMultipleBean(2, 6);
                videoItem.setIndex(i);
                videoItem.setObject(practiceVideoVoList.get(i));
                multiItems.add(videoItem);
            }

            practiceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the banner by its page position in bannerList and ignores the click while the
     * activity is finishing. It opens only banners that have an image URL, so the blank
     * placeholder does nothing.
     */
    private void onBannerClick(BannerBean data, int position) {
        BannerBean banner = bannerList.get(position);
        if (isFinishing()) return;

        if (!TextUtils.isEmpty(banner.getImg())) {
            openBanner(banner);
        }
    }

    /**
     * Clearing loadResults first makes updateItems wait for both new results instead of firing on
     * markers from the previous load.
     */
    private void onRefresh(RefreshLayout layout) {
        loadResults.clear();
        loadBanners();
        loadPracticeVideos();
    }

    /**
     * Requests banners for location types 4 and 5 and sorts the reply. Type 4 entries fill
     * bannerList, and each type 5 entry is posted as a KAOSHI_DIALOG event only if no SpUtils flag
     * is yet stored under its tag. Success and error both record a result and call updateItems.
     */
    private void loadBanners() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("applyType", 2);
        requestMap.put("isComputer", 0);
        requestMap.put("isIos", 0);
        requestMap.put("locationTypes", "" + 4 + "," + 5);
        requestMap.put("version", 8);

        // The saved subject is read from JSON; the level filter is sent only for the six level
        // codes checked below, and any other level gets the unfiltered list.
        String selectData = SpUtils.getString("select_subjcet_data", "");
        SelectSubjectBean selectSubjectBean = JsonUtils.fromJson(selectData, SelectSubjectBean.class);
        String level = selectSubjectBean.getLevel();
        if ("231".equals(level) || "232".equals(level) || "241".equals(level) || "252".equals(level) || "888".equals(level) || "889".equals(level)) {
            requestMap.put("level", level);
        }

        ApiClient.getInstance().getService().getBannerList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<BannerBean>>>() {

                    @Override
                    public void onNext(BaseBean<ArrayList<BannerBean>> response) {
                        super.onNext(response);
                        loadResults.add("1");
                        bannerList.clear();

                        loadResults.add("1");
                        bannerList.clear();
                        if (response != null && response.getData() != null) {
                            List<BannerBean> tempItems = response.getData();
                            for (BannerBean banner : tempItems) {
                                if (banner.getLocationType() == 4) {
                                    bannerList.add(banner);
                                } else if (banner.getLocationType() == 5) {
                                    // The flag is set before posting, so a given tag produces the
                                    // event once.
                                    if (!SpUtils.getBoolean(banner.getTag(), false)) {
                                        SpUtils.putBoolean(true, banner.getTag());
                                        EventBus.getDefault().post(new MessageEvent(EventType.KAOSHI_DIALOG, banner));
                                    }
                                }
                            }
                        }
                        updateItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadResults.add("0");
                        updateItems();
                    }
                });
    }


    /**
     * With a supported exam level, fetches the video groups for the saved subject's level.
     * Otherwise it records a success at once, so updateItems is not left waiting for a second
     * result. The gate uses join_exam_level read in initView, while the request level comes from
     * the saved subject JSON.
     */
    private void loadPracticeVideos() {
        if (isExamLevelSet) {
            String selectData = SpUtils.getString("select_subjcet_data", "");
            SelectSubjectBean selectSubjectBean = JsonUtils.fromJson(selectData, SelectSubjectBean.class);
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("level", selectSubjectBean.getLevel());

            ApiClient.getInstance().getService().getPracticeVideos(requestMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<List<PracticeVideoVo>>>() {

                        @Override
                        public void onNext(BaseBean<List<PracticeVideoVo>> response) {
                            super.onNext(response);
                            loadResults.add("1");
                            List<PracticeVideoVo> tempItems = response.getData();
                            if (tempItems != null) {
                                practiceVideoVoList.clear();
                                practiceVideoVoList.addAll(tempItems);
                            }
                            updateItems();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            loadResults.add("0");
                            updateItems();
                        }
                    });
        } else {
            loadResults.add("1");
            updateItems();
        }
    }


    /**
     * Sends locally counted usage to the limit endpoint and acts on the reply. The counts come
     * from SpUtils keys ending in join_exam_level; with no saved level, the default of -1 gives
     * keys such as exercise_num-1. If hasVip(4) holds, the question count is sent as 0. Type 1
     * previews the images in imgUrl, and any other type plays the video; the code shown calls it
     * only with type 2.
     */
    private void checkPlayLimit(PracticeVideo video, int type) {
        int joinExamLevel = SpUtils.getInt("join_exam_level", -1);
        final int level = joinExamLevel;

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("level", level);
        requestMap.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        if (hasVip(4)) {
            requestMap.put("questionNum", 0);
        } else {
            requestMap.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        }
        requestMap.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        requestMap.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));

        ApiClient.getInstance().getService().getLimit(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> response) {
                        super.onNext(response);
                        LimitBean limitBean = response.getData();
                        // Any non-null reply resets all four counters to 0 now that their values
                        // have been sent, while an error leaves them to be sent on the next check.
                        if (limitBean != null) {
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);
                            // A special-video total of 0 or less blocks playback and shows the
                            // LimitDialog, whose confirm button opens VipMemberActivity.
                            if (limitBean.getSpecialTotal() <= 0) {
                                limitDialog = new LimitDialog(PracticeActivity.this);
                                limitDialog.show();
                                limitDialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(VipMemberActivity.class);
                                        limitDialog.dismiss();
                                    }
                                });
                            } else {
                                if (type == 1) {
                                    String imgUrl = video.getImgUrl();
                                    if (!TextUtils.isEmpty(imgUrl)) {
                                        // Image URLs are separated by semicolons, so "a.jpg;b.jpg"
                                        // becomes a two-page preview.
                                        String[] urlArray = imgUrl.split(";");
                                        if (urlArray != null && urlArray.length > 0) {
                                            List<String> urlList = Arrays.asList(urlArray);
                                            ArrayList<String> urlData = new ArrayList<>();
                                            urlData.addAll(urlList);
                                            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(PracticeActivity.this);
                                            photoPreviewIntentBuilder.previewPhotos(urlData);
                                            startActivity(photoPreviewIntentBuilder.build());
                                        }
                                    }
                                } else {
                                    // An empty video URL shows a toast instead of opening the
                                    // player.
                                    if (TextUtils.isEmpty(video.getVideoUrl())) {
                                        ToastUtils.show("视频更新中");
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", video.getName());
                                        bundle.putString("url", video.getVideoUrl());
                                        bundle.putInt("isAsc", 0);
                                        openActivity(PlayVideoActivity.class, bundle);
                                        // Records this play as 1, so the next checkPlayLimit
                                        // reports it.
                                        SpUtils.putInt(1, "zhuanti_video_num" + level);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Holds the views of one video row; ButterKnife.bind fills its three views in the constructor,
     * so they are set before onBindItem runs.
     */
    static class ContentViewHolder extends ComViewHolder {
        @BindView(R.id.kaoshi_shicao_peixun2_kaoshishipin_img)
        ImageView ivKaoshiShicaoPeixun2KaoshishipinImg;
        @BindView(R.id.kaoshi_shicao_peixun2_kaoshishipin_title)
        TextView tvKaoshiShicaoPeixun2KaoshishipinTitle;
        @BindView(R.id.kaoshi_shicao_peixun2_kaoshishipin_number)
        TextView tvKaoshiShicaoPeixun2KaoshishipinNumber;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends the video id so the view is recorded; the reply and any error are handled only by
     * BaseObserver.
     */
    private void reportVideoView(int videoId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("id", videoId);

        ApiClient.getInstance().getService().reportVideoView(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> response) {
                        super.onNext(response);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Runs the same reload as the pull gesture, but through the base class hook; the markers are
     * cleared first for the same reason.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        loadResults.clear();
        loadBanners();
        loadPracticeVideos();
    }

    /**
     * Sets the exam-level gate and wires a 6-span grid whose span for each row comes from that
     * item's getSpanSize. It sets up refresh with load-more off, then starts the first load behind
     * a loading dialog that updateItems hides.
     */
    @Override
    protected void initView() {
        headTitle.setText("实操课程");

        int level = SpUtils.getInt("join_exam_level", -1);
        examLevel = level;
        if (level == 231 || level == 232 || level == 241 || level == 252) {
            isExamLevelSet = true;
        } else {
            isExamLevelSet = false;
        }

        practiceAdapter = new PracticeAdapter(multiItems);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        recycleView.setLayoutManager(gridLayoutManager);
        // The lookup indexes multiItems directly, so it relies on adapter positions matching that
        // list.
        practiceAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return multiItems.get(position).getSpanSize();
            }
        });
        recycleView.setAdapter(practiceAdapter);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        loadResults.clear();
        showLoading(ResUtils.getString(R.string.msg_loading));
        loadBanners();
        loadPracticeVideos();
    }

    /**
     * Dismisses and drops any dialog still held when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (limitDialog != null) {
            limitDialog.dismiss();
            limitDialog = null;
        }
        if (vipShicaoDialog != null) {
            vipShicaoDialog.dismiss();
            vipShicaoDialog = null;
        }

    }

    /**
     * Membership is checked again on every resume, so a change made on another screen applies to
     * the next video tap.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVip = hasVip(1)
                || hasVip(2)
                || hasVip(3)
        ;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        initData();
    }

}
