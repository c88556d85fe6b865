package app.dispatch2;

/**
 * Holds the Outlined.EmojiEmotions vector that app/ui2/EmojiScreenContent.java builds inline on first use
 * and reuses after (R8 moved the icon's private cache field out of the library into this class of the app).
 */
public final class H6_2 {
    private H6_2() { }

    public static t1.f_2 a;
}
