/*
 * Builds WeChat share requests for web pages, images and text and hands each one to the WeChat SDK
 * through a single lazily created API object. Every send method that reaches the SDK first calls
 * getWXApi, so the API exists before any request is built. Each method wraps its content in a
 * WXMediaMessage and may attach a thumbnail, encoded by bmpToByteArray as PNG or by bitmapBytes as
 * a square JPEG. It then fills a SendMessageToWX.Req with a type-prefixed timestamp transaction
 * and a chat or timeline scene. Web shares with a remote icon download it and send from a
 * background thread.
 */
package com.ixvera.share.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.share.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WXHelper {

    public static WXHelper shareInstance() {
        return wxHelper;
    }

    private Context mContext;

    /**
     * Created once by getWXApi, then shared by every send method, including the background thread
     * in sendWebMessage.
     */
    private IWXAPI api;

    public static WXHelper wxHelper = new WXHelper();

    /**
     * Edge length in pixels of every thumbnail; sources are scaled to 150x150 without keeping
     * their aspect ratio, so a 300x200 image shrinks more across than down.
     */
    private static final int THUMB_SIZE = 150;

    private IWXAPI getWXApi(Context context) {
        mContext = context;
        // Only the first call creates the API, bound to the application context; later calls
        // return the same object even when given a different context, though mContext is replaced
        // each time.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        }
        return api;
    }

    /**
     * A scene of 0 sends to a chat session and any other value to the timeline. With an empty icon
     * the launcher icon becomes the thumbnail and the request goes out at once. Otherwise the icon
     * is downloaded on a new thread and sent from there.
     */
    public void sendWebMessage(final Context context, final String titel, final String content, final String icon, String url, final int scene) {
        api = getWXApi(context);
        // Page URL, title and description are set before the thumbnail branch, so both branches
        // finish and send this same message object.
        final WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = titel;
        msg.description = content;
        if (TextUtils.isEmpty(icon)){
            // Default thumbnail: the launcher icon scaled to 150x150, then cropped and re-encoded
            // as JPEG by bitmapBytes, which also recycles the scaled copy.
            Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            Bitmap thumb = Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE, THUMB_SIZE, true);
            thumbBmp.recycle();
            msg.thumbData = bitmapBytes(thumb, true);
            // 构造—个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the type prefix followed by the current time in milliseconds,
            // which identifies this request.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            if (scene == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        }else {
            // The download and the send both run on this new thread, using the captured msg and
            // scene, so the method returns before anything is sent.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A malformed icon URL throws MalformedURLException, which is an
                        // IOException and so also ends in the failure toast below.
                        URL url = new URL(icon);
                        InputStream in = url.openStream();
                        Bitmap thumbBmp = BitmapFactory.decodeStream(in);
                        in.close();
                        // decodeStream returns null for data it cannot decode; throwing here
                        // routes that case to the same failure toast.
                        if (thumbBmp == null) {
                            throw new IOException("not an image: " + icon);
                        }
                        Bitmap thumb = Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE, THUMB_SIZE, true);
                        thumbBmp.recycle();
                        msg.thumbData = bitmapBytes(thumb, true);
                        // 构造—个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        if (scene == 0) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        api.sendReq(req);
                    } catch (IOException e) {
                        // A toast needs the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showCustom(context,"分享失败",Toast.LENGTH_LONG));
                    }
                }
            }).start();
        }
    }

    /**
     * Shares the bitmap itself with a 150x150 PNG thumbnail; the caller's bitmap is recycled here,
     * so the caller must not use it after this returns.
     */
    public void sendImgMessage(Context context, Bitmap bitmap, int scene) {
        api = getWXApi(context);
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
        // 构造—个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    /**
     * A missing file only shows a toast and returns before the API is touched; otherwise the full
     * image travels by path and the file is decoded only to build the thumbnail.
     */
    public void sendImgMessage(Context context, String path, int scene) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showCustom(context,"文件不存在",Toast.LENGTH_LONG);
            return;
        }
        api = getWXApi(context);
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
        // 构造—个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    /**
     * Text is set both as the media object and as the description; no thumbnail is attached.
     */
    public void sendTextMessage(Context context, String text, int scene) {
        api = getWXApi(context);
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;
        msg.mediaTagName = "我是mediaTagName啊";
        // 构造—个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect; with needRecycle the bitmap is
     * recycled after compression and must not be used afterwards.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Crops the top-left square whose side is the shorter edge, draws it into an RGB_565 bitmap
     * and returns it as JPEG at quality 100. Example: 300x200 gives w = h = 200 and keeps the
     * region (0,0)-(200,200); a 150x150 thumbnail is kept whole.
     */
    public byte[] bitmapBytes(Bitmap bitmap, boolean needRecycle) {
        int w;
        int h;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            w = bitmap.getWidth();
            h = bitmap.getWidth();
        } else {
            w = bitmap.getHeight();
            h = bitmap.getHeight();
        }
        Bitmap localBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);
        while (true) {
            localCanvas.drawBitmap(bitmap, new Rect(0, 0, w, h),
                    new Rect(0, 0, w, h), null);
            if (needRecycle)
                bitmap.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    localByteArrayOutputStream);
            // The local bitmap is freed after encoding, so with needRecycle both bitmaps are
            // released by the time the bytes return.
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                w = bitmap.getHeight();
                h = bitmap.getHeight();
            }
        }
    }
}
