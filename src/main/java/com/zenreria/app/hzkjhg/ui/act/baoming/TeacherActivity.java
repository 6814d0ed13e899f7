/*
 * Shows every teacher for the entry whose id and name arrive in the launching intent, in a grid.
 * initData reads the id, name, phone and VIP flag, sets up a six-span grid over a shared row list,
 * and calls loadTeachers. loadTeachers fetches the list on an I/O thread. Back on the main thread,
 * it either fills the rows through showTeacherList or shows an empty panel whose button retries
 * the fetch. The adapter draws a header row that opens teacher sign-up, then one row per teacher.
 * Each teacher's contact button dials for VIP, or else opens a sign-up dialog or the login screen.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.base.ListMultipleBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.PageTeacher;
import com.zenreria.app.hzkjhg.bean.mainSchool.Teacher;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.view.dialog.SignUpDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.ImageLoader;
import utils.ResUtils;

import toast.ToastUtils;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 *老师通道 全部老师
 */
public class TeacherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_tuijian_jigou_main;
    }

    @BindView(R.id.layout_tuijian_jigou_detail_data_container)
    ConstraintLayout layoutTuijianJigouDetailDataContainer;
    @BindView(R.id.list_tuijianjigou_detail)
    RecyclerView listTuijianjigouDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.btnNoData)
    TextView btnNoData;

    /**
     * Backing rows for both the adapter and the span lookup; the lookup indexes this list by
     * adapter position, so rows must stay in display order.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private TeacherAdapter adapter;
    /**
     * Kept in a field only so onDestroy can dismiss a dialog that is still showing.
     */
    private SignUpDialog signUpDialog;
    /**
     * Sent as the id request parameter and passed to the sign-up dialog; it comes from the id
     * extra, not from any single teacher.
     */
    private long teacherId;
    private String itemName;
    /**
     * Neither paging field ever changes, so the only request made is for page 1 with at most 100
     * entries.
     */
    private int pageSize = 100;
    private int pageNo = 1;
    private List<Teacher> teachers=new ArrayList<>();
    /**
     * One phone number for the whole screen; every teacher's contact button dials this same value.
     */
    private String phone;
    /**
     * Only the value 1 takes the dialing path; a missing isVip extra reads as 0.
     */
    private int vipFlag;
    @Override
    protected void initData() {
        tvTitle.setText("全部老师");
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with them; absent keys fall back to 0 or null.
        Bundle b = getIntent().getExtras();
        teacherId = b.getLong("id");
        itemName = b.getString("name");
        phone = b.getString("phone");
        vipFlag = b.getInt("isVip");

        adapter = new TeacherAdapter(items);
        // Six spans per grid row; every row built in showTeacherList passes 6 as its second
        // argument, matching this count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        listTuijianjigouDetail.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Reads the span from the same items list the adapter shows, which is why rows are
                // only added in display order.
                return items.get(position).getSpanSize();
            }
        });
        listTuijianjigouDetail.setAdapter(adapter);
        loadTeachers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-open dialog from outliving the destroyed activity's
        // window.
        if (signUpDialog != null) {
            signUpDialog.dismiss();
            signUpDialog = null;//置空
        }
    }

    private void loadTeachers() {
        // The loading indicator is hidden in both onNext and onError, so every finished request
        // clears it.
        showLoading(ResUtils.getString(R.string.data_loading));
        Map<String, Object> params = new HashMap<>();
        params.put("id", teacherId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Network work runs on an I/O thread, while results arrive on the main thread because both
        // callbacks change views.
        ApiClient.getInstance().getApi().getTeachers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PageTeacher>>() {
                    @Override
                    public void onNext(BaseBean<PageTeacher> teacherDetailBaseBean) {
                        super.onNext(teacherDetailBaseBean);
                        hideLoading();
                        teachers =teacherDetailBaseBean.getData().getList();
                        // A null list and an empty list both lead to the empty panel with its
                        // retry button.
                        if (teachers == null || teachers.size() == 0) {
                            showEmptyState();
                        } else {
                            showTeacherList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showEmptyState();
                    }
                });
    }

    private void showTeacherList() {
        // The header comes first as type 1, and each teacher follows as a type 2 row, matching the
        // types registered in TeacherAdapter. With 3 teachers, items gets 4 rows: the header at
        // position 0 and the teachers at 1 to 3.
        ListMultipleBean<Teacher> headerBean = new ListMultipleBean<>(1, 6);
        items.add(headerBean);

        layoutTuijianJigouDetailDataContainer.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        for (int i = 0; i < teachers.size(); i++) {
            ListMultipleBean<Teacher> teacherListMultipleBean = new ListMultipleBean<>(2, 6);
            teacherListMultipleBean.setObject(teachers.get(i));
            items.add(teacherListMultipleBean);
        }
        // A full refresh, since rows were only appended to the shared list.
        adapter.notifyDataSetChanged();
    }

    private void showEmptyState() {
        layoutTuijianJigouDetailDataContainer.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.empty);
        tvNoData.setText(ResUtils.getString(R.string.fail_110));
        btnNoData.setText(ResUtils.getString(R.string.retry_110));
        // Retry runs the whole loadTeachers call again with the same parameters.
        btnNoData.setOnClickListener(this::onRetryClicked);
    }
    private void onRetryClicked(View view) {
        loadTeachers();
    }

    /**
     * Maps row type 1 to the header layout and type 2 to the teacher layout; convert sends each
     * holder to the matching bind method, and rows of any other type get no binding.
     */
    private class TeacherAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public TeacherAdapter(List<ListMultipleBean> data) {
            super(data);
            this.addItemType(1, R.layout.item_tuijianjigou_detail_header);
            this.addItemType(2, R.layout.item_teacher);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ListMultipleBean listMultipleBean) {
            switch (baseViewHolder.getItemViewType()) {
                case 1:
                    bindHeaderItem(baseViewHolder, listMultipleBean);
                    break;
                case 2:
                    bindTeacherItem(baseViewHolder, listMultipleBean);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    private void bindHeaderItem(BaseViewHolder baseViewHolder, ListMultipleBean listMultipleBean) {
        TextView tvTuijianJigouTitle = baseViewHolder.getView(R.id.tv_tuijianjigou_title);
        RelativeLayout introContainerRoot = baseViewHolder.getView(R.id.intro_container_root);

        // The header title is the name extra, not a value from the response.
        tvTuijianJigouTitle.setText(itemName);
        //老师报名
        introContainerRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TeacherSignUpActivity.class);
            }
        });
    }
    private void bindTeacherItem(BaseViewHolder baseViewHolder, ListMultipleBean listMultipleBean) {
        TextView tvTeacherName = baseViewHolder.getView(R.id.tvTeacherName);
        TextView tv = baseViewHolder.getView(R.id.tv);
        TextView tvContact = baseViewHolder.getView(R.id.tvContact);
        CircleImageView cvHead = baseViewHolder.getView(R.id.cvHead);
        // Type 2 rows are only built in showTeacherList, each holding a Teacher, so this cast
        // holds for those rows.
        Teacher teacher = (Teacher) listMultipleBean.getObject();
        tvTeacherName.setText(teacher.getName());
        ImageLoader.load(this, teacher.getAvatar(), cvHead);
        // For example, 5 teaching years and 120 students produce 教龄5年 | 学员120.
        tv.setText("教龄" + teacher.getTeachingLength() + "年 | 学员" + teacher.getStudentNum());
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipFlag == 1) {
                    if (phone != null) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        ToastUtils.show("电话号码为空");
                    }
                } else {
                    // Non-VIP entries need a logged-in user to open the sign-up dialog; otherwise
                    // the login screen opens and no dialog is created.
                    boolean loggedIn = isLogin();
                    if (loggedIn) {
                        // Replaces any earlier dialog reference, so onDestroy dismisses only the
                        // most recent dialog.
                        signUpDialog = new SignUpDialog(TeacherActivity.this,
                                3, teacherId);
                        signUpDialog.show();
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }
                }
            }
        });
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        int viewId = view.getId();
        // Only the back view is bound to this method, and it just closes the screen.
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }
}
