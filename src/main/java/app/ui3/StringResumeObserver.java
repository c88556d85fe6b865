/*
 * Lifecycle observer that, on every ON_RESUME event, reads the chat background for targetId
 * through ChatBackgroundUtils.getChatBackground and writes the result into backgroundState. All
 * other events are ignored. It keeps no result between events, so each resume reads the value
 * again.
 */
package app.ui3;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ChatBackgroundUtils;

public final class StringResumeObserver implements LifecycleEventObserver {

    public final Context context;

    public final int targetId;

    public final S0.c0_2 backgroundState;

    public StringResumeObserver(int targetId, S0.c0_2 backgroundState, Context context) {
        this.context = context;
        this.targetId = targetId;
        this.backgroundState = backgroundState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            String chatBackground = ChatBackgroundUtils.getChatBackground(this.context, this.targetId);
            this.backgroundState.setValue(chatBackground);
        }
    }
}
