/*
 * Replays StatusUi.drawProgress with the captured amount and text, plus a flag built from the
 * captured changed value.
 */
package app.video;

public final class LabeledValueContent implements O5.d_2 {
    public final double amount;
    public final String text;
    public final int changed;

    public LabeledValueContent(String text, double amount, int changed) {
        super();
        this.amount = amount;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2)composerArg;
        int flags = (Integer)changedArg;
        int updated = S0.i_2.N(this.changed | 1);
        // The argument order differs from the constructor: amount comes first here, whereas text
        // comes first there.
        StatusUi.drawProgress(this.amount, this.text, composer, updated);
        return B5.C_2.a;
    }
}
