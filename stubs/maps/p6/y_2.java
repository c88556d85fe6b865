package p6;

import remap.Real;

/** Name map: okhttp3.OkHttpClient. */
@Real("okhttp3.OkHttpClient")
public class y_2 extends okhttp3.OkHttpClient {
}
