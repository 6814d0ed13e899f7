/*
 * Collects free-text feedback and posts it to one of two server endpoints. The choice comes from
 * the int "type" extra: 1 sends an error report for the question named by the "id" extra, and any
 * other value sends general feedback. initPageView reads the extras once in onCreate and sets the
 * title. onClick then checks the text and calls postjcData or postData. Both requests show a
 * loading dialog and hide it in either callback. On a response they toast the server's info
 * message, and they close the screen only when the JSON status equals 1.
 */
package com.zenreria.app.hzkjhg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.constant.URL;
import com.zenreria.app.hzkjhg.okhttp.OkHttpClientManager;
import com.zenreria.app.hzkjhg.okhttp.PostUtil;
import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * <p> 意见反馈
 */

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.edt_feedback)
    EditText mEdtFeedback;
    @BindView(R.id.titletext)
    TextView mTvTitleText;
    //纠错的题目id
    private String id;
    //区分意见反馈和试题纠错的标志
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come after setContentView so the annotated views exist, and before
        // initPageView, which writes to mTvTitleText.
        ButterKnife.bind(this);
        initPageView();

    }

    @OnClick({R.id.leftbtn, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming means input made only of whitespace counts as empty; the break ends the
                // click without sending anything.
                if (TextUtils.isEmpty(mEdtFeedback.getText().toString().trim())) {
                    showtoast("请输入补充说明，1000字以内");
                    break;
                }
                // Only type 1 takes the error-report path; 0, which is the default when the extra
                // or the whole bundle is absent, falls through to general feedback.
                if (type==1){
                    postjcData();
                }else {
                    postData();
                }

                break;
            default:
                break;
        }
    }

    private void initPageView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "type" key yields 0, so a caller that passes nothing gets the feedback
            // form and title.
            type = bundle.getInt("type", 0);
            id = bundle.getString("id");
            if (type==1){
                mTvTitleText.setText("纠错");
            }else {
                mTvTitleText.setText("意见反馈");
            }
        } else {
            mTvTitleText.setText("意见反馈");
        }
    }

    private void postData() {
        // The loading dialog is dismissed in both onError and onResponse, so every outcome of the
        // request closes it.
        showLoading("提交中....");
        Map<String, String> map = new HashMap<>();
        map.put("feedback", mEdtFeedback.getText().toString().trim());
        map.put("subject", "焊工");
        map.put("system", "android");
        PostUtil.post(this, URL.ADD_FEEDBACK_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideLoading();
                showtoast("网络开小差了！");
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                showtoast(JsonUtils.getInfo(response));
                // On any status other than 1 the screen stays open with the text intact, so the
                // user can edit and resend after reading the server's message.
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);
    }

    private void postjcData() {
        showLoading("提交中....");
        Map<String, String> map = new HashMap<>();
        // Level and subject both come from the stored level, so the subject sent is the title that
        // sTitle maps that level to.
        map.put("level", SpUtils.getLevel(this)+"");
        map.put("feedback", mEdtFeedback.getText().toString().trim());
        map.put("subject", sTitle(SpUtils.getLevel(this)));
        // id comes from the extras and may be null when the caller passed no "id"; HashMap accepts
        // it as a value.
        map.put("titleId", id);
        PostUtil.post(this, URL.ADD_EXAMFEEDBACK_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideLoading();
                showtoast("网络开小差了！");
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                showtoast(JsonUtils.getInfo(response));
                if (JsonUtils.getStatus(response) == 1) {
                    finish();
                }
            }
        }, this);
    }
    /**
     * Maps the stored level codes 20 to 26 to their title string resources; any other level
     * returns an empty string, which postjcData then sends as the subject.
     */
    public String sTitle(int level){
        String title="";
        if (level==20){
             title=getResources().getString(R.string.level_rhhj);
        }else if (level==21){
            title=getResources().getString(R.string.level_ylh);
        }else if (level==22){
            title=getResources().getString(R.string.level_qh);
        }else if (level==23){
            title=getResources().getString(R.string.level_chuji);
        }else if (level==24){
            title=getResources().getString(R.string.level_zhongji);
        }else if (level==25){
            title=getResources().getString(R.string.level_gaoji);
        }else if (level==26){
            title=getResources().getString(R.string.level_jishi);
        }
        return title;
    }


}
