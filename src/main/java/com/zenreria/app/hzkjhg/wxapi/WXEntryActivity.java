package com.zenreria.app.hzkjhg.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI msgApi;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        msgApi = AppApplication.getInstance().getWxApi();
        msgApi.handleIntent(getIntent(), this);
	}
    
    @Override
	public void onReq(BaseReq arg0) {
	}

	/** 授权码交给发起授权的登录页（BaseActivity.onWechatAuth），由后台换取登录；其他回应（如小程序）直接关闭 */
	@Override
	public void onResp(BaseResp arg0) {
		if (arg0 instanceof SendAuth.Resp) {
			if (arg0.errCode != BaseResp.ErrCode.ERR_OK) {
				Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
			}
			EventBus.getDefault().post(arg0);
		}
		finish();
		overridePendingTransition(0,0);
	}
}
