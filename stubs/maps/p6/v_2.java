package p6;

import remap.Real;

/** Name map: okhttp3.MultipartBody.Part (only Kotlin files name it, through the typealias). */
@Real("okhttp3.MultipartBody$Part")
public final class v_2 {
    private v_2() { }
}
