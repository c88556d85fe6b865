/*
 * Computes X25519 scalar multiplication, holding field elements as 16 signed 16-bit limbs in long
 * arrays. scalarMult clamps the scalar, runs a Montgomery ladder built from cswap, add, sub and
 * multiply, inverts z by exponentiation, and reduces the result to 32 little-endian bytes. carry
 * and multiply fold overflow back using 2^256 ≡ 38 mod p.
 */
package app.crypto;

public abstract class X25519 {
    /** u=9 的基点，32 字节小端。 */
    public static final byte[] basePoint;

    /** 121665 的 16 位 limb 表示。 */
    public static final long[] a24;

    static {
        // 56129 + 1·65536 = 121665, split across the two lowest 16-bit limbs.
        long[] a24Small = { 56129, 1 };
        long[] longs = new long[16];
        System.arraycopy(a24Small, 0, longs, 0, 2);
        a24 = longs;
        basePoint = new byte[32];
        basePoint[0] = 9;
    }

    /**
     * 32 字节标量 × 32 字节 u 坐标（小端）→ 32 字节结果。
     */
    public static byte[] scalarMult(byte[] scalar, byte[] u) {
        if (scalar.length != 32 || u.length != 32) {
            throw new IllegalArgumentException("X25519 需要 32 字节");
        }
        // Clamping works on a copy, leaving the caller's array untouched. It clears the 3 low bits
        // and the top bit and sets bit 254, so the ladder always starts from a set bit.
        byte[] clamped = scalar.clone();
        clamped[31] &= 0x7F;
        clamped[31] |= 0x40;
        clamped[0] &= ~7;

        long[] x2 = new long[16];
        long[] z2 = new long[16];
        long[] x3 = new long[16];
        long[] z3 = new long[16];
        long[] a = new long[16];
        long[] aa = new long[16];
        long[] xEncoded = new long[16];

        for (int i = 0; i < 16; i++) {
            // Two little-endian bytes form each limb, and the top bit of u is then masked off.
            xEncoded[i] = (u[2 * i] & 0xFF) + ((long) (u[2 * i + 1] & 0xFF) << 8);
        }
        xEncoded[15] &= 0x7FFF;

        // Montgomery 梯子
        x3 = xEncoded.clone();   // x2=1, z2=0, x3=u, z3=1
        // With x2 = 1 and z2 = 0, the ladder starts from the point at infinity while x3, z3 hold u
        // and 1.
        for (int i = 0; i < 16; i++) {
            x2[i] = 0;
            z2[i] = 0;
            z3[i] = 0;
        }
        x2[0] = 1;
        z3[0] = 1;

        for (int pos = 254; pos >= 0; pos--) {
            // Bit pos of the clamped scalar, read little-endian: pos 254 is bit 6 of byte 31.
            int bit = ((clamped[pos >>> 3] & 0xFF) >>> (pos & 7)) & 1;
            // Swapping by the same bit before and after the step keeps the ladder branch-free,
            // doing identical work whichever bit is set.
            cswap(x2, x3, bit);
            cswap(z2, z3, bit);

            add(a, x2, z2);
            sub(x2, x2, z2);
            add(z2, x3, z3);
            sub(x3, x3, z3);
            multiply(z3, a, a);
            multiply(aa, x2, x2);
            multiply(x2, z2, x2);
            multiply(z2, x3, a);
            add(a, x2, z2);
            sub(x2, x2, z2);
            multiply(x3, x2, x2);
            sub(z2, z3, aa);
            // The curve constant 121665 enters only here, via a24.
            multiply(x2, z2, a24);
            add(x2, x2, z3);
            multiply(z2, z2, x2);
            multiply(x2, z3, aa);
            multiply(z3, x3, xEncoded);
            multiply(x3, a, a);

            cswap(x2, x3, bit);
            cswap(z2, z3, bit);
        }

        // z2^(p-2) 求逆
        long[] inverseOfZ = new long[16];
        System.arraycopy(z2, 0, inverseOfZ, 0, 16);
        // p-2 = 2^255 - 21 has every bit 0..254 set except bits 2 and 4. Starting from z for bit
        // 254, each step squares, then multiplies by z when the bit is set.
        for (int i = 253; i >= 0; i--) {
            multiply(inverseOfZ, inverseOfZ, inverseOfZ);
            if (i != 2 && i != 4) {
                multiply(inverseOfZ, inverseOfZ, z2);
            }
        }
        System.arraycopy(inverseOfZ, 0, z2, 0, 16);

        multiply(x2, x2, z2);

        // 规范化 + 两次 trial-subtract 做常量时间规约，再转小端字节
        byte[] result = new byte[32];
        long[] trial = new long[16];
        long[] reduced = new long[16];
        System.arraycopy(x2, 0, reduced, 0, 16);
        // Three carry passes normalize the limbs before the trial subtraction of p.
        carry(reduced);
        carry(reduced);
        carry(reduced);
        for (int attempt = 0; attempt < 2; attempt++) {
            // trial = reduced - p, with p as the limbs 0xFFED, then thirteen of 0xFFFF, then
            // 0x7FFF. Borrows ripple through bit 16.
            trial[0] = reduced[0] - 0xFFED;
            for (int i = 1; i < 15; i++) {
                trial[i] = reduced[i] - 0xFFFF - ((trial[i - 1] >> 16) & 1);
                trial[i - 1] &= 0xFFFF;
            }
            trial[15] = reduced[15] - 0x7FFF - ((trial[14] >> 16) & 1);
            int overflow = (int) ((trial[15] >> 16) & 1);
            trial[14] &= 0xFFFF;
            // No borrow (overflow 0) means reduced was at least p, so the difference replaces it;
            // this is done twice, branch-free.
            cswap(reduced, trial, 1 - overflow);
        }
        for (int i = 0; i < 16; i++) {
            result[2 * i] = (byte) (reduced[i] & 0xFF);
            result[2 * i + 1] = (byte) ((reduced[i] >> 8) & 0xFF);
        }
        return result;
    }

