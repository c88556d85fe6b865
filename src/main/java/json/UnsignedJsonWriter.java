/*
 * Writes byte, short, int and long values as unsigned decimal text. It uses writeRawText when the
 * unsigned flag is set and writeText otherwise. Narrow types are masked into their unsigned range;
 * long needs its own digit loop because Java has no wider type.
 */
package json;

import kotlinx.serialization.json.internal.InternalJsonWriter;

import writer.JsonWriterBase;

public final class UnsignedJsonWriter extends JsonWriterBase {
    public final boolean unsigned;
    public UnsignedJsonWriter(InternalJsonWriter fragment, boolean z) {
        super(fragment);
        this.unsigned = z;
    }
    @Override
    public final void writeByte(byte b) {
        if (this.unsigned) {
            // Masking with 255 turns byte -1 into "255".
            writeRawText(String.valueOf(b & 255));
        } else {
            writeText(String.valueOf(b & 255));
        }
    }
    @Override
    public final void writeInt(int i) {
        // Widening to long and masking keeps the low 32 bits, so int -1 prints as 4294967295.
        String l = Long.toString(i & 4294967295L, 10);
        if (this.unsigned) {
            writeRawText(l);
        } else {
            writeText(l);
        }
    }
    @Override
    public final void writeLong(long j) {
        int i = 63;
        String l = "0";
        if (j != 0L) {
            if (j > 0L) {
                l = Long.toString(j, 10);
            } else {
                // negative values are printed as their unsigned 64-bit decimal form
                char[] cs = new char[64];
                // An unsigned shift right by one followed by division by 5 gives the unsigned
                // value divided by 10; for -1 that is 1844674407370955161.
                long quotient = (j >>> 1) / 5;
                long ten = 10;
                // The last digit is j minus ten times the quotient in wrapping arithmetic: for -1
                // that is -1 - (-6) = 5.
                cs[63] = Character.forDigit((int) (j - quotient * ten), 10);
                // The quotient's digits are written right to left into the 64-char buffer, giving
                // 18446744073709551615 for -1.
                for (; quotient > 0L; quotient /= ten) {
                    i--;
                    cs[i] = Character.forDigit((int) (quotient % ten), 10);
                }
                l = new String(cs, i, 64 - i);
            }
        }
        if (this.unsigned) {
            writeRawText(l);
        } else {
            writeText(l);
        }
    }
    @Override
    public final void writeShort(short s) {
        // Masking with 65535 turns short -1 into "65535".
        String valueOf = String.valueOf(s & 65535);
        if (this.unsigned) {
            writeRawText(valueOf);
        } else {
            writeText(valueOf);
        }
    }
}
