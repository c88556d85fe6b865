package http;

import remap.Real;

/** Name map: okhttp3.Call (OkHttpClient.newCall's answer in the files' names). */
@Real("okhttp3.Call")
public interface Call {
    Response execute();
}
