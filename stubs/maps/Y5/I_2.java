package Y5;

import remap.Real;

/** Name map: kotlinx.coroutines.Dispatchers (a stands for the Default getter; its only use is an unread local). */
@Real("kotlinx.coroutines.Dispatchers")
public final class I_2 {
    private I_2() { }

    @Real("getDefault") public static f6.e_2 a;
}
