package g6;

import remap.Real;

/**
 * Name map: kotlinx.coroutines.sync.Mutex (the lock that SetupContinuation, the frame of
 * loadConversationsFromServer = fetchFriends, keeps across its suspension: friendsMutex).
 */
@Real("kotlinx.coroutines.sync.Mutex")
public interface c_2 extends kotlinx.coroutines.sync.Mutex {
}
