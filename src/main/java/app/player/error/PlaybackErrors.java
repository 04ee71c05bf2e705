/*
 * Classifies ExoPlayer errors as recoverable: a 404 HTTP response, or a source error from an HLS
 * playlist reset or from falling behind the live window.
 */
package app.player.error;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.net.HttpURLConnection;

public class PlaybackErrors {
    public static boolean isRecoverableError(ExoPlaybackException error) {
        // Any HTTP status error is decided here alone: 404 gives true, and 500 gives false without
        // the playlist checks.
        if (error != null && error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
            return ((HttpDataSource.InvalidResponseCodeException) error.getCause()).responseCode == HttpURLConnection.HTTP_NOT_FOUND;
        }
        return isPlaylistError(error);
    }

    public static boolean isPlaylistError(ExoPlaybackException error) {
        // Null gives false; the type is tested first so getSourceException, which requires a
        // source error, is only called on one.
        return error != null && error.type == ExoPlaybackException.TYPE_SOURCE
                && (error.getSourceException() instanceof HlsPlaylistTracker.PlaylistResetException
                || error.getSourceException() instanceof BehindLiveWindowException);
    }
}
