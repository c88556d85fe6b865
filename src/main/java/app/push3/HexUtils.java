/*
 * Upper-case hex digit table, indexed by nibble value 0 to 15.
 */
package app.push3;

public abstract class HexUtils {
    public static final char[] HEX_DIGITS;
    static {
        // For example, index 10 gives 'A' and index 15 gives 'F'.
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    }
}
