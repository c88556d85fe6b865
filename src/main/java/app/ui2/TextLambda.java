/*
 * Captures the arguments of one PlaceholderImages.loadRoomImage call and replays them with the
 * composer when invoked, returning B5.C_2.a. The kind 0 branch and the default branch make the
 * same call with the same arguments, so kind does not change the outcome.
 */
package app.ui2;

public final class TextLambda implements O5.d_2 {
    public final String personId;
    public final float nameColor;
    public final String name;
    public final Integer avatarUrl;
    public final g1.r_2 message;
    public final graphicslayer.T_2 contentDesc;
    public final O5.a_2 tag;
    public final int style;
    public final int changed;
    public final int kind;

    public TextLambda(String personId, float nameColor, String name, Integer avatarUrl, g1.r_2 message, graphicslayer.T_2 contentDesc, O5.a_2 tag, int style, int changed, int kind) {
        this.kind = kind;
        this.personId = personId;
        this.nameColor = nameColor;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.message = message;
        this.contentDesc = contentDesc;
        this.tag = tag;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                // The stored style has bit 0 set before S0.i_2.N, while the stored changed value
                // is passed through untouched as the last argument.
                int flags = S0.i_2.N(style | 1);
                g1.r_2 message = this.message;
                O5.a_2 tag = this.tag;
                int changed = this.changed;
                PlaceholderImages.loadRoomImage(personId, nameColor, name, avatarUrl, message, contentDesc, tag, composer, flags, changed);
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = S0.i_2.N(style | 1);
                O5.a_2 tag = this.tag;
                int changed = this.changed;
                PlaceholderImages.loadRoomImage(personId, nameColor, name, avatarUrl, this.message, contentDesc, tag, composer, flags, changed);
                return B5.C_2.a;
            }
        }
    }
}
