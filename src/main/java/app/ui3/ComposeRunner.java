/*
 * Wraps one of three single-callback screen calls as a Function2 that Compose can re-invoke with a
 * Composer and an int. Kinds 0 and 1 pick two screens and any other value reaches the category
 * grid; each branch ignores the incoming int and passes flags derived from changedBits with the
 * low bit set.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.snapshot.ComposeRuntime;
import app.ui.CircleScreensKt;
import app.ui.WalletScreens;
import app.video.VideoScreens;

public final class ComposeRunner implements Function2 {
    public final int kind;
    /**
     * Passed unchanged to whichever screen kind selects.
     */
    public final Function1 action;
    public final int changedBits;

    public ComposeRunner(int changedBits, int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final int k = this.kind;
        switch (k) {
            case 0: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        // For example, changedBits 6 gives 6 | 1 = 7 before the runtime call.
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        CircleScreensKt.profileScreen(action, composer, i);
        return Unit.INSTANCE;
            }
            case 1: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        WalletScreens.sectionContainer(action, composer, i);
        return Unit.INSTANCE;
            }
            default: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        VideoScreens.categoryGrid(action, composer, i);
        return Unit.INSTANCE;
            }
        }
    }

}
