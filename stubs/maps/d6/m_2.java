package d6;

import remap.Real;

/**
 * Name map: kotlinx.coroutines.internal.MainDispatcherLoader (d6 is kotlinx.coroutines.internal, as
 * d6.c_2 = ContextScope shows), whose static field is the main dispatcher that Dispatchers.getMain()
 * returns. Its one caller, CacheCleanupAction, switches to it for the status update after the file
 * sweep, as CacheClearAction and MessageCacheCleaner switch to Dispatchers.Main.
 */
@Real("kotlinx.coroutines.internal.MainDispatcherLoader")
public final class m_2 {
    private m_2() { }

    @Real("dispatcher") public static kotlinx.coroutines.MainCoroutineDispatcher a;
}
