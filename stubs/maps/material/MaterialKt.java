package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import remap.Real;

/**
 * Name map: material3 composables that R8 merged into one class, in their compiled forms ($changed, $default), as
 * app/ui/FriendInviteScreen.java names them: button is ButtonKt.Button, card CardKt.Card, divider HorizontalDivider;
 * cardColors(color, composer, changed) is CardDefaults.cardColors with the container colour alone (remap.Outlines).
 */
@Real("androidx.compose.material3.ButtonKt")
public final class MaterialKt {
    private MaterialKt() { }

    /**
     * Like the other members, throws NullPointerException where the real Button composable emits a
     * button into the composition.
     */
    @Real("Button") public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "Card", owner = "androidx.compose.material3.CardKt")
    public static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "cardColors", owner = "remap.Outlines")
    public static CardColors cardColors(long containerColor, Composer composer, int changed) { throw null; }

    /**
     * Throws NullPointerException; the real HorizontalDivider draws a line of the given thickness
     * and colour.
     */
    @Real(value = "HorizontalDivider-9IZ8Weo", owner = "androidx.compose.material3.DividerKt")
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { throw null; }
}
