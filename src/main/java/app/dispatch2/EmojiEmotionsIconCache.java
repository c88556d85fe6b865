package app.dispatch2;

/**
 * Holds the Outlined.EmojiEmotions vector that app/ui2/EmojiScreenContent.java builds inline on first use
 * and reuses after (R8 moved the icon's private cache field out of the library into this class of the app).
 */
public final class EmojiEmotionsIconCache {
    private EmojiEmotionsIconCache() { }

    public static t1.f_2 a;
}
