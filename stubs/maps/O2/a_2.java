package O2;

import remap.Real;

/** Name map: kotlinx.coroutines.CoroutineScope (as a ViewModel's viewModelScope). */
@Real("kotlinx.coroutines.CoroutineScope")
public interface a_2 extends kotlinx.coroutines.CoroutineScope {
}
