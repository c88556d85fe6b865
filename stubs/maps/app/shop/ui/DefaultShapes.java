/*
 * Every field stays null in this stub, unlike ShapeDefaults, whose getters return corner-based
 * shapes, so any call on one throws a NullPointerException.
 */
package app.shop.ui;

import remap.Real;

/** Name map: androidx.compose.material3.ShapeDefaults' shapes, read on its INSTANCE (the default corner shapes of material3's Shapes). */
public final class DefaultShapes {
    private DefaultShapes() { }

    @Real(value = "getExtraSmall", owner = "androidx.compose.material3.ShapeDefaults", desc = "()Landroidx/compose/foundation/shape/CornerBasedShape;")
    public static app.shape.Shape extraSmall;
    @Real(value = "getSmall", owner = "androidx.compose.material3.ShapeDefaults", desc = "()Landroidx/compose/foundation/shape/CornerBasedShape;")
    public static app.shape.Shape small;
    @Real(value = "getMedium", owner = "androidx.compose.material3.ShapeDefaults", desc = "()Landroidx/compose/foundation/shape/CornerBasedShape;")
    public static app.shape.Shape medium;
    @Real(value = "getLarge", owner = "androidx.compose.material3.ShapeDefaults", desc = "()Landroidx/compose/foundation/shape/CornerBasedShape;")
    public static app.shape.Shape large;
    @Real(value = "getExtraLarge", owner = "androidx.compose.material3.ShapeDefaults", desc = "()Landroidx/compose/foundation/shape/CornerBasedShape;")
    public static app.shape.Shape extraLarge;
    @Real(value = "getLargeIncreased$material3", owner = "androidx.compose.material3.ShapeDefaults", desc = "()Landroidx/compose/foundation/shape/CornerBasedShape;")
    public static app.shape.Shape largeIncreased;
    @Real(value = "getExtraLargeIncreased$material3", owner = "androidx.compose.material3.ShapeDefaults", desc = "()Landroidx/compose/foundation/shape/CornerBasedShape;")
    public static app.shape.Shape extraLargeIncreased;
    @Real(value = "getExtraExtraLarge$material3", owner = "androidx.compose.material3.ShapeDefaults", desc = "()Landroidx/compose/foundation/shape/CornerBasedShape;")
    public static app.shape.Shape extraExtraLarge;
}
