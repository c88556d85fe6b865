package app.ui3;

/**
 * Value-change callbacks on one remembered state, merged by R8; kind picks the callback. Kind 29:
 * the friend request's message field (the typed text stored).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FriendRequestMessageChange implements kotlin.jvm.functions.Function1 {
    private final int kind;
    private final S0.c0_2 state;

    public FriendRequestMessageChange(int kind, S0.c0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 29:
                state.setValue((String) value);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("app.ui3.FriendRequestMessageChange kind " + kind);
        }
    }
}
