package app.ui3;

/**
 * Click actions on one remembered state, merged by R8; kind picks the action. Kind 23 opens a
 * profile's friend request dialog (the flag set), kind 24 closes it.
 */
@SuppressWarnings("unchecked")
public final class FriendRequestDialogToggle implements O5.a_2 {
    private final int kind;
    private final S0.c0_2 state;

    public FriendRequestDialogToggle(int kind, S0.c0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 23:
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("app.ui3.FriendRequestDialogToggle kind " + kind);
        }
    }
}
