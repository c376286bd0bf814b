// Stand-in for FFmpegMediaMetadataRetriever (not served by the registry; native only): delegates to android.media.MediaMetadataRetriever.
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_ALBUM = "album";
    public static final String METADATA_KEY_ARTIST = "artist";
    public static final int OPTION_PREVIOUS_SYNC = MediaMetadataRetriever.OPTION_PREVIOUS_SYNC;
    public static final int OPTION_NEXT_SYNC = MediaMetadataRetriever.OPTION_NEXT_SYNC;

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public FFmpegMediaMetadataRetriever() {
    }

    public void setDataSource(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            retriever.setDataSource(path, new HashMap<>());
        } else {
            retriever.setDataSource(path);
        }
    }

    public String extractMetadata(String key) {
        if (METADATA_KEY_ALBUM.equals(key)) return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
        if (METADATA_KEY_ARTIST.equals(key)) return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        // Any key other than album or artist gives null here, while the library reads many more
        // keys, such as duration.
        return null;
    }

    public Bitmap getFrameAtTime(long timeUs, int option) {
        return retriever.getFrameAtTime(timeUs, option);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // already released
        }
    }
}
