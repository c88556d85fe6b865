/*
 * Immutable width and height pair compared by value; toString labels it VideoInfo.
 */
package chat.media;

import util.FlagCalculator;

public final class VideoSize2 {
    public final int width;
    public final int height;
    public VideoSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoSize2)) {
            return false;
        }
        VideoSize2 videoInfo = (VideoSize2) other;
        if (this.width != videoInfo.width) {
            return false;
        }
        return this.height == videoInfo.height;
    }
    public final int hashCode() {
        // The hash is 31 * width + height, so 2 by 3 gives 65 and 3 by 2 gives 95; equal sizes
        // always hash alike.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoInfo(width=");
        sb.append(this.width);
        sb.append(", height=");
        // FlagCalculator.format is given the builder, the height and the closing parenthesis to
        // finish the text.
        return FlagCalculator.format(sb, this.height, ")");
    }
}
