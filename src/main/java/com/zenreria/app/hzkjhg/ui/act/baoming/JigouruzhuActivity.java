/*
 * Shows an information screen with seven example images, an agreement line with two tappable
 * links, and buttons for consulting, downloading a template and signing up. Every image is loaded
 * from a remote address in initData, and tapping it opens a full-screen preview of the same
 * address. All bound clicks go through onViewClicked, which picks the action by view id. The
 * agreed flag is flipped only by toggleAgreement and read only by the sign-up case, so
 * JigouRuzhuSignUpActivity opens only after the agree icon has been tapped an odd number of times.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;
import com.zenreria.app.hzkjhg.ui.act.OnlineConsultActivity;

import utils.ImageLoader;
import utils.ResUtils;

import toast.ToastUtils;

/**
 * 机构入驻
 */
public class JigouruzhuActivity extends BaseActivity {

    /**
     * These view fields are filled and later nulled by JigouruzhuActivity_ViewBinding, which also
     * routes their clicks to onViewClicked.
     */
    @BindView(R.id.iv_jigouruzhu_item_3_upload_1)
    ImageView ivJigouruzhuItem3Upload1;
    @BindView(R.id.iv_jigouruzhu_item_3_upload_2)
    ImageView ivJigouruzhuItem3Upload2;
    @BindView(R.id.iv_jigouruzhu_item_3_upload_3)
    ImageView ivJigouruzhuItem3Upload3;
    @BindView(R.id.iv_jigouruzhu_item_3_upload_4)
    ImageView ivJigouruzhuItem3Upload4;
    @BindView(R.id.iv_jigouruzhu_item_3_upload_5)
    ImageView ivJigouruzhuItem3Upload5;
    @BindView(R.id.iv_jigouruzhu_item_3_upload_6)
    ImageView ivJigouruzhuItem3Upload6;
    @BindView(R.id.iv_jigouruzhu_item_3_upload_7)
    ImageView ivJigouruzhuItem3Upload7;

    @BindView(R.id.iv_jigouruzhu_agreen)
    ImageView ivJigouruzhuAgreen;
    @BindView(R.id.tv_jigouruzhu_agreen)
    TextView tvJigouruzhuAgreen;
    /**
     * Starts false, so sign-up is refused until the agree icon is tapped; each tap flips it.
     */
    private boolean agreed = false;

    @Override
    protected int getLayoutId() {
        // The layout given by this raw id must contain every id the binding looks up, because each
        // required lookup throws if its view is absent.
        return 2131558443;
    }

