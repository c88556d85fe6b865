/*
 * Composable body with two shapes, chosen by the constructor. The first constructor fixes kind 2
 * and renders ProfileScreenKt.UserProfileList for a profile. The second takes its kind as its last
 * argument and renders VideoComposables.beginComposition with a string subject. subject and action
 * are loosely typed and cast back in invoke, so each kind must be built by the constructor that
 * stores the matching types.
 */
package app.video;

import com.belleno.app.data.model.VideoUserProfile;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProfileSectionContent implements O5.d_2 {

    public final int kind;
    /**
     * Holds a VideoUserProfile for kind 2 and a String for kinds 0 and 1. A non-null value of the
     * other type fails the cast in invoke with a ClassCastException.
     */
    public final Object subject;
    public final List items;
    public final boolean isLoading;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final O5.a_2 onRefresh;
    public final O5.a_2 onLoadMore;
    /**
     * Holds an O5.d_2 for kind 2 and a Function1 for the other kinds, and is cast to match in
     * invoke.
     */
    public final B5.e_2 action;
    public final Function1 onItemClick;
    public final int changed;

    /**
     * Always sets kind 2. This is the only constructor that stores a VideoUserProfile as subject
     * and an O5.d_2 as action.
     */
    public ProfileSectionContent(VideoUserProfile videoUserProfile, List list, boolean z, int i, Function1 function1, O5.a_2 function0, O5.a_2 function02, O5.d_2 function2, Function1 function12, int i2) {
        super();
        this.kind = 2;
        this.subject = videoUserProfile;
        this.items = list;
        this.isLoading = z;
        this.selectedIndex = i;
        this.onSelect = function1;
        this.onRefresh = function0;
        this.onLoadMore = function02;
        this.action = function2;
        this.onItemClick = function12;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 run identical code. Any other value, including the kind 2 set by the first
        // constructor, takes the default branch.
        switch (this.kind) {
            case 0: {
                S0.o_2 composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = S0.i_2.N(this.changed | 1);
                // Arguments follow the second constructor's order, with action cast to Function1
                // in ninth place. The stored changed value with bit 0 set goes through S0.i_2.N.
                VideoComposables.beginComposition(this.items, this.isLoading, this.selectedIndex, (String) this.subject, this.onSelect, this.onItemClick, this.onRefresh, this.onLoadMore, (Function1) this.action, composer, updatedChanged);
                return B5.C_2.a;
            }
            case 1: {
                S0.o_2 composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = S0.i_2.N(this.changed | 1);
                VideoComposables.beginComposition(this.items, this.isLoading, this.selectedIndex, (String) this.subject, this.onSelect, this.onItemClick, this.onRefresh, this.onLoadMore, (Function1) this.action, composer, updatedChanged);
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = S0.i_2.N(this.changed | 1);
                // Arguments follow the first constructor's order: the profile first, and
                // onItemClick last before the composer and bits.
                ProfileScreenKt.UserProfileList((VideoUserProfile) this.subject, this.items, this.isLoading, this.selectedIndex, this.onSelect, this.onRefresh, this.onLoadMore, (O5.d_2) this.action, this.onItemClick, composer, updatedChanged);
                return B5.C_2.a;
            }
        }
    }

    /**
     * Used for kinds 0 and 1. i3 becomes kind, while i2 holds the changed bits that are later ORed
     * with 1.
     */
    public ProfileSectionContent(List list, boolean z, int i, String str, Function1 function1, Function1 function12, O5.a_2 function0, O5.a_2 function02, Function1 function13, int i2, int i3) {
        super();
        this.kind = i3;
        this.items = list;
        this.isLoading = z;
        this.selectedIndex = i;
        this.subject = str;
        this.onSelect = function1;
        this.onItemClick = function12;
        this.onRefresh = function0;
        this.onLoadMore = function02;
        this.action = function13;
        this.changed = i2;
    }

}
