package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Videocam (the getter VideocamKt.getVideocam, whose unused receiver R8 removed). From app/ui3/CallPanel.kt's
 * camera toggle (Y5_2 while the camera is on, Z5_2 while off; Y5_2 also the answer of a video call, as in
 * app/ui3/PackDialogLambda.java's video call beside X0_2 Phone) and R8's alphabetical order (after V5_2, VerifiedUser).
 */
@Real("androidx.compose.material.icons.filled.VideocamKt")
public final class Y5_2 {
    private Y5_2() { }

    @Real(value = "getVideocam", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
