package d6;

import remap.Real;

/**
 * Name map: the IO dispatcher (a is used as withContext's context for file deletion). Mapped to
 * Dispatchers.getIO(); R8 had probably inlined that getter into kotlinx.coroutines' internal
 * DefaultIoScheduler object. Not certain.
 */
public final class m_2 {
    private m_2() { }

    @Real(value = "getIO", owner = "kotlinx.coroutines.Dispatchers") public static kotlinx.coroutines.CoroutineDispatcher a;
}
