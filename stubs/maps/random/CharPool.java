package random;

import remap.Real;

/** Name map: kotlin.random.Random (shared is its companion Default). */
@Real("kotlin.random.Random")
public abstract class CharPool {
    @Real("Default") public static kotlin.random.Random.Default shared;

    private CharPool() { }
}
