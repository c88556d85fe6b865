/*
 * Each call replays PaymentScreensKt.conversationListScreen with the captured values in
 * constructor order plus the composer Compose supplies. Nothing is recomputed: the callbacks and
 * flag are the ones from the composition that built this object, and the view model is passed as
 * the same reference. The first change-flag word gets bit 0 forced on before remapping, while the
 * second is only remapped.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatViewModel;
import app.ui.PaymentScreensKt;

/**
 * Restart lambda for conversationListScreen, holding the view model, an action callback, eight click
 * handlers, a flag and two change-flag words.
 */
public final class ScreenContent2 implements Function2 {
    public final ChatViewModel chatViewModel;
    public final Function1 onAction;
    public final Function0 onFirstClick;
    public final Function0 onSecondClick;
    public final Function0 onThirdClick;
    public final Function0 onFourthClick;
    public final Function0 onFifthClick;
    public final Function0 onSixthClick;
    public final Function0 onSeventhClick;
    public final Function0 onEighthClick;
    /**
     * Passed as the screen's last value argument, just before the composer.
     */
    public final boolean flag;
    public final int changed;
    /**
     * Change bits for the parameters beyond the first word; remapped but never forced.
     */
    public final int changedExtra;

    public ScreenContent2(ChatViewModel chatViewModel, Function1 onAction, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, Function0 onFourthClick, Function0 onFifthClick, Function0 onSixthClick, Function0 onSeventhClick, Function0 onEighthClick, boolean flag, int changed, int changedExtra) {
        this.chatViewModel = chatViewModel;
        this.onAction = onAction;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onFifthClick = onFifthClick;
        this.onSixthClick = onSixthClick;
        this.onSeventhClick = onSeventhClick;
        this.onEighthClick = onEighthClick;
        this.flag = flag;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The argument on the next line is only type-checked; null fails with
        // NullPointerException.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        PaymentScreensKt.conversationListScreen(this.chatViewModel, this.onAction, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.onFourthClick, this.onFifthClick, this.onSixthClick, this.onSeventhClick, this.onEighthClick, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra));
        return Unit.INSTANCE;
    }
}
