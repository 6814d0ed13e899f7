/*
 * Shows the course chapter list as an expandable tree. initData sets up a vertical list whose
 * adapter is told once whether either VIP level applies. lazyLoad and the retry button call
 * loadVideos, which reads the saved city and subject, requests the course list on an IO thread and
 * passes the result to showVideoList on the main thread. showVideoList either numbers the chapters
 * and their videos and swaps them into the adapter, or shows an empty state or an error state with
 * retry. loadingShown connects each request to how its end is signalled.
 */
package com.zenreria.app.hzkjhg.ui.fragment.subjectDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;

import butterknife.BindView;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.subjectDetailMulu.SubjectDetailMuluAdapter;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.LilunVideoBean;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SubjectDetailActivity;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

public class SubjectDetailMuluFragment extends BaseFragment {

    @BindView(R.id.rlv_recyclerview)
    RecyclerView listSubjectDetail;
    @BindView(R.id.ll_recyclerview_nodata)
    LinearLayout llNoData;
    @BindView(R.id.iv_recyclerview_nodata)
    ImageView ivNoData;
    @BindView(R.id.tv_recyclerview_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_recyclerview_no_data)
    TextView btnNoData;

    /**
     * Chapters from the last successful load; rebuilt from scratch on each success.
     */
    private List<BaseNode> videoItems = new ArrayList<>();
    private SubjectDetailMuluAdapter adapter;
    /**
     * True when VIP level 1 or 2 applies; read only in initData, so the adapter keeps the value it
     * had then.
     */
    private boolean hasAccess;
    /**
     * Whether the current request showed the loading dialog; when false, its end finishes the
     * host's pull-to-refresh instead.
     */
    private boolean loadingShown;

    @Override
    protected int getLayoutId() {
        return 2131558564;
    }

    @Override
    protected void initData() {
        hasAccess = hasVip(1) || hasVip(2);
        listSubjectDetail.setBackgroundColor(ResUtils.getColor(2131100424));
        adapter = new SubjectDetailMuluAdapter(hasAccess);
        listSubjectDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        listSubjectDetail.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        loadVideos(true);
    }

    private void showVideoList(ArrayList<LilunVideoBean> items, boolean loadSucc) {
        // Only one of the two indicators is ended: the dialog this fragment opened, or the host's
        // refresh when no dialog was shown.
        if (loadingShown) {
            hideLoading();
        } else {
            ((SubjectDetailActivity) getActivity()).finishRefresh();
        }
        // Both null (from onError) and an empty list fall through to the no-data branch.
        if (items != null && items.size() > 0) {
            listSubjectDetail.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);

            videoItems.clear();

            for (int index = 0; index < items.size(); index++) {
                LilunVideoBean video = items.get(index);
                // Each chapter gets its position, and each of its videos gets that position as
                // parent index plus its own position; the third video of chapter 1 gets
                // parentIndex 1 and index 2.
                video.setIndex(index);
                if (video.getTheoryVideoList() != null) {
                    for (int j = 0; j < items.get(index).getTheoryVideoList().size(); j++) {
                        items.get(index).getTheoryVideoList().get(j).setParentIndex(index);
                        items.get(index).getTheoryVideoList().get(j).setIndex(j);
                    }
                }
                // Only chapters go into the top-level list; their videos come from each chapter's
                // getTheoryVideoList.
                videoItems.add(video);
            }
            // Replaces the adapter's data with the new chapters.
            adapter.getData().clear();
            adapter.getData().addAll(videoItems);
            adapter.notifyDataSetChanged();
            // Expands the first chapter so its videos show; position 0 exists because this branch
            // requires at least one chapter.
            adapter.expand(0, false, true);
        } else {
            listSubjectDetail.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            // loadSucc true means the request succeeded with no chapters, so a plain empty state
            // shows; false means it failed, so an error state with a retry button shows.
            if (loadSucc) {
                ivNoData.setImageResource(2131689587);
                tvNoData.setText(ResUtils.getString(2131886650));
                btnNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setImageResource(2131689586);
                tvNoData.setText(ResUtils.getString(2131886646));
                btnNoData.setVisibility(View.VISIBLE);
                btnNoData.setText(ResUtils.getString(2131886709));
                // Retry reloads with the loading dialog shown.
                btnNoData.setOnClickListener(view -> onRetryClicked(view));
            }
        }
    }

    private void onRetryClicked(View view) {
        loadVideos(true);
    }

    public void loadVideos(boolean isShow) {
        // Stored before the request so that showVideoList, run on completion, knows which
        // indicator to end.
        loadingShown = isShow;
        if (isShow) {
            showLoading(ResUtils.getString(2131886495));
        }
        // The beans parsed below are dereferenced, so a city and a subject must have been saved to
        // preferences first.
        String city = SpUtils.getString("select_city_data", "");
        SelectCityBean cityBean = JsonUtils.fromJson(city, SelectCityBean.class);
        String subject = SpUtils.getString("select_subjcet_data", "");
        SelectSubjectBean subjectBean = JsonUtils.fromJson(subject, SelectSubjectBean.class);

        Map<String, Object> map = new HashMap<>();
        // Keys and the fixed courseType 1 are sent as written.
        map.put("courseType", 1);
        map.put("level", subjectBean.getLevel());
        map.put("proviceId", cityBean.getProvinceId());
        ApiClient.getInstance().getApiService().getCourseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<LilunVideoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<LilunVideoBean>> musicSubjectBean) {
                        super.onNext(musicSubjectBean);
                        ArrayList<LilunVideoBean> data = musicSubjectBean.getData();
                        showVideoList(data, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure becomes the error state with retry.
                        showVideoList(null, false);
                    }
                });
    }
}
