package app.collections;

import java.util.Arrays;

// Maps an ASCII code to its digit value ('0'-'9', then 'A'-'Z' and 'a'-'z' as 10-35); -1 for any other character.
public abstract class HexCodec {
    public static final byte[] HEX_DIGIT_VALUES;
    static {
        // Indexed by ASCII code, so callers must reject chars of 128 or above first. Example: 'f'
        // (102) gives 15.
        byte[] digits = new byte[128];
        Arrays.fill(digits, (byte) -1);
        for (int i = 0; i < 10; i++) {
            digits[i + 48] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            digits[i + 65] = (byte) (i + 10);
            digits[i + 97] = (byte) (i + 10);
        }
        HEX_DIGIT_VALUES = digits;
    }
}
