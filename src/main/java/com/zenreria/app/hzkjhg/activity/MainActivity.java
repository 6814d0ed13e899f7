/*
 * Runs the home screen of an exam-practice app. A side drawer and tiles route to other screens, a
 * list shows the last seven days of daily practice, and labels show the study-day count, the
 * countdown to a chosen exam date, VIP state and the selected city. Settings, login and VIP data
 * live in SpUtils preferences and in greenDAO tables taken from AppApplication's session; onCreate
 * loads them in a fixed order, and onResume refreshes the login and VIP labels. Exam-date changes
 * travel as DateRefresh events on EventBus to onEventDateRefresh, which reads the day count back
 * from preferences. Login, logout and level changes also arrive as EventBus events.
 */
package com.zenreria.app.hzkjhg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreria.app.hzkjhg.CitySelect.CityPickerActivity;
import com.zenreria.app.hzkjhg.CitySelect.bean.City;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.activity.user.LoginActivity;
import com.zenreria.app.hzkjhg.adapter.ComViewHolder;
import com.zenreria.app.hzkjhg.adapter.CommonRecyAdapter;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.BaseWebActivity;
import com.zenreria.app.hzkjhg.bean.CollectExam;
import com.zenreria.app.hzkjhg.bean.DateRefresh;
import com.zenreria.app.hzkjhg.bean.ElectricalExam;
import com.zenreria.app.hzkjhg.bean.ErrorExam;
import com.zenreria.app.hzkjhg.bean.Exam;
import com.zenreria.app.hzkjhg.bean.ExitEvent;
import com.zenreria.app.hzkjhg.bean.LastPosition;
import com.zenreria.app.hzkjhg.bean.LoginSuccessInfo;
import com.zenreria.app.hzkjhg.bean.MegInfo;
import com.zenreria.app.hzkjhg.bean.Setting;
import com.zenreria.app.hzkjhg.bean.StudyDay;
import com.zenreria.app.hzkjhg.bean.Trematic;
import com.zenreria.app.hzkjhg.bean.User;
import com.zenreria.app.hzkjhg.constant.URL;
import com.zenreria.app.hzkjhg.greendao.CollectExamDao;
import com.zenreria.app.hzkjhg.greendao.ElectricalExamDao;
import com.zenreria.app.hzkjhg.greendao.ErrorExamDao;
import com.zenreria.app.hzkjhg.greendao.LastPositionDao;
import com.zenreria.app.hzkjhg.greendao.MegInfoDao;
import com.zenreria.app.hzkjhg.greendao.StudyDayDao;
import com.zenreria.app.hzkjhg.okhttp.OkHttpClientManager;
import com.zenreria.app.hzkjhg.okhttp.PostUtil;
import com.zenreria.app.hzkjhg.utlis.CustomDatePicker;
import com.zenreria.app.hzkjhg.utlis.CustomDialog;
import com.zenreria.app.hzkjhg.utlis.DateFormatUtils;
import com.zenreria.app.hzkjhg.utlis.GlideUtils;
import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.QqUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private final static String TAG = "MainActivity";
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycle_dgjs)
    RecyclerView recycleDgjs;
    @BindView(R.id.tv_sign_address)
    TextView tv_sign_address;


    /**
     * Handles the drawer and tile clicks bound by ButterKnife. index_vip and rl_user share one
     * branch: it opens the payment screen only when the stored login state is true, and offers the
     * login dialog otherwise.
     */
    @OnClick({R.id.index_bzyfk, R.id.index_zscs, R.id.index_qhkc, R.id.index_tgmj, R.id.index_kefu, R.id.index_ksxz, R.id.index_set, R.id.index_gd, R.id.index_czztjl, R.id.index_sxlx, R.id.index_bjb, R.id.index_szkssj, R.id.qhkm, R.id.index_save_error, R.id.index_mlks, R.id.index_vip, R.id.rl_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_bzyfk://帮助与反馈
                openActivity(FeedbackActivity.class);
                break;
            case R.id.index_zscs://证书查询
                goToWebActivity("http://cx.mem.gov.cn/cms/html/certQuery/certQuery.do?method=getCertQueryLoginWx", "证书查询");
                break;
            case R.id.qhkm:
                openActivity(KmxzActivity.class);
                break;
            case R.id.index_qhkc://切换科目和级别
                openActivity(KmxzActivity.class);
                // After the subject screen is opened, an open drawer is closed so it is not still
                // showing on return.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
                break;
            case R.id.index_tgmj://通关秘籍
                openActivity(SecretActivity.class);
                break;
            case R.id.index_kefu://客服
                showCustomerDialog();
                break;
            case R.id.index_ksxz://考试须知
                goToWebActivity("local5", "焊工作业注意事项");
                break;
            case R.id.index_set://设置
                openActivity(SettingActivity.class);
                break;
            case R.id.index_gd://更多
                // Toggles the left drawer, so the same tile both opens and closes it.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.index_czztjl://重置刷题记录
                showAlertDialog();
                break;
            case R.id.index_sxlx://顺序练习
                // Sequential practice passes both type and type_item as 3 to ShowTitleAtc.
                Bundle bundle = new Bundle();
                bundle.putString("title", "顺序练习");
                bundle.putInt("type_item", 3);
                bundle.putInt("type", 3);
                openActivity(ShowTitleAtc.class, bundle);
                break;
            case R.id.index_bjb://笔记本
                // Only questions of the current level that carry a saved note count. When there
                // are none, a toast is shown instead of opening an empty notebook (type 4).
                electricalExamDao = AppApplication.getDaoSession().getElectricalExamDao();
                List<ElectricalExam> list = electricalExamDao.queryBuilder().
                        where(ElectricalExamDao.Properties.Level.eq(SpUtils.getLevel(this)),
                                ElectricalExamDao.Properties.NoteStr.isNotNull()).list();
                if (list.size() == 0) {
                    showtoast("暂无笔记！");
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "笔记本");
                    bundle1.putInt("type", 4);
                    openActivity(ShowTitleAtc.class, bundle1);
                }
                break;
            case R.id.index_szkssj://设置考试时间
                // The picker opens at the current time; its allowed range is fixed in
                // initDatePicker.
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.index_save_error://保存错误到错题库
                showSaveErrorDialog();
                break;
            case R.id.index_mlks://模拟考试
                openActivity(ExamtwoActivity.class);
                break;
            case R.id.index_vip:
            case R.id.rl_user:
                if (SpUtils.getLoginState(this)) {
                    openActivity(PayActivity.class);
                } else {
                    showDialog();
                }
                break;
        }
    }

    /**
     * The left button only closes the dialog, while the right one tries to open a chat first and
     * then closes it. The dialog is kept in a field so that onDestroy can dismiss it.
     */
    private void showCustomerDialog() {
        String message = "1.工作日客服早上9点到下午6点一直在线，如有疑问请在工作日联系客服。\n" +
                "2.如果点击联系异常，请添加我们的QQ：123456789进行联系。";
        String nagative = "取消";
        String positive = "联系";
        customerDialog = new CustomDialog(this, message, nagative, positive, true);
        customerDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customerDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                openQQ();
                customerDialog.dismiss();
            }
        });
        customerDialog.show();
    }

    private void openQQ() {
        // The chat is launched only when QqUtils reports the client installed and the view intent
        // resolves to an activity. When the client is installed but the intent does not resolve,
        // nothing happens and no message is shown.
        if (QqUtils.isQQClientAvailable(this)) {
            final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            if (QqUtils.isValidIntent(this, intent)) {
                startActivity(intent);
            }
        } else {
            showtoast("安装qq后才能联系客服！");
        }

    }


    /**
     * Asks whether wrong answers should be saved automatically. Each button writes the flag to
     * preferences and sets tvSaveError to match; initPageView reads the flag again on the next
     * start.
     */
    private void showSaveErrorDialog() {
        String message = "是否自动将错题保存到错题库中";
        String nagative = "否";
        String positive = "是";
        saveDialog = new CustomDialog(this, message, nagative, positive);
        saveDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                SpUtils.saveIsSaveError(false, MainActivity.this);
                tvSaveError.setText("否");
                saveDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                SpUtils.saveIsSaveError(true, MainActivity.this);
                tvSaveError.setText("是");
                saveDialog.dismiss();

            }
        });
        saveDialog.show();
    }

    private CustomDialog saveDialog;

    /**
     * Opens BaseWebActivity with url and title extras. The url extra is passed through unchanged
     * and may be a web address or a plain key such as local5.
     */
    private void goToWebActivity(String url, String text) {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", text);
        startActivity(intent);
    }

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private ElectricalExamDao electricalExamDao;
    @BindView(R.id.tv_viptime)
    TextView tvViptime;
    @BindView(R.id.qhkm)
    TextView tvQhkm;
    @BindView(R.id.tv_vip_index)
    TextView tvVipIndex;
    @BindView(R.id.tv_save_error)
    TextView tvSaveError;
    @BindView(R.id.study_date)
    TextView studyDate;
    @BindView(R.id.exam_date)
    TextView examDate;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_userphone)
    TextView tvUserPhone;
    @BindView(R.id.tv_exam_date)
    TextView tvExamDate;


    private StudyDayDao studyDayDao;
    private LoginDialog loginDialog;
    private CustomDialog customDialog;
    private CustomDialog customerDialog;
    /**
     * Holds the last date string from the picker; it starts as the formatted upper bound set in
     * initDatePicker.
     */
    private String date;
    private CustomDatePicker mDatePicker;
    private ErrorExamDao errorExamDao;
    private CollectExamDao collectExamDao;
    private LastPositionDao lastPositionDao;

    private CommonRecyAdapter commonAdapter;
    /**
     * Backing list for the daily-practice rows, handed to commonAdapter in initAdatpter.
     * initPageData fills it and then notifies the adapter.
     */
    private List<Trematic> dataList = new ArrayList<>();
    private List<MegInfo> megInfoList = new ArrayList<>();
    private MegInfoDao megInfoDao;
    /**
     * Used only by onKeyDown, to clear isQuit two seconds after the first back press.
     */
    Timer timer = new Timer();

    /**
     * Static, so the double-back flag is shared by every MainActivity instance; true means one
     * back press is pending.
     */
    private static Boolean isQuit = false;

    /**
     * Order matters here. Views must be bound before initPageView writes to them, and the adapter
     * must exist before initPageData notifies it. Today's StudyDay row is inserted before
     * initStudyDay counts rows, so today is included. getSettings only starts a request, and its
     * result arrives later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getSettings();
        initPageView();
        initDatePicker();
        initAdatpter();
        saveStudyDay();
        initStudyDay();
        initPageData();
    }

    private void initPageData() {
        // There are eight labels, of which the loop uses the first seven, one per day.
        String[] nandu = {"难度 5.0", "难度 5.2", "难度 4.8", "难度 5.1", "难度 4.8", "难度 5.2", "难度 4.8", "难度 5.1"};
        // i = 0 is today and i = 6 is six days ago, so the list runs newest first. substring(5)
        // drops the "yyyy-" prefix of a yyyy-MM-dd value, leaving MM-dd for the title.
        for (int i = 0; i < 7; i++) {
            Trematic trematic = new Trematic();
            trematic.setNandu(nandu[i]);
            trematic.setTitle("《" + date(-i).substring(5) + "基础知识点》 每日一练");
            trematic.setDate(date(-i));
            dataList.add(trematic);
        }
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Returns today shifted by num days as yyyy-MM-dd. Calendar.add rolls over months and years,
     * so -1 on the first of a month gives the last day of the previous month.
     */
    private String date(int num) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        ca.add(Calendar.DATE, num);
        return sdf.format(ca.getTime());
    }


    /**
     * Runs on every return to this screen, so the header and VIP expiry reflect changes made while
     * other screens were open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loginOrout();
        setViptime();
    }

    /**
     * EventBus handler on the main thread. After a successful login, it fetches the user's VIP
     * data when a phone number is stored; the VIP labels update when the response arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login_finish(LoginSuccessInfo info) {
        if (info.isSuccessful()) {
            String phone = SpUtils.getPhone(this);
            if (!TextUtils.isEmpty(phone)) {
                getUserInfo(phone);
            }
        }
    }

    /**
     * Fills the drawer header from preferences. When logged in without a user name, it shows the
     * phone as the account, or a fixed nickname when no phone is stored; with a user name, it
     * shows the name and loads the stored avatar through GlideUtils. When logged out, it resets
     * the text and icon and hides the VIP time.
     */
    private void loginOrout() {
        if (SpUtils.getLoginState(this)) {
            tvDesc.setText("书山有路勤为径，学海无涯苦作舟");

            String username = SpUtils.getUserName(this);
            if (TextUtils.isEmpty(username)) {
                String s = SpUtils.getPhone(this);
                if (s.isEmpty()) {
                    tvUserPhone.setText("想飞的鱼");
                } else {
                    tvUserPhone.setText("账号：" + SpUtils.getPhone(this));
                    ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.index_tx));
                }
            } else {
                tvUserPhone.setText(SpUtils.getUserName(this));
                GlideUtils.myinto(this, SpUtils.getUserImg(this), ivHead);
            }
            // Every logged-in refresh with a stored phone starts a getUserInfo request, so each
            // onResume makes one network call.
            String phone = SpUtils.getPhone(this);
            if (!TextUtils.isEmpty(phone)) {
                getUserInfo(phone);
            }


        } else {
            tvDesc.setText("注册登录，获取VIP题库");
            tvUserPhone.setText("立即登录");
            tvViptime.setVisibility(View.GONE);
            ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.home_me_icon));
        }
    }

    /**
     * An empty stored expiry means no VIP: the date is hidden and the plain VIP label is shown.
     * Otherwise the formatted date is shown under the expiry heading.
     */
    public void setViptime() {
        if (!SpUtils.getOutOfDate(this).isEmpty()) {
            String formatDate = DateFormatUtils.getFormatDate(SpUtils.getOutOfDate(this));
            tvViptime.setText(formatDate);
                tvViptime.setVisibility(View.VISIBLE);
                tvVipIndex.setText("VIP到期时间");
        } else {
            tvViptime.setVisibility(View.GONE);
            tvVipIndex.setText("VIP");
        }
    }

    /**
     * Posts phone, token and type 2 to the user-info endpoint. Status 1 with a parsable user
     * stores isPay == 1 as the VIP flag, stores the expiry and repaints the VIP labels. Status -1
     * shows the expired message and stores false and an empty expiry. Any other status, or a
     * network error, changes nothing.
     */
    public void getUserInfo(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", SpUtils.getToken(this));

        params.put("type", "2");
        PostUtil.post(this, URL.GET_USER_INFO, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                if (JsonUtils.getStatus(response) == 1) {
                    String data = JsonUtils.getData(response);
                    User user = JsonUtils.fromJson(data, User.class);
                    if (user != null) {
                        SpUtils.saveIsVip(user.getIsPay() == 1 ? true : false, MainActivity.this);
                        SpUtils.saveOutOfDate(user.getOutOfDate(), MainActivity.this);
                        setViptime();
                    }
                } else if (JsonUtils.getStatus(response) == -1) {
                    showtoast(getString(R.string.vip_ouofdate));
                    SpUtils.saveIsVip(false, MainActivity.this);
                    SpUtils.saveOutOfDate("", MainActivity.this);
                }
            }
        }, this);
    }

    /**
     * Picks an avatar from the remainder of size divided by ten: 23 gives 3 and touxiang3, and 16
     * gives 6 and touxiang7. A negative size leaves a negative remainder and falls to the default,
     * touxiang11.
     */
    private int imagePath(int size) {
        switch (size % 10) {
            case 0:
                return R.mipmap.touxiang10;
            case 1:
                return R.mipmap.touxiang1;
            case 2:
                return R.mipmap.touxiang2;
            case 3:
                return R.mipmap.touxiang3;
            case 4:
                return R.mipmap.touxiang4;
            case 5:
                return R.mipmap.touxiang5;
            case 6:
                return R.mipmap.touxiang7;
            case 7:
                return R.mipmap.touxiang8;
            case 8:
                return R.mipmap.touxiang9;
            case 9:
                return R.mipmap.touxiang6;
            default:
                return R.mipmap.touxiang11;
        }
    }

    /**
     * True when the activity is null, finishing, or already destroyed. The destroyed check runs
     * only on API 17 and later, where isDestroyed exists.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * EventBus handler: when the selected level changes, the switch-subject label shows the new
     * level's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onnEventChangeLevel(Exam info) {
        tvQhkm.setText(sTitle(info.getLevel()));
    }

    /**
     * Fetches every DAO this screen uses from the shared session. It then fills the level label,
     * the auto-save label and the city label from preferences.
     */
    private void initPageView() {
        studyDayDao = AppApplication.getDaoSession().getStudyDayDao();
        electricalExamDao = AppApplication.getDaoSession().getElectricalExamDao();
        errorExamDao = AppApplication.getDaoSession().getErrorExamDao();
        collectExamDao = AppApplication.getDaoSession().getCollectExamDao();
        lastPositionDao = AppApplication.getDaoSession().getLastPositionDao();
        megInfoDao = AppApplication.getDaoSession().getMegInfoDao();
        tvQhkm.setText(sTitle(SpUtils.getLevel(this)));

        if (SpUtils.getIsSaveError(this)) {
            tvSaveError.setText("是");
        } else {
            tvSaveError.setText("否");
        }


        // Reads the stored city through SpUtils.getCity1, the value that onActivityResult writes
        // as Gson JSON.
        tv_sign_address.setText(SpUtils.getCity1(MainActivity.this).getName());

    }


    @OnClick(2131231242)
    public void clickAddress() {
        Intent intent = new Intent(MainActivity.this, CityPickerActivity.class);
        // Request code 99 is matched in onActivityResult to receive the picked city.
        startActivityForResult(intent, 99);
    }

    /**
     * Maps level codes 20 to 26 to their name strings. Any other code yields an empty string, so
     * the label goes blank.
     */
    public String sTitle(int level) {
        String title = "";
        if (level == 20) {
            title = getResources().getString(R.string.level_rhhj);
        } else if (level == 21) {
            title = getResources().getString(R.string.level_ylh);
        } else if (level == 22) {
            title = getResources().getString(R.string.level_qh);
        } else if (level == 23) {
            title = getResources().getString(R.string.level_chuji);
        } else if (level == 24) {
            title = getResources().getString(R.string.level_zhongji);
        } else if (level == 25) {
            title = getResources().getString(R.string.level_gaoji);
        } else if (level == 26) {
            title = getResources().getString(R.string.level_jishi);
        }
        return title;
    }

    /**
     * Sets up a vertical list for the daily-practice rows. Tapping a row or its go view opens
     * ShowTitleAtc as type 5, with datepos equal to position + 1: the top row (today) sends 1, and
     * the seventh row (six days ago) sends 7.
     */
    private void initAdatpter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recycle.setLayoutManager(layoutManager);
        (commonAdapter = new CommonRecyAdapter<Trematic>(this, dataList, R.layout.item_thematic) {
            @Override
            protected ComViewHolder setComViewHolder(View item, int viewType) {
                return new ViewHolder(item);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, Trematic item) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvTitle.setText(item.getTitle());
                viewHolder.tvNandu.setText(item.getNandu());
                viewHolder.tvDate.setText(item.getDate());
                // Set on every bind because a recycled holder keeps whatever visibility it last
                // had.
                viewHolder.tvDate.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind, capturing the position the row had at
                // bind time.
                viewHolder.go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "每日一练");
                        bundle.putInt("type", 5);
                        bundle.putInt("datepos", position + 1);
                        openActivity(ShowTitleAtc.class, bundle);
                    }
                });
            }


        }).setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int Position, View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "每日一练");
                bundle.putInt("type", 5);
                bundle.putInt("datepos", Position + 1);
                openActivity(ShowTitleAtc.class, bundle);
            }
        });
        recycle.setAdapter(commonAdapter);


    }

    /**
     * Row holder for item_thematic. ButterKnife.bind fills its four views through
     * MainActivity$ViewHolder_ViewBinding, which throws if any id is missing from the row layout.
     */
    class ViewHolder extends ComViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_nandu)
        TextView tvNandu;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.go)
        TextView go;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);

        }
    }


    /**
     * Fetches app settings (id 2, type 2) and stores the limit count and three flags in
     * preferences; each flag is true only when the server sends 1. A network error shows a toast.
     * A non-1 status or unparsable data leaves the stored values as they were.
     */
    public void getSettings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "2");
        params.put("type", "2");
        PostUtil.post(this, URL.GET_SETTING_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showtoast("网络开小差了！");
            }

            @Override
            public void onResponse(String response) {
                if (JsonUtils.getStatus(response) == 1) {
                    String data = JsonUtils.getData(response);
                    Setting setting = JsonUtils.fromJson(data, Setting.class);
                    if (setting != null) {
                        SpUtils.saveLimitTimes(setting.getTimes(), MainActivity.this);
                        if (setting.getIsCheck() == 1) {
                            SpUtils.saveIsCheck(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsCheck(false, MainActivity.this);
                        }
                        if (setting.getIsLimit() == 1) {
                            SpUtils.saveIsLimit(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsLimit(false, MainActivity.this);
                        }
                        if (setting.getIsOpenAd() == 1) {
                            SpUtils.saveIsOpenAd(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsOpenAd(false, MainActivity.this);
                        }
                    }

                }
            }
        }, this);

    }

    /**
     * Sets up the exam-date picker, limited from now to a fixed end date. When an exam day is
     * already stored, it also recomputes the days left and broadcasts them.
     */
    @SuppressLint("SimpleDateFormat")
    private void initDatePicker() {
        long current = System.currentTimeMillis();
        long to = DateFormatUtils.str2Long("2030-12-31", false);
        // date starts as the end bound, formatted back to a string.
        date = DateFormatUtils.long2Str(to, false);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(SpUtils.getExamDay(this))) {
            // If parsing the stored day fails, day stays 0, which setExamDay treats as nothing to
            // show.
            int day = 0;
            try {
                day = DateFormatUtils.getGapCount(new Date(), sdf.parse(SpUtils.getExamDay(this)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Saving must come before posting, because setExamDay reads the count back from
            // preferences rather than from the event.
            SpUtils.saveDay(day, this);
            DateRefresh dayRefresh = new DateRefresh();
            dayRefresh.setDay(day);
            EventBus.getDefault().post(dayRefresh);
        }
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The timestamp is formatted and parsed back, so the gap is computed from a
                // whole-day date. The string is stored as the new exam day, and the count is saved
                // before it is posted.
                date = DateFormatUtils.long2Str(timestamp, false);
                Date dateCurren = new Date();
                try {
                    Date date1 = sdf.parse(date);
                    SpUtils.saveExamDay(MainActivity.this, date);
                    int day = DateFormatUtils.getGapCount(dateCurren, date1);
                    DateRefresh dayRefresh = new DateRefresh();
                    dayRefresh.setDay(day);
                    SpUtils.saveDay(day, MainActivity.this);
                    EventBus.getDefault().post(dayRefresh);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, current, to);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);  //不显示时分秒
        mDatePicker.setScrollLoop(false);//禁止循环滚动
        mDatePicker.setCanShowAnim(false);//禁止动画
    }

    /**
     * A negative day hides both countdown labels. Otherwise they are shown and setExamDay fills
     * them, hiding them again when the stored count is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDateRefresh(DateRefresh refresh) {
        if (refresh != null) {
            if (refresh.getDay() < 0) {
                examDate.setVisibility(View.GONE);
                tvExamDate.setVisibility(View.GONE);
            } else {
                examDate.setVisibility(View.VISIBLE);
                tvExamDate.setVisibility(View.VISIBLE);
                setExamDay();
            }
        }
    }

    /**
     * Inserts one row stamped with today's yyyy-MM-dd on every onCreate, so a day opened several
     * times has several rows.
     */
    private void saveStudyDay() {
        studyDayDao = AppApplication.getDaoSession().getStudyDayDao();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        StudyDay studyDayEntity = new StudyDay();
        studyDayEntity.setDay(date);
        studyDayDao.insertInTx(studyDayEntity);
    }

    /**
     * Counts rows per day, but only the number of distinct days is shown. For example, two
     * launches today and one yesterday give 2.
     */
    private void initStudyDay() {
        List<StudyDay> list = studyDayDao.queryBuilder().list();
        Map map = new HashMap<String, Integer>();
        for (StudyDay day : list) {
            if (map.containsKey(day.getDay())) {
                map.put(day.getDay(), (Integer) map.get(day.getDay()) + 1);
            } else {
                map.put(day.getDay(), 1);
            }
        }
        String formatStr = getResources().getString(R.string.index_study_day);
        String str = String.format(formatStr, map.size());
        SpannableString spannableString = new SpannableString(str);
        String day = String.valueOf(map.size());
        // The 1.5x span starts at character 5 and covers the count's digits, so a count of 12
        // covers characters 5 to 7. The index_study_day format must place the count at index 5 for
        // the enlarged part to be the number.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 5, 5 + day.length(), 0);
        studyDate.setText(spannableString);

    }


    /**
     * Builds the countdown text from the saved day count. The span starts after the 4-character
     * prefix "距考试 ", so 12 enlarges characters 4 to 6. A count of 0 hides both labels instead.
     */
    private void setExamDay() {
        String day = String.valueOf(SpUtils.getDay(this));
        String exam = "距考试 ";
        StringBuilder stringBuilder = new StringBuilder();
        String str = stringBuilder.append("距考试 ").append(day).append(" 天").toString();
        if (day.equals("0")) {
            examDate.setVisibility(View.GONE);
            tvExamDate.setVisibility(View.GONE);
        } else {
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new RelativeSizeSpan(1.5f), exam.length(), day.length() + exam.length(), 0);
            examDate.setText(spannableString);
            tvExamDate.setText(spannableString);
        }

    }

    /**
     * After confirmation, resets practice data for the current level only. Error entries, collect
     * entries and the last position are deleted, stored grades are cleared, and each question's
     * practice count is set to 0 with its note removed. The left button only closes the dialog.
     */
    public void showAlertDialog() {
        String message = "你确定要重置练习记录吗？该操作将清空当前科目记录数据，不能撤销!";
        String nagative = "否";
        String positive = "是";
        customDialog = new CustomDialog(this, message, nagative, positive);
        customDialog.setOnDialogListener(new CustomDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                customDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                // The level is read again from preferences for each query, so all four tables are
                // filtered by the same current level.
                List<ErrorExam> list = errorExamDao.queryBuilder().where(ErrorExamDao.Properties.Level.eq(SpUtils.getLevel(MainActivity.this))).list();
                if (list != null) {
                    for (ErrorExam errorExam : list) {
                        errorExamDao.delete(errorExam);
                    }
                }
                SpUtils.clearGrade(MainActivity.this, SpUtils.getLevel(MainActivity.this));
                List<CollectExam> collectExamList = collectExamDao.queryBuilder().where(CollectExamDao.Properties.Level.eq(SpUtils.getLevel(MainActivity.this))).list();
                if (collectExamList != null) {
                    for (CollectExam collectExam : collectExamList) {
                        collectExamDao.delete(collectExam);
                    }
                }
                List<LastPosition> lastPositionList = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(SpUtils.getLevel(MainActivity.this))).list();
                if (lastPositionList != null) {
                    for (LastPosition lastPosition : lastPositionList) {
                        lastPositionDao.delete(lastPosition);
                    }
                }

                // Rows are changed in memory and written back in one updateInTx call after the
                // loop.
                List<ElectricalExam> electricalList = electricalExamDao.queryBuilder().where(ElectricalExamDao.Properties.Level.eq(SpUtils.getLevel(MainActivity.this))).list();
                if (electricalList != null) {
                    for (ElectricalExam electricalExam : electricalList) {
                        electricalExam.setPractice_times(0);
                        if (electricalExam.getNoteStr() != null) {
                            electricalExam.setNoteStr(null);
                        }
                    }
                }

                electricalExamDao.updateInTx(electricalList);
                showtoast(getString(R.string.reset_success));
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * Offers two login paths. The left button sends an auth request with user-info scope through
     * AppApplication's Wx API; the right one opens LoginActivity. Both close the dialog.
     */
    public void showDialog() {
        loginDialog = new LoginDialog(this);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRightButton() {
                openActivity(LoginActivity.class);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();

    }

    /**
     * Dismisses each dialog still held and drops its reference, and releases the picker through
     * its own onDestroy, so none of them outlive this activity. Glide requests for the application
     * context are paused.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }

        if (customerDialog != null) {
            customerDialog.dismiss();
            customerDialog = null;
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }

        if (mDatePicker != null) {
            mDatePicker.onDestroy();
            mDatePicker = null;
        }

        if (saveDialog != null) {
            saveDialog.dismiss();
            saveDialog = null;
        }
    }


    /**
     * EventBus handler for logout. When isExit is true, it clears the stored login, profile, phone
     * and VIP values and repaints the header through loginOrout; type 1 also shows a notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitThread(ExitEvent info) {
        Log.d(TAG, "Log---------> 账号");
        if (info.isExit()) {
            SpUtils.saveLoginState(false, this);
            SpUtils.saveUserName("", this);
            SpUtils.saveUserImg("", this);
            SpUtils.saveUserInfo("", this);
            SpUtils.savePhone("", this);
            SpUtils.saveOutOfDate("", this);
            SpUtils.saveIsVip(false, this);
            loginOrout();

            if (info.getType() == 1) {
                //在另一台设备登录，被挤下线
                Log.d(TAG, "Log---------> 账号退出");
                showtoast("该账号在另一台设备登录，需要重新登录！");

            }
        }
    }

    /**
     * Routes five ids: index_mlks opens ShowTitleAtc as type 2, index_zt opens ThematicActivity
     * with type 1, and the rest open CjdActivity, CollectActivity or ErrorListActivity with no
     * extras.
     */
    public void Click(View view) {
        int id = view.getId();
        Bundle bundle = new Bundle();
        switch (id) {
            case R.id.index_mlks:
                bundle.putString("title", "模拟考试");
                bundle.putInt("type", 2);
                openActivity(ShowTitleAtc.class, bundle);
                break;
            case R.id.index_zt:
                bundle.putInt("type", 1);
                openActivity(ThematicActivity.class, bundle);
                break;
            case R.id.index_cjd:
                openActivity(CjdActivity.class);
                break;
            case R.id.index_scj:
                openActivity(CollectActivity.class);
                break;
            case R.id.index_ctk:
                openActivity(ErrorListActivity.class);
                break;
        }
    }


    /**
     * Double back to exit. The first back press sets isQuit, shows a toast and schedules a reset
     * after 2000 ms. A second press within that window finishes the activity and ends the process
     * with System.exit. Every key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isQuit == false) {
                isQuit = true;
                Toast.makeText(getBaseContext(), "再按一次退出焊工证考试题库", Toast.LENGTH_SHORT).show();
                TimerTask task = null;
                task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                finish();
                System.exit(0);
            }
        }
        return false;

    }

    /**
     * Handles the city picker started with request code 99. The chosen City is stored as JSON and
     * its name is shown; a result without a data intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && data != null) {
            City city = (City) data.getSerializableExtra("city");
            SpUtils.saveCity1(new Gson().toJson(city), MainActivity.this);
            tv_sign_address.setText(city.getName());
        }
    }
}
