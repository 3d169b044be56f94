/*
 * Opens the preview library's full-screen viewer on a list of image URLs, starting at the given
 * index. Each URL is wrapped in an ImageBean, because the builder takes those objects.
 */
package com.ixvera.widget.utils;

import android.app.Activity;

import com.ixvera.widget.bean.ImageBean;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.loader.VideoClickListener;

import java.util.ArrayList;
import java.util.List;

public class BigImageUtils {

    /**
     * 预览图片
     *
     * @param index   当前下标
     */
    public static void showBigImage(Activity context, int index, List<String> list) {
        // Only the upper bound is checked: index 3 with three URLs returns without opening
        // anything.
        if (list == null || index >= list.size()) {
            return;
        }
        List<ImageBean> imageBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageBeans.add(new ImageBean(list.get(i)));
        }

        // The viewer shows a numeric page indicator; its video click callback does nothing, so
        // tapping a video has no effect here.
        GPreviewBuilder.from(context)
                .setData(imageBeans)
                .setCurrentIndex(index)
                .setSingleFling(true)
                .setFullscreen(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .setOnVideoPlayerListener(new VideoClickListener() {
                    @Override
                    public void onPlayerVideo(String url) {
                    }
                })
                .start();
    }
}
