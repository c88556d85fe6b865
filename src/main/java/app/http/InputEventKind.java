/*
 * Named value built on ItemContentFunction; Default is made from a null string and 0.
 */
package app.http;

import app.base.ItemContentFunction;

public final class InputEventKind extends ItemContentFunction {
    public static final InputEventKind Default = new InputEventKind(null, 0);

    public InputEventKind(String str, int i) {
        super(str, i);
    }
}
