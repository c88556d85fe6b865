/*
 * Holds a list, two strings, a click callback, a three-argument content function and change flags.
 * When invoked with a composer, it passes them in that order to a ShareDialogKt composable.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;

import app.base.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.Function2;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;
import app.account.ui.ShareDialogKt;

/**
 * Restart lambda. caseIndex 0 replays ShareDialog and any other value replays ShareDialogContent, both
 * with the same captured arguments.
 */
public final class ScreenContent implements Function2 {
    public final int caseIndex;
    /**
     * Holds the java.util.List taken from the constructor's contentLambda parameter; it is the
     * first argument of both calls.
     */
    public final java.util.List modifier;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function3 content;
    public final int flags;

    public ScreenContent(java.util.List contentLambda, String title, String subtitle, Function0 onClick, Function3 content, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = contentLambda;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                // Both branches OR the lowest bit into the stored flags before updateChangedFlags,
                // so flags 6 go in as 7.
                ShareDialogKt.ShareDialog(this.modifier, this.title, this.subtitle, this.onClick, this.content, composer, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).getClass();
                ShareDialogKt.ShareDialogContent(this.modifier, this.title, this.subtitle, this.onClick, this.content, composer2, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
