package O0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemDefaults;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * Forwards for material3 composables that the shrinker called with an argument left out that every
 * call passed the same way, and that is no 0/null. The name maps of C4_2, E4_2 and T2_2 name these
 * as their owner. CardDefaults.cardColors-ro_MJ88 and ListItemDefaults.colors-J08w3-E have JVM names
 * Java can't spell, so they are looked up once as method handles.
 */
public final class Material3Forwards {
    private static final MethodHandle CARD_COLORS;
    private static final MethodHandle LIST_ITEM_COLORS;
    private static final MethodHandle CARD_ELEVATION;
    private static final MethodHandle SWITCH_COLORS;

    static {
        try {
            CARD_COLORS = MethodHandles.publicLookup().findVirtual(CardDefaults.class, "cardColors-ro_MJ88", MethodType.methodType(
                    CardColors.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class));
            LIST_ITEM_COLORS = MethodHandles.publicLookup().findVirtual(ListItemDefaults.class, "colors-J08w3-E", MethodType.methodType(
                    ListItemColors.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class,
                    long.class, Composer.class, int.class, int.class));
            CARD_ELEVATION = MethodHandles.publicLookup().findConstructor(CardElevation.class, MethodType.methodType(void.class,
                    float.class, float.class, float.class, float.class, float.class, float.class, DefaultConstructorMarker.class));
            Class<?>[] sixteenColors = new Class<?>[19];
            java.util.Arrays.fill(sixteenColors, long.class);
            sixteenColors[16] = Composer.class;
            sixteenColors[17] = int.class;
            sixteenColors[18] = int.class;
            SWITCH_COLORS = MethodHandles.publicLookup().findVirtual(SwitchDefaults.class, "colors-V1nXRL4",
                    MethodType.methodType(SwitchColors.class, sixteenColors).appendParameterTypes(int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Material3Forwards() {
    }

    /**
     * CardDefaults.cardElevation(defaultElevation) without a composer (the friend's page, app/ui/FriendProfileScreens.java;
     * mask 62): pressed, focused, hovered and disabled at the default elevation, dragged at 6dp, as cardElevation's defaults.
     */
    public static CardElevation cardElevation(float defaultElevation, int mask) {
        try {
            return (CardElevation) CARD_ELEVATION.invokeExact(defaultElevation, defaultElevation, defaultElevation, defaultElevation, 6f,
                    defaultElevation, (DefaultConstructorMarker) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** SwitchDefaults.colors(checkedThumb, checkedTrack, uncheckedThumb, uncheckedTrack) with the others at their defaults (mask). */
    public static SwitchColors switchColors(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack,
            Composer composer, int mask) {
        try {
            return (SwitchColors) SWITCH_COLORS.invokeExact(SwitchDefaults.INSTANCE, checkedThumb, checkedTrack, 0L, 0L, uncheckedThumb,
                    uncheckedTrack, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, mask);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** CardDefaults.cardColors(containerColor): the other three colours left at their defaults (mask 2 | 4 | 8). */
    public static CardColors cardColors(long containerColor, Composer composer, int changed) {
        try {
            return (CardColors) CARD_COLORS.invokeExact(CardDefaults.INSTANCE, containerColor, 0L, 0L, 0L, composer, changed, 2 | 4 | 8);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * RadioButton(selected, onClick, modifier, enabled, colors, interactionSource) without its defaults
     * mask: the callers pass the modifier and interaction source as null and enabled as false, so the
     * mask leaves those three at their defaults (4 | 8 | 32).
     */
    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, interactionSource, composer, changed, 4 | 8 | 32);
    }

    /** ListItemDefaults.colors(containerColor): the other eight colours left at their defaults (mask 0x1fe). */
    public static ListItemColors listItemColors(long containerColor, Composer composer) {
        try {
            return (ListItemColors) LIST_ITEM_COLORS.invokeExact(ListItemDefaults.INSTANCE, containerColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    composer, 0, 0x1fe);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
