/*
 * Stores the six arguments of a profile-content call together with its change flags and a kind. On
 * invoke it composes that call again with the composer it receives. Kind 3 is the only case: it
 * calls app.ui.ProfileUiKt.showProfileContent with the stored arguments and the flags with their
 * lowest bit set.
 */
package app.ui3;

/**
 * Recompose blocks of composables with six arguments and their change flags, merged by R8; kind
 * picks the composable. Kind 3: app.ui.ProfileUiKt.showProfileContent (a user's profile page).
 */
@SuppressWarnings("rawtypes")
public final class ProfileContentRecompose implements kotlin.jvm.functions.Function2 {
    private final int userId;
    private final String source;
    private final String name;
    private final String avatar;
    private final O5.a_2 onBack;
    private final kotlin.jvm.functions.Function3 onMessage;
    private final int changed;
    private final int kind;

    public ProfileContentRecompose(int userId, String source, String name, String avatar, O5.a_2 onBack, kotlin.jvm.functions.Function3 onMessage, int changed, int kind) {
        this.userId = userId;
        this.source = source;
        this.name = name;
        this.avatar = avatar;
        this.onBack = onBack;
        this.onMessage = onMessage;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 3:
                app.ui.ProfileUiKt.showProfileContent(userId, source, name, avatar, onBack, onMessage, (S0.o_2) composer, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind throws IllegalStateException naming the kind, so a new kind needs
                // its own case here before instances with it are created.
                throw new IllegalStateException("app.ui3.ProfileContentRecompose kind " + kind);
        }
    }
}
