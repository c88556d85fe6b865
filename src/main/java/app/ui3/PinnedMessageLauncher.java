/*
 * Click callback that launches CourseCallback in the held scope and returns at once without
 * waiting. It passes the pinned message, its position and offset, the context and both states.
 * Each call starts a new coroutine.
 */
package app.ui3;

import android.content.Context;

import com.belleno.app.data.model.PinnedMessage;

import app.coroutines.CoroutineBuilders;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinnedMessageLauncher implements Function0<Unit> {
    public final CoroutineScope scope;
    public final int position;
    public final PinnedMessage message;
    public final Context context;
    public final MutableState pinnedState;
    public final int offset;
    public final MutableState refreshState;

    /**
     * Parameter order: position comes before the message, offset after pinnedState, and
     * refreshState is last.
     */
    public PinnedMessageLauncher(CoroutineScope coroutineScope, int i, PinnedMessage pinnedMessage, Context context, MutableState mutableState, int i2, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.position = i;
        this.message = pinnedMessage;
        this.context = context;
        this.pinnedState = mutableState;
        this.offset = i2;
        this.refreshState = mutableState2;
    }

    @Override
    public final Unit invoke() {
        MutableState mutableState = this.refreshState;
        // refreshState is the sixth argument here, right after offset, and a trailing null follows
        // it.
        CourseCallback courseCallback = new CourseCallback(this.position, this.message, this.context, this.pinnedState, this.offset, mutableState, null);
        CoroutineBuilders.launch(this.scope, null, null, courseCallback, 3);
        return Unit.INSTANCE;
    }
}
