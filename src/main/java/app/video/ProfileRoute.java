package app.video;

/**
 * A page of the video profile's stack: another user's profile (OtherUser), a collection
 * (CollectionKey) or a follow list (FollowList). ListAdder puts the first two into one list.
 */
public abstract class ProfileRoute {
}
