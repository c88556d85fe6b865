/*
 * A no-argument callback holding a SelectableFriend and an S0.c0_2 value; calling it passes both
 * to FriendSelector.INSTANCE.toggleSelection and returns Unit. The constructor's int picks a
 * switch branch, but both branches make the same call, so every id behaves alike.
 */
package app.ui3;

import app.ui.FriendSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final SelectableFriend payload;
    public final S0.c0_2 scope;

    public DeferredAction(SelectableFriend selectableFriend, S0.c0_2 mutableState, int i) {
        this.$r8$classId = i;
        this.payload = selectableFriend;
        this.scope = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                FriendSelector.INSTANCE.toggleSelection(this.scope, this.payload);
                return Unit.INSTANCE;
            default:
                FriendSelector.INSTANCE.toggleSelection(this.scope, this.payload);
                return Unit.INSTANCE;
        }
    }
}
