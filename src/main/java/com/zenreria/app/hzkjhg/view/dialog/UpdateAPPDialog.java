/*
 * A centered update prompt showing a version string and a description. updateType 1 shows a left
 * and right button pair, and 2 shows a single must-update button. Both the must-update button and
 * the right button open the app's store page through a market URI. Only the left and right buttons
 * call dismiss, so in forced mode the prompt stays on screen, since it cannot be cancelled either.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenreria.app.hzkjhg.R;

import utils.AppUtils;

import toast.ToastUtils;

import java.util.Objects;

public class UpdateAPPDialog extends Dialog {
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_must_update)
    TextView tvMustUpdate;
    @BindView(R.id.text_left)
    TextView textLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ll_kexuan_update)
    LinearLayout llKexuanUpdate;
    @BindView(R.id.view_line)
    View viewLine;

    private Unbinder unbinder;
    private Context context;
    private String versionCode;
    private String description;
    /**
     * Any value other than 1 or 2 leaves the three views as the layout inflated them.
     */
    private int updateType;//1 可选更新 2 强制更新

    /**
     * Stores the arguments; the views are filled later, when onCreate calls initView.
     */
    public UpdateAPPDialog(@NonNull Context context, String versionCode, String description,int updateType) {
        super(context, 2131951976);
        this.context = context;
        this.versionCode = versionCode;
        this.description = description;
        this.updateType = updateType;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558537, null);
        setContentView(view);
        // Not cancelable, so a forced update cannot be closed with back or an outside tap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);

        if(updateType == 1){
            llKexuanUpdate.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvMustUpdate.setVisibility(View.GONE);
        }else if(updateType == 2){
            llKexuanUpdate.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvMustUpdate.setVisibility(View.VISIBLE);
        }

        // Turns each literal backslash-n pair in the text into a real line break, so "a\\nb" shows
        // on two lines.
        mTvDesc.setText(description.replace("\\n", "\n"));
        mTvVersionCode.setText(versionCode);
        tvMustUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market URI opens this package's store listing. FLAG_ACTIVITY_NEW_TASK
                    // allows starting it from a plain Context, and any exception, such as no app
                    // able to open the URI, shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageInfo(context).
                            packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(context.getString(2131886647));
                    e.printStackTrace();
                }
            }
        });
        textLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the optional mode the left button just closes the prompt.
                dismiss();
            }
        });
        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageInfo(context).
                            packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(context.getString(2131886647));
                    e.printStackTrace();
                }
                // The right button closes the prompt whether or not the store opened.
                dismiss();
            }
        });
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is 80% of the screen in integer math: 1080 px gives 8*1080/10 = 864.
        wl.width = 8*dm.widthPixels/10;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        getWindow().setAttributes(wl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

}
