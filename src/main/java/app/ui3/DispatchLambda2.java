/*
 * Chooses one of three content functions by mode and calls it with the captured view model, action
 * and flags whenever it is invoked with a Composer; the Integer argument is unboxed but not used.
 * Each target takes the flag word first and the view model last, an order that differs from the
 * field order.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.chat2.ChatViewModel;
import app.ui.FriendRequestUiKt;
import app.ui.SettingsScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {
    public final int mode;
    public final Function0 action;
    public final ChatViewModel state;
    public final int flags;

    /**
     * This constructor fixes mode to 0, so instances built through it always show the settings
     * content.
     */
    public DispatchLambda2(ChatViewModel state, Function0 action, int flags) {
        this.mode = 0;
        this.state = state;
        this.action = action;
        this.flags = flags;
    }

    public DispatchLambda2(Function0 action, ChatViewModel state, int flags, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 calls the settings content and 1 the friend requests screen; every other value
        // goes to the contacts content.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = S0.i_2.N(this.flags | 1);
                SettingsScreen.SettingsContent(updateChangedFlags, this.action, composer, this.state);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = S0.i_2.N(this.flags | 1);
                FriendRequestUiKt.FriendRequestsScreen(updateChangedFlags2, this.action, composer2, this.state);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = S0.i_2.N(this.flags | 1);
                ContactsScreen.ContactsContent(updateChangedFlags3, this.action, composer3, this.state);
                return Unit.INSTANCE;
        }
    }
}
