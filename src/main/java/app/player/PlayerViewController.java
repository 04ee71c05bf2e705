/*
 * Moves one ExoVideoView between hosts: a ViewGroup container, or its own window through
 * WindowManager when the options carry a WindowConfig. update() is the entry point. It compares
 * the new anchor id with currentId, detaches from the old options when the anchor changes, then
 * schedules attachView, which records options and currentId and calls attach. attach starts
 * playback and detach stops it, so the player runs only while shown. options and currentId are the
 * shared state that tells later update() calls what is attached.
 */
package app.player;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixrotix.panda.android.lib.exoplayer.widget.ExoVideoView;

import app.player.window.PlaybackOptions;
import app.player.window.WindowConfig;

/**
 * 视频高级控制器，提供播放器的attach,detach管理操作
 */
public class PlayerViewController {

    public ExoVideoView videoView;

    /**
     * 附加配置信息
     */
    public PlaybackOptions options;

    /**
     * 最新的锚定控件id
     */
    public int currentId = -1;

    public PlayerViewController(ExoVideoView videoView) {
        this.videoView = videoView;
    }

    public int getCurrentId() {
        return currentId;
    }

    public void update(PlaybackOptions playbackOptions) {
        // Every update requires a player view; a null one throws before any state changes.
        checkVideoView();

        // Null while nothing is attached falls through to scheduleAttach, which returns at once,
        // so nothing changes.
        if (playbackOptions == null && options != null) {
            detach(options);
            options = null;
            currentId = -1;
            return;
        }

        //attached
        if (null != options && currentId == playbackOptions.getAnchorId()) {
            return;
        }

        // detach leaves options pointing at the old value; scheduleAttach reads it to choose a
        // posted or an immediate attach, and attachView overwrites it.
        if (null != options && currentId != playbackOptions.getAnchorId()) {
            detach(options);
        }

        scheduleAttach(playbackOptions);
    }

    public final void scheduleAttach(PlaybackOptions playbackOptions) {
        if (null == playbackOptions) {
            return;
        }

        // When the previous options used window mode and the new ones have a container, the attach
        // is posted to the container's message queue instead of running now. currentId is set at
        // once, so a repeated update for the same anchor in the meantime returns early.
        if (options != null && options.hasWindowConfig() && playbackOptions.getContainer() != null) {
            playbackOptions.getContainer().post(() -> attachView(playbackOptions));
            currentId = playbackOptions.getAnchorId();
        } else {
            attachView(playbackOptions);
        }
    }

    public final void checkVideoView() {
        if (videoView == null) {
            throw new IllegalStateException("VideoView can't be null");
        }
    }

    public final void attach(PlaybackOptions options) {
        //win mode
        if (options.hasWindowConfig()) {
            WindowConfig win = options.getWindowConfig();
            WindowManager wm = win.getWindowManager();

            // The player window is added first, then each linked window view with its own params.
            wm.addView(videoView, win.getLayoutParams());

            if (win.getWindowViews() != null) {
                win.getWindowViews().stream()
                        .forEach((e) -> wm.addView(e.getView(), e.getLayoutParams()));
            }

            // In window mode touches go to the drag listener, which moves the window; container
            // mode below clears the listener.
            videoView.setOnTouchListener(win.getDragListener());
        } else { //ui mode
            // With no layout params given, the player fills the container in both directions.
            options.getContainer().addView(videoView,
                    options.getLayoutParams() == null
                            ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            : options.getLayoutParams());
            setViewVisible(options.getContainer(), true);
            videoView.setOnTouchListener(null);
        }

        // An isPortrait() of true is passed to the player as setPortrait(false).
        videoView.setPortrait(!options.isPortrait());
        videoView.setControllerDisplayMode(options.getControllerMode());
        videoView.start();
    }

    public final void detach(PlaybackOptions options) {
        if (options.hasWindowConfig()) {
            WindowConfig win = options.getWindowConfig();

            WindowManager wm = win.getWindowManager();
            // Any exception from the removals is printed and swallowed, so stop() still runs. If
            // removing the player view throws, the linked views stay in the window manager.
            try {
                wm.removeView(videoView);
                if (win.getWindowViews() != null) {
                    win.getWindowViews().stream()
                            .forEach((e) -> wm.removeView(e.getView()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            options.getContainer().removeView(videoView);
            // Container mode also hides the container, which attach makes visible again.
            setViewVisible(options.getContainer(), false);
        }
        videoView.stop();
    }


    public final void attachView(PlaybackOptions options) {
        // Attaching is skipped while the player still has a parent, so detach must remove it
        // first; options and currentId are not updated here in that case.
        if (null == videoView || null != videoView.getParent()) {
            return;
        }

        this.options = options;
        this.currentId = options.getAnchorId();

        this.attach(options);

    }

    public final void setViewVisible(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
