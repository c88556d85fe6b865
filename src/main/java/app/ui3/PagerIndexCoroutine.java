/*
 * Marks one message as viewed on the chat view model: invoke makes a copy through create with the
 * new continuation and runs invokeSuspend on it, which calls markMessageViewed with the stored
 * index.
 */
package app.ui3;

import app.chat2.ChatViewModel;

public final class PagerIndexCoroutine extends H5.j_2 implements O5.d_2 {

    public final ChatViewModel viewModel;

    public final int index;

    /**
     * Index comes first and the view model last; create rebuilds with the same index, so every
     * copy targets the same message.
     */
    public PagerIndexCoroutine(int i, F5.d_2 continuation, ChatViewModel chatViewModel) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.index = i;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        ChatViewModel chatViewModel = this.viewModel;
        return new PagerIndexCoroutine(this.index, continuation, chatViewModel);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PagerIndexCoroutine createCallable = (PagerIndexCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        createCallable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        this.viewModel.markMessageViewed(this.index);
        return B5.C_2.a;
    }
}
