/*
 * Returns the captured double narrowed to a boxed Float on every call, so precision beyond float
 * range is lost.
 */
package app.video;

public final class DoubleToFloat implements O5.a_2 {
    public final double value;

    public DoubleToFloat(double value) {
        super();
        this.value = value;
    }

    @Override
    public final Object invoke() {
        float result = (float)this.value;
        return Float.valueOf(result);
    }
}
