package V5;

import remap.Real;

/** Name map: kotlin.text.Charsets (a is UTF_8). */
@Real("kotlin.text.Charsets")
public final class a_2 {
    private a_2() { }

    @Real("UTF_8") public static java.nio.charset.Charset a;
}
