/*
 * Two image helpers: myinto hands a URL to Glide to load into an ImageView, and getImageUrl
 * prefixes a server-relative path with ApiConfig.BASE_URL.
 */
package com.zenreria.app.hzkjhg.utlis;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import api.ApiConfig;

/**
 * 旧版本的图片加载
 */
public class GlideUtils {

    public static void myinto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 服务器返回的相对路径转成完整地址 */
    public static String getImageUrl(String path) {
        return ApiConfig.BASE_URL + path;
    }
}
