package app.account;

/**
 * The system accounts that the friend's page (FriendProfileScreens) names itself: the official team
 * (18), the service account (21) and the file transfer assistant (22), the ids the star path leaves out.
 */
public final class SystemAccounts {
    private SystemAccounts() {
    }

    public static boolean isSystemAccount(int userId) {
        return userId == 18 || userId == 21 || userId == 22;
    }
}
