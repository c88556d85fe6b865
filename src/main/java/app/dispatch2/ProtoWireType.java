/*
 * Four named types, each carrying the integer 0 to 3 that getNumber returns for ProtoEnumValue.
 */
package app.dispatch2;

public enum ProtoWireType implements ProtoEnumValue {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int number;

    ProtoWireType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
