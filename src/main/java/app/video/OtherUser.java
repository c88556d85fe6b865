/*
 * ProfileRoute that names another user's profile by id alone; equality and the hash depend only on
 * userId, so two routes with the same id are equal.
 */
package app.video;

import util.FlagCalculator;

public final class OtherUser extends ProfileRoute {

    public final int userId;

    public OtherUser(int userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OtherUser) && this.userId == ((OtherUser) other).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return FlagCalculator.appendAndClose(new StringBuilder("OtherUser(userId="), this.userId, ")");
    }
}
