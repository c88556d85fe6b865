/*
 * Tap handler that forwards a message by launching ForwardMessageTask in the held scope: to a
 * friend for mode 0, to a group for other modes. busyState acts as a guard: while it reads true,
 * taps do nothing, and otherwise it is set true before the launch. A friend's id goes into the
 * task's third argument and a group's id into its first, with the other slot null.
 */
package app.ui3;

import android.content.Context;

import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.Group;

import app.coroutines.CoroutineBuilders;
import app.snapshot.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FriendGroupClickHandler implements Function0 {
    public final int mode;
    public final Object target;
    public final CoroutineScope scope;
    public final MutableState busyState;
    public final String text;
    public final String extraText;
    public final Context context;
    public final Function0 onFinished;
    public final MutableState resultState;

    /**
     * The constructor ends with mode; target must be a Friend for mode 0 and a Group for any other
     * value, or the cast in invoke throws ClassCastException.
     */
    public FriendGroupClickHandler(Object obj, CoroutineScope coroutineScope, MutableState mutableState, String str, String str2, Context context, Function0 function0, MutableState mutableState2, int i) {
        this.mode = i;
        this.target = obj;
        this.scope = coroutineScope;
        this.busyState = mutableState;
        this.text = str;
        this.extraText = str2;
        this.context = context;
        this.onFinished = function0;
        this.resultState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Friend friend = (Friend) this.target;
                Integer id = friend.getId();
                String nickname = friend.getNickname();
                // A null nickname falls back to a fixed label, so the friend branch always passes
                // a non-null name.
                String name = nickname == null ? "\u597d\u53cb" : nickname;
                MutableState mutableState = this.busyState;
                // ignore taps while a previous send is still running
                if (!CallMessageUtils.readBooleanState(mutableState)) {
                    // The flag is set before the launch rather than inside the task, so a second
                    // tap that arrives before the coroutine starts already sees true and is
                    // dropped.
                    mutableState.setValue(Boolean.TRUE);
                    // The task is the function ForwardMessageTask (ForwardMessageTask.kt), launched as a block.
                    kotlin.jvm.functions.Function2 task = (s, c) -> ForwardMessageTaskKt.ForwardMessageTask(null, this.text, id, this.extraText, name, this.context, this.onFinished, this.resultState, mutableState, (kotlin.coroutines.Continuation) c);
                    CoroutineBuilders.launch(this.scope, null, null, task, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Group group = (Group) this.target;
                Integer id2 = group.getId();
                // Unlike the friend branch, a null group name is passed on unchanged.
                String name2 = group.getName();
                MutableState mutableState2 = this.busyState;
                if (!CallMessageUtils.readBooleanState(mutableState2)) {
                    mutableState2.setValue(Boolean.TRUE);
                    // The lambda ignores its scope argument and hands its continuation to the task
                    // together with text, extraText, context, onFinished, resultState and
                    // busyState.
                    kotlin.jvm.functions.Function2 task2 = (s, c) -> ForwardMessageTaskKt.ForwardMessageTask(id2, this.text, null, this.extraText, name2, this.context, this.onFinished, this.resultState, mutableState2, (kotlin.coroutines.Continuation) c);
                    CoroutineBuilders.launch(this.scope, null, null, task2, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
