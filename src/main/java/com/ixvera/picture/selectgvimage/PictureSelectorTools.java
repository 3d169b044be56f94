/*
 * Opens the PictureSelector gallery with the Glide engine and returns picks either to a listener
 * or through onActivityResult with a request code. The two multi-pick methods share one setup of
 * media type, maximum count and preselected items, and single picks go through goAlbumActivity.
 * getPictureStrList then turns a picked item into the path to upload.
 */
package com.ixvera.picture.selectgvimage;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.List;

/**
 * 打开相册选图片/视频（PictureSelector v3）
 */
public class PictureSelectorTools {

    /**
     * Base setup shared by every entry point: a gallery for the given media type, with images
     * loaded by GlideEngine.
     */
    private static PictureSelectionModel gallery(Activity activity, int mimeType) {
        return PictureSelector.create(activity)
                .openGallery(mimeType)
                .setImageEngine(GlideEngine.getInstance());
    }

    /**
     * Adds the pick limit and the items chosen before, so they show as selected again.
     */
    private static PictureSelectionModel gallery(Activity activity, int mimeType, int maxNum, List<LocalMedia> selectList) {
        return gallery(activity, mimeType)
                .setMaxSelectNum(maxNum)
                .setSelectedData(selectList);
    }

    /**
     * 选图片或视频，结果回调给 listener
     *
     * @param mimeType   SelectMimeType.ofImage() / ofVideo()
     * @param selectList 已选的，可为 null
     */
    public static void goPhotoAlbumActivity(Activity activity, int mimeType, int maxNum, List<LocalMedia> selectList,
                                            OnResultCallbackListener<LocalMedia> listener) {
        gallery(activity, mimeType, maxNum, selectList).forResult(listener);
    }

    /**
     * 选图片或视频，结果在 onActivityResult(requestCode) 里用 PictureSelector.obtainSelectorList 取
     */
    public static void goPhotoAlbumActivity(Activity activity, int mimeType, int maxNum, List<LocalMedia> selectList,
                                            int requestCode) {
        gallery(activity, mimeType, maxNum, selectList).forResult(requestCode);
    }

    /**
     * 选一张图片
     */
    public static void goAlbumActivity(Activity activity, int requestCode) {
        // Images only, single selection; no pick limit is set here.
        gallery(activity, SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(requestCode);
    }

    /**
     * 选一张头像（此处没有裁剪库，与 goAlbumActivity 相同）
     */
    public static void goHeaderAlbumActivity(Activity activity, int requestCode) {
        goAlbumActivity(activity, requestCode);
    }

    /**
     * 选中项可上传的本地路径：压缩/裁剪后的优先，否则原图的真实路径
     */
    public static String getPictureStrList(LocalMedia media) {
        // The compressed path wins when an item is both compressed and cropped; an item with
        // neither gives its real path.
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getRealPath();
    }
}
