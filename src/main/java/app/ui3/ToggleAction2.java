/*
 * Toggles flagA through CallMessageUtils helpers. If flagA is true after the toggle, flagB is set
 * to false and onChange, when non-null, is notified through H1.u0_2.a(). Kind 0 and every kind
 * except 1 read flagA with readBooleanState9, write it with writeBooleanState22 and clear flagB
 * with writeBooleanState3. Kind 1 swaps the two writers and reads with readBooleanState10.
 */
package app.ui3;

public final class ToggleAction2 implements O5.a_2 {
    public final int kind;
    public final H1.W0_2 onChange;
    public final S0.c0_2 flagA;
    public final S0.c0_2 flagB;

    public ToggleAction2(H1.W0_2 onChange, S0.c0_2 flagA, S0.c0_2 flagB, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    S0.c0_2 flagA = this.flagA;
                    CallMessageUtils.writeBooleanState22(flagA, !CallMessageUtils.readBooleanState9(flagA));
                    // flagA is read again after the write. Starting from false, it is written
                    // true, read back as true, and flagB is cleared. Starting from true, it
                    // becomes false and nothing else happens.
                    if (CallMessageUtils.readBooleanState9(flagA)) {
                        CallMessageUtils.writeBooleanState3(flagB, false);
                        H1.W0_2 onChange = this.onChange;
                        // A null onChange just skips the notification. A non-null one must be an
                        // H1.u0_2, or the cast throws ClassCastException.
                        if (onChange != null) {
                            ((H1.u0_2) onChange).a();
                        }
                    }
                    return B5.C_2.a;
                }
            case 1:
                {
                    S0.c0_2 flagA = this.flagA;
                    // Kind 1 uses writeBooleanState3 for flagA and writeBooleanState22 for flagB,
                    // the reverse of the other kinds.
                    CallMessageUtils.writeBooleanState3(flagA, !CallMessageUtils.readBooleanState10(flagA));
                    if (CallMessageUtils.readBooleanState10(flagA)) {
                        CallMessageUtils.writeBooleanState22(flagB, false);
                        H1.W0_2 onChange = this.onChange;
                        if (onChange != null) {
                            ((H1.u0_2) onChange).a();
                        }
                    }
                    return B5.C_2.a;
                }
            default:
                {
                    S0.c0_2 flagA = this.flagA;
                    CallMessageUtils.writeBooleanState22(flagA, !CallMessageUtils.readBooleanState9(flagA));
                    if (CallMessageUtils.readBooleanState9(flagA)) {
                        CallMessageUtils.writeBooleanState3(flagB, false);
                        H1.W0_2 onChange = this.onChange;
                        if (onChange != null) {
                            ((H1.u0_2) onChange).a();
                        }
                    }
                    return B5.C_2.a;
                }
        }
    }
}
