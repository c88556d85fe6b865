/*
 * Writes the captured friends list to the view model's cachePrefs as Gson JSON under friends_json.
 * Under friends_ts it stores the current time in milliseconds, which is the timestamp
 * LoadFriendsCoroutine checks for freshness. If cachePrefs is null, nothing is written and the
 * call still completes with Unit. create copies the view model and list into a new instance, and
 * invoke runs it and returns Unit.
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

public final class SaveFriendsCoroutine extends SuspendLambda implements Function2 {
    public final ChatViewModel this$0;
    public final List $friends;

    public SaveFriendsCoroutine(ChatViewModel chatViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel;
        this.$friends = list;
    }

    @Override
    public final F5.Continuation create(Object value, F5.Continuation continuation) {
        return new SaveFriendsCoroutine(this.this$0, this.$friends, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        SaveFriendsCoroutine saveFriendsCoroutine = (SaveFriendsCoroutine) create((CoroutineScope) scope, (F5.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveFriendsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ChatViewModel chatViewModel = this.this$0;
        chatViewModel.getClass();
        SharedPreferences cachePreferences = chatViewModel.cachePrefs();
        if (cachePreferences != null) {
            // Both keys are set in a single editor and committed with apply. A reader therefore
            // sees the JSON and its timestamp change together. The disk write happens in the
            // background, after this method returns.
            cachePreferences.edit().putString("friends_json", chatViewModel.getGson().toJson(this.$friends)).putLong("friends_ts", System.currentTimeMillis()).apply();
        }
        return Unit.INSTANCE;
    }
}
