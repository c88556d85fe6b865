/*
 * Turns a percentage into a fraction capped at 1.0 and stores it in a ConversationCacheViewModel's
 * progress, but only when the fraction is larger than the stored value. Note that the constructor
 * takes the progress first and the view model second, and the view model is kept in the field
 * named $level.
 */
package app.chat2;

import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class VolumeUpdateCoroutine extends SuspendLambda implements Function2 {
    public final ConversationCacheViewModel $level;
    public final float $progress;

    public VolumeUpdateCoroutine(float progress, ConversationCacheViewModel conversationCacheViewModel, F5.Continuation continuation) {
        super(2, continuation);
        this.$progress = progress;
        this.$level = conversationCacheViewModel;
    }

    @Override
    public final F5.Continuation create(Object value, F5.Continuation continuation) {
        return new VolumeUpdateCoroutine(this.$progress, this.$level, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        VolumeUpdateCoroutine volumeUpdateCoroutine = (VolumeUpdateCoroutine) create((CoroutineScope) scope, (F5.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        volumeUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // There is only an upper cap: 45 gives 0.45, 150 gives 1.0, and -10 gives -0.1.
        float min = Math.min(this.$progress / 100.0f, 1.0f);
        ConversationCacheViewModel conversationCacheViewModel = this.$level;
        // Progress only ever moves forward
        if (min > ((Number) conversationCacheViewModel.progress.getValue()).floatValue()) {
            conversationCacheViewModel.progress.setValue(new Float(min));
        }
        return Unit.INSTANCE;
    }
}
