package app.base;

import remap.Real;

/**
 * Name map: androidx.compose.ui.internal.PlatformOptimizedCancellationException, the base of Compose's
 * pointer-input cancellation objects (app.http.InputEventKind); its (String, int) constructor is the
 * $default one, whose DefaultConstructorMarker R8 dropped.
 */
@Real("androidx.compose.ui.internal.PlatformOptimizedCancellationException")
public abstract class ItemContentFunction extends androidx.compose.ui.internal.PlatformOptimizedCancellationException {
    @Real(value = "<init>", desc = "(Ljava/lang/String;ILkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public ItemContentFunction(String message, int mask) {
    }
}
