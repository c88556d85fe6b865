/*
 * Bundles eight corner shapes, each read from DefaultShapes when an instance is built, into one
 * value type. equals, hashCode and toString all cover the same eight fields.
 */
package app.shop.ui

import app.shape.Shape

/**
 * Corner shapes of the theme, from extra small to extra-extra large.
 */
class Shapes {
    val extraSmall: Shape = DefaultShapes.extraSmall
    val small: Shape = DefaultShapes.small
    val medium: Shape = DefaultShapes.medium
    val large: Shape = DefaultShapes.large
    val extraLarge: Shape = DefaultShapes.extraLarge
    val largeIncreased: Shape = DefaultShapes.largeIncreased
    val extralargeIncreased: Shape = DefaultShapes.extraLargeIncreased
    val extraExtraLarge: Shape = DefaultShapes.extraExtraLarge

    /**
     * Identity short-circuits to true; otherwise fields are compared in declaration order, and the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false
        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extralargeIncreased != other.extralargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false
        return true
    }

    /**
     * This folds the field hashes in declaration order as a base-31 polynomial, with the last
     * field added unmultiplied. With only two fields of hashes 2 and 5 it would give 2 × 31 + 5 =
     * 67.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode() * 31
        result = (small.hashCode() + result) * 31
        result = (medium.hashCode() + result) * 31
        result = (large.hashCode() + result) * 31
        result = (extraLarge.hashCode() + result) * 31
        result = (largeIncreased.hashCode() + result) * 31
        result = (extralargeIncreased.hashCode() + result) * 31
        return extraExtraLarge.hashCode() + result
    }

    /**
     * The printed order puts largeIncreased before extraLarge, which differs from the order of the
     * fields and of equals.
     */
    override fun toString(): String {
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium +
            ", large=" + large + ", largeIncreased=" + largeIncreased + ", extraLarge=" + extraLarge +
            ", extralargeIncreased=" + extralargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")"
    }
}
