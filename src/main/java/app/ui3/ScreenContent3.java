/*
 * Composable body for a scaffolded screen that holds twelve captured values: the permission
 * launcher, flags, a coroutine scope, a context and eight state holders. When invoked it either
 * skips or builds a rounded shape, a scroll state and a DiscoverCard holding all twelve values,
 * then hands the card as keyed composable content to ScreenScaffold.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.compose.ComposableLambdas;
import app.permission.PermissionLauncher;
import app.shape.RoundedShape;
import app.shape.RoundedShapes;
import app.shop.ui.ScreenScaffoldKt;
import app.shop.ui.ScreenScrollState;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent3 implements Function2 {

    public final PermissionLauncher host;
    public final int flags;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState sizeState;
    public final MutableState colorState;
    public final CoroutineScope repo;
    public final Context context;
    public final MutableState listState;
    public final MutableState selectionState;
    public final MutableState visibleState;
    public final MutableState errorState;

    public ScreenContent3(PermissionLauncher host, int flags, MutableState titleState, MutableState subtitleState, MutableState sizeState, MutableState colorState, CoroutineScope repo, Context context, MutableState listState, MutableState selectionState, MutableState visibleState, MutableState errorState) {
        this.host = host;
        this.flags = flags;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.sizeState = sizeState;
        this.colorState = colorState;
        this.repo = repo;
        this.context = context;
        this.listState = listState;
        this.selectionState = selectionState;
        this.visibleState = visibleState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        // Assigned inside the condition below; the && means the cast to ComposerImpl only runs
        // when (i & 3) equals 2, so i = 2 checks skipping while i = 3 or 0 goes straight to
        // composing.
        ComposerImpl composerImpl;
        // unchanged input while the composer is skipping: skip the group
        if ((i & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
        RoundedShape shape = RoundedShapes.ofSize(20);
        final int i2 = 0;
        ScreenScrollState scrollState = ScreenScaffoldKt.rememberScrollState(AppColors.getSecondaryColor(composer), composer, i2);
        // A new DiscoverCard is built on each non-skipped call, receiving the twelve captured
        // values in the order this class received them.
        DiscoverCard customButton = new DiscoverCard(host, flags, titleState, subtitleState, sizeState, colorState, repo, context, listState, selectionState, visibleState, errorState);
        // The first, fourth and fifth slots are left null; the card reaches the scaffold only
        // through ComposableLambdas.composableLambda with the composer.
        ScreenScaffoldKt.ScreenScaffold(null, shape, scrollState, null, null, ComposableLambdas.composableLambda(369845684, customButton, composer), composer, 196608, 25);
        }
        return Unit.INSTANCE;
    }

}
