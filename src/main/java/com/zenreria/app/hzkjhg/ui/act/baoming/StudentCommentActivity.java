/*
 * Shows a school's student reviews as a paged grid list with a single-choice tag filter, plus
 * buttons to write a review or sign up. On start it reads the school id, name, score, phone and
 * isVip from the intent extras, then fires two requests, one for the tag list (loadLabs) and one
 * for the first page of comments (loadComments). Each request appends "1" on success or "0" on
 * failure to loadResults, and showContent does nothing until two results exist, then shows either
 * the error view or a rebuilt list. Pull-to-refresh, a tag click and the retry button all reset
 * pageNo to 1 and start a new round; when tags are already loaded they add "1" themselves so only
 * the comment request is awaited. Load-more pages bypass showContent and append rows directly.
 * Rows are a tag header (type 1), comments (type 2) and an empty notice (type 3).
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.CommentItem;
import com.zenreria.app.hzkjhg.bean.mainSchool.LabMode;
import com.zenreria.app.hzkjhg.bean.mainSchool.ListComment;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.view.RatingBars;
import com.zenreria.app.hzkjhg.view.dialog.AlertCustomDialog;
import com.zenreria.app.hzkjhg.view.dialog.SignUpDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import observer.BaseObserver;

import toast.ToastUtils;

import utils.ImageLoader;
import utils.ResUtils;

/**
 * 学员评价
 */
