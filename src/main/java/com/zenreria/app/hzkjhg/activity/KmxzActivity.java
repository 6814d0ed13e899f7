/*
 * Screen where the user picks one of seven entries, coded 20 to 26, starting from the level kept
 * in SpUtils. Tapping an entry only moves the check mark and highlight and records the pending
 * code. tv_edit saves that code, posts it inside an Exam on the default EventBus, and closes the
 * screen, while leftbtn closes it without saving. A VIP icon is shown only to non-VIP users;
 * tapping it opens PayActivity for a logged-in user and otherwise shows a LoginDialog that offers
 * WeChat authorization or LoginActivity.
 */
package com.zenreria.app.hzkjhg.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.activity.user.LoginActivity;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.Exam;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

public class KmxzActivity extends BaseActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_title7)
    TextView tvTitle7;
    /**
     * One Exam instance is reused for every post, so each post overwrites the level on the same
     * object that earlier subscribers received.
     */
    private Exam exam = new Exam();
    /**
     * Set to the stored level in initView, so tapping tv_edit without picking an entry keeps the
     * stored level.
     */
    private int type = 20;
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing.
     */
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kmxz_activity);
        // Binding has to come before initView, which uses the bound fields at once and would hit
        // null views otherwise.
        ButterKnife.bind(this);
        initView(this);
    }

    @Override
    protected void onResume() {
        // The VIP check runs again on each resume, so the icon hides after the user returns from
        // PayActivity as a VIP.
        super.onResume();
        if (SpUtils.getVip(this)) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
        }
    }



    /**
     * A single handler serves all ten ids, and the switch picks the action from the clicked view's
     * id.
     */
    @OnClick({R.id.leftbtn, R.id.tv_edit, R.id.iv_vip, R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4, R.id.tv_title5, R.id.tv_title6, R.id.tv_title7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_edit:
                // Only this path saves anything. It commits the pending type, which is the stored
                // level unless an entry was tapped.
                qhevenbus(type);
                finish();
                break;
            case R.id.iv_vip:
                // A logged-in user goes straight to payment, and anyone else is asked to log in
                // first.
                if (SpUtils.getLoginState(this)) {
                    openActivity(PayActivity.class);
                } else {
                    showDialog();
                }
                break;
            case R.id.tv_title1:
                // Selection is local until tv_edit is tapped, so tapping an entry and then leftbtn
                // leaves the stored level unchanged.
                xuanxiang(20, this);
                break;

            case R.id.tv_title2:
                xuanxiang(21, this);
                break;

            case R.id.tv_title3:
                xuanxiang(22, this);
                break;

            case R.id.tv_title4:
                xuanxiang(23, this);
                break;

            case R.id.tv_title5:
                xuanxiang(24, this);
                break;

            case R.id.tv_title6:
                xuanxiang(25, this);
                break;

            case R.id.tv_title7:
                xuanxiang(26, this);
                break;
        }
    }

    private void initView(Context context) {
        if (SpUtils.getVip(this)) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
        }

        titletext.setText("科目选择");
        tvEdit.setVisibility(View.VISIBLE);
        // The pending type starts at the stored level. If that level lies outside 20 to 26, no
        // entry is highlighted, but tv_edit still saves the same value back.
        type = SpUtils.getLevel(context);

        if (SpUtils.getVip(this)) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
        }



        // Only the stored entry gets the check and the bg_kmxz background. The other six keep
        // whatever their layout gives them, unlike xuanxiang, which resets them.
        if (SpUtils.getLevel(context) == 20) {
            tvTitle1.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle1.setBackgroundResource(R.drawable.bg_kmxz);
        } else if (SpUtils.getLevel(context) == 21) {
            tvTitle2.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setBackgroundResource(R.drawable.bg_kmxz);

        } else if (SpUtils.getLevel(context) == 22) {
            tvTitle3.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle3.setBackgroundResource(R.drawable.bg_kmxz);

        } else if (SpUtils.getLevel(context) == 23) {
            tvTitle4.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle4.setBackgroundResource(R.drawable.bg_kmxz);

        } else if (SpUtils.getLevel(context) == 24) {
            tvTitle5.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle5.setBackgroundResource(R.drawable.bg_kmxz);

        } else if (SpUtils.getLevel(context) == 25) {
            tvTitle6.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle6.setBackgroundResource(R.drawable.bg_kmxz);

        } else if (SpUtils.getLevel(context) == 26) {
            tvTitle7.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle7.setBackgroundResource(R.drawable.bg_kmxz);

        }

    }


    public Drawable setdrawable(int resid) {
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // the drawable's minimum size here. Without this the check mark would have empty bounds
        // and would not appear.
        Drawable drawable = ContextCompat.getDrawable(this, resid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }


    /**
     * Each branch puts the check mark on the right of the chosen entry, clears it from the other
     * six, and gives the chosen entry bg_kmxz and the rest bg_btm. For example, 23 marks tvTitle4.
     * A code outside 20 to 26 changes only the pending type.
     */
    private void xuanxiang(int type, Context context) {
        // Records the pending choice that tv_edit later saves.
        this.type = type;


        if (type == 20) {
            tvTitle1.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);


        // Within each branch the background step runs after the check-mark step, so all seven
        // entries end each call in a consistent state.
        tvTitle1.setBackgroundResource(R.drawable.bg_kmxz);
        tvTitle2.setBackgroundResource(R.drawable.bg_btm);
        tvTitle3.setBackgroundResource(R.drawable.bg_btm);
        tvTitle4.setBackgroundResource(R.drawable.bg_btm);
        tvTitle5.setBackgroundResource(R.drawable.bg_btm);
        tvTitle6.setBackgroundResource(R.drawable.bg_btm);
        tvTitle7.setBackgroundResource(R.drawable.bg_btm);


        } else if (type == 21) {
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle2.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);


        tvTitle2.setBackgroundResource(R.drawable.bg_kmxz);
        tvTitle1.setBackgroundResource(R.drawable.bg_btm);
        tvTitle3.setBackgroundResource(R.drawable.bg_btm);
        tvTitle4.setBackgroundResource(R.drawable.bg_btm);
        tvTitle5.setBackgroundResource(R.drawable.bg_btm);
        tvTitle6.setBackgroundResource(R.drawable.bg_btm);
        tvTitle7.setBackgroundResource(R.drawable.bg_btm);


        } else if (type == 22) {
            tvTitle3.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);


        tvTitle3.setBackgroundResource(R.drawable.bg_kmxz);
        tvTitle1.setBackgroundResource(R.drawable.bg_btm);
        tvTitle2.setBackgroundResource(R.drawable.bg_btm);
        tvTitle4.setBackgroundResource(R.drawable.bg_btm);
        tvTitle5.setBackgroundResource(R.drawable.bg_btm);
        tvTitle6.setBackgroundResource(R.drawable.bg_btm);
        tvTitle7.setBackgroundResource(R.drawable.bg_btm);


        } else if (type == 23) {
            tvTitle4.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);


        tvTitle4.setBackgroundResource(R.drawable.bg_kmxz);
        tvTitle1.setBackgroundResource(R.drawable.bg_btm);
        tvTitle2.setBackgroundResource(R.drawable.bg_btm);
        tvTitle3.setBackgroundResource(R.drawable.bg_btm);
        tvTitle5.setBackgroundResource(R.drawable.bg_btm);
        tvTitle6.setBackgroundResource(R.drawable.bg_btm);
        tvTitle7.setBackgroundResource(R.drawable.bg_btm);

        } else if (type == 24) {
            tvTitle5.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);


            tvTitle5.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
            tvTitle6.setBackgroundResource(R.drawable.bg_btm);
            tvTitle7.setBackgroundResource(R.drawable.bg_btm);

        } else if (type == 25) {
            tvTitle6.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);
            tvTitle7.setCompoundDrawables(null, null, null, null);


            tvTitle6.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle5.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
            tvTitle7.setBackgroundResource(R.drawable.bg_btm);


        } else if (type == 26) {
            tvTitle7.setCompoundDrawables(null, null, setdrawable(R.mipmap.dialog_gou), null);
            tvTitle2.setCompoundDrawables(null, null, null, null);
            tvTitle3.setCompoundDrawables(null, null, null, null);
            tvTitle4.setCompoundDrawables(null, null, null, null);
            tvTitle5.setCompoundDrawables(null, null, null, null);
            tvTitle6.setCompoundDrawables(null, null, null, null);
            tvTitle1.setCompoundDrawables(null, null, null, null);


            tvTitle7.setBackgroundResource(R.drawable.bg_kmxz);
            tvTitle1.setBackgroundResource(R.drawable.bg_btm);
            tvTitle2.setBackgroundResource(R.drawable.bg_btm);
            tvTitle4.setBackgroundResource(R.drawable.bg_btm);
            tvTitle5.setBackgroundResource(R.drawable.bg_btm);
            tvTitle6.setBackgroundResource(R.drawable.bg_btm);
            tvTitle3.setBackgroundResource(R.drawable.bg_btm);
        }
    }

    public void showDialog() {
        // A new dialog is built on each call, replacing the earlier reference.
        loginDialog = new LoginDialog(this);
        loginDialog.setOnDialogListener(new LoginDialog.DialogListener() {
            @Override
            public void onLeftButton() {
                // Builds a WeChat authorization request, and snsapi_userinfo asks for access to
                // the user's profile. sendReq passes it to WeChat and returns without waiting for
                // the user's answer.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat returns the state value unchanged in its response, so a reply can be
                // matched to this request.
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                // The dialog closes right after the request is sent, whatever the outcome of the
                // authorization.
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

    private void qhevenbus(int type) {
        // The level is saved before posting. A subscriber that reads it from SpUtils while
        // handling the event therefore already sees the new value.
        SpUtils.saveLevel(type, this);
        exam.setLevel(type);
        // Posts the shared Exam to the default EventBus, so subscribers registered for Exam learn
        // the new level.
        EventBus.getDefault().post(exam);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {  // 必须关闭窗口，否者可能会见面泄露
            loginDialog.dismiss();
            // Dropping the reference also releases the dialog's listener, which holds this
            // activity.
            loginDialog = null;
        }
    }
}
