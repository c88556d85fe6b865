/*
 * Click callback with two behaviours, each run as a coroutine launched in the held scope. One
 * behaviour starts a FavoriteStateLoader for the id. The other flips a boolean state and hands the
 * new value to AppHelper. The chosen constructor fixes mode: (scope, id, state) gives mode 0 and
 * (scope, state, id) gives mode 1, so argument order alone picks the behaviour.
 */
package app.ui3;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.CoroutineBuilders;
import app.snapshot.MutableState;
import app.tasks.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLauncher implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final int id;
    public final MutableState toggleState;

    public ActionLauncher(CoroutineScope coroutineScope, int i, MutableState mutableState) {
        this.mode = 0;
        this.scope = coroutineScope;
        this.id = i;
        this.toggleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                FavoriteStateLoader favoriteStateLoader = new FavoriteStateLoader(this.id, this.toggleState, null);
                CoroutineBuilders.launch(this.scope, null, null, favoriteStateLoader, 3);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = this.toggleState;
                // flip the flag locally first, then sync it in the background
                boolean toggled = !(Boolean) mutableState.getValue();
                mutableState.setValue(toggled);
                // AppHelper gets the value after the flip together with the state itself; e.g. a
                // stored false becomes true, the UI shows true at once, and true is what the
                // background task receives.
                AppHelper appHelper = new AppHelper(this.id, toggled, mutableState, null);
                CoroutineBuilders.launch(this.scope, null, null, appHelper, 3);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionLauncher(CoroutineScope coroutineScope, MutableState mutableState, int i) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.toggleState = mutableState;
        this.id = i;
    }
}
