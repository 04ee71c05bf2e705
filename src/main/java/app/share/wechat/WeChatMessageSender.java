/*
 * Builds a WeChat share request from a WeChatShareBuilder and sends it through one cached IWXAPI.
 * sendShare stops with an error if WeChat is not installed, then picks the image: a bitmap decoded
 * from imagePath, else one downloaded from imageUrl on an IO thread, else none. sendMessage turns
 * the builder's type into a media object, attaches a thumbnail whose size limit depends on the
 * type (or the app icon), chooses the chat or timeline scene and calls sendReq. Failures along the
 * way go to notifyError, which reports a failure result to the builder's callback if one is set.
 */
package app.share.wechat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.ixrotix.panda.android.lib.share.base.entity.ShareResultModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.core.ShareCallback;
import app.share.error.ShareErrorCode;
import app.share.exception.ShareException;
import app.share.image.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class WeChatMessageSender {

    /**
     * Byte limits for the thumbnail: 32768 for ordinary messages and 131072 for mini programs
     * (type 106).
     */
    private static final int THUMB_SIZE_DEFAULT = 1024 * 32;
    private static final int THUMB_SIZE_MINIPROGRAM = 1024 * 128;

    /**
     * Cached by getOrCreateApi, so the context and appId of the first call are kept and later
     * arguments are ignored.
     */
    public IWXAPI wxApi;

    public void sendShare(WeChatShareBuilder builder) {
        // This first call creates and caches the API, so the lookup on the next line returns that
        // same instance.
        if (!getOrCreateApi(builder.context, builder.appId).isWXAppInstalled()) {
            notifyError(builder, new ShareException(app.share.error2.ShareErrorCode.NO_WECHAT_APP));
            return;
        }
        IWXAPI wxApi = getOrCreateApi(builder.context, builder.appId);
        wxApi.registerApp(builder.appId);

        // A decodable local file takes priority over imageUrl. The URL is downloaded only when
        // imagePath yields no bitmap, and with neither source the message is sent without a
        // bitmap, so types other than 102 get the app icon as their thumbnail.
        Bitmap bitmap = BitmapFactory.decodeFile(builder.imagePath);
        String imageUrl = builder.imageUrl;
        if (bitmap != null) {
            sendMessage(bitmap, wxApi, builder);
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                loadImageAndSend(builder, wxApi);
            } else {
                sendMessage(null, wxApi, builder);
            }
        }
    }


    /**
     * @return 应用图标的 bitmap
     */

    public final Bitmap getAppIconBitmap(Context context) {

        // Returns null when there is no package name, when the package is not found, or when the
        // icon cannot be turned into a bitmap.
        String packageName = context.getPackageName();

        if (TextUtils.isEmpty(packageName)) {

            return null;

        }

        try {

            PackageManager pm = context.getPackageManager();

            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);

            Drawable appIcon = null;

            if (packageInfo != null) {

                appIcon = packageInfo.applicationInfo.loadIcon(pm);

                return drawableToBitmap(appIcon);
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

            return null;

        }

        return null;

    }


    /**
     * @return 把drawable转换bitmap
     */

    public final Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable == null) {
            return null;
        }

        //取 drawable 的长宽

        int w = drawable.getIntrinsicWidth();

        int h = drawable.getIntrinsicHeight();

        //取 drawable 的颜色格式

        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        // A BitmapDrawable's own bitmap is returned directly; only other drawables are drawn into
        // a new bitmap.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        //建立对应 bitmap

        Bitmap bitmap = null;

        // Intrinsic sizes are -1 for drawables without one, so those fall back to a 1x1 bitmap.
        // The config chosen above is RGB_565 only for opaque drawables and ARGB_8888 otherwise, so
        // transparency is kept.
        if (w > 0 && h > 0) {

            bitmap = Bitmap.createBitmap(w, h, config);

        } else {
            bitmap = Bitmap.createBitmap(1, 1, config);
        }

        //建立对应 bitmap 的画布

        Canvas canvas = new Canvas(bitmap);

        // Bounds are set to the canvas size so the drawable fills the whole new bitmap instead of
        // drawing at whatever bounds it had before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        //把 drawable 内容画到画布中

        drawable.draw(canvas);

        return bitmap;

    }

    public final IWXAPI getOrCreateApi(Context context, String appId) {
        // Lazy creation; createWxApi already registers the app id on the new instance.
        if (wxApi == null) {
            wxApi = createWxApi(context, appId);
        }
        return wxApi;
    }

    public final IWXAPI createWxApi(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    /**
     * The download runs on an IO thread, and sendMessage runs on the main thread once the bitmap
     * arrives; a failed download reports BITMAP_TRANSFORM_ERROR and nothing is sent.
     */
    public final void loadImageAndSend(WeChatShareBuilder builder, IWXAPI wxApi) {
        Observable
                .create((ObservableEmitter<Bitmap> emitter) -> {
                    String url = builder.imageUrl;
                    Bitmap bitmap = BitmapUtils.downloadBitmap(url);
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    } else {
                        emitter.onError(new ShareException(ShareErrorCode.BITMAP_TRANSFORM_ERROR));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bitmap -> {
                    sendMessage(bitmap, wxApi, builder);
                }, throwable -> {
                    ShareException shareException = (ShareException) throwable;
                    notifyError(builder, shareException);
                });
    }

    public final void sendMessage(Bitmap bitmap, IWXAPI wxApi, WeChatShareBuilder builder) {
        WXMediaMessage.IMediaObject mediaObject = createMediaObject(builder, bitmap);

        // The create helpers have already reported their own error before returning null, so the
        // callback then also receives this REQUIRED_PARAM_LACK failure.
        if (mediaObject == null) {
            notifyError(builder, new ShareException(app.share.error2.ShareErrorCode.REQUIRED_PARAM_LACK));
            return;
        }
        if (!mediaObject.checkArgs()) {
            notifyError(builder, new ShareException(ShareErrorCode.SHARE_PARAMS_ERROR));
            return;
        }
        WXMediaMessage wxMediaMessage = buildMessage(bitmap, builder, mediaObject);
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The transaction set by share() is the one WeChatShareBuilder.handleResult later matches
        // against WeChat's reply.
        request.transaction = builder.getTransaction();
        request.message = wxMediaMessage;
        // Type 106 always goes to the chat session. Otherwise sceneType 2 means session and any
        // other value means timeline: type 105 with sceneType 3 goes to the timeline, while type
        // 106 with sceneType 3 still goes to the session.
        if (106 == builder.type) {
            //小程序只能分享到好友
            request.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            request.scene = builder.sceneType == 2 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        }
        // A false return means the request was not handed to WeChat; success or cancel arrives
        // later through handleResult, not here.
        if (!wxApi.sendReq(request)) {
            notifyError(builder, new ShareException(ShareErrorCode.SHARE_PARAMS_ERROR));
        }
    }

    public final byte[] bitmapToPngBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and the output size is not
        // capped by any limit.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    public final WXMediaMessage buildMessage(Bitmap bitmap, WeChatShareBuilder builder,
                                        WXMediaMessage.IMediaObject mediaObject) {
        WXMediaMessage wxMediaMessage = new WXMediaMessage(mediaObject);
        wxMediaMessage.title = builder.title;
        wxMediaMessage.description = builder.description;
        int thumbSize;
        // Mini programs allow a larger thumbnail, so type 106 gets the 131072-byte limit and every
        // other type 32768.
        if (106 == builder.type) {
            thumbSize = THUMB_SIZE_MINIPROGRAM;
        } else {
            thumbSize = THUMB_SIZE_DEFAULT;
        }
        if (bitmap != null) {
            setThumb(bitmap, builder, wxMediaMessage, thumbSize);
        } else {
            setDefaultThumb(builder, wxMediaMessage);
        }
        return wxMediaMessage;
    }

    public final void setThumb(Bitmap bitmap, WeChatShareBuilder builder,
                          WXMediaMessage wxMediaMessage, int thumbSize) {
        // compressToSize may still return more bytes than the limit, which the next check catches.
        byte[] thumbBytes = BitmapUtils.compressToSize(bitmap, thumbSize);
        // An oversize thumbnail reports THUMB_TOO_LARGE to the callback, yet sending continues
        // with the app icon as PNG; if the icon is unavailable, the oversize bytes are kept.
        if (thumbBytes.length > thumbSize) {
            notifyError(builder, new ShareException(app.share.error2.ShareErrorCode.THUMB_TOO_LARGE));
            bitmap = getAppIconBitmap(builder.context);
            if (bitmap != null) {
                thumbBytes = bitmapToPngBytes(bitmap);
            }
        }
        wxMediaMessage.thumbData = thumbBytes;
    }

    public final void setDefaultThumb(WeChatShareBuilder builder, WXMediaMessage wxMediaMessage) {
        Bitmap defaultThumb = getAppIconBitmap(builder.context);
        if (defaultThumb != null) {
            wxMediaMessage.thumbData = bitmapToPngBytes(defaultThumb);
        }
    }

    public final WXMediaMessage.IMediaObject createMediaObject(WeChatShareBuilder builder, Bitmap pic) {
        WXMediaMessage.IMediaObject mediaObject = null;
        // Each helper returns null after reporting its own error when its required field is empty;
        // an unknown type reports SHARE_TYPE_NOT_SUPPORT and also yields null.
        switch (builder.type) {
            case 102:
                mediaObject = createImageObject(builder, pic);
                break;
            case 103:
                mediaObject = createMusicObject(builder);
                break;
            case 101:
                mediaObject = createTextObject(builder);
                break;
            case 105:
                mediaObject = createWebpageObject(builder);
                break;
            case 104:
                mediaObject = createVideoObject(builder);
                break;
            case 106:
                mediaObject = createMiniProgramObject(builder);
                break;
            default:
                notifyError(builder, new ShareException(ShareErrorCode.SHARE_TYPE_NOT_SUPPORT));
        }
        return mediaObject;
    }

    public final WXTextObject createTextObject(WeChatShareBuilder builder) {
        WXTextObject textObject = null;
        // Text shares send description as the text body; title goes only onto the message.
        if (TextUtils.isEmpty(builder.description)) {
            notifyError(builder, new ShareException(ShareErrorCode.TEXT_IS_EMPTY));
        } else {
            textObject = new WXTextObject(builder.description);
        }
        return textObject;
    }

    public final WXImageObject createImageObject(WeChatShareBuilder builder, Bitmap pic) {
        WXImageObject imageObject = null;
        // Image shares need the bitmap obtained from imagePath or imageUrl; the URL itself is not
        // placed in the object.
        if (pic == null) {
            notifyError(builder, new ShareException(ShareErrorCode.IMAGE_IS_EMPTY));
        } else {
            imageObject = new WXImageObject(pic);
        }
        return imageObject;
    }

    public final WXMusicObject createMusicObject(WeChatShareBuilder builder) {
        WXMusicObject musicObject = null;
        if (TextUtils.isEmpty(builder.musicUrl)) {
            notifyError(builder, new ShareException(ShareErrorCode.MUSIC_IS_EMPTY));
        } else {
            musicObject = new WXMusicObject();
            musicObject.musicUrl = builder.musicUrl;
        }
        return musicObject;
    }

    public final WXVideoObject createVideoObject(WeChatShareBuilder builder) {
        WXVideoObject videoObject = null;
        if (TextUtils.isEmpty(builder.videoUrl)) {
            notifyError(builder, new ShareException(ShareErrorCode.VIDEO_IS_EMPTY));
        } else {
            videoObject = new WXVideoObject();
            videoObject.videoUrl = builder.videoUrl;
        }
        return videoObject;
    }

    public final WXWebpageObject createWebpageObject(WeChatShareBuilder builder) {
        WXWebpageObject webpageObject = null;
        if (TextUtils.isEmpty(builder.webpageUrl)) {
            notifyError(builder, new ShareException(ShareErrorCode.WEBPAGE_IS_EMPTY));
        } else {
            webpageObject = new WXWebpageObject(builder.webpageUrl);
        }
        return webpageObject;
    }

    public final WXMiniProgramObject createMiniProgramObject(WeChatShareBuilder builder) {
        WXMiniProgramObject object = null;

        // userName, path and webpageUrl must all be non-empty; miniProgramType is passed through
        // unchecked, with its default of 0.
        if (isParamsMissing(builder)) {
            notifyError(builder, new ShareException(app.share.error2.ShareErrorCode.MINI_PROGRAM_PARAM_REQUIRED));
        } else {
            object = new WXMiniProgramObject();
            object.webpageUrl = builder.webpageUrl;
            object.miniprogramType = builder.miniProgramType;
            //小程序原始id
            object.userName = builder.userName;
            //小程序页面路径
            object.path = builder.path;
        }
        return object;
    }

    /**
     * 检测必传参数
     *
     * @param builder builder
     * @return boolean
     */
    public final boolean isParamsMissing(WeChatShareBuilder builder) {
        // True when any of the three fields is null or empty; a missing path alone is enough.
        return TextUtils.isEmpty(builder.userName) || TextUtils.isEmpty(builder.path)
                || TextUtils.isEmpty(builder.webpageUrl);
    }

    public final void notifyError(WeChatShareBuilder builder, ShareException shareException) {
        ShareCallback callback = builder.callback;
        // With no callback the error is dropped. Otherwise the result carries sceneType, type and
        // the failure status, with the user-facing message of the share error.
        if (callback != null) {
            // 2 表示分享失败
            ShareResultModel shareResultModel = new ShareResultModel(builder.sceneType, builder.type, 2);
            shareResultModel.setResultMessage(shareException.getShareError().getShowMessage());
            callback.onShareResult(shareResultModel);
        }
    }

}
