/*
 * Settings for one attach through PlayerViewController: a target container or a WindowConfig, an
 * anchor id, layout params, controller mode and a portrait flag. hasWindowConfig() picks the mode,
 * and in window mode attach ignores the container.
 */
package app.player.window;

import android.view.ViewGroup;

public class PlaybackOptions {

    public ViewGroup container;
    /**
     * Compared with PlayerViewController.currentId: an equal value while attached makes update a
     * no-op, and any other value causes a detach and reattach.
     */
    public int anchorId;

    public boolean portrait;
    public int controllerMode;
    /**
     * Null makes the player fill the container.
     */
    public ViewGroup.LayoutParams layoutParams;
    public WindowConfig windowConfig;

    public int getControllerMode() {
        return controllerMode;
    }

    public void setControllerMode(int controllerMode) {
        this.controllerMode = controllerMode;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public WindowConfig getWindowConfig() {
        return windowConfig;
    }

    public PlaybackOptions setWindowConfig(WindowConfig windowConfig) {
        this.windowConfig = windowConfig;
        return this;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public boolean hasWindowConfig() {
        return windowConfig != null;
    }
}
