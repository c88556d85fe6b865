/*
 * Re-runs ProfileAvatar with the avatar URL, name and changed flags captured when this lambda was
 * built, and passes on the composer that invoke receives.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of app.ui3.ProfileUiKt.ProfileAvatar (kind 6, the only kind that any file creates). */
public final class AvatarUpdater implements Function2 {
    private final int changed;
    private final int kind;
    private final String avatarUrl;
    private final String name;

    public AvatarUpdater(int changed, int kind, String avatarUrl, String name) {
        this.changed = changed;
        this.kind = kind;
        this.avatarUrl = avatarUrl;
        this.name = name;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The captured flags get their lowest bit set (changed | 1) before they go on to
        // ProfileAvatar.
        app.ui3.ProfileUiKt.ProfileAvatar(avatarUrl, name, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return Unit.INSTANCE;
    }
}
