/*
 * Privacy settings screen with two on/off switches drawn as images and a button that revokes the
 * privacy agreement. initView loads the switch states from SpUtils. Each click flips a state and
 * writes it back. R.mipmap.man shows on and R.mipmap.nogender shows off. Revoking asks for
 * confirmation in a CustomDialog; accepting clears the stored user, login, VIP and
 * privacy-agreement values, posts EXIT_LOGIN and exits the app.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.view.dialog.CustomDialog;

import utils.AppManager;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventType;
import event.MessageEvent;

public class SetPricyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView headTitle;
    @BindView(R.id.iv_gexing)
    ImageView ivGexing;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Mirror the preference values under "isGexing" and "isAd"; both default to false when nothing
     * is stored.
     */
    private boolean isGexing = false;
    private boolean isAd = false;
    /**
     * Kept so the dialog's own listener can dismiss it and onDestroy can close a dialog that is
     * still showing.
     */
    private CustomDialog dialog;


    /**
     * Sets the fixed title and draws both switches from the current flags; the views must be bound
     * first.
     */
    private void setSwitch() {
        //开关控制

        headTitle.setText("隐私设置");
        ivGexing.setImageResource(isGexing ? R.mipmap.man : R.mipmap.nogender);
        ivAd.setImageResource(isAd ? R.mipmap.man : R.mipmap.nogender);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpricy;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields before setSwitch touches them.
        ButterKnife.bind(this);
        isGexing = SpUtils.getBoolean("isGexing", false);
        isAd = SpUtils.getBoolean("isAd", false);
        setSwitch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog left showing when the activity is destroyed would keep a window tied to a dead
        // activity, so it is dismissed and released here.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_gexing, R.id.iv_ad,R.id.tv_revoke_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_gexing:
                // Flip, redraw, then persist, so the image and the stored value stay in step.
                // SpUtils.putBoolean takes the value before the key.
                isGexing = !isGexing;
                ivGexing.setImageResource(isGexing ? R.mipmap.man : R.mipmap.nogender);
                SpUtils.putBoolean(isGexing, "isGexing");
                break;
            case R.id.tv_revoke_privacy:
                // "确定" is passed as cancelText, so the button that reads 确定 calls onCancel, which
                // performs the revoke; "取消" is confirmText, and onConfirm only dismisses.
                dialog = new CustomDialog(this, "若您撤回隐私协议，将会自动退出登录，并退出APP。您将无法使用电工证宝典全部功能。确定要撤回隐私协议吗？", "确定",
                        true, "取消", new CustomDialog.CustomListener() {
                    @Override
                    public void onCancel() {
                        SpUtils.putString("", "user_info");
                        SpUtils.putBoolean(false, "is_login");
                        SpUtils.putString("", "VIPBEAN");
                        // Writes false under is_agree_privacy together with the session keys, all
                        // before exitApp is called.
                        SpUtils.putBoolean(false, "is_agree_privacy");
                        EventBus.getDefault().post(new MessageEvent(EventType.EXIT_LOGIN));
                        AppManager.getInstance().exitApp(SetPricyActivity.this);
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.iv_ad:
                isAd = !isAd;
                ivAd.setImageResource(isAd ? R.mipmap.man : R.mipmap.nogender);
                SpUtils.putBoolean(isAd, "isAd");
                break;

        }
    }


    @Override
    public void onPageResume() {
        super.onPageResume();
        refreshPage();
    }
}
