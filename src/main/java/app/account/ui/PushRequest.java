package app.account.ui;

/** The message of a position outside 0..size (IndexedListIterator). */
public final class PushRequest {
    public static String checkIndex(int index, int size, String name) {
        if (index < 0) {
            return name + " (" + index + ") must not be negative";
        }
        return name + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
