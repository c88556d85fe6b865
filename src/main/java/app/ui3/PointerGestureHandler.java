/*
 * Hands each pointer input scope it is given to app.gesture.S1_2.f, with a block that runs
 * VoiceRecordingCoroutine on the resulting AwaitPointerEventScope. Each constructor value is final
 * and forwarded unchanged on every invoke: the recorder, haptics, context, view model, key, count,
 * enabled flag, height bounds and the five S0.c0_2 holders. The handler itself keeps no state
 * between gestures.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.asr.VoiceRecorder;
import app.chat2.ChatViewModel;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final VoiceRecorder voiceRecorder;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback hapticFeedback;
    public final Context context;
    public final ChatViewModel chatViewModel;
    public final String key;
    public final int count;
    public final boolean enabled;
    public final S0.c0_2 offsetState;
    public final S0.c0_2 pressedState;
    public final S0.c0_2 dragState;
    public final S0.c0_2 scaleState;
    public final float minHeight;
    /**
     * minHeight and maxHeight are not checked here; they reach VoiceRecordingCoroutine exactly as
     * given.
     */
    public final float maxHeight;
    public final S0.c0_2 visibleState;

    public PointerGestureHandler(VoiceRecorder voiceRecorder, androidx.compose.ui.hapticfeedback.HapticFeedback hapticFeedback, Context context, ChatViewModel chatViewModel, String key, int count, boolean enabled, S0.c0_2 offsetState, S0.c0_2 pressedState, S0.c0_2 dragState, S0.c0_2 scaleState, float minHeight, float maxHeight, S0.c0_2 visibleState) {
        this.voiceRecorder = voiceRecorder;
        this.hapticFeedback = hapticFeedback;
        this.context = context;
        this.chatViewModel = chatViewModel;
        this.key = key;
        this.count = count;
        this.enabled = enabled;
        this.offsetState = offsetState;
        this.pressedState = pressedState;
        this.dragState = dragState;
        this.scaleState = scaleState;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope drawScope, kotlin.coroutines.Continuation continuation) {
        // Each invocation runs the suspend VoiceRecordingCoroutine on the gesture's scope with the
        // captured fields; the S0.c0_2 holders are passed by reference, so every gesture shares them.
        Object result = app.gesture.S1_2.f(drawScope, (kotlin.jvm.functions.Function2) (scope, c) -> VoiceRecordingCoroutineKt.VoiceRecordingCoroutine((androidx.compose.ui.input.pointer.AwaitPointerEventScope) scope, this.voiceRecorder, this.hapticFeedback, this.context, this.chatViewModel, this.key, this.count, this.enabled, this.offsetState, this.pressedState, this.dragState, this.scaleState, this.minHeight, this.maxHeight, this.visibleState, (kotlin.coroutines.Continuation) c), continuation);
        // When the call suspends, the COROUTINE_SUSPENDED marker is returned as is so the caller
        // resumes later; any other result from S1_2.f is dropped and B5.C_2.a is returned instead.
        return result == G5.a_2.COROUTINE_SUSPENDED ? result : B5.C_2.a;
    }
}
