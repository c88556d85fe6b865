/*
 * Coroutine body that adds the name of one MainTab to the list held in a state holder, unless that
 * name is already there. It reads the current list and writes back only when the name is absent.
 * The new value is built by n_2.P from the old list and the name, and the list is not edited in
 * place here. A second run with the same tab finds the name and writes nothing.
 */
package app.navigation;

import home.MainTab;
import C5.n_2;
import S0.c0_2;
import java.util.Collection;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChatSectionAddTask extends SuspendLambda implements Function2 {
    public final MainTab section;
    public final c0_2 listState;

    public ChatSectionAddTask(MainTab chat, c0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.section = chat;
        this.listState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChatSectionAddTask(this.section, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ChatSectionAddTask chatSectionAddTask = (ChatSectionAddTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        chatSectionAddTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultArg) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultArg);
        c0_2 mutableState = this.listState;
        // Matching uses the enum constant's name() string. For example, MainTab.Messages is
        // searched for, and stored, as "Messages".
        if (!((List) mutableState.getValue()).contains(this.section.name())) {
            List list = (List) mutableState.getValue();
            MainTab chat = this.section;
            mutableState.setValue(n_2.P((Collection) list, chat.name()));
        }
        return Unit.INSTANCE;
    }
}
