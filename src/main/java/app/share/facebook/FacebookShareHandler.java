/*
 * Shares an image, video or link through the Facebook ShareDialog and reports outcomes to the
 * builder's callback as ShareResultModel values. share() must run first: it builds the dialog on
 * the builder's context cast to Activity, registers a FacebookShareCallback under the builder's
 * request code, then dispatches on callbackCode to a per-type method. Each per-type method reports
 * a failure through notifyError when its input is missing, and otherwise shows content only if
 * ShareDialog.canShow accepts that content class. Images are downloaded off the main thread and
 * shown back on it, and later outcomes arrive through FacebookShareCallback.
 */
package app.share.facebook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.ixrotix.panda.android.lib.share.base.entity.ShareResultModel;
import com.ixrotix.panda.android.lib.share.facebook.FacebookShareBuilder;

import app.share.error.ShareErrorCode;
import app.share.exception.ShareException;
import app.share.image.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FacebookShareHandler {


    /**
     * Created anew by each share() call; the per-type methods and shareBitmap use it, so they need
     * share() to have run on this handler first.
     */
    public ShareDialog shareDialog;


    public void share(FacebookShareBuilder shareBuilder) {

        shareDialog = new ShareDialog((Activity) shareBuilder.context);
        // The callback is registered before any show() so that the dialog's result, routed through
        // callbackManager under this request code, reaches FacebookShareCallback.
        shareDialog.registerCallback(shareBuilder.callbackManager, new FacebookShareCallback(shareBuilder), shareBuilder.getRequestCode());
        // 102 图片, 104 视频, 105 链接
        switch (shareBuilder.callbackCode) {
            case 102:
                shareImage(shareBuilder);
                break;
            case 104:
                shareVideo(shareBuilder);
                break;
            case 105:
                shareLink(shareBuilder);
                break;
            // Any other callbackCode, for example 103, is reported as an unsupported type and no
            // dialog is shown.
            default:
                notifyError(shareBuilder, new ShareException(ShareErrorCode.SHARE_TYPE_NOT_SUPPORT));
                break;
        }
    }

    public final void shareImage(FacebookShareBuilder shareBuilder) {
        String path = shareBuilder.imageUrl;
        // TextUtils.isEmpty covers both null and "", so either gives IMAGE_IS_EMPTY without
        // starting a download.
        if (TextUtils.isEmpty(path)) {
            notifyError(shareBuilder, new ShareException(ShareErrorCode.IMAGE_IS_EMPTY));
            return;
        }
        loadAndShareImage(shareBuilder);
    }

    public final void shareVideo(FacebookShareBuilder shareBuilder) {
        Uri videoUri = shareBuilder.videoUri;
        if (videoUri == null) {
            notifyError(shareBuilder, new ShareException(ShareErrorCode.VIDEO_IS_EMPTY));
            return;
        }
        // When the dialog cannot show video content, nothing is shown and no result is reported.
        boolean video = ShareDialog.canShow(ShareVideoContent.class);
        if (video) {
            Uri videoFileUri = shareBuilder.videoUri;

            ShareVideo.Builder videoBuilder = new ShareVideo.Builder();
            videoBuilder.setLocalUrl(videoFileUri);

            ShareVideo shareVideo = videoBuilder.build();
            ShareVideoContent.Builder contentBuilder = new ShareVideoContent.Builder();
            contentBuilder.setVideo(shareVideo);
            ShareVideoContent shareVideoContent = contentBuilder.build();


            shareDialog.show(shareVideoContent);

        }
    }

    public final void shareLink(FacebookShareBuilder shareBuilder) {
        String link = shareBuilder.title;
        if (TextUtils.isEmpty(link)) {
            notifyError(shareBuilder, new ShareException(ShareErrorCode.WEBPAGE_IS_EMPTY));
            return;
        }
        // As with video, when link content cannot be shown the call ends without any callback.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareBuilder.title))
                    .build();
            shareDialog.show(shareLinkContent);
        }
    }

    public final void loadAndShareImage(FacebookShareBuilder shareBuilder) {
        // subscribeOn(io) keeps the blocking download off the main thread, while
        // observeOn(mainThread) delivers the bitmap or the error back to the UI thread, where the
        // dialog is shown.
        Observable
                .create((ObservableEmitter<Bitmap> emitter) -> {
                    String url = shareBuilder.imageUrl;
                    Bitmap bitmap = BitmapUtils.downloadBitmap(url);
                    // A null bitmap from the download becomes BITMAP_TRANSFORM_ERROR, so the error
                    // path reports it through notifyError.
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                    } else {
                        emitter.onError(new ShareException(ShareErrorCode.BITMAP_TRANSFORM_ERROR));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Bitmap bitmap) -> {
                    shareBitmap(bitmap);
                }, (Throwable throwable) -> {
                    ShareException shareException = (ShareException) throwable;
                    notifyError(shareBuilder, shareException);
                });
    }


    /**
     * Wraps the bitmap as a single in-memory photo, so the image is shared by its pixels rather
     * than by its URL.
     */
    public final void shareBitmap(Bitmap bitmap) {

        if (ShareDialog.canShow(SharePhotoContent.class)) {
            SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
            photoBuilder.setBitmap(bitmap);

            SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
            contentBuilder.addPhoto(photoBuilder.build());

            SharePhotoContent content = contentBuilder.build();
            shareDialog.show(content);

        }
    }

    public final void notifyError(FacebookShareBuilder shareBuilder, ShareException shareException) {
        // Without a callback the error is dropped. Otherwise the model carries shareType,
        // callbackCode and the failure status, with its message taken from the exception's share
        // error.
        if (shareBuilder.callback != null) {
            // 2 表示分享失败
            ShareResultModel shareResultModel = new ShareResultModel(shareBuilder.shareType, shareBuilder.callbackCode, 2);
            shareResultModel.setResultMessage(shareException.getShareError().getShowMessage());
            shareBuilder.callback.onShareResult(shareResultModel);
        }
    }

    /**
     * Turns the dialog's success, cancel and error events into ShareResultModel values for the
     * builder's callback; each event is skipped when the callback is null.
     */
    public static class FacebookShareCallback implements FacebookCallback<Sharer.Result> {

        public FacebookShareBuilder shareBuilder;

        public FacebookShareCallback(FacebookShareBuilder shareBuilder) {
            this.shareBuilder = shareBuilder;
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            if (shareBuilder.callback != null) {
                // Success uses the two-argument constructor, with no explicit status.
                ShareResultModel shareResultModel = new ShareResultModel(shareBuilder.shareType, shareBuilder.callbackCode);
                shareBuilder.callback.onShareResult(shareResultModel);
            }
        }

        @Override
        public void onCancel() {
            if (shareBuilder.callback != null) {
                // 3 表示分享取消
                ShareResultModel shareResultModel = new ShareResultModel(shareBuilder.shareType, shareBuilder.callbackCode, 3);
                shareBuilder.callback.onShareResult(shareResultModel);
            }
        }

        @Override
        public void onError(FacebookException error) {
            if (shareBuilder.callback != null) {
                ShareResultModel shareResultModel = new ShareResultModel(shareBuilder.shareType, shareBuilder.callbackCode, 2);
                // Unlike notifyError, the message here is the SDK exception's own text.
                shareResultModel.setResultMessage(error.getMessage());
                shareBuilder.callback.onShareResult(shareResultModel);
            }
        }
    }


}
