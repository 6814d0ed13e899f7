/*
 * Shows a contact screen that fetches contact methods from the server and lays them out as
 * full-width rows in a RecyclerView. initView reads the type extra, wires the adapter to
 * multiItems and starts loadContactWays. A successful non-empty response is copied into
 * contactWays, and buildItems flattens it into multiItems, which the adapter renders by item type.
 * Empty data and request errors swap the list for the shared no-data panel; the error case adds a
 * retry button that reloads. Row taps hand off to a WeChat mini program, a QQ chat or the phone
 * dialer.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zenreria.app.hzkjhg.bean.contactWay.ContactTeacherBean;
import com.zenreria.app.hzkjhg.bean.contactWay.ContactWayBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import utils.AppUtils;
import utils.DateUtils;
import utils.JsonUtils;
import utils.ResUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import observer.BaseObserver;

public class OnlineConsultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_online_consult)
    RecyclerView listOnlineConsult;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    /**
     * Value of the typeGerenTuantiBaoming intent extra, or 1 when the extra is absent; it is sent
     * unchanged as the type request parameter.
     */
    private int type;

    private OnlineConsultAdapter adapter;
    /**
     * Backing list shared by reference with the adapter and the span lookup; buildItems mutates it
     * in place and then notifies, so it must not be reassigned.
     */
    private ArrayList<ListMultipleBean> multiItems = new ArrayList<>();

    /**
     * Holds the last non-empty server response and is replaced wholesale on each successful load.
     */
    private ArrayList<ContactWayBean> contactWays = new ArrayList<>();
    /**
     * Collects the teachers parsed from every phone-type entry in the current build; it is read
     * only to decide which teacher row is styled as the last one.
     */
    private ArrayList<ContactTeacherBean> contactTeachers = new ArrayList<>();

    /**
     * Maps item types to layouts: 1 mini program, 2 QQ, 3 teacher section header, 4 teacher row.
     * These numbers must match the ones buildItems passes to ListMultipleBean.
     */
    private class OnlineConsultAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public OnlineConsultAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_online_consult_mini_program);
            addItemType(2, R.layout.item_online_consult_qq);
            addItemType(3, R.layout.item_online_consult_header);
            addItemType(4, R.layout.item_online_consult_teacher);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // Dispatches on the holder's view type; a type outside 1 to 4 is left unbound.
            switch (helper.getItemViewType()) {
                case 1:
                    bindMiniProgramItem(helper, item);
                    break;
                case 2:
                    bindQqItem(helper, item);
                    break;
                case 3:
                    bindHeaderItem(helper, item);
                    break;
                case 4:
                    bindTeacherItem(helper, item);
                    break;
            }
        }
    }


    /**
     * Only wires the click here; the service text views keep the text from the layout. The entry's
     * url is used as the mini program page path.
     */
    private void bindMiniProgramItem(BaseViewHolder holder, ListMultipleBean item) {
        FrameLayout flSetting = (FrameLayout) holder.getView(R.id.fl_setting);
        TextView tvOnlineService = (TextView) holder.getView(R.id.tv_online_service);
        TextView tvServiceTime = (TextView) holder.getView(R.id.tv_service_time);
        ContactWayBean sevice = (ContactWayBean) item.getObject();
        flSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMiniProgram(sevice.getUrl());
            }
        });

    }

    /**
     * For QQ entries the url field holds the QQ number: it replaces the ## token in the student_qq
     * string and is passed to openQq on tap.
     */
    private void bindQqItem(BaseViewHolder holder, ListMultipleBean item) {
        FrameLayout flContact = (FrameLayout) holder.getView(R.id.fl_contact);
        TextView tvTeacherName = (TextView) holder.getView(R.id.tv_qq_title);
        TextView tvQqNumber = (TextView) holder.getView(R.id.tv_qq_number);
        ContactWayBean sevice = (ContactWayBean) item.getObject();
        tvQqNumber.setText(ResUtils.getString(R.string.student_qq).replace("##", sevice.getUrl()));
        flContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQq(sevice.getUrl());
            }
        });
    }

    /**
     * The header row carries no data, so its content comes entirely from the layout.
     */
    private void bindHeaderItem(BaseViewHolder holder, ListMultipleBean item) {
        TextView tvHead1 = (TextView) holder.getView(R.id.tv_head1);
        TextView tvHead2 = (TextView) holder.getView(R.id.tv_head2);
    }

    /**
     * getIndex is the teacher's position within its own phone entry, set in buildItems, while the
     * last-row test compares it with the total count in contactTeachers. Example: one phone entry
     * with three teachers gives indexes 0, 1 and 2; 2 equals 3 - 1, so the third row gets the
     * bottom styling.
     */
    private void bindTeacherItem(BaseViewHolder holder, ListMultipleBean item) {
        FrameLayout flTeacher = (FrameLayout) holder.getView(R.id.fl_teacher);
        LinearLayout llTeacherLayout = (LinearLayout) holder.getView(R.id.ll_teacher_layout);
        TextView tvTeacherName = (TextView) holder.getView(R.id.tv_teacher_name);
        TextView tvTeacherPhone = (TextView) holder.getView(R.id.tv_teacher_phone);

        // the last teacher row gets the rounded bottom background and extra bottom padding
        if (item.getIndex() == contactTeachers.size() - 1) {
            llTeacherLayout.setBackgroundResource(R.drawable.bg_online_bottom);
            llTeacherLayout.setPadding(0, ResUtils.dp2px(24), 0, ResUtils.dp2px(34));
        } else {
            // Non-last rows must reset background and padding explicitly, because a recycled
            // holder may still carry the last-row styling.
            llTeacherLayout.setBackgroundColor(ResUtils.getColor(R.color.line));
            llTeacherLayout.setPadding(0, ResUtils.dp2px(24), 0, 0);
        }

        ContactTeacherBean teacher = (ContactTeacherBean) item.getObject();
        tvTeacherName.setText(teacher.getName());
        // The formatted number is for display only; the click passes the raw phone string to
        // dialPhone.
        tvTeacherPhone.setText(DateUtils.formatPhone(teacher.getPhone()));
        flTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone(teacher.getPhone());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_consult;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("typeGerenTuantiBaoming", 1);
        tvTitle.setText(ResUtils.getString(R.string.contact_server));
        adapter = new OnlineConsultAdapter(multiItems);
        // Six spans per row. Every item built in buildItems asks for span 6, so each item fills a
        // whole row.
        final GridLayoutManager manager = new GridLayoutManager(this, 6);
        listOnlineConsult.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The position indexes multiItems directly; this holds because the adapter was
                // created on that same list.
                return multiItems.get(position).getSpanSize();
            }
        });
        listOnlineConsult.setAdapter(adapter);
        loadContactWays();
    }

    private void onRetryClicked(View view) {
        loadContactWays();
    }

    /**
     * Shows the loading indicator, then requests contact ways for type on an IO thread and handles
     * the result on the main thread. Each outcome calls hideLoading before changing the view.
     */
    private void loadContactWays() {
        showLoading(ResUtils.getString(R.string.loading));
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        ApiClient.getInstance().getService()
                .getContactWay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<ContactWayBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<ContactWayBean>> arrayListBaseBean) {
                        super.onNext(arrayListBaseBean);
                        hideLoading();
                        ArrayList<ContactWayBean> contact = arrayListBaseBean.getData();
                        // Null or empty data shows the empty state and leaves the previous
                        // contactWays untouched.
                        if (contact != null && contact.size() > 0) {
                            contactWays.clear();
                            contactWays.addAll(contact);
                            buildItems();
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        showLoadError();
                    }
                });
    }

    /**
     * Rebuilds the rows from contactWays in server order. Both derived lists are cleared first, so
     * repeated loads do not duplicate rows. Example: a mini program entry followed by a phone
     * entry whose url parses to two teachers yields four rows: type 1, header type 3, then type 4
     * with index 0 and with index 1. Entries with other contact types add nothing.
     */
    private void buildItems() {
        // Restores the list, since an earlier empty or error state may have hidden it.
        listOnlineConsult.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);

        contactTeachers.clear();
        multiItems.clear();
        for (ContactWayBean contact : contactWays) {
            if (contact.getContactType() == 1) {//小程序

                ListMultipleBean miniProgram = new ListMultipleBean(1, 6);
                miniProgram.setObject(contact);
                multiItems.add(miniProgram);

            }

            if (contact.getContactType() == 3) {//QQ

                ListMultipleBean qq = new ListMultipleBean(2, 6);
                qq.setObject(contact);
                multiItems.add(qq);

            }

            if (contact.getContactType() == 2) {//电话

                // For phone entries the url field carries a JSON list of teachers. A null or empty
                // parse adds neither the header nor any rows.
                List<ContactTeacherBean> teachers = JsonUtils.fromJsonList(contact.getUrl(), ContactTeacherBean.class);

                if (teachers != null && teachers.size() > 0) {
                    contactTeachers.addAll(teachers);

                    ListMultipleBean teacher = new ListMultipleBean(3, 6);
                    multiItems.add(teacher);
                    for (int i = 0; i < teachers.size(); i++) {
                        ContactTeacherBean phone = teachers.get(i);
                        ListMultipleBean holderTeacherItem = new ListMultipleBean(4, 6);
                        holderTeacherItem.setIndex(i);
                        holderTeacherItem.setObject(phone);
                        multiItems.add(holderTeacherItem);
                    }
                }

            }
        }
        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged();

    }

    /**
     * Replaces the list with the no-data panel and a reload button whose click reruns
     * loadContactWays.
     */
    private void showLoadError() {
        listOnlineConsult.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);

        ivNoData.setImageResource(R.mipmap.icon_empty_load);
        tvNoData.setText(ResUtils.getString(R.string.data_empty));
        btnNoData.setVisibility(View.VISIBLE);
        btnNoData.setText(ResUtils.getString(R.string.reload));
        btnNoData.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Uses the same panel as showLoadError with a different image and text. The button is hidden
     * so that a retry button left by an earlier error does not stay visible.
     */
    private void showEmpty() {
        listOnlineConsult.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);

        ivNoData.setImageResource(R.mipmap.icon_empty_view);
        tvNoData.setText(ResUtils.getString(R.string.no_data));
        btnNoData.setVisibility(View.GONE);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    public void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * When QQ is missing, a toast is shown. When QQ is present but no activity handles the mqqwpa
     * chat URL, the tap does nothing.
     */
    public void openQq(String qqNum) {
        if (AppUtils.isQqInstalled(this)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (AppUtils.isIntentAvailable(this, i)) {
                startActivity(i);
            }
        } else {
            ToastUtils.show("安装qq后才能联系客服！");
        }
    }

    /**
     * Creates a new WeChat API handle on every call and asks it to open the release build of the
     * configured mini program at the given page path.
     */
    public void openMiniProgram(String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    /**
     * The binding attaches this handler to the back button only; any other id falls through to
     * default.
     */
    @OnClick({R.id.fl_back})
    public void onViewClicked(View view) {
        Bundle enrollBundle = new Bundle();
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the base window setup and then applies this screen's window style on top of it.
     */
    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
    }
}
