package remap;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DescriptionKt;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for code that R8 moved out of the app's callers into outlines that are no single library
 * call (see README, "Name maps"): each method restates what the inlined Compose code does (from
 * the bytecode of the real library), and a declaration maps the outline to it with
 * {@code @Real(value = ..., owner = "remap.Outlines")}. Real types only in the signatures; a body
 * reaches a member whose name Java can't write (Color.copy-wmQWz5c) through its name map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Outlines {
    private Outlines() {
    }

    /** mutableStateOf(value): SnapshotStateKt.mutableStateOf$default with the policy left out. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The scope that rememberCoroutineScope() remembers, with its default context. */
    public static CoroutineScope coroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /**
     * Updater.set(keyHash, setKeyHash) then Updater.reconcile(block), as in Layout's node update
     * (Updater.set-impl(Composer, int, Function2) and Updater.reconcile-impl); R8 passes the composer twice.
     */
    public static void setKeyHashAndReconcile(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash);
            composer.apply(keyHash, setKeyHash);
        }
        composer2.apply(Unit.INSTANCE, (Object n, Object unit) -> {
            block.invoke(n);
            return Unit.INSTANCE;
        });
    }

    /** color.copy(alpha = alpha): Color.copy-wmQWz5c$default(color, alpha, 0, 0, 0, 14, null). */
    public static long withAlpha(float alpha, long color) {
        return graphicslayer.Color2.copy(color, alpha, 0.0F, 0.0F, 0.0F, 14);
    }

    /**
     * modifier.verticalScroll(state): ScrollKt.verticalScroll$default(modifier, state, false, null,
     * false, 14, null), whose defaults are enabled, no fling behavior (null) and not reversed.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** Icons.Default.Description (R8 outlined the getter with its receiver, Icons.Filled). */
    public static ImageVector descriptionIcon() {
        return DescriptionKt.getDescription(Icons.Filled.INSTANCE);
    }

    /** CardDefaults.cardColors(containerColor = color): the other colours take their defaults (mask 14). */
    public static CardColors cardColors(long containerColor, Composer composer, int changed) {
        return app.shop.ui.IconButtonKt.cardColors(containerColor, 0L, 0L, 0L, composer, changed, 14);
    }
}
