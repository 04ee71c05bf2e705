/*
 * Keeps the launch-screen advert in its own preference store as two strings, the local path of the
 * image file and the deep link. fetchAndCacheAdvert asks for the launch advert, downloads its
 * image with Glide and saves the file path and link, or clears them when the server has no image.
 * fetchOpenScreenAdvert returns a new LiveData, then downloads the home-page advert without saving
 * it and posts the result or null. getAdvertModel and hasLocalPic read the saved values back.
 */
package app.ui.splash.advert;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.ixrotix.panda.market.ui.other.loading.advert.entity.AdvertBean;
import com.ixrotix.panda.market.ui.other.loading.advert.entity.model.AdvertModel;

import app.util.StringUtils;
import app.util.FileUtils;
import app.util2.AppHelper;
import app.util.prefs.PrefsHelper;
import app.remote.api.AdvertApi;
import app.net.subscriber.BaseObserver;
import app.http.request.RequestFactory;

import java.io.File;

/**
 * 启动广告管理类
 */
public class AdvertManager extends PrefsHelper {

    // 缓存的是启动广告图片本地绝对路径
    private static final String KEY_ADVERT_LOCAL_PIC = "key_open_advert_local_pic";
    // 缓存的是启动广告图的跳转链接
    private static final String KEY_ADVERT_DEEP_LINK = "key_open_advert_deep_link";

    /**
     * The holder class creates the instance only on the first getInstance call, and class loading
     * makes that creation happen once across threads.
     */
    private static class AdvertManagerHolder {
        private static final AdvertManager instance = new AdvertManager();
    }

    public static AdvertManager getInstance() {
        return AdvertManagerHolder.instance;
    }

    private AdvertManager() {
        super(AppHelper.getContext(), "app_advert", 0);
    }

    /**
     * Turns a finished or failed Glide download into an AdvertModel, optionally saves it, and
     * posts it to the given LiveData if there is one.
     */
    private class AdvertImageListener implements RequestListener<File> {
        private final AdvertBean advertBean;
        private final MutableLiveData<AdvertModel> imageCallback;
        private final boolean saveToCache;

        public AdvertImageListener(AdvertBean advertBean, MutableLiveData<AdvertModel> callback, boolean saveToCache) {
            this.advertBean = advertBean;
            this.imageCallback = callback;
            this.saveToCache = saveToCache;
        }

        @Override
        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
            // The absolute path of the file Glide downloaded becomes the local path that is saved
            // and shown.
            AdvertModel advertModel = new AdvertModel(resource.getAbsolutePath(), advertBean.getDeepLink(), advertBean.getPic());
            advertModel.setAdTrackEventBean(advertBean.getAdBuriedPoint());

            // 保存至本地缓存
            if (saveToCache) {
                cacheAdvert(advertModel);
            }

            // 通知图片下载成功
            if (imageCallback != null) {
                imageCallback.postValue(advertModel);
            }

            // Returning true tells Glide the result is handled, so the target is not notified as
            // well.
            return true;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
            // 通知下载图片失败
            if (imageCallback != null) {
                imageCallback.postValue(null);
            }

            // Returning false lets Glide go on with its normal failure handling after null has
            // been posted.
            return false;
        }
    }

    /**
     * 下载广告图片，完成后回调
     *
     * @param advertBean 广告接口响应
     */
    private void downloadAdvertPic(AdvertBean advertBean, MutableLiveData<AdvertModel> callback, boolean saveToCache) {
        // submit starts the download without a view target; the outcome arrives only through the
        // listener added next.
        RequestBuilder<File> request = Glide.with(AppHelper.getContext()).download(advertBean.getPic());
        request.listener(new AdvertImageListener(advertBean, callback, saveToCache));
        request.submit();
    }

    /**
     * 移除缓存的启动广告
     */
    private void removeCachedAdvert() {
        removeKeys(KEY_ADVERT_LOCAL_PIC, KEY_ADVERT_DEEP_LINK);
        apply();
    }

    /**
     * 是否存在广告图本地图片
     */
    public boolean hasLocalPic() {
        // Reads the saved values each time, so a change by cacheAdvert or removeCachedAdvert shows
        // at once.
        AdvertModel model = getAdvertModel();

        // An empty saved path means no advert was stored, or it was removed.
        if (StringUtils.isEmpty(model.getPicLocalPath())) {
            return false;
        }

        // The path is saved, but the file may no longer be on disk, so it is checked before being
        // used.
        return FileUtils.isFilePathExists(model.getPicLocalPath());
    }

    private AdvertModel readCachedAdvert() {
        AdvertModel advertModel = new AdvertModel();
        // Missing keys come back as empty strings, never null; the picture URL and tracking data
        // are not saved, so they are absent here.
        advertModel.setPicLocalPath(getString(KEY_ADVERT_LOCAL_PIC, ""));
        advertModel.setDeepLink(getString(KEY_ADVERT_DEEP_LINK, ""));
        return advertModel;
    }

    /**
     * 通过 "首页广告图片的地址" 接口查询数据
     */
    public LiveData<AdvertModel> fetchOpenScreenAdvert() {
        // Each call makes its own LiveData, so callers never share results.
        final MutableLiveData<AdvertModel> liveData = new MutableLiveData<>();

        // This method requests the home-page advert endpoint, not the launch-screen one.
        RequestFactory.request(AdvertApi.getHomePageAdvert())
                .subscribe(new BaseObserver<AdvertBean>() {

                    @Override
                    public void onSuccess(AdvertBean data) {
                        // false: this advert is only shown, never written to the saved launch
                        // advert.
                        downloadAdvertPic(data, liveData, false);
                    }

                    @Override
                    public void afterNext(boolean hasError, AdvertBean data,
                                             Throwable throwable) {
                        // Null is posted on an error or an empty response, so an observer always
                        // gets a final value; on success the value comes from the image listener.
                        if (data == null || hasError) {
                            liveData.postValue(null);
                        }
                    }

                    @Override
                    public void onLogicError(AdvertBean data) {
                    }
                });

        return liveData;
    }

    /**
     * 通过 "启动广告图片地址" 接口查询数据并缓存
     */
    public void fetchAndCacheAdvert() {
        RequestFactory.request(AdvertApi.getOpenScreenAdvert())
                .subscribe(new BaseObserver<AdvertBean>() {

                    @Override
                    public void onSuccess(AdvertBean data) {
                        // No LiveData is passed, so the download only refreshes the cache and
                        // notifies no one.
                        downloadAdvertPic(data, null, true);
                    }

                    @Override
                    public void afterNext(boolean hasError, AdvertBean data,
                                             Throwable throwable) {
                        // On a failed request the saved advert is kept, so the next launch can
                        // still show it.
                        if (hasError) {
                            return;
                        }

                        // Only an answer with no image clears the saved advert.
                        if (data == null || StringUtils.isEmpty(data.getPic())) {
                            // 没有广告图，移除本地广告数据
                            removeCachedAdvert();
                        }
                    }

                    @Override
                    public void onLogicError(AdvertBean data) {
                    }
                });
    }

    public AdvertModel getAdvertModel() {
        return readCachedAdvert();
    }

    /**
     * 保存广告数据至SharedPreferences
     *
     * @param advertModel 广告
     */
    private void cacheAdvert(AdvertModel advertModel) {
        // The image URL and tracking data are dropped here; only the local path and the deep link
        // are saved.
        putString(KEY_ADVERT_LOCAL_PIC, advertModel.getPicLocalPath());
        putString(KEY_ADVERT_DEEP_LINK, advertModel.getDeepLink());
        apply();
    }
}