public class StudentCommentActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.btnNoData)
    TextView btnNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.layout_student_comment_data)
    ConstraintLayout layoutStudentCommentData;
    @BindView(R.id.list_tuijianjigou_detail)
    RecyclerView listTuijianjigouDetail;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNoData)
    TextView tvNoData;


    /**
     * School whose tags and comments are requested; it also goes into the review and sign-up
     * screens.
     */
    private long schoolId;
    private String schoolName;
    private float score;  //总的评分
    private String phone;  //电话号码
    private int isVip;  //为1时电话报名

    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private MultiItemAdapter adapter;
    private SignUpDialog signUpDialog;//报名机构弹窗

    /**
     * 1-based page number sent to the server; page 1 replaces the list, and later pages append to
     * it.
     */
    private int pageNo = 1;
    private int pageSize = 5;

    /**
     * Tags shown in the header row; selectedTagIndex indexes into this list, and an empty list
     * means comments are requested without a tag filter.
     */
    private List<LabMode> labs = new ArrayList<>();
    /**
     * Comments loaded so far across all pages; showContent turns them into rows.
     */
    private List<CommentItem> comments = new ArrayList<>();

    private AlertCustomDialog alertDialog;


    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // The extras must be present, and "score" must hold a numeric string, since
        // Float.parseFloat throws on null or non-numeric text.
        schoolId = extras.getLong("id");
        schoolName = extras.getString("schoolName");
        score = Float.parseFloat(extras.getString("score"));
        phone = extras.getString("phone");
        isVip = extras.getInt("isVip");

        mTvTitle.setText("学员评价");
        adapter = new MultiItemAdapter(items);
        //加载条目的布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        listTuijianjigouDetail.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });//设置每一个不同类型条目要占的空间大小
        listTuijianjigouDetail.setAdapter(adapter);

        //设置刷新和加载样式
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh starts a new two-result round from page 1.
                pageNo = 1;
                loadResults.clear();
                if (labs == null || labs.size() == 0) {
                    loadLabs();
                } else {
                    // Tags are already loaded, so their half of the round counts as a success, and
                    // showContent only waits for the comment result.
                    loadResults.add("1");
                }
                // Filters by the selected tag's id, or sends no tag id when no tags are loaded.
                loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Requests the next page; if it fails, onError steps pageNo back so the same page
                // is retried.
                pageNo++;
                loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
            }
        });

        //联网请求
        showLoading(ResUtils.getString(R.string.loading));
        // Tags load asynchronously, so labs is still empty on the next line and the first page is
        // requested without a tag id.
        loadLabs();
        loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
    }

    /**
     * One entry per finished request in the current round, "1" for success and "0" for failure; it
     * is cleared at the start of every round, and showContent acts only at two entries.
     */
    private ArrayList<String> loadResults = new ArrayList<>();

    /**
     * Index of the chosen tag; it survives rebinding of the header row, so the same tag stays
     * highlighted and is used again on refresh and retry.
     */
    private int selectedTagIndex = 0;

    /**
     * Item的Tags点击筛选
     */
    private void bindTagFilter(BaseViewHolder viewHolder, ListMultipleBean listMultipleBean) {
        TextView tvNameTagFilter = viewHolder.getView(R.id.tv_name_tag_filter);
        TextView tvMarkTagFilter = viewHolder.getView(R.id.tv_mark_tag_filter);
        RatingBars ratingBars = viewHolder.getView(R.id.ratingBars);
        TagFlowLayout flowTags = viewHolder.getView(R.id.flow_tags);

        /**
         * 设置名字最多显示9个字符，多余的用...代替
         */
        if (!TextUtils.isEmpty(schoolName)) {
            if (schoolName.length() > 9) {
                tvNameTagFilter.setText(schoolName.substring(0, 9) + "...");
            } else {
                tvNameTagFilter.setText(schoolName);
            }
        }


        // Converts the float to text, for example 4.5 becomes "4.5".
        tvMarkTagFilter.setText(score + "");
        ratingBars.setStar(score);
        // A fresh tag adapter over the shared labs list is created on every bind of the header
        // row.
        TagAdapter<LabMode> adapter = new TagAdapter<LabMode>(labs) {

            @Override
            public View getView(FlowLayout parent, int position, LabMode s) {
                CheckedTextView mCtvTags = (CheckedTextView) LayoutInflater.from(StudentCommentActivity.this).inflate(R.layout.ctv_tags, flowTags, false);
                // A zero count is omitted, so a tag named "Good" with count 3 shows "Good 3" and
                // with count 0 shows "Good".
                if (s.getCount() == 0) {
                    mCtvTags.setText(s.getName());
                } else {
                    mCtvTags.setText(s.getName() + " " + s.getCount());
                }
                // The checked look comes from each tag's own flag, separately from the selection
                // set below.
                if (s.isCheaked()) {
                    mCtvTags.setChecked(true);
                } else {
                    mCtvTags.setChecked(false);
                }
                return mCtvTags;
            }

        };

        flowTags.setAdapter(adapter);
        // Only one tag can be selected at a time.
        flowTags.setMaxSelectCount(1);
        // Reapplies the remembered selection, because the adapter is rebuilt on every bind.
        adapter.setSelectedList(selectedTagIndex);
        //标签的点击监听
        flowTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Choosing a tag starts a new round from page 1 for that tag; the loading
                // indicator is hidden again in showContent once both results are in.
                selectedTagIndex = position;
                adapter.setSelectedList(selectedTagIndex);
                showLoading(ResUtils.getString(R.string.loading));
                pageNo = 1;
                loadResults.clear();
                if (labs == null || labs.size() == 0) {
                    loadLabs();
                } else {
                    loadResults.add("1");
                }
                loadComments(labs.get(position).getId());
                adapter.notifyDataChanged();
                return false;
            }


        });
    }


    /**
     * 给Item的每一个条目绑定信息
     */
    private void bindCommentItem(BaseViewHolder viewHolder, ListMultipleBean listMultipleBean) {
        // Only type-2 rows carry a CommentItem, so this cast relies on the adapter routing only
        // those rows here.
        CommentItem commentBean = (CommentItem) listMultipleBean.getObject();
        int index = listMultipleBean.getIndex();

        View fgLine = viewHolder.getView(R.id.fg_line);
        // The first comment has no divider above it; appended pages continue the index from the
        // previous count, so their rows keep the divider.
        if (index == 0) {
            fgLine.setVisibility(View.GONE);
        } else {
            fgLine.setVisibility(View.VISIBLE);
        }

        TextView tvNameItem = viewHolder.getView(R.id.tv_name_item);
        TextView tvTimeItem = viewHolder.getView(R.id.tv_time_item);
        TextView tvTimeItemOne = viewHolder.getView(R.id.tv_time_item_one);
        TextView tvIpItem = viewHolder.getView(R.id.tv_ip_item);
        TextView tvContentItem = viewHolder.getView(R.id.tv_content_item);
        TextView tvTag1 = viewHolder.getView(R.id.tv_tag1);
        TextView tvTag2 = viewHolder.getView(R.id.tv_tag2);
        TextView tvTag3 = viewHolder.getView(R.id.tv_tag3);
        BGANinePhotoLayout mCommentPhoto = viewHolder.getView(R.id.mCommentPhoto);
        CircleImageView civAvatarItem = viewHolder.getView(R.id.civ_avatar_item);

        tvNameItem.setText(commentBean.getName());
        tvTimeItem.setText(commentBean.getScore());
        tvTimeItemOne.setText(commentBean.getCreateTime());
        tvIpItem.setText(commentBean.getIpAddress());
        tvContentItem.setText(commentBean.getContent());
        ImageLoader.load(this, commentBean.getUserImg(), civAvatarItem);

        List<String> tags = commentBean.getTags();
        // The cast requires getImgs to return an ArrayList; a null list hides the photo grid.
        if (commentBean.getImgs() != null) {
            mCommentPhoto.setData((ArrayList<String>) commentBean.getImgs());
            // Taps on a photo reach onClickNinePhotoItem below.
            mCommentPhoto.setDelegate(this);
        } else {
            mCommentPhoto.setVisibility(View.GONE);
        }
        // At most three tags are shown; with five tags only the first three appear, and with one
        // tag the second and third views are hidden.
        if (tags == null || tags.size() == 0) {
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
        } else {
            if (tags.size() == 1) {
                tvTag1.setText(tags.get(0));
                tvTag1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.GONE);
                tvTag3.setVisibility(View.GONE);
            } else if (tags.size() == 2) {
                tvTag1.setText(tags.get(0));
                tvTag2.setText(tags.get(1));
                tvTag1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag3.setVisibility(View.GONE);
            } else {
                tvTag1.setText(tags.get(0));
                tvTag2.setText(tags.get(1));
                tvTag3.setText(tags.get(2));
                tvTag1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag3.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Item结构无学员评价时处理
     */
    private void bindEmptyComment(BaseViewHolder viewHolder, ListMultipleBean listMultipleBean) {
        // The empty notice has fixed text and image, and its button is always hidden.
        ImageView ivNoComment = viewHolder.getView(R.id.iv_no_comment);
        TextView tvNoComment = viewHolder.getView(R.id.tv_no_comment);
        TextView btnCommentItemOne = viewHolder.getView(R.id.btn_comment_item_one);

        ivNoComment.setImageResource(R.mipmap.no_data);
        tvNoComment.setText("暂无点评");
        btnCommentItemOne.setVisibility(View.GONE);
    }


    /**
     * A null id requests comments for all tags; otherwise the id is sent as tagId along with the
     * school, page number and page size of 5.
     */
    private void loadComments(Integer id) {

        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNo);
        if (id != null) {
            params.put("tagId", id);
        }

        // The request runs on the io scheduler and its callbacks run on the main thread, so onNext
        // and onError can update views directly.
        ApiClient.getInstance().getApiService().getStudentComments(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ListComment>>() {
            @Override
            public void onNext(BaseBean<ListComment> entity) {
                super.onNext(entity);
                List<CommentItem> commentData = entity.getData().getList();

                // Pages after the first append rows here without going through showContent; an
                // empty page only stops the load-more spinner.
                if (pageNo >= 2) {
                    refreshLayout.finishLoadMore();
                    if (commentData == null || commentData.size() == 0) {
                        return;
                    }
                    // New rows continue the index from the old count, so with 5 comments loaded
                    // the next page gets indexes 5 to 9.
                    int size = comments.size();
                    comments.addAll(commentData);
                    for (int i = 0; i < commentData.size(); i++) {
                        ListMultipleBean bean = new ListMultipleBean(2, 6);
                        bean.setIndex(i + size);
                        bean.setObject(commentData.get(i));
                        items.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The first page replaces the stored comments and reports "1"; showContent
                    // then rebuilds the rows once the tag result is also in.
                    comments.clear();
                    if (commentData != null && commentData.size() != 0) {
                        comments.addAll(commentData);
                    }
                    loadResults.add("1");
                    showContent();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps pageNo back, so if loading page 3 fails, pageNo returns
                // to 2 and the next pull asks for page 3 again.
                if (pageNo >= 2) {
                    refreshLayout.finishLoadMore();
                    pageNo--;
                    ToastUtils.show(ResUtils.getString(R.string.error_network));
                } else {
                    // A failed first page counts as "0", which makes showContent display the error
                    // view.
                    loadResults.add("0");
                    showContent();
                }
            }
        });
    }

    /**
     * Appends the school's tags to labs; an empty or null tag list still counts as success, so the
     * screen simply shows no tags.
     */
    private void loadLabs() {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        ApiClient.getInstance().getApiService().getCommentTags(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<List<LabMode>>>() {
            @Override
            public void onNext(BaseBean<List<LabMode>> labsData) {
                super.onNext(labsData);
                if (labsData.getData() == null || labsData.getData().size() == 0) {
                    loadResults.add("1");
                } else {
                    // Callers start this request only when labs is empty, so the tags are not
                    // added twice.
                    labs.addAll(labsData.getData());
                    loadResults.add("1");
                }
                showContent();
            }

            @Override
            public void onError(Throwable e) {
                loadResults.add("0");
                showContent();
            }
        });
    }

    /**
     * Runs after every request in a round but acts only once both results are in, such as one from
     * the tags and one from the comments.
     */
    private void showContent() {
        if (loadResults.size() >= 2) {
            hideLoading();
            refreshLayout.finishRefresh();
            // One failed request turns the whole screen into the error view.
            if (loadResults.contains("0")) {
                llNoData.setVisibility(View.VISIBLE);
                layoutStudentCommentData.setVisibility(View.GONE);
                ivNoData.setImageResource(R.mipmap.loading_error);
                tvNoData.setText(ResUtils.getString(R.string.net_error));
                btnNoData.setText(ResUtils.getString(R.string.load_error_btn_text));
                // The retry button starts a new round in the same way as pull-to-refresh.
                btnNoData.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showLoading(ResUtils.getString(R.string.loading));
                        pageNo = 1;
                        loadResults.clear();
                        if (labs == null || labs.size() == 0) {
                            loadLabs();
                        } else {
                            loadResults.add("1");
                        }
                        loadComments(labs.size() <= 0 ? null : labs.get(selectedTagIndex).getId());
                    }
                });
            } else {
                llNoData.setVisibility(View.GONE);
                layoutStudentCommentData.setVisibility(View.VISIBLE);

                // The list is rebuilt with the tag header first, then one row per comment or a
                // single empty notice; 3 comments give 4 rows with indexes 0 to 2, and no comments
                // give the header plus the empty row.
                items.clear();

                ListMultipleBean tagBean = new ListMultipleBean(1, 6);
                items.add(tagBean);

                if (comments.size() > 0) {
                    for (int i = 0; i < comments.size(); i++) {
                        ListMultipleBean listMultipleBean = new ListMultipleBean(2, 6);
                        listMultipleBean.setIndex(i);
                        listMultipleBean.setObject(comments.get(i));
                        items.add(listMultipleBean);
                    }
                } else {
                    ListMultipleBean emptyCommentBean = new ListMultipleBean(3, 6);
                    items.add(emptyCommentBean);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onClickExpand(BGANinePhotoLayout bgaNinePhotoLayout, View view, int i, String url, List<String> list) {

    }


    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int i, String url, List<String> list) {
        if (bgaNinePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        // A single photo opens as a single preview; several open as a gallery starting at the
        // tapped photo's position.
        if (bgaNinePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(bgaNinePhotoLayout.getCurrentClickItem());
        } else if (bgaNinePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(bgaNinePhotoLayout.getData())
                    .currentPosition(bgaNinePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so their windows do not outlive the activity.
        if (signUpDialog != null) {
            signUpDialog.dismiss();
            signUpDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tvMinFen, R.id.tvMaxFen})
    public void onViewClicked(View view) {
        // The bundle is filled only when the review dialog is confirmed.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvMinFen:
                // Before writing a review, the user must confirm they have signed up; confirming
                // opens the review screen with the school id and name, and cancelling does
                // nothing.
                alertDialog = new AlertCustomDialog(this, "只有报名机构的学员才能写点评，您确定已经报名当前机构了吗？", "取消", true, "同意", true, "温馨提示", new AlertCustomDialog.AlertListener() {

                    @Override
                    public void onConfirm() {
                        bundle.putLong("schoolId", schoolId);
                        bundle.putString("schoolName", schoolName);
                        openActivity(AddStudentCommentActivity.class, bundle);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                alertDialog.show();
                break;
            case R.id.tvMaxFen:
                // When isVip is 1, sign-up is by phone: ACTION_DIAL opens the dialer with the
                // number filled in, and a null phone only shows a toast.
                if (isVip == 1) {//电话报名
                    if (phone != null){
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }else {
                        ToastUtils.show("电话号码为空");
                    }
                } else {//在线报名
                    // Online sign-up needs a logged-in user; otherwise the login screen opens.
                    if (isLogin()) {//此方法已判断是否登录
                        signUpDialog = new SignUpDialog(this, 3, schoolId);
                        signUpDialog.show();
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }
                }
                break;

        }
    }

    /**
     * Maps row types to layouts: 1 is the tag header, 2 a comment and 3 the empty notice; the
     * first argument given to ListMultipleBean in this file matches these numbers.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {


        public MultiItemAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_tag_filter);
            addItemType(2, R.layout.item_student_comment);
            addItemType(3, R.layout.no_student_comment);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            // Each row type goes to its bind method; any other type binds nothing.
            switch (holder.getItemViewType()) {
                case 1:
                    bindTagFilter(holder, item);
                    break;
                case 2:
                    bindCommentItem(holder, item);
                    break;
                case 3:
                    bindEmptyComment(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }


    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; the views bound above must exist in it.
        return R.layout.activity_student_comment;
    }


}
