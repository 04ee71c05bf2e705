/*
 * Describes a playable media source by label, name and URI.
 */
package app.player.source;

import android.net.Uri;

/**
 * 媒体资源实体接口
 */
public interface MediaItem {
    String getLabel();

    String name();

    Uri getUri();
}
