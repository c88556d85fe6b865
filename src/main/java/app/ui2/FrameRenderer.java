/*
 * Restart callback that holds the arguments of one voiceDialog call. When it is invoked with a
 * composer, it calls VoiceDialogs.voiceDialog again with the same ids, enabled flag, label and
 * start and end callbacks.
 */
package app.ui2;

import app.base.Unit;
import app.functions.Function0;
import app.functions.Function2;
import app.snapshot.Composer;
import app.snapshot.ComposerKt;

public final class FrameRenderer implements Function2 {
    public final long baseId;
    public final long targetId;
    public final boolean enabled;
    public final String label;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final int flags;

    public FrameRenderer(long baseId, long targetId, boolean enabled, String label, Function0 onStart, Function0 onEnd, int flags) {
        this.baseId = baseId;
        this.targetId = targetId;
        this.enabled = enabled;
        this.label = label;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit ORed in before updateChangedFlags, so flags 4 go
        // in as 5. The second argument is only cast and unboxed, so it must be a non-null Integer.
        int changedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
        VoiceDialogs.voiceDialog(this.baseId, this.targetId, this.enabled, this.label, this.onStart, this.onEnd, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
