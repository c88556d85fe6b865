package P0;

import remap.Real;

/** Name map: androidx.compose.material3.internal.ProvideContentColorTextStyleKt. */
@Real("androidx.compose.material3.internal.ProvideContentColorTextStyleKt")
public final class C0_2 {
    /** ProvideContentColorTextStyle(contentColor, textStyle, content). */
    @Real("ProvideContentColorTextStyle-3J-VO9M")
    public static void b(long contentColor, androidx.compose.ui.text.TextStyle textStyle, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) { throw null; }

    /** The same with no text style: a text field's decoration (contentColor, content); this library holds it in TextFieldImplKt. */
    @Real(value = "access$Decoration-Iv8Zu3U", owner = "androidx.compose.material3.internal.TextFieldImplKt")
    public static void c(long contentColor, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer,
            int changed) { throw null; }
}
