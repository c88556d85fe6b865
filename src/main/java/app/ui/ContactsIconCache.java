package app.ui;

/**
 * Holds one icon vector that the app builds inline on first use and reuses after (ChatScreenContent2's
 * Filled.Contacts; R8 moved the icon's private cache field out of the library into this class of the app).
 */
public final class ContactsIconCache {
    private ContactsIconCache() { }

    public static t1.f_2 a;
}
