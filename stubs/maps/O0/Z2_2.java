package O0;

import kotlin.jvm.functions.Function2;
import remap.Real;

/** Name map: androidx.compose.material3.ListItemKt (the other member R8 merged in is left out). */
@Real("androidx.compose.material3.ListItemKt")
public final class Z2_2 {
    /** ListItem(headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent, colors, tonalElevation, shadowElevation). */
    @Real("ListItem-HXNGIdc")
    public static void a(Function2 headlineContent, androidx.compose.ui.Modifier modifier, Function2 overlineContent,
            Function2 supportingContent, Function2 leadingContent, Function2 trailingContent,
            S2_2 colors, float tonalElevation, float shadowElevation,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
