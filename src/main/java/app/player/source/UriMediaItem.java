/*
 * MediaItem built from a URI string parsed once in the constructor. The label is always null, and
 * the name stays null unless the field is set.
 */
package app.player.source;

import android.net.Uri;

public class UriMediaItem implements MediaItem {

    public Uri uri;

    public String name;

    public UriMediaItem(String uri) {
        this.uri = Uri.parse(uri);
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
