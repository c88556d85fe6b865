/*
 * Starts a voice call for a prompt at most once per $voicePlayed state. The call begins only when
 * automatic voice start is off, speaking is enabled and the prompt has not been played yet. The
 * body never suspends.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import app.chat2.CallViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VoicePromptCoroutine extends SuspendLambda implements Function2 {
    public final boolean $autoStartVoice;
    public final MutableState<Boolean> $speakingEnabled;
    public final CallViewModel $player;
    public final MutableState<Boolean> $voicePlayed;
    public final int $voicePrompt;

    /**
     * Parameter order: z is $autoStartVoice, followed by the CallViewModel, the prompt id, the
     * speaking flag and the played flag.
     */
    public VoicePromptCoroutine(boolean z, CallViewModel callViewModel, int i, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$autoStartVoice = z;
        this.$player = callViewModel;
        this.$voicePrompt = i;
        this.$speakingEnabled = mutableState;
        this.$voicePlayed = mutableState2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VoicePromptCoroutine(this.$autoStartVoice, this.$player, this.$voicePrompt, this.$speakingEnabled, this.$voicePlayed, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VoicePromptCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Example: autoStartVoice false, speakingEnabled true and voicePlayed false start the
        // call. If any of the three differs, nothing happens.
        if (!this.$autoStartVoice && this.$speakingEnabled.getValue().booleanValue() && !this.$voicePlayed.getValue().booleanValue()) {
            // Set before startCall, so a later run sees TRUE and skips, even if startCall throws.
            this.$voicePlayed.setValue(true);
            this.$player.startCall(this.$voicePrompt, "voice");
        }
        return Unit.INSTANCE;
    }
}
