/*
 * Static wrappers around Glide that load a URL into an ImageView, either unchanged or
 * circle-cropped. Each has an overload that sets one drawable as both the placeholder and the
 * error image. Glide.with ties each request to the lifecycle of the given context.
 */
package com.ixvera.common.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class ImageLoader {

    public static void loadNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param placeholder 加载中/失败时显示的图
     */
    public static void loadNetImage(Context context, String url, int placeholder, ImageView imageView) {
        // The same resource serves as placeholder and error image, so after a failed load the view
        // keeps showing it.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void displayCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
