/*
 * Shows the result of a WeChat payment. The intent that WeChat delivers goes to a newly created
 * IWXAPI, whose callback turns the pay error code into a toast and then closes the activity. On
 * success, it also posts PaySuccess(1) and stores the VIP flag. The back button only closes the
 * activity.
 */
package com.zenreria.app.hzkjhg.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.PaySuccess;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    @BindView(R.id.leftbtn)
    RelativeLayout rlBack;
    @BindView(R.id.titletext)
    TextView tvTitle;
    @BindView(R.id.rl_vip)
    RelativeLayout mRlVip;

    private IWXAPI api;
    private PayResp mPayResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        tvTitle.setText("支付结果");
        rlBack.setOnClickListener(this);
        // This activity builds its own IWXAPI rather than using the shared one from
        // AppApplication.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, and handleIntent runs the
        // callback again, so a reused instance still reports the new result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    //返回判断
    @Override
    public void onResp(BaseResp resp) {
        // The cast assumes every response routed here is a PayResp.
        mPayResp = (PayResp) resp;
        int payStatus = mPayResp.errCode;
        // Codes other than 0, -1 and -2 match no case, so no toast is shown and the activity stays
        // open.
        switch (payStatus) {
            case 0://成功
                showtoast("支付成功");
                EventBus.getDefault().post(new PaySuccess(1));
                SpUtils.saveIsVip(true,this);
                mRlVip.setVisibility(View.VISIBLE);
                finish();
                break;
            case -1://错误
                showtoast("支付失败");
                mRlVip.setVisibility(View.GONE);
                finish();
                break;
            case -2://用户取消
                showtoast("支付取消");
                mRlVip.setVisibility(View.GONE);
                finish();
                break;
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    //结果处理,点击退出
    @Override
    public void onClick(View v) {
        finish();
    }
}
