/*
 * Pairs an integer tag with an arbitrary value in two final fields.
 */
package app.shop.ui;

public final class TaggedValue {
    public final int $tag;
    public final Object $value;

    public TaggedValue(int tag, Object value) {
        this.$tag = tag;
        this.$value = value;
    }
}
