/*
 * Draws a card whose content is a ChatSection built from every value this object holds, using a
 * 20-based shape from x0.e_2.b and colours derived from AppColors' secondary colour. The
 * twenty-two constructor values pass through untouched: eight strings, each paired with a
 * Function1 handler, two lists, the colors object, and three O5.a_2 actions.
 */
package app.ui3;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.ui.theme.AppColors;

public final class ScreenScaffold implements O5.d_2 {
    public final O5.a_2 topBarAction;
    public final String title;
    public final Function1 onTitleChange;
    public final O0.B6_2 colors;
    public final String subtitle;
    public final Function1 onSubtitleChange;
    public final String label;
    public final Function1 onLabelChange;
    public final String hint;
    public final Function1 onHintChange;
    public final String actionText;
    public final Function1 onAction;
    public final String footer;
    public final Function1 onFooter;
    public final List items;
    public final String errorText;
    public final Function1 onError;
    public final List extraItems;
    public final String tag;
    public final Function1 onTag;
    public final O5.a_2 bottomAction;
    public final O5.a_2 fabAction;

    /**
     * Each argument is stored as given, and ChatSection later receives them in this same order, so
     * adding or reordering a value means changing both parameter lists in step.
     */
    public ScreenScaffold(O5.a_2 topBarAction, String title, Function1 onTitleChange, O0.B6_2 colors, String subtitle, Function1 onSubtitleChange, String label, Function1 onLabelChange, String hint, Function1 onHintChange, String actionText, Function1 onAction, String footer, Function1 onFooter, List items, String errorText, Function1 onError, List extraItems, String tag, Function1 onTag, O5.a_2 bottomAction, O5.a_2 fabAction) {
        this.topBarAction = topBarAction;
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.colors = colors;
        this.subtitle = subtitle;
        this.onSubtitleChange = onSubtitleChange;
        this.label = label;
        this.onLabelChange = onLabelChange;
        this.hint = hint;
        this.onHintChange = onHintChange;
        this.actionText = actionText;
        this.onAction = onAction;
        this.footer = footer;
        this.onFooter = onFooter;
        this.items = items;
        this.errorText = errorText;
        this.onError = onError;
        this.extraItems = extraItems;
        this.tag = tag;
        this.onTag = onTag;
        this.bottomAction = bottomAction;
        this.fabAction = fabAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer = (S0.o_2) obj;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
            // The modifier (from 1.0f and 16), the shape and the card colours are built anew on
            // every call that isn't skipped; of the three, only the colours depend on the
            // composer.
            g1.r_2 modifier = o0.b_2.C(o0.K0.e(g1.o_2.a, 1.0f), 16);
            x0.d_2 shape = x0.e_2.b(20);
            O0.S_2 cardColors = O0.E4_2.t(AppColors.getSecondaryColor(composer), composer, 0);
            // Fields are copied into locals before ChatSection is constructed; these are the same
            // references, so the section receives exactly the values this object holds.
            O0.B6_2 colors = this.colors;
            List items = this.items;
            List extraItems = this.extraItems;
            O5.a_2 bottomAction = this.bottomAction;
            O5.a_2 fabAction = this.fabAction;
            O5.a_2 topBarAction = this.topBarAction;
            String title = this.title;
            Function1 onTitleChange = this.onTitleChange;
            String subtitle = this.subtitle;
            Function1 onSubtitleChange = this.onSubtitleChange;
            String label = this.label;
            Function1 onLabelChange = this.onLabelChange;
            String hint = this.hint;
            Function1 onHintChange = this.onHintChange;
            String actionText = this.actionText;
            Function1 onAction = this.onAction;
            String footer = this.footer;
            Function1 onFooter = this.onFooter;
            String errorText = this.errorText;
            Function1 onError = this.onError;
            String tag = this.tag;
            Function1 onTag = this.onTag;
            // The ChatSection is wrapped with key -2039644842 through RememberComposableLambda.d.
            // The same composer goes to both calls, the two nulls fill the slots between the
            // colours and the content, and 196614 and 24 are E4_2.d's trailing int arguments.
            O0.E4_2.d(modifier, shape, cardColors, null, null, a1.RememberComposableLambda.d(-2039644842,
                    new ChatSection(topBarAction, title, onTitleChange, colors, subtitle, onSubtitleChange, label, onLabelChange, hint, onHintChange, actionText, onAction, footer, onFooter, items, errorText, onError, extraItems, tag, onTag, bottomAction, fabAction), composer), composer, 196614, 24);
        } else {
            ((S0.t_2) composer).W();
        }
        return B5.C_2.a;
    }
}
