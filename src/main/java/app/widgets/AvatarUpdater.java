package app.widgets;

import app.ui3.ProfileUiKt;

/** Recomposition callback of ProfileUiKt.ProfileAvatar (kind 6, the one that the files build). */
public final class AvatarUpdater implements O5.d_2 {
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
    public Object invoke(Object composer, Object flags) {
        ProfileUiKt.ProfileAvatar(avatarUrl, name, (S0.o_2) composer, S0.i_2.N(changed | 1));
        return B5.C_2.a;
    }
}
