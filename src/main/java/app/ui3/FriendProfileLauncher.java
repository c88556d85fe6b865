/*
 * Coroutine body that writes one friend's screen state into FriendCache. It reads the five
 * captured states when the body runs, not when the instance is built. Their current values go with
 * the friend id to FriendCache.update, and the body finishes in one pass without suspending.
 */
package app.ui3;

import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.User;
import androidx.compose.runtime.MutableState;
import app.cache.FriendCache;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FriendProfileLauncher extends SuspendLambda implements Function2 {
    public final int $friendId;
    public final MutableState $user$delegate;
    public final MutableState $profile$delegate;
    public final MutableState $stats$delegate;
    public final MutableState $isLoading$delegate;
    public final MutableState $loadError$delegate;

    /**
     * Parameter order fixes the mapping: the first state becomes user, then profile, stats,
     * isLoading and loadError, and create passes them back in that same order.
     */
    public FriendProfileLauncher(int friendId, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Continuation continuation) {
        super(2, continuation);
        this.$friendId = friendId;
        this.$user$delegate = mutableState;
        this.$profile$delegate = mutableState2;
        this.$stats$delegate = mutableState3;
        this.$isLoading$delegate = mutableState4;
        this.$loadError$delegate = mutableState5;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Only references to the states are copied, so every instance reads the same state objects
        // and sees their values at the time it runs.
        return new FriendProfileLauncher(this.$friendId, this.$user$delegate, this.$profile$delegate, this.$stats$delegate, this.$isLoading$delegate, this.$loadError$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        FriendProfileLauncher friendProfileLauncher = (FriendProfileLauncher) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned to the
        // caller.
        friendProfileLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the result the coroutine was resumed with is a failure, before any state
        // is read.
        ResultKt.throwOnFailure(result);
        FriendCache instance = FriendCache.INSTANCE;
        // stats, isLoading and loadError are cast to Number and read as int, so those states must
        // hold numbers despite their names. A null or non-number value throws here. user must hold
        // a Friend or null, and profile a User or null. The trailing null leaves isFriend as
        // cached.
        FriendCache.update(this.$friendId, (Friend) this.$user$delegate.getValue(), (User) this.$profile$delegate.getValue(), ((Number) this.$stats$delegate.getValue()).intValue(), ((Number) this.$isLoading$delegate.getValue()).intValue(), ((Number) this.$loadError$delegate.getValue()).intValue(), null);
        return Unit.INSTANCE;
    }
}
