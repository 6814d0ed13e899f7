/*
 * Handles the result of a WeChat sign-in that the app's shared IWXAPI hands to this activity, then
 * runs three HTTP calls in a chain. The authorization code is exchanged for an access token and
 * openid, these fetch the WeChat profile, and the profile is posted to the app's own login
 * endpoint. Each step starts the next from its success callback, so the calls run strictly in
 * order. A network error at any step shows a toast and closes the activity. A successful app login
 * writes the returned user to SpUtils and AppApplication and posts a LoginSuccessInfo event before
 * closing.
 */
package com.zenreria.app.hzkjhg.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.bean.AccessToken;
import com.zenreria.app.hzkjhg.bean.LoginSuccessInfo;
import com.zenreria.app.hzkjhg.bean.User;
import com.zenreria.app.hzkjhg.bean.WXUserInfo;
import com.zenreria.app.hzkjhg.constant.URL;
import com.zenreria.app.hzkjhg.okhttp.OkHttpClientManager;
import com.zenreria.app.hzkjhg.okhttp.PostUtil;
import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.MD5Utils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI msgApi;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        msgApi = AppApplication.getInstance().getWxApi();
        // Routes the WeChat result carried by the launching intent back to onReq or onResp on this
        // activity.
        msgApi.handleIntent(getIntent(), this);
	}
    
    @Override
	public void onReq(BaseReq arg0) {
	}

	@Override
	public void onResp(BaseResp arg0) {
		// 2: response to a message sent to WeChat
		if (arg0.getType() == 2) {
			finish();
			return;
		}
		// Every code other than ERR_OK ends the same way: a failure toast, then finish with
		// overridePendingTransition(0,0), so the activity closes without animation.
		switch (arg0.errCode) {
		// Only this branch casts the response to SendAuth.Resp. Responses of type 2 have already
		// returned above, so an OK result is treated as a sign-in response.
		case BaseResp.ErrCode.ERR_OK:
			//登录成功
			SendAuth.Resp resp = (SendAuth.Resp)arg0;
            EventBus.getDefault().post(resp); // 新版登录页（BaseActivity.onWechatAuth）用授权码登录
            String code = resp.code;
            getAccessToken(code);
            
			// There is no finish here. The activity stays alive until one of the chained callbacks
			// below closes it.
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:

			Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(0,0);
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:

			Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(0,0);
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:

			Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(0,0);
			break;
		default:
			Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(0,0);
			break;
		}
	}
	
	/**
	 * Sends a GET to WeChat's oauth2/access_token endpoint with the app id, secret and one-time
	 * code. On success, the JSON is parsed into AccessToken and its token and openid go to
	 * getUserInfo.
	 */
	private void getAccessToken(String code) {
        HashMap<String, String> mHashMap = new HashMap<>();
        
        mHashMap.put("appid", "YOUR_WECHAT_APP_ID");//应用appid
        mHashMap.put("secret", "YOUR_WECHAT_APP_SECRET");//对应的秘钥
        mHashMap.put("code", code);//上一步获取的code
        mHashMap.put("grant_type", "authorization_code");//获取授权令牌请求的类型
        
        PostUtil.get(WXEntryActivity.this, "https://api.weixin.qq.com/sns/oauth2/access_token", mHashMap, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
    			overridePendingTransition(0,0);
            }

            @Override
            public void onResponse(String response) {
                AccessToken mAccessToken = JsonUtils.fromJson(response, AccessToken.class);
                getUserInfo(mAccessToken.getAccess_token(), mAccessToken.getOpenid());
            }
        });

    }
	
	/**
	 * Sends a GET for the WeChat profile of this token and openid, and passes the parsed
	 * WXUserInfo to wxLogin.
	 */
	private void getUserInfo(String access_token, String openid) {
        HashMap<String, String> mHashMap = new HashMap<>();
        
        mHashMap.put("access_token", access_token);//token
        mHashMap.put("openid", openid);//用户唯一标识openid
        
        PostUtil.get(WXEntryActivity.this, "https://api.weixin.qq.com/sns/userinfo", mHashMap, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
    			overridePendingTransition(0,0);
            }

            @Override
            public void onResponse(String response) {
                WXUserInfo mWXUserInfo = JsonUtils.fromJson(response, WXUserInfo.class);
                wxLogin(mWXUserInfo);
            }
        });

    }
	
	/** 微信登录 */
	public void wxLogin(final WXUserInfo mWXUserInfo) {
		HashMap<String, String> mHashMap = new HashMap<>();
		// The nickname is sent under the key habit and the unionid under the key phone.
		mHashMap.put("habit", mWXUserInfo.getNickname());//NICKNAME
		mHashMap.put("phone", mWXUserInfo.getUnionid());//微信唯一标识UNIONID
		// An empty unionid stops here with a toast and no request. The two entries already put are
		// simply discarded.
		if (TextUtils.isEmpty(mWXUserInfo.getUnionid())) {
			Toast.makeText(WXEntryActivity.this, "登陆失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The password field is the MD5 of the unionid, so the same WeChat account always produces
		// the same value.
		mHashMap.put("password", MD5Utils.getMd5(mWXUserInfo.getUnionid()));//PASSWORD
		mHashMap.put("userImg", mWXUserInfo.getHeadimgurl());//用户头像
		mHashMap.put("type", "2");
		
		PostUtil.post(WXEntryActivity.this, URL.WX_LOGIN_URL, mHashMap, new OkHttpClientManager.ResultCallback<String>() {
			
			@Override
			public void onError(Request request, Exception e) {
				Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
				finish();
    			overridePendingTransition(0,0);
			}

			@Override
			public void onResponse(String response) {
				// Status 1 counts as success. Any other status shows a message asking the user to
				// register with an account, then closes.
				if (JsonUtils.getStatus(response) == 1) {
					// The session is stored in a fixed order: the login flag, the avatar and
					// nickname taken from WeChat, then the server's user JSON and the phone and
					// token parsed from it.
					SpUtils.saveLoginState(true, WXEntryActivity.this);
					SpUtils.saveUserImg(mWXUserInfo.getHeadimgurl(), WXEntryActivity.this);
                    SpUtils.saveUserName(mWXUserInfo.getNickname(), WXEntryActivity.this);
                    String data = JsonUtils.getData(response);
					User user = JsonUtils.fromJson(data, User.class);
					
			        String token = user.getToken();
					String phone = user.getPhone();
			        
					SpUtils.saveUserInfo(data, WXEntryActivity.this);
					SpUtils.savePhone(phone, WXEntryActivity.this);
					SpUtils.saveToken(token, WXEntryActivity.this);
					SpUtils.saveOtherLogin(false, WXEntryActivity.this);
					
					// The in-memory user is set before LoginSuccessInfo is posted, so subscribers
					// that react to the event can already read it.
					AppApplication.getInstance().setUserdata(user);
					AppApplication.getInstance().saveDataChange(data);
					EventBus.getDefault().post(new LoginSuccessInfo(true));
					Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
					finish();
			        overridePendingTransition(0,0);
				}
				else {
					Toast.makeText(WXEntryActivity.this, "登录失败，请使用账号注册登录！", Toast.LENGTH_SHORT).show();
					finish();
			        overridePendingTransition(0,0);
				}
			}
			
		}, this);
		
	}
	
}
