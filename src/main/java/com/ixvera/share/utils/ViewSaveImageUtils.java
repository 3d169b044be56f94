/*
 * Renders views into bitmaps and writes bitmaps to external storage as image files.
 * loadBitmapFromView and getBitmapByView draw a view onto a white canvas. viewSaveToImage and
 * saveViewToImage combine that with a file write and report the path, either through
 * OnSaveListEner or as a returned string that is empty on failure. savePhotoToSDCard, saveFile,
 * saveScreenShot and saveToPhotoAlbum save a ready bitmap, and the last three also broadcast a
 * media scan for the new file. Most writers first check checkSDCardAvailable, and files are named
 * by clock time or a random UUID.
 */
package com.ixvera.share.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.PathUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Description:分享图片保存
 */
public class ViewSaveImageUtils {

    /**
     * Holds the context last passed to saveScreenShot or saveToPhotoAlbum; it is used only for
     * their media-scan broadcast.
     */
    private static Context mcontext;

    /**
     * view截图并保存图片到本地
     *
     * @param view     传入view
     * @param listener 完成后回调
     */
    public static void viewSaveToImage(View view, OnSaveListEner listener) {
        // The bitmap is rendered before the try block, so an exception while rendering reaches
        // none of the later callbacks.
        if (listener != null) {
            listener.onStart();
        }
        Bitmap cachebmp = loadBitmapFromView(view);
        // Millisecond timestamp names keep repeated saves distinct unless two land in the same
        // millisecond.
        String fileName = System.currentTimeMillis() + ".png";
        FileOutputStream fos = null;
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = checkSDCardAvailable();
            if (isHasSDCard) {
                File file = new File(getDownloadDir(), fileName);
                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality of 90 has no effect on the output.
                cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                if (listener != null) {
                    listener.onSucceed(file.getAbsolutePath());
                }
            } else {
                if (listener != null) {
                    listener.onFailure("创建文件失败!");
                }
            }

        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e.getMessage());
            }
            e.printStackTrace();
        }
        // Releases the drawing cache that loadBitmapFromView enabled, on success and failure
        // alike.
        view.destroyDrawingCache();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * view截图并保存图片到本地
     *
     * @param view 传入view
     */
    public static String viewSaveToImage(View view) {
        // Same rendering and storage checks as the listener version, but the outcome comes back as
        // the return value.
        Bitmap cachebmp = loadBitmapFromView(view);
        String fileName = System.currentTimeMillis() + ".png";
        FileOutputStream fos = null;
        File absolutePath = null;
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = checkSDCardAvailable();
            if (isHasSDCard) {
                File file = new File(getDownloadDir(), fileName);
                fos = new FileOutputStream(file);
                // The path is recorded as soon as the stream opens; a later write error clears it
                // again.
                absolutePath = file.getAbsoluteFile();
                cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            } else {
                // Thrown so the unmounted case shares the catch path that ends in an empty string.
                throw new Exception("创建文件失败!");
            }

        } catch (Exception e) {
            absolutePath = null;
            e.printStackTrace();
        }
        view.destroyDrawingCache();

        // An empty string means storage was not mounted or the file could not be written.
        return absolutePath == null ? "" : absolutePath.getAbsolutePath();
    }

    /**
     * view截图并保存图片到本地
     *
     * @param view 传入view
     */
    public static String saveViewToImage(View view) {
        // Uses a random UUID name, so repeated saves do not collide in practice.
        Bitmap cachebmp = loadBitmapFromView(view);
        String fileName = UUID.randomUUID().toString() + ".jpeg";

        FileOutputStream fos = null;
        File cthumbFile = null;
        // Writes straight into DCIM/Camera without creating it; no media scan is sent. Like
        // viewSaveToImage, it returns the saved path, or an empty string when saving failed.
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        try {
            // 判断手机设备是否有SD卡
            boolean isHasSDCard = checkSDCardAvailable();
            if (isHasSDCard) {
                File file = new File(dirPath, fileName);
                fos = new FileOutputStream(file);
                cthumbFile = file.getAbsoluteFile();
                cachebmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                throw new Exception("创建文件失败!");
            }

        } catch (Exception e) {
            cthumbFile = null;
            e.printStackTrace();
        }
        return cthumbFile == null ? "" : cthumbFile.getAbsolutePath();
    }

    // 从view得到图片
    public static Bitmap loadBitmapFromView(View v) {
        // Draws the view at its current width and height into a new ARGB_8888 bitmap, so a 1080 x
        // 1920 view needs 1080*1920*4 = 8,294,400 bytes. The view must already be laid out, since
        // Bitmap.createBitmap rejects a width or height of 0.
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(1024 * 1024);
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // 如果不设置canvas画布为白色，则生成透明
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        v.draw(c);
        return bmp;
    }

    /**
     * 保存照片到本地
     *
     * @param image
     * @param path
     * @param picName
     */
    public static void savePhotoToSDCard(Bitmap image, String path,
                                         String picName) {
        // Does nothing when storage is not mounted; otherwise it creates path along with any
        // missing parents.
        if (checkSDCardAvailable()) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(path, picName + ".png");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // A null image still leaves an empty file, because the stream is opened before
                // this check.
                if (null != image) {
                    if (image.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        fos.flush();
                    }
                }
            } catch (FileNotFoundException e) {
                // A failed open or write deletes the file so no partial image remains; the finally
                // block closes the stream in every case.
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存照片到本地
     *
     * @param context
     * @param image
     * @throws IOException
     */
    public static void saveFile(Context context, Bitmap image) throws IOException {
        // Errors propagate to the caller as IOException. mkdir only creates the storage root, not
        // DCIM/Camera, so the write below fails if that folder is missing.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = UUID.randomUUID().toString() + ".jpeg";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // Writes JPEG at quality 80, unlike the lossless PNG writers above.
        image.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        // 	最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * 将scrollview转成bitmap
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        // The height is the sum of the children's heights, so children of 1200 and 300 px give a
        // 1500 px bitmap; RGB_565 has no alpha and takes 2 bytes per pixel.
        int h = 0;
        Bitmap bitmap;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /*
     * 检查手机上是否安装了SD卡
     */
    public static boolean checkSDCardAvailable() {
        // MEDIA_MOUNTED means readable and writable; a read-only mount reports a different state
        // and yields false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 保存图片至缓存文件位置
     */
    public static String saveScreenShot(Context context, Bitmap bitmap) {
        mcontext = context;
        String imagePath = PathUtils.getExternalAppCachePath();
        Date date = new Date(System.currentTimeMillis());
        // Names have one-second resolution, so two saves within the same second get the same name
        // and the later one overwrites the earlier.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(date);
        File file = new File(imagePath, fileName + ".JPEG");
        try {
            OutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mcontext.sendBroadcast(intent);
            // Returns the path built from the cache directory and name, or an empty string when
            // the write failed.
            return imagePath + "/" + fileName + ".JPEG";
        } catch (Exception e) {
            Log.e("调用", e.getMessage());
        }
        return "";
    }

    /**
     * 保存图片到手机相册
     *
     * @param bitmap
     */
    public static void saveToPhotoAlbum(Context context, Bitmap bitmap) {
        mcontext = context;
        // Writes into the external storage root; failures are only logged and nothing is returned.
        String imagePath = Environment.getExternalStorageDirectory().toString();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(date);
        File file = new File(imagePath, fileName + ".JPEG");
        try {
            OutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mcontext.sendBroadcast(intent);
        } catch (Exception e) {
            Log.e("调用", e.getMessage());
        }
    }

    /**
     * viewSaveToImage calls onStart first and onFinish last, with exactly one of onSucceed or
     * onFailure between them when rendering succeeds.
     */
    public interface OnSaveListEner {

        void onStart();
        void onFinish();

        void onSucceed(String path);

        void onFailure(String fail);

    }

    public static File getDownloadDir() {
        // Uses the public Downloads folder; mkdir creates only that last level when it is missing.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }
}
