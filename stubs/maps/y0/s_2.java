package y0;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.text.ClickableTextKt (c is R8's name of ClickableText in its compiled form);
 * R8 merged StringHelpers_androidKt's members into it (t, p).
 */
@Real("androidx.compose.foundation.text.ClickableTextKt")
public final class s_2 {
    @Real("ClickableText-4YKlhWE")
    public static void c(androidx.compose.ui.text.AnnotatedString text, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle style,
            boolean softWrap, int overflow, int maxLines, kotlin.jvm.functions.Function1 onTextLayout, kotlin.jvm.functions.Function1 onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }

    /** The loaded EmojiCompat or null (StringHelpers_androidKt's private getEmojiCompatIfLoaded, through remap.Outlines). */
    @Real(value = "emojiCompatIfLoaded", owner = "remap.Outlines")
    public static text.LoadedEmojiCompat t() { throw null; }

    /** text.findFollowingBreak(index), the index first (R8). */
    @Real(value = "findFollowingBreak", owner = "androidx.compose.foundation.text.StringHelpers_androidKt", args = "1,0", desc = "(Ljava/lang/String;I)I")
    public static int p(int index, String text) { throw null; }
    /** keyEvent's native key code is keyCode (TextFieldFocusModifier's isKeyCode, through its public accessor; the code first, R8). */
    @Real(value = "access$isKeyCode-YhN2O0w", owner = "androidx.compose.foundation.text.TextFieldFocusModifier_androidKt", args = "1,0",
            desc = "(Landroid/view/KeyEvent;I)Z")
    public static boolean l(int keyCode, android.view.KeyEvent keyEvent) { throw null; }
}
