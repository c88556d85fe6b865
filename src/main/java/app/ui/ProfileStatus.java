package app.ui;

/**
 * The type of FriendProfile's status field, written from its one use (a cast in FriendProfile's constructor);
 * no file calls a member of it, so it has none.
 */
public final class ProfileStatus {
}
