/*
 * Drives the product-details video. It inflates one ExoVideoView, plays the first video entry of a
 * picture list inside a full-size FrameLayout, and can move playback into a small square overlay
 * window added through WindowManager. A PlayerViewController, created lazily around that view, is
 * handed one PlaybackOptions at a time: the inline one bound to containerLayout, the floating one
 * built with a WindowConfig, or null. Player state changes and a main-looper Handler keep the
 * exo_progress bar in step with the position about once per second. The constructor must run
 * initVideoView before bindPlayerListeners, since the listeners are set on the view it creates.
 */
package app.goods.details.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.exoplayer2.Player;
import com.ixrotix.panda.android.lib.exoplayer.widget.ExoVideoPlaybackControlView;
import com.ixrotix.panda.android.lib.exoplayer.widget.ExoVideoView;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsPictureBean;

import app.activity.ScreenInfo;
import app.player.PlayerViewController;
import app.player.drag.DragTouchListener;
import app.player.source.UriMediaItem;
import app.player.window.PlaybackOptions;
import app.player.window.WindowConfig;
import app.player.window.WindowView;
import app.image.request.DefaultRequestFactory;
import app.image.transform.ColorTransformation;
import app.util.DensityUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsVideoController {

    /**
     * Match-parent host that attachInlineHelper binds inline playback to; it is created empty in
     * initVideoView.
     */
    public FrameLayout containerLayout;
    public PlayerViewController mediaController;
    public GoodsDetailsActivity activity;
    /**
     * Optional outside callback; the controller visibility listener forwards each change to it
     * after toggling the progress bar, and skips it while it is null.
     */
    public ExoVideoPlaybackControlView.VisibilityListener visibilityListener;
    /**
     * Cached by attachInlineHelper, so repeated switches to inline mode reuse one PlaybackOptions.
     */
    public PlaybackOptions inlineHelper;

    public GoodsVideoController(GoodsDetailsActivity activity) {
        this.activity = activity;
        initVideoView();
        bindPlayerListeners();
    }

    /**
     * Builds params for an overlay window that is width by height at offset x, y; Gravity.START |
     * TOP makes x and y offsets from the top-left corner.
     */
    public final WindowManager.LayoutParams createLayoutParams(int width, int height, int x, int y) {
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.format = PixelFormat.RGBA_8888;
        windowParams.gravity = Gravity.START | Gravity.TOP;
        // FLAG_NOT_FOCUSABLE keeps the overlay from taking key focus, and FLAG_NOT_TOUCH_MODAL
        // lets touches outside its bounds reach the windows behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowParams.width = width;
        windowParams.height = height;
        windowParams.dimAmount = 1.0f;
        windowParams.x = x;
        windowParams.y = y;
        return windowParams;
    }

    /**
     * Returns the cached inline helper, creating it on first use with anchor id 0, controller mode
     * 2 and match-parent layout params; a later call with a different container only retargets it
     * and keeps the other settings.
     */
    public final PlaybackOptions attachInlineHelper(ViewGroup container) {
        PlaybackOptions helper = inlineHelper;
        if (helper == null) {
            helper = new PlaybackOptions();
            helper.setAnchorId(0);
            helper.setContainer(container);
            helper.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            helper.setControllerMode(2);
            inlineHelper = helper;
        } else if (container != helper.getContainer()) {
            helper.setContainer(container);
        }
        return helper;
    }

    /**
     * Built on first use around videoView, which the constructor has already inflated, so the
     * controller never wraps null.
     */
    public final PlayerViewController getMediaController() {
        if (mediaController == null) {
            mediaController = new PlayerViewController(videoView);
        }
        return mediaController;
    }

    public FrameLayout getContainerLayout() {
        return containerLayout;
    }
    
    /**
     * These four are set only when getFloatingHelper first runs initWindowParams, and they stay
     * null until then.
     */
    public List<WindowView> floatViews;
    public WindowManager windowManager;
    public ExoVideoView videoView;
    public PlaybackOptions floatingHelper;
    public WindowManager.LayoutParams windowParams;

    /**
     * Lazily builds the floating helper. initWindowParams runs first because the DragTouchListener
     * and WindowConfig take windowManager, windowParams and floatViews, which are null before it.
     * The helper gets anchor id 1, the id the ended-playback listener checks before leaving
     * floating mode.
     */
    public final PlaybackOptions getFloatingHelper() {
        PlaybackOptions helper = floatingHelper;
        if (helper == null) {
            initWindowParams();
            helper = new PlaybackOptions();
            floatingHelper = helper;
            WindowConfig config = new WindowConfig();
            config.setDragListener(new DragTouchListener(windowManager, windowParams, floatViews, null));
            config.setWindowViews(floatViews);
            config.setWindowManager(windowManager);
            config.setLayoutParams(windowParams);
            helper.setWindowConfig(config);
            floatingHelper.setControllerMode(0);
            floatingHelper.setAnchorId(1);
        }
        return helper;
    }

    /**
     * Ready means the view exists and already holds a player; pausePlayback and resetVideo check
     * this before touching the player.
     */
    public boolean isPlayerReady() {
        return videoView != null && videoView.getPlayer() != null;
    }

    public void pausePlayback() {
        if (isPlayerReady()) {
            videoView.suspend();
        }
    }

    public final void bindPlayerListeners() {
        // On STATE_ENDED the player rewinds and pauses, so the next play starts from the
        // beginning. If the current id is 1, the floating helper's anchor id, switchDisplayMode(2)
        // takes the default branch and hands the controller null. Every state change, ended or
        // not, refreshes the progress bar and so starts the one-second refresh loop.
        videoView.setOnPlayerStateChangedListener((playWhenReady, playbackState) -> {
            if (playbackState == Player.STATE_ENDED) {
                videoView.getPlayer().seekToDefaultPosition();
                videoView.pause();
                if (getMediaController().getCurrentId() == 1) {
                    switchDisplayMode(2);
                }
            }
            updateProgress();
        });
        videoView.setControllerVisibilityListener(visibility -> {
            View view = videoView.findViewById(R.id.exo_progress);
            // The thin exo_progress bar shows only while the full controller is hidden, so the two
            // never appear at once.
            view.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            ExoVideoPlaybackControlView.VisibilityListener callback = visibilityListener;
            if (callback != null) {
                callback.onVisibilityChange(visibility);
            }
        });
    }

    /**
     * Inflates the video layout without a parent and casts its root, so the layout's root element
     * must be an ExoVideoView.
     */
    public final void initVideoView() {
        @SuppressLint("InflateParams")
        View videoLayout = View.inflate(activity, R.layout.goods_details_ijk_video_view, null);
        videoView = (ExoVideoView) videoLayout;
        videoView.setControllerDisplayMode(15);
        videoView.setShowMultiWindowTimeBar(false);
        containerLayout = new FrameLayout(activity);
        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces floatViews with a one-element list holding the inflated overlay in a square
     * width-by-width window; the argument order is width, y, x, which initWindowParams follows.
     */
    public final void createFloatView(int width, int y, int x) {
        @SuppressLint("InflateParams")
        View floatLayout = LayoutInflater.from(activity)
                .inflate(R.layout.player_single_float_window, null);
        ViewUtils.setOnClickListener(activity, floatLayout.findViewById(R.id.web_controller), floatLayout.findViewById(R.id.common));
        floatViews = new ArrayList<>();
        floatViews.add(new WindowView(floatLayout, createLayoutParams(width, width, x, y)));
    }

    /**
     * Any message reruns updateProgress, which posts message 1 again after a second, so once
     * started the refresh repeats until the player is gone. The hasMessages(1) check keeps at most
     * one refresh pending.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            updateProgress();
        }
    };

    /**
     * Set by showMiniCover from the first video entry's primary picture and then played.
     */
    public UriMediaItem mediaItem;

    /**
     * Places a 125dp square overlay 12dp from the right screen edge and 145dp from the top. For
     * example, if dp2px gives 375 and 36 on a 1080px-wide screen, x = 1080 - 375 - 36 = 669.
     */
    public final void initWindowParams() {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.windowManager = windowManager;
        int width = DensityUtils.dp2px(activity, 125.0f);
        int x = ScreenInfo.getInstance().getWidth() - width - DensityUtils.dp2px(activity, 12.0f);
        int y = DensityUtils.dp2px(activity, 145.0f);
        windowParams = createLayoutParams(width, width, x, y);
        createFloatView(width, y, x);
    }


    /**
     * Uses the first image entry as the video view's background, center-cropped and passed through
     * a ColorTransformation with white. With no image entry, including an empty list, the plain
     * video_background color is set instead. The drawable arrives asynchronously, so the
     * background changes whenever the load finishes.
     */
    public final void loadCover(List<GoodsPictureBean> dataBeans) {
        GoodsPictureBean dataBean = dataBeans.stream()
                .filter(it -> it.getType() == GoodsPictureBean.TYPE_IMAGE)
                .findFirst()
                .orElse(null);

        if (dataBean == null) {
            videoView.setBackgroundResource(R.color.video_background);
            return;
        }

        DefaultRequestFactory.getInstance()
                .withActivity(activity)
                .load(dataBean.getPrimaryPic())
                .asDrawable()
                .transform(new CenterCrop(),
                        new ColorTransformation(ContextCompat.getColor(activity, R.color.white)))
                .intoTarget(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                            @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        videoView.setBackground(resource);
                    }
                });
    }


    public void pauseVideo() {
        if (videoView == null) {
            return;
        }
        videoView.pause();
    }


    /**
     * Does nothing unless the list holds a video entry. For the first one it loads the cover,
     * attaches the inline helper and plays the URI taken from that entry's primary picture.
     */
    public void showMiniCover(List<GoodsPictureBean> dataBeans) {
        dataBeans.stream()
                .filter(it -> it.getType() == GoodsPictureBean.TYPE_VIDEO)
                .findFirst()
                .ifPresent(dataBean -> {
                    mediaItem = new UriMediaItem(dataBean.getPrimaryPic());
                    // 封面
                    loadCover(dataBeans);

                    // 切换为宫格显示模式控制器
                    getMediaController().update(attachInlineHelper(containerLayout));
                    videoView.play(mediaItem, false);
                });
    }

    /**
     * Rewinds to the start, as at the end of playback.
     */
    public void resetVideo() {
        if (isPlayerReady()) {
            videoView.getPlayer().seekToDefaultPosition();
        }
    }

    public void resumeVideo() {
        if (videoView == null) {
            return;
        }
        videoView.resume();
    }

    public void releaseVideo() {
        if (videoView == null) {
            return;
        }
        videoView.release();
    }

    public void setVisibilityListener(ExoVideoPlaybackControlView.VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * Mode 0 attaches the inline helper. Mode 1 moves to the floating window only while the player
     * is set to play, suspending the view first, and does nothing otherwise. Any other value, such
     * as the 2 passed by the ended-playback listener, hands the controller null.
     */
    public void switchDisplayMode(int displayMode) {
        switch (displayMode) {
            case 0: {
                //宫格显示
                getMediaController().update(attachInlineHelper(containerLayout));
            }
            break;
            case 1: {
                //悬浮窗播放且正在播放
                if (videoView != null && videoView.getPlayer() != null && videoView.getPlayer().getPlayWhenReady()) {
                    videoView.suspend();
                    getMediaController().update(getFloatingHelper());
                }
            }
            break;
            default: {
                getMediaController().update(null);
            }
            break;
        }
    }


    public final void updateProgress() {
        if (videoView == null || videoView.getPlayer() == null) {
            return;
        }

        ProgressBar progressBar = videoView.findViewById(R.id.exo_progress);
        long position = videoView.getPlayer().getCurrentPosition();
        long duration = videoView.getPlayer().getDuration();
        // Percent of the duration reached, truncated by the int cast: 30000 ms of 120000 ms gives
        // 25.
        float progress = ((float) position / duration) * 100;
        progressBar.setProgress((int) progress);

        if (!progressHandler.hasMessages(1)) {
            progressHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }
}
