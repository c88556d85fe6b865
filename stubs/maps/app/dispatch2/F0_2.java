package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.MusicNote (the getter MusicNoteKt.getMusicNote, whose unused receiver R8 removed: passed as
 * null). Worked out from where it is used (the "music" signature category); not certain.
 */
@Real("androidx.compose.material.icons.filled.MusicNoteKt")
public final class F0_2 {
    private F0_2() { }

    @Real(value = "getMusicNote", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
