/*
 * Holds a color, a changed value and one content object. When invoked with a composer and an
 * Integer, it passes them to one of five renderers selected by type. Both constructors fill the
 * same fields: the first always takes a String, the second any object. The cast in invoke must
 * match the type chosen at construction.
 */
package app.ui3;

import app.ui.SettingsScreens;

import app.video.StatusUi;

public final class ContentLambda implements O5.d_2 {
    public final int type;
    public final Object content;
    public final long color;
    public final int changed;

    /**
     * Used for the String-based types 0 to 3; its argument order differs from the second
     * constructor, which takes the color last.
     */
    public ContentLambda(long color, String text, int changed, int type) {
        this.type = type;
        content = text;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int type = this.type;
        S0.o_2 composer = (S0.o_2) composerObject;
        Integer changedValue = (Integer) changedObject;
        // Types 0 to 3 cast content to String and throw ClassCastException if it was built with
        // another object. Any other type treats content as an O5.d_2 callback and hands it to
        // P0.C0_2.c.
        switch (type) {
            case 0:
                {
                    changedValue.intValue();
                    TextLabels.Label((String) this.content, this.color, composer, S0.i_2.N(changed | 1));
                    return B5.C_2.a;
                }
            case 1:
                {
                    changedValue.getClass();
                    int flags = S0.i_2.N(changed | 1);
                    String text = (String) this.content;
                    SettingsScreens.Caption(text, this.color, composer, flags);
                    return B5.C_2.a;
                }
            case 2:
                {
                    changedValue.getClass();
                    int flags = S0.i_2.N(changed | 1);
                    String text = (String) this.content;
                    PaymentActionsKt.InfoText(text, this.color, composer, flags);
                    return B5.C_2.a;
                }
            case 3:
                {
                    changedValue.intValue();
                    int flags = S0.i_2.N(changed | 1);
                    String text = (String) this.content;
                    // StatusUi.drawLabel takes the flags first and the text last, unlike the other
                    // renderers in this switch.
                    StatusUi.drawLabel(flags, this.color, composer, text);
                    return B5.C_2.a;
                }
            default:
                {
                    changedValue.intValue();
                    int flags = S0.i_2.N(changed | 1);
                    P0.C0_2.c(this.color, (O5.d_2) this.content, composer, flags);
                    return B5.C_2.a;
                }
        }
    }

    public ContentLambda(Object content, int changed, int type, long color) {
        this.type = type;
        this.color = color;
        this.content = content;
        this.changed = changed;
    }
}
