/*
 * Shows a school's environment photos in a two-column grid, built from a JSON list of image URLs
 * passed in the intent. Tapping a photo opens the photo preview screen at that picture, with the
 * whole list available to swipe through.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.GridDividerItemDecoration;
import com.zenreria.app.hzkjhg.adapter.JigouEnvironmentAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import utils.JsonUtils;
import utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class JigouEnvironmentActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Shared by the adapter and the preview intent, so a grid position maps directly to a preview
     * position.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private JigouEnvironmentAdapter adapter;

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigou_environment;
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        // A null parse result leaves the grid empty instead of failing.
        List<String> enviList = JsonUtils.fromJsonList(data, String.class);
        if (enviList != null) {
            imageUrls.addAll(enviList);
        }
        tvTitle.setText(ResUtils.getString(R.string.jigou_huanjing));

        adapter = new JigouEnvironmentAdapter(this, imageUrls);
        // The grid has two equal columns, separated by 15dp white gaps from
        // GridDividerItemDecoration.
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.addItemDecoration(new GridDividerItemDecoration(ResUtils.dp2px(15), getResources().getColor(R.color.white)));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new JigouEnvironmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder ;
                // The preview receives the full URL list and starts at the tapped index; tapping
                // the third tile opens the preview at position 2.
                photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(JigouEnvironmentActivity.this);
                photoPreviewIntentBuilder.previewPhotos(imageUrls) // 当前预览的图片路径集合
                        .currentPosition(position);
                startActivity(photoPreviewIntentBuilder.build());
            }
        });


        // The grid is built once from the intent and never fetched again, so refresh and load-more
        // are disabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }
}
