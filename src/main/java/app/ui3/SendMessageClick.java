package app.ui3;

/**
 * Click actions that hand a user's id, name and avatar to a three-argument callback, merged by R8;
 * kind picks the action. Kind 2: a profile's 发消息 (the chat with that user).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SendMessageClick implements O5.a_2 {
    private final kotlin.jvm.functions.Function3 callback;
    private final int userId;
    private final String name;
    private final String avatar;
    private final int kind;

    public SendMessageClick(kotlin.jvm.functions.Function3 callback, int userId, String name, String avatar, int kind) {
        this.callback = callback;
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                callback.invoke(userId, name, avatar);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("app.ui3.SendMessageClick kind " + kind);
        }
    }
}
