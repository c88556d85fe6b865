package app.ui;

/**
 * Holds the AutoMirrored.Filled.Comment vector that app/video/VideoComposables.kt's bullet button builds inline on first
 * use and reuses after (R8 moved the icon's private cache field out of the library into this class of the app).
 */
public final class CommentIconCache {
    private CommentIconCache() { }

    public static t1.f_2 a;
}
