/*
 * Implements the preview library's media loader with Glide, so the preview screen can show static
 * images, video frames and GIFs in its ImageView. For images and GIFs, Glide's success or failure
 * is passed on to the library's MySimpleTarget, which tells the preview that loading has finished.
 * Lifecycle stop and memory clearing are forwarded to Glide as well.
 */
package com.ixvera.widget.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixvera.common.imageload.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class BigImageLoader implements IZoomMediaLoader {

    /**
     * 加载图片
     */
    @Override
    public void displayImage(Fragment context, String url, ImageView imageView, final MySimpleTarget simpleTarget) {
        // asBitmap decodes the URL to a single Bitmap, so an animated source shows one frame; the
        // default picture is shown on error.
        Glide.with(context)
                .asBitmap()
                .load(url)

                .error(com.ixvera.picture.R.mipmap.ic_defalt_pic)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The library is told of the failure with a null drawable; returning false
                        // still lets Glide put the error placeholder into the ImageView.
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to set the bitmap into the ImageView
                        // itself; the callback only signals completion.
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 加载视频
     */
    @Override
    public void displayVideo(Fragment context, String url, ImageView imageView, MySimpleTarget target) {
        // Shows a still frame taken 100000 microseconds into the video, passed through
        // GlideRoundTransform(20); no listener is attached, so target gets no callbacks.
        Glide.with(context)
                .setDefaultRequestOptions(
                        RequestOptions.bitmapTransform(new GlideRoundTransform(20))
                                .frame(100000)
                                .error(com.ixvera.picture.R.mipmap.ic_defalt_pic))
                .load(url).error((com.ixvera.picture.R.mipmap.ic_defalt_pic))
                .into(imageView);
    }

    /**
     * 加载 gif
     */
    @Override
    public void displayGifImage(Fragment context, String url, ImageView imageView, final MySimpleTarget simpleTarget) {
        // DiskCacheStrategy.RESOURCE caches the decoded GIF rather than the source data.
        Glide.with(context).asGif().load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(com.ixvera.picture.R.mipmap.ic_defalt_pic)
                .dontAnimate()
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Same handling as the bitmap path: report the failure with no drawable
                        // and let Glide show the error image.
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the requests of the Glide manager that belongs to this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context context) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory();
    }

}
