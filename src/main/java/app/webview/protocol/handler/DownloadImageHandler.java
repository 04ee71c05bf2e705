/*
 * Saves an image sent by the page as base64 text into the device's shared DCIM pictures. execute
 * parses the parameters, then decodes and writes the image on an io thread; saveImage reports
 * through the emitter, and the subscriber on the main thread answers the page and shows a success
 * or failure toast. The bridge call itself returns at once with a no-reply response.
 */
package app.webview.protocol.handler;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.DownloadH5ParamsModel;

import app.ui.base.BaseView;
import app.util.JsonUtils;
import app.logger.AppLogger;
import app.util.StringUtils;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class DownloadImageHandler extends WebViewHandler {
    public DownloadImageHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "webview/download";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        DownloadH5ParamsModel paramsModel = JsonUtils.parseObject(model.getParams(), DownloadH5ParamsModel.class);

        // decodeBase64Image returns null for empty or undecodable data, which becomes an error so
        // that the failure branch runs.
        Observable.<Boolean>create(emitter -> {
            Bitmap bitmap = this.decodeBase64Image(paramsModel.getData());
            if (null != bitmap) {
                this.saveImage(host, bitmap, emitter);
            } else {
                emitter.onError(new Exception());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(result -> {
            sendResponse(createResponse());
            host.getProgressDelegate().showToastRes(R.string.webview_download_success);
        }, throwable -> {
            // On any failure, including a null bitmap or a null uri, the page gets a response
            // built from status 2.
            sendResponse(new BaseH5ResponseModel(2));
            host.getProgressDelegate().showToastRes(R.string.webview_download_failed);
        });

        return new BaseH5ResponseModel(false);
    }

    /**
     * Emits true once on success and never calls onComplete; failures detected here go to onError.
     * The file name is HP_ followed by the current epoch milliseconds and .jpg.
     */
    public final void saveImage(BaseView<?> host, Bitmap bitmap, ObservableEmitter<Boolean> callback) {
        String fileName = "HP_" + System.currentTimeMillis() + ".jpg";
        Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
        Uri uri;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // From Android 10 (Q) the location is given as a path relative to shared storage;
            // older versions take the absolute file path in the DATA column.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            } else {
                values.put(MediaStore.Images.Media.DATA,
                        Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/" + fileName);
            }

            // insert returns null when the entry cannot be created, which leads to the error
            // branch.
            uri = host.getContext2().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outputStream = host.getContext2().getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    // Quality 100 writes the JPEG at the highest quality, and the stream is closed
                    // before success is emitted.
                    bitmap.compress(outputFormat, 100, outputStream);
                    outputStream.close();
                    callback.onNext(true);
                } else {
                    callback.onError(new Exception());
                }
            } else {
                callback.onError(new Exception());
            }
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    /**
     * With no comma, lastIndexOf gives -1 and the whole string is decoded, so plain base64 works
     * as well as data urls.
     */
    public final Bitmap decodeBase64Image(String content) {
        if (StringUtils.isNotEmpty(content)) {
            try {
                // Strips a data-url prefix such as "data:image/jpeg;base64,"
                byte[] imageBytes = Base64.decode(content.substring(content.lastIndexOf(",") + 1), Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not an image; invalid base64
                // throws IllegalArgumentException, which is logged and also yields null.
                return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            } catch (RuntimeException e) {
                AppLogger.logException(DownloadImageHandler.class.getSimpleName(), null, e);
            }
        }

        return null;
    }

}
