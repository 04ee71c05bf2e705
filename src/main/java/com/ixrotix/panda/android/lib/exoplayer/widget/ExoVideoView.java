package com.ixrotix.panda.android.lib.exoplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.player.source.UriMediaItem;

/**
 * Video view over an ExoPlayer. The player is created by the first play() and kept until
 * release(); listeners set before that are added to it when it is created.
 */
public class ExoVideoView extends FrameLayout {

    /**
     * Told playWhenReady and the Player.STATE_* value whenever either changes.
     */
    public interface OnPlayerStateChangedListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    public SimpleExoPlayer player;
    public SurfaceView surfaceView;
    public ExoVideoPlaybackControlView controllerView;
    public OnPlayerStateChangedListener onPlayerStateChangedListener;

    /**
     * Whether start() or resume() plays again: set by suspend() from the player's playWhenReady,
     * cleared by pause().
     */
    public boolean resumeOnStart;

    public boolean portrait;

    public final Player.EventListener playerEventListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (onPlayerStateChangedListener != null) {
                onPlayerStateChangedListener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    };

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controllerView = new ExoVideoPlaybackControlView(context);
        controllerView.setVisibility(GONE);
        addView(controllerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap shows or hides the controls.
        setOnClickListener(v -> {
            if (controllerView.isShowing()) {
                controllerView.hide();
            } else {
                controllerView.show();
            }
        });
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Loads the item from its start; autoPlay false leaves it paused on the first frame.
     */
    public void play(UriMediaItem mediaItem, boolean autoPlay) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setVideoSurfaceView(surfaceView);
            player.addListener(playerEventListener);
        }
        player.setMediaItem(MediaItem.fromUri(mediaItem.getUri()));
        player.prepare();
        player.setPlayWhenReady(autoPlay);
    }

    public void pause() {
        resumeOnStart = false;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Pauses, remembering whether it was playing so start() or resume() can carry on.
     */
    public void suspend() {
        if (player != null) {
            resumeOnStart = player.getPlayWhenReady();
            player.pause();
        }
    }

    public void resume() {
        if (player != null && resumeOnStart) {
            player.play();
        }
    }

    /**
     * Called when the view is attached: prepares a player that stop() left idle and plays again
     * if it was playing before suspend().
     */
    public void start() {
        if (player == null) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        if (resumeOnStart) {
            player.play();
        }
    }

    /**
     * Called when the view is detached: the player keeps its item and position for start().
     */
    public void stop() {
        if (player != null) {
            player.stop();
        }
        controllerView.hide();
    }

    public void release() {
        if (player != null) {
            player.removeListener(playerEventListener);
            player.release();
            player = null;
        }
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setControllerDisplayMode(int displayMode) {
        controllerView.setDisplayMode(displayMode);
    }

    public void setShowMultiWindowTimeBar(boolean showMultiWindowTimeBar) {
        controllerView.setShowMultiWindowTimeBar(showMultiWindowTimeBar);
    }

    public void setControllerVisibilityListener(ExoVideoPlaybackControlView.VisibilityListener listener) {
        controllerView.setVisibilityListener(listener);
    }

    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        this.onPlayerStateChangedListener = listener;
    }
}
