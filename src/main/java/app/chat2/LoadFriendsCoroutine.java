/*
 * Reads the friends list cached in the view model's cachePrefs and returns it as a List, or null.
 * SaveFriendsCoroutine writes the same friends_json and friends_ts keys. A null result covers four
 * cases that callers cannot tell apart: there are no preferences, the entry is too old, there is
 * no JSON, or parsing fails.
 */
package app.chat2;

import android.content.SharedPreferences;

import java.util.List;

import F5.Continuation;
import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LoadFriendsCoroutine extends SuspendLambda implements Function2 {
    public final ChatViewModel this$0;

    public LoadFriendsCoroutine(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final F5.Continuation create(Object value, F5.Continuation continuation) {
        return new LoadFriendsCoroutine(this.this$0, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        LoadFriendsCoroutine loadFriendsCoroutine = (LoadFriendsCoroutine) create((CoroutineScope) scope, (F5.Continuation) continuation);
        return loadFriendsCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ChatViewModel chatViewModel = this.this$0;
        chatViewModel.getClass();
        SharedPreferences cachePreferences = chatViewModel.cachePrefs();
        if (cachePreferences == null) {
            return null;
        }
        // Cached friends list is only used while it is still fresh
        if (System.currentTimeMillis() - cachePreferences.getLong("friends_ts", 0L) > chatViewModel.getCacheMaxAge()) {
            return null;
        }
        String string = cachePreferences.getString("friends_json", null);
        if (string == null) {
            return null;
        }
        try {
            // FriendListType supplies the generic list type so Gson can build the elements; any
            // parse error is caught and turned into null rather than thrown.
            list = (List) chatViewModel.getGson().fromJson(string, new FriendListType().getType());
        } catch (Exception unused) {
            list = null;
        }
        return list;
    }
}
