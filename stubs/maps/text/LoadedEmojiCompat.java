package text;

import remap.Real;

/** Name map: androidx.emoji2.text.EmojiCompat, as the loaded instance that y0.s_2.t() gives. */
@Real("androidx.emoji2.text.EmojiCompat")
public final class LoadedEmojiCompat {
    /** getEmojiStart(text, offset), the offset first (R8). */
    @Real(value = "getEmojiStart", args = "1,0", desc = "(Ljava/lang/CharSequence;I)I") public int b(int offset, CharSequence text) { throw null; }
}
