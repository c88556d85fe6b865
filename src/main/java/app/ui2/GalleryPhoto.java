/*
 * Value holder for one media item: uri, byte count, video flag, duration and modification time,
 * with equality, hashing and text form built from those same five fields.
 */
package app.ui2;

import android.net.Uri;

public final class GalleryPhoto {
    public final long bytes;
    public final long durationMs;
    public final boolean isVideo;
    public final long modified;
    public final Uri uri;

    /**
     * Parameter order differs from field order: j is bytes, z is isVideo, j2 is durationMs and j3
     * is modified.
     */
    public GalleryPhoto(Uri uri, long j, boolean z, long j2, long j3) {
        this.uri = uri;
        this.bytes = j;
        this.isVideo = z;
        this.durationMs = j2;
        this.modified = j3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryPhoto)) {
            return false;
        }
        GalleryPhoto galleryPhoto = (GalleryPhoto) other;
        // uri is compared with equals, so this.uri must be non-null; the other four fields must
        // match exactly.
        if (this.uri.equals(galleryPhoto.uri) && this.bytes == galleryPhoto.bytes && this.isVideo == galleryPhoto.isVideo && this.durationMs == galleryPhoto.durationMs && this.modified == galleryPhoto.modified) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds uri, bytes, isVideo and durationMs through the b_2 helpers with 31, then adds
        // Long.hashCode(modified), using the same fields that equals checks.
        return Long.hashCode(this.modified) + androidx.media3.extractor.b_2.e(androidx.media3.extractor.b_2.d(androidx.media3.extractor.b_2.e(this.uri.hashCode() * 31, this.bytes, 31), 31, this.isVideo), this.durationMs, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GalleryPhoto(uri=");
        sb.append(this.uri);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", modified=");
        // N.j_2.h receives modified and the closing ")" to finish sb.
        return N.j_2.h(this.modified, ")", sb);
    }
}
