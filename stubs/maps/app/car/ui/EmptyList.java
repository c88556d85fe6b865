package app.car.ui;

import remap.Real;

/** Name map: kotlin.collections.EmptyList (an object) under a made-up name. */
@Real("kotlin.collections.EmptyList")
public abstract class EmptyList implements java.util.List, java.io.Serializable, java.util.RandomAccess {
    @Real("INSTANCE") public static EmptyList INSTANCE;
}