    /**
     * 常量时间条件交换；swap 为 0 或 1。
     */
    public static void cswap(long[] p, long[] q, int swap) {
        // swap 1 gives an all-ones mask and swap 0 gives zero, so the XOR trick exchanges
        // everything or nothing.
        long mask = ~((long) swap - 1);
        for (int i = 0; i < 16; i++) {
            long t = mask & (p[i] ^ q[i]);
            p[i] ^= t;
            q[i] ^= t;
        }
    }

    /**
     * No carrying here: limbs may exceed 16 bits or, in sub, go negative. The carry passes inside
     * multiply normalize them later.
     */
    public static void add(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 16; i++) {
            out[i] = a[i] + b[i];
        }
    }

    public static void sub(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 16; i++) {
            out[i] = a[i] - b[i];
        }
    }

    /**
     * 进位传播；最高 limb 的进位乘 38 折回最低 limb（2^256 ≡ 38 mod p）。
     */
    public static void carry(long[] limbs) {
        for (int i = 0; i < 16; i++) {
            // Adding 2^16 first and later subtracting 1 from the carry makes the shift a floor
            // division. Example: limb 70000 becomes 135536 with carry 2, so the next limb gains 1
            // and this one keeps 4464.
            limbs[i] += 1 << 16;
            long carry = limbs[i] >> 16;
            // For i < 15 the index is i+1. For i = 15 it is 0, and the added term is 38·(carry-1),
            // folding the overflow past 2^256.
            limbs[((i + 1) * (i < 15 ? 1 : 0))] += carry - 1 + 37 * ((carry - 1) * (i == 15 ? 1 : 0));
            limbs[i] -= carry << 16;
        }
    }

    /**
     * 16 个 16 位 limb 的乘法，高位部分乘 38 折回（2^256 ≡ 38 mod p）。
     */
    public static void multiply(long[] out, long[] a, long[] b) {
        // Products collect in a scratch array first, so out may alias a or b, as in multiply(x2,
        // z2, x2).
        long[] t = new long[31];
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                t[i + j] += a[i] * b[j];
            }
        }
        for (int i = 0; i < 15; i++) {
            // Column i+16 weighs 2^256 times column i, so it folds in multiplied by 38.
            t[i] += 38 * t[i + 16];
        }
        System.arraycopy(t, 0, out, 0, 16);
        carry(out);
        carry(out);
    }
}
