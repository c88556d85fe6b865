/*
 * Holds eleven profile values as public final fields, copied once from a ProfileFields object and
 * never changed afterwards.
 */
package app.ui;

import support.ProfileFields;

public final class FriendProfile {
    public final String displayName;
    public final String avatarUrl;
    public final String signature;
    public final String remark;
    public final ProfileStatus status;
    public final String phone;
    public final Boolean verified;
    public final Boolean blocked;
    public final Boolean muted;
    public final Integer level;
    public final Integer score;

    /**
     * Each value is cast to its field's declared type, and a value of another type throws
     * ClassCastException here. A null passes the cast unchanged, so any field, including the boxed
     * Boolean and Integer ones, may be null.
     */
    public FriendProfile(ProfileFields fields) {
        displayName = (String) fields.displayName;
        avatarUrl = (String) fields.avatarUrl;
        signature = (String) fields.signature;
        remark = (String) fields.remark;
        status = (ProfileStatus) fields.status;
        phone = (String) fields.phone;
        verified = (Boolean) fields.verified;
        blocked = (Boolean) fields.blocked;
        muted = (Boolean) fields.muted;
        level = (Integer) fields.level;
        score = (Integer) fields.score;
    }
}
