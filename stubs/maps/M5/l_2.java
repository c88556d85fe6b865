package M5;

import remap.Real;

/**
 * Name map: kotlin.io.FilesKt (R8 merged its parts). d is taken to be readBytes, the one-argument
 * read (its result is only returned from a coroutine that nothing starts); not certain.
 */
@Real("kotlin.io.FilesKt")
public final class l_2 {
    private l_2() { }

    @Real("deleteRecursively") public static boolean b(java.io.File file) { throw null; }

    @Real("readBytes") public static byte[] d(java.io.File file) { throw null; }
}
