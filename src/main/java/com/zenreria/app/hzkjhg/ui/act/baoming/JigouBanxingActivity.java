/*
 * Lists the course options of one school, taken from a JSON school detail passed in the intent.
 * Tapping an item opens ChangkaoKemuDetailActivity with that item's id and price and this screen's
 * school id. Tapping an item's button either dials the school's phone, when isVip equals 1, or
 * follows the sign-up path: a SignUpDialog for a logged-in user and the login screen otherwise.
 * The dialog is dismissed in onDestroy.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.JigouBanxingAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.mainSchool.MainSchoolDetailBean;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.view.dialog.SignUpDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import utils.JsonUtils;
import utils.ResUtils;

import toast.ToastUtils;

import java.util.ArrayList;

public class JigouBanxingActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled once in initData and shared with the adapter, so the positions the adapter reports
     * index into this list.
     */
    private ArrayList<MainSchoolDetailBean.SubjectListBean> subjectList = new ArrayList<>();

    private JigouBanxingAdapter adapter;
    private SignUpDialog signUpDialog;
    private long schoolId;
    private MainSchoolDetailBean schoolDetail;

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
        return R.layout.activity_jigou_banxing;
    }

    @Override
    protected void initData() {
        String subjectListJson = getIntent().getStringExtra("data");
        // -1 when the caller passed no school id; it is forwarded unchanged to the detail screen.
        schoolId = getIntent().getLongExtra("schoolId", -1);

        // If the JSON does not yield a school detail, the list stays empty, and the title and
        // adapter are still set up.
        schoolDetail = JsonUtils.fromJson(subjectListJson, MainSchoolDetailBean.class);
        if (schoolDetail != null) {
            subjectList.addAll(schoolDetail.getSubjectList());
        }

        tvTitle.setText(ResUtils.getString(R.string.main_product_chang_ban_xing));

        adapter = new JigouBanxingAdapter(this, subjectList);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new JigouBanxingAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                MainSchoolDetailBean.SubjectListBean item = subjectList.get(position);
                Bundle b = new Bundle();
                // The id and price go as strings and the school id as a long, matching the extras
                // the detail screen reads: getStringExtra for id and price, getLongExtra for
                // schoolId.
                b.putString("id", String.valueOf(item.getId()));
                b.putString("price", item.getPrice());
                b.putLong("schoolId", schoolId);
                openActivity(ChangkaoKemuDetailActivity.class, b);
            }

            @Override
            public void onButtonClick(View v, Integer position) {
                // Example: isVip 1 with a phone set opens the dialer pre-filled with tel: followed
                // by the number, and the user still places the call. Any other isVip value takes
                // the sign-up path.
                if (schoolDetail.getIsVip() == 1) {
                    if (schoolDetail.getPhone() != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + schoolDetail.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }else {
                        // Shown instead of the dialer when the school has no phone number.
                        ToastUtils.show("电话号码为空");
                    }
                } else {
                    if (isLogin()) {
                        // The dialog gets type 3 and the school's id from the parsed detail, not
                        // the schoolId extra.
                        signUpDialog = new SignUpDialog(JigouBanxingActivity.this, 3, schoolDetail.getId());
                        signUpDialog.show();
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }
                }
            }
        });

        // The list is fixed by the intent data, so pull-to-refresh and load-more are both turned
        // off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so a dialog that is still showing does not outlive the activity.
        if (signUpDialog != null) {
            signUpDialog.dismiss();
            signUpDialog = null;
        }
    }
}
