/*
 * Stores the arguments of one of eight composable calls and replays that call when invoked with a
 * composer. The tag chooses the target: a layout, a source panel and a form from AuthScreens, an
 * info section from SettingsScreens, tab content from FeedScreens, a video card from
 * VideoComposables, and two O0 calls. Every constructor writes into the same Object fields, whose
 * meaning depends on the tag, and invoke casts each field back to the type its target expects.
 * Every case passes the stored changedFlags, with bit 0 forced on, through S0.i_2.N.
 */
package app.shop.ui;

import app.ui.FeedScreens;
import app.ui.SettingsScreens;
import app.ui3.AuthScreens;
import app.ui3.VideoSourceRef;
import app.video.TabKind;
import app.video.VideoComposables;
import com.belleno.app.data.model.VideoItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class VideoContentLambda implements O5.d_2 {
    /**
     * Selects the case in invoke; constructors either fix it or take it from their last argument.
     */
    public final int tag;
    /**
     * The slots below carry different types for each tag, so their names fit only some cases; for
     * example, modifier holds a String for tag 3.
     */
    public final Object dataSource;
    public final Object modifier;
    public final Object content;
    public final Object shape;
    public final Object topSlot;
    public final Object bottomSlot;
    public final boolean enabled;
    public final Object params;
    /**
     * Flags from the creating call; invoke adds bit 0 before passing them on, so 6 becomes 7.
     */
    public final int changedFlags;

    /**
     * Generic order used by tags 0 and 3: dataSource, content, shape, topSlot, modifier, enabled,
     * bottomSlot, params, then flags and tag.
     */
    public VideoContentLambda(Object obj, O5.a_2 function0, Object obj2, Object obj3, Object obj4, boolean z, Object obj5, Object obj6, int i, int i2) {
        this.tag = i2;
        this.dataSource = obj;
        this.content = function0;
        this.shape = obj2;
        this.topSlot = obj3;
        this.modifier = obj4;
        this.enabled = z;
        this.bottomSlot = obj5;
        this.params = obj6;
        this.changedFlags = i;
    }

    /**
     * Fixes tag 2; the fields are filled in the order that case 2 reads them back for
     * AuthScreens.screenLayout.
     */
    public VideoContentLambda(O5.a_2 function0, String str, boolean z, O5.a_2 function02, O5.e_2 composableContent, Function3 function3, Function3 function32, O5.g_2 paramsHolder, int i) {
        this.tag = 2;
        this.content = function0;
        this.dataSource = str;
        this.enabled = z;
        this.shape = function02;
        this.topSlot = composableContent;
        this.modifier = function3;
        this.bottomSlot = function32;
        this.params = paramsHolder;
        this.changedFlags = i;
    }

    /**
     * Fixes tag 4 for AuthScreens.sourceForm; the two strings go to shape and topSlot, and the
     * three Function1 callbacks go to modifier, bottomSlot and params.
     */
    public VideoContentLambda(VideoSourceRef videoSourceRef, String str, String str2, Function1 function1, Function1 function12, Function1 function13, boolean z, O5.a_2 function0, int i) {
        this.tag = 4;
        this.dataSource = videoSourceRef;
        this.shape = str;
        this.topSlot = str2;
        this.modifier = function1;
        this.bottomSlot = function12;
        this.params = function13;
        this.enabled = z;
        this.content = function0;
        this.changedFlags = i;
    }

    /**
     * Fixes tag 5 for SettingsScreens.infoSection; the five strings fill dataSource, shape,
     * topSlot, bottomSlot and params in order.
     */
    public VideoContentLambda(g1.r_2 modifier, String str, String str2, String str3, String str4, String str5, boolean z, O5.a_2 function0, int i) {
        this.tag = 5;
        this.modifier = modifier;
        this.dataSource = str;
        this.shape = str2;
        this.topSlot = str3;
        this.bottomSlot = str4;
        this.params = str5;
        this.enabled = z;
        this.content = function0;
        this.changedFlags = i;
    }

    /**
     * Order used by tag 6 and the default case: dataSource, enabled, shape, then five O5.a_2
     * callbacks into content, topSlot, modifier, bottomSlot and params.
     */
    public VideoContentLambda(Object obj, boolean z, Object obj2, O5.a_2 function0, O5.a_2 function02, O5.a_2 function03, O5.a_2 function04, O5.a_2 function05, int i, int i2) {
        this.tag = i2;
        this.dataSource = obj;
        this.enabled = z;
        this.shape = obj2;
        this.content = function0;
        this.topSlot = function02;
        this.modifier = function03;
        this.bottomSlot = function04;
        this.params = function05;
        this.changedFlags = i;
    }

    /**
     * Fixes tag 1 for O0.S1_2.b; content holds the O0.d1_2 value, shape holds the overlay state
     * and params holds the l1.u_2 value.
     */
    public VideoContentLambda(O0.T1_2 playerState, g1.r_2 modifier, O0.d1_2 contentStyle, O0.V0_2 overlayState, O5.d_2 function2, O5.d_2 function22, boolean z, l1.u_2 extraModifier, int i) {
        this.tag = 1;
        this.dataSource = playerState;
        this.modifier = modifier;
        this.content = contentStyle;
        this.shape = overlayState;
        this.topSlot = function2;
        this.bottomSlot = function22;
        this.enabled = z;
        this.params = extraModifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O5.a_2 function0;
        O5.a_2 function02;
        O5.a_2 function03;
        boolean z;
        O5.a_2 function04;
        // A tag paired with a constructor whose slot order its case does not read makes a cast
        // below fail with ClassCastException.
        switch (this.tag) {
            case 0:
                S0.o_2 composer = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                int flags = S0.i_2.N(this.changedFlags | 1);
                m0.k toolbarState = (m0.k) this.params;
                O0.g0_2.c((Q1.a_2) this.dataSource, (O5.a_2) this.content, (p1.i_2) this.shape, (p1.i_2) this.topSlot, (g1.r_2) this.modifier, this.enabled, (O0.Z_2) this.bottomSlot, toolbarState, composer, flags);
                return B5.C_2.a;
            case 1:
                S0.o_2 composer2 = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                int flags2 = S0.i_2.N(this.changedFlags | 1);
                boolean z2 = this.enabled;
                l1.u_2 extraModifier = (l1.u_2) this.params;
                O0.S1_2.b((O0.T1_2) this.dataSource, (g1.r_2) this.modifier, (O0.d1_2) this.content, (O0.V0_2) this.shape, (O5.d_2) this.topSlot, (O5.d_2) this.bottomSlot, z2, extraModifier, composer2, flags2);
                return B5.C_2.a;
            case 2:
                S0.o_2 composer3 = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                int flags3 = S0.i_2.N(this.changedFlags | 1);
                Function3 function3 = (Function3) this.bottomSlot;
                O5.g_2 paramsHolder = (O5.g_2) this.params;
                AuthScreens.screenLayout((O5.a_2) this.content, (String) this.dataSource, this.enabled, (O5.a_2) this.shape, (O5.e_2) this.topSlot, (Function3) this.modifier, function3, paramsHolder, composer3, flags3);
                return B5.C_2.a;
            // Tag 3 reads the first constructor's order, so modifier must hold a String and
            // bottomSlot a Function1.
            case 3:
                S0.o_2 composer4 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int flags4 = S0.i_2.N(this.changedFlags | 1);
                AuthScreens.sourcePanel((VideoSourceRef) this.dataSource, (O5.a_2) this.content, (O5.a_2) this.shape, (O5.a_2) this.topSlot, (String) this.modifier, this.enabled, (Function1) this.bottomSlot, (O5.a_2) this.params, composer4, flags4);
                return B5.C_2.a;
            case 4:
                S0.o_2 composer5 = (S0.o_2) obj;
                ((Integer) obj2).getClass();
                int flags5 = S0.i_2.N(this.changedFlags | 1);
                boolean z3 = this.enabled;
                O5.a_2 function05 = (O5.a_2) this.content;
                AuthScreens.sourceForm((VideoSourceRef) this.dataSource, (String) this.shape, (String) this.topSlot, (Function1) this.modifier, (Function1) this.bottomSlot, (Function1) this.params, z3, function05, composer5, flags5);
                return B5.C_2.a;
            case 5:
                S0.o_2 composer6 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int flags6 = S0.i_2.N(this.changedFlags | 1);
                SettingsScreens.infoSection((g1.r_2) this.modifier, (String) this.dataSource, (String) this.shape, (String) this.topSlot, (String) this.bottomSlot, (String) this.params, this.enabled, (O5.a_2) this.content, composer6, flags6);
                return B5.C_2.a;
            // Tag 6 reads the fifth constructor's order, with a TabKind in dataSource and a
            // Function1 in shape.
            case 6:
                S0.o_2 composer7 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int flags7 = S0.i_2.N(this.changedFlags | 1);
                Function1 function1 = (Function1) this.shape;
                function0 = (O5.a_2) this.content;
                function02 = (O5.a_2) this.topSlot;
                function03 = (O5.a_2) this.modifier;
                O5.a_2 function06 = (O5.a_2) this.bottomSlot;
                FeedScreens.tabContent((TabKind) this.dataSource, this.enabled, function1, function0, function02, function03, function06, (O5.a_2) this.params, composer7, flags7);
                return B5.C_2.a;
            // Any tag other than 0 to 6 lands here and expects a VideoItem in dataSource and a
            // String in shape.
            default:
                S0.o_2 composer8 = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int flags8 = S0.i_2.N(this.changedFlags | 1);
                z = this.enabled;
                function04 = (O5.a_2) this.bottomSlot;
                VideoComposables.videoCard((VideoItem) this.dataSource, z, (String) this.shape, (O5.a_2) this.content, (O5.a_2) this.topSlot, (O5.a_2) this.modifier, function04, (O5.a_2) this.params, composer8, flags8);
                return B5.C_2.a;
        }
    }
}
