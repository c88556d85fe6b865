/*
 * Replays one of two empty-state composables with a tag string, a label string and an icon. Two
 * constructors with different parameter orders set kind, so the order used at the call site
 * decides which screen appears.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.graphics.IconVector;
import app.snapshot.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final int kind;
    public final String tag;
    public final String label;
    public final IconVector content;
    public final int changedBits;
    /**
     * Passed through untouched, unlike changedBits, which gets its low bit set first.
     */
    public final int flagsMask;

    public RecomposeAction(String tag, String label, IconVector content, int changedBits, int flagsMask) {
        this.kind = 0;
        this.tag = tag;
        this.label = label;
        this.content = content;
        this.changedBits = changedBits;
        this.flagsMask = flagsMask;
    }

    public RecomposeAction(IconVector content, String tag, String label, int changedBits, int flagsMask) {
        this.kind = 1;
        this.content = content;
        this.tag = tag;
        this.label = label;
        this.changedBits = changedBits;
        this.flagsMask = flagsMask;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        // changedBits 0 gives 1; the callee receives it first, then flagsMask and the composer,
        // then the strings and icon.
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        String tag = this.tag;
        String label = this.label;
        IconVector content = this.content;
        PhaseBScreens.showEmptyState(i, flagsMask, composer, tag, label, content);
        return Unit.INSTANCE;
            }
            // Reached by the IconVector-first constructor; tag is passed as the message and label
            // as the button text.
            default: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        IconVector icon = this.content;
        String message = this.tag;
        String buttonLabel = this.label;
        ContactsScreen.EmptyState(i, flagsMask, composer, message, buttonLabel, icon);
        return Unit.INSTANCE;
            }
        }
    }

}