    @Override
    protected void initData() {
        // These seven addresses must stay in step with the ones in onViewClicked, so that each
        // thumbnail previews the image it shows.
        ImageLoader.load(this, "https://files.example/jigou_ruzhu_exam01.jpg", ivJigouruzhuItem3Upload1);
        ImageLoader.load(this, "https://files.example/jigou_ruzhu_exam02.jpg", ivJigouruzhuItem3Upload2);
        ImageLoader.load(this, "https://files.example/jigou_ruzhu_exam03.jpg", ivJigouruzhuItem3Upload3);
        ImageLoader.load(this, "https://files.example/jigou_ruzhu_exam04.jpg", ivJigouruzhuItem3Upload4);
        ImageLoader.load(this, "https://files.example/jigou_ruzhu_exam05.jpg", ivJigouruzhuItem3Upload5);
        ImageLoader.load(this, "https://files.example/jigou_ruzhu_exam06.jpg", ivJigouruzhuItem3Upload6);
        ImageLoader.load(this, "https://files.example/jigou_ruzhu_exam07.jpg", ivJigouruzhuItem3Upload7);

        //点击事件
        String text = ResUtils.getString(2131886112) + ResUtils.getString(2131886700) + ResUtils.getString(2131886394);
        // The text is three strings joined: a lead-in, the first link text and the second link
        // text. With lengths 5, 4 and 6, the text has 15 chars, fisrtDian is 5 (span 5 to 9) and
        // secondDian is 9 (span 9 to 15). lastIndexOf takes the last match, so these offsets hold
        // only while the first link text does not recur inside the third string.
        String xianhe = ResUtils.getString(2131886700);
        int fisrtDian = text.lastIndexOf(ResUtils.getString(2131886700));
        int secondDian = text.lastIndexOf(ResUtils.getString(2131886394));
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // The empty updateDrawState replaces ClickableSpan's default link colour and underline, so
        // this segment is drawn like the plain text around it.
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                // The web view screen receives its address and title through the "url" and "title"
                // bundle keys passed to BaseActivity's openActivity.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://files.example/hg_v2.html");
                bundle.putString("title", getString(2131886746));
                openActivity(BaseWebViewActivity.class, bundle);
            }
        }, fisrtDian, fisrtDian + xianhe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span runs from secondDian to the end of the text, so it covers the whole
        // third string.
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://pages.example/dg_jigou_privacy.html");
                bundle.putString("title", getString(2131886395));
                openActivity(BaseWebViewActivity.class, bundle);
            }
        }, secondDian, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvJigouruzhuAgreen.setText(style);
        // ClickableSpan only gets taps when the TextView has LinkMovementMethod. Without this
        // line, both links are inert.
        tvJigouruzhuAgreen.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @OnClick({R.id.iv_jigouruzhu_item_3_upload_1,
            R.id.iv_jigouruzhu_item_3_upload_2,
            R.id.iv_jigouruzhu_item_3_upload_3,
            R.id.iv_jigouruzhu_item_3_upload_4,
            R.id.iv_jigouruzhu_item_3_upload_5,
            R.id.iv_jigouruzhu_item_3_upload_6,
            R.id.iv_jigouruzhu_item_3_upload_7, R.id.iv_jigouruzhu_agreen,
            R.id.tv_jigouruzhu_consult, R.id.head_back,
            R.id.tv_jigouruzhu_dowload_template,
            R.id.bt_jigouruzhu_sign_up
    })
    public void onViewClicked(View view) {
        // A new bundle and preview builder are made on every click, although only some cases use
        // them.
        Bundle bundle = new Bundle();
        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        switch (view.getId()) {
            case R.id.iv_jigouruzhu_item_3_upload_1:
                // previewPhoto sets a single image, so the preview shows this one picture and
                // cannot be swiped to the others.
                builder.previewPhoto("https://files.example/jigou_ruzhu_exam01.jpg");
                startActivity(builder.build());
                break;
            case R.id.iv_jigouruzhu_item_3_upload_2:
                builder.previewPhoto("https://files.example/jigou_ruzhu_exam02.jpg");
                startActivity(builder.build());
                break;
            case R.id.iv_jigouruzhu_item_3_upload_3:
                builder.previewPhoto("https://files.example/jigou_ruzhu_exam03.jpg");
                startActivity(builder.build());
                break;
            case R.id.iv_jigouruzhu_item_3_upload_4:
                builder.previewPhoto("https://files.example/jigou_ruzhu_exam04.jpg");
                startActivity(builder.build());
                break;
            case R.id.iv_jigouruzhu_item_3_upload_5:
                builder.previewPhoto("https://files.example/jigou_ruzhu_exam05.jpg");
                startActivity(builder.build());
                break;
            case R.id.iv_jigouruzhu_item_3_upload_6:
                builder.previewPhoto("https://files.example/jigou_ruzhu_exam06.jpg");
                startActivity(builder.build());
                break;
            case R.id.iv_jigouruzhu_item_3_upload_7:
                builder.previewPhoto("https://files.example/jigou_ruzhu_exam07.jpg");
                startActivity(builder.build());
                break;
            case R.id.iv_jigouruzhu_agreen:
                toggleAgreement();
                break;
            case R.id.tv_jigouruzhu_consult:
                // Passes 3 under the same key that PersonBaomingActivity reads. Here it goes to
                // the consult screen.
                bundle.putInt("typeGerenTuantiBaoming", 3);
                openActivity(OnlineConsultActivity.class, bundle);
                break;
            case R.id.head_back:
                onBackPressed();
                break;
            case R.id.tv_jigouruzhu_dowload_template:
                // The template is opened by an outside app through openUrlInBrowser, not fetched
                // inside this app.
                openUrlInBrowser(this, "https://files.example/%E7%AE%A1%E7%90%86%E5%91%98%E6%8E%88%E6%9D%83%E8%AF%81%E6%98%8E%E6%A8%A1%E6%9D%BF.doc");
                break;
            case R.id.bt_jigouruzhu_sign_up:
                // Without agreement, a toast is shown and the user stays on this screen.
                if (agreed) {
                    openActivity(JigouRuzhuSignUpActivity.class);
                } else {
                    ToastUtils.show(getString(2131886688));
                }
                break;
        }
    }

    /**
     * Flips agreed and swaps between two drawables, one for each state. The icon is the only
     * visible sign of the flag.
     */
    private void toggleAgreement() {
        agreed = !agreed;
        if (agreed) {
            ivJigouruzhuAgreen.setImageResource(2131689724);
        } else {
            ivJigouruzhuAgreen.setImageResource(2131689725);
        }
    }

    @Override
    public void setupWindow() {
        // The base window setup runs first, and then applyWindowStyle adds this screen's styling
        // on top.
        super.setupWindow();
        applyWindowStyle();
    }

    /**
     * Builds an ACTION_VIEW intent for the address. resolveActivity returns null when no installed
     * app can handle it, and then a toast is shown instead, because startActivity would throw
     * ActivityNotFoundException. The chooser asks the user which app to use each time.
     */
    public void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }


}
