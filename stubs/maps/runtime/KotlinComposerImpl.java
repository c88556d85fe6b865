package runtime;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.ComposerImpl for Kotlin callers (app.account.ui.ShareDialogKt).
 * app.snapshot.ComposerImpl reaches Composer through app.snapshot.Composer, which kotlinc reads as
 * its typealias, so it can't follow the overrides; this one implements the real Composer directly,
 * whose own members (startRestartGroup, changed, rememberedValue, ...) Kotlin calls as they are.
 */
@Real("androidx.compose.runtime.ComposerImpl")
public abstract class KotlinComposerImpl implements androidx.compose.runtime.Composer {
    @Real("getSkipping") public abstract boolean skipping();
    @Real("getCurrentCompositionLocalMap") public abstract androidx.compose.runtime.CompositionLocalMap currentLocalMap();
    @Real("changed") public abstract boolean changedFlag(boolean value);
}
