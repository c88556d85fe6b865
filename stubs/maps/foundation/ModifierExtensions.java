package foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import remap.Real;

/**
 * Name map: BackgroundKt.background and ClickableKt's clickable$default (R8 dropped the role: passed as null; the
 * trailing int is the mask), as app/ui/FriendInviteScreen.java names them.
 */
@Real("androidx.compose.foundation.BackgroundKt")
public final class ModifierExtensions {
    private ModifierExtensions() { }

    @Real("background-bw27NRU") public static ui.Modifier background(Modifier modifier, long color, Shape shape) { throw null; }

    @Real(value = "clickable-XHw0xAI$default", owner = "androidx.compose.foundation.ClickableKt", args = "0,1,2,-1,3,4,-1",
            desc = "(Landroidx/compose/ui/Modifier;ZLjava/lang/String;Landroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static ui.Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) { throw null; }
}
