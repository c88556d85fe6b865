/*
 * Value-style ProfileRoute carrying a user id and the isFollowers flag. Equality, hashing and the
 * text form all use both fields.
 */
package app.video;

public final class FollowList extends ProfileRoute {

    public final int userId;

    public final boolean isFollowers;

    public FollowList(int userId, boolean isFollowers) {
        this.userId = userId;
        this.isFollowers = isFollowers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FollowList)) {
            return false;
        }
        FollowList followList = (FollowList) other;
        return this.userId == followList.userId && this.isFollowers == followList.isFollowers;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the userId hash plus the boolean hash; for example,
        // userId 2 with true gives 62 + 1231 = 1293.
        return Boolean.hashCode(this.isFollowers) + (Integer.hashCode(this.userId) * 31);
    }

    @Override
    public final String toString() {
        return "FollowList(userId=" + this.userId + ", isFollowers=" + this.isFollowers + ")";
    }
}
