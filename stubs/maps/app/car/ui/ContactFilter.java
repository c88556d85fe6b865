package app.car.ui;

import remap.Real;

/**
 * Name map: kotlin.collections.EmptySet (an object) under a made-up name: app/ui/ContactScreens.java's two selections start
 * as it (app.ui2.ClickAction 1 adds a contact's id to the set of requests sent).
 */
@Real("kotlin.collections.EmptySet")
public abstract class ContactFilter implements java.util.Set, java.io.Serializable {
    @Real("INSTANCE") public static ContactFilter all;
}
