/*
 * Holds arguments for one of five dialog or section composables and calls the one chosen by kind
 * when invoked. The payload and handler fields are typed Object and hold different things per
 * kind; invoke casts them back, so the kind given to a constructor must match what was stored or a
 * ClassCastException follows. The first two constructors take kind from the caller, while the
 * third always builds kind 4 for an icon-and-title item.
 */
package app.ui3;

import java.util.List;

import app.ui.ProfileFields;
import app.ui.ProfileUi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.address.TopAppBar;

public final class DialogContent implements O5.d_2 {
    public final int kind;
    public final int level;
    public final String title;
    public final String subtitle;
    public final O5.a_2 onConfirm;
    public final Object payload;
    public final Object handler;
    public final int flags;

    /**
     * Here handler is a Function1, the shape kinds 0 and 2 read it as; payload is a B5.e_2 that
     * those kinds cast to O5.f_2 or Function3.
     */
    public DialogContent(int level, String title, String subtitle, O5.a_2 onConfirm, B5.e_2 payload, Function1 handler, int flags, int kind) {
        this.kind = kind;
        this.level = level;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.payload = payload;
        this.handler = handler;
        this.flags = flags;
    }

    /**
     * Here payload may be any object and handler a B5.e_2; kind 1 reads them back as a List and an
     * O5.a_2, kind 3 as a String and a Function3.
     */
    public DialogContent(int level, String title, String subtitle, Object payload, O5.a_2 onConfirm, B5.e_2 handler, int flags, int kind) {
        this.kind = kind;
        this.level = level;
        this.title = title;
        this.subtitle = subtitle;
        this.payload = payload;
        this.onConfirm = onConfirm;
        this.handler = handler;
        this.flags = flags;
    }

    /**
     * Puts the icon in payload and the label string in handler, the two casts the default branch
     * of invoke applies.
     */
    public DialogContent(t1.f_2 icon, String title, String subtitle, String label, O5.a_2 onConfirm, int level, int flags) {
        this.kind = 4;
        this.payload = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.handler = label;
        this.onConfirm = onConfirm;
        this.level = level;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        S0.o_2 composer = (S0.o_2) obj;
        ((Integer) obj2).getClass();
        // Kinds 0 to 3 each have a branch; kind 4 and every other value fall into default.
        switch (kind) {
            case 0:
                {
                    int changed = S0.i_2.N(this.flags | 1);
                    String title = this.title;
                    String subtitle = this.subtitle;
                    O5.f_2 content = (O5.f_2) this.payload;
                    Function1 handler = (Function1) this.handler;
                    SectionDialogs.sectionDialog(this.level, title, subtitle, this.onConfirm, content, handler, composer, changed);
                    return B5.C_2.a;
                }
            case 1:
                {
                    int changed = S0.i_2.N(this.flags | 1);
                    String title = this.title;
                    O5.a_2 onConfirm = this.onConfirm;
                    O5.a_2 handler = (O5.a_2) this.handler;
                    ListDialogs.listDialog(this.level, title, this.subtitle, (List) this.payload, onConfirm, handler, composer, changed);
                    return B5.C_2.a;
                }
            case 2:
                {
                    int changed = S0.i_2.N(this.flags | 1);
                    String title = this.title;
                    String subtitle = this.subtitle;
                    Function3 content = (Function3) this.payload;
                    Function1 handler = (Function1) this.handler;
                    ProfileUi.contentSection(this.level, title, subtitle, this.onConfirm, content, handler, composer, changed);
                    return B5.C_2.a;
                }
            case 3:
                {
                    int changed = S0.i_2.N(this.flags | 1);
                    O5.a_2 onConfirm = this.onConfirm;
                    Function3 handler = (Function3) this.handler;
                    ProfileFields.fieldSection(this.level, this.title, this.subtitle, (String) this.payload, onConfirm, handler, composer, changed);
                    return B5.C_2.a;
                }
            default:
                {
                    // Unlike the other branches, this one builds the change mask from level and
                    // hands flags over unchanged as the last argument, so for kind 4 the level
                    // field carries the mask: a level of 6 becomes 7 before S0.i_2.N.
                    int changed = S0.i_2.N(this.level | 1);
                    String title = this.title;
                    O5.a_2 onConfirm = this.onConfirm;
                    int flags = this.flags;
                    TopAppBar.IconTitleItem((t1.f_2) this.payload, title, this.subtitle, (String) this.handler, onConfirm, composer, changed, flags);
                    return B5.C_2.a;
                }
        }
    }
}
