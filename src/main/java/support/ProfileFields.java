package support;

/**
 * The raw fields that app.ui.FriendProfile copies, each with a cast; written from that constructor, the one
 * caller. The fields are untyped because the caller casts each one.
 */
public final class ProfileFields {
    public Object displayName;
    public Object avatarUrl;
    public Object signature;
    public Object remark;
    public Object status;
    public Object phone;
    public Object verified;
    public Object blocked;
    public Object muted;
    public Object level;
    public Object score;
}
