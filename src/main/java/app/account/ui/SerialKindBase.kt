/*
 * Kind objects print and hash by their concrete subclass's simple name.
 */
package app.account.ui

public abstract class SerialKindBase {

    // 以具体子类的简单类名作为字符串表示
    public override fun toString(): String = this::class.simpleName!!

    public override fun hashCode(): Int = toString().hashCode()
}
