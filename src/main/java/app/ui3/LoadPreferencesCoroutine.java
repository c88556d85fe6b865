/*
 * Coroutine body that calls ConnectionManager.connect and then reopens a chat in the given
 * ChatViewModel. It clears the chat key and the last-read key, then calls openChat with key, mode
 * and false. invoke runs a fresh copy built by create and returns Unit.
 */
package app.ui3;

import app.api.ConnectionManager;
import app.chat2.ChatViewModel;

public final class LoadPreferencesCoroutine extends H5.j_2 implements O5.d_2 {
    public final ChatViewModel repository;
    public final int mode;
    public final String key;

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        ConnectionManager.connect();
        // Both keys are cleared before openChat, so the chat is opened with neither previous value
        // set.
        this.repository.setChatKey(null);
        this.repository.setLastReadKey(null);
        this.repository.openChat(this.key, this.mode, false);
        return B5.C_2.a;
    }

    /**
     * Parameter order is mode, continuation, key, view model, and create passes them in that same
     * order.
     */
    public LoadPreferencesCoroutine(int i, F5.d_2 continuation, String str, ChatViewModel chatViewModel) {
        super(2, continuation);
        this.repository = chatViewModel;
        this.mode = i;
        this.key = str;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new LoadPreferencesCoroutine(this.mode, continuation, this.key, this.repository);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadPreferencesCoroutine loadPreferencesCoroutine = (LoadPreferencesCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        loadPreferencesCoroutine.invokeSuspend(unit);
        return unit;
    }
}
