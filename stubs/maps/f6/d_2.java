package f6;

import remap.Real;

/** Name map: kotlinx.coroutines.Dispatchers (b stands for the IO getter). */
@Real("kotlinx.coroutines.Dispatchers")
public final class d_2 {
    private d_2() { }

    @Real("getIO") public static kotlinx.coroutines.CoroutineDispatcher b;
}
