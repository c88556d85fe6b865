/*
 * Defines four kinds with fixed integer codes 0 to 3, exposed through getCode for NavStateFactory.
 */
package app.account.ui;

public enum TypeKind implements NavStateFactory {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    TypeKind(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
