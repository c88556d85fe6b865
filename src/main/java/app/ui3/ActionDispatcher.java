/*
 * Packages one composable call as a Function2 that Compose can invoke again with a Composer and an
 * int, so a screen can be re-run later from the values captured here. The kind field chooses among
 * the branches for kinds 0 through 16 and a default, and the three Object fields carry that call's
 * arguments, cast back to the types the chosen function takes. Every branch discards the incoming
 * int, derives the flags from changedBits with its low bit set, and returns Unit.INSTANCE.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import com.belleno.app.data.model.MusicPost;
import com.belleno.app.data.model.SecretSession;
import com.belleno.app.data.model.ShopAddress;
import com.belleno.app.data.model.TaskItem;
import com.belleno.app.data.model.VideoItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.compose.ComposableBlock;
import app.core.ComposeFunction3;
import app.editor.EditorSlot;
import app.editor.Switch;
import app.input.InputOptions;
import app.layout.ExtraModifier;
import app.snapshot.ComposeRuntime;
import app.text.TextSelectionManager;
import app.ui.AddressComposables;
import app.ui.CommentSheetKt;
import app.ui.FeedScreens;
import app.ui.MusicShareScreens;
import app.ui.NearbyComposeKt;
import app.ui.SettingsScreens;
import app.ui.TeenModeScreens;
import app.video.ProfileScreenKt;
import app.video.TabKind;
import app.video.VideoScreens;

/**
 * All five fields are final, so the same instance passes the same references to its screen each
 * time it is invoked.
 */
public final class ActionDispatcher implements Function2 {

    /**
     * Branch selector read by invoke; values 0 through 16 have their own branch and every other
     * value, including negatives, reaches the EditorSlot branch.
     */
    public final int kind;
    /**
     * Argument slots whose real types depend on kind; a kind paired with the wrong types fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Flags captured at construction; invoke ORs in 1 before passing them on, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changedBits;

    /**
     * Parameter names match the fields they fill, not their position, so the Function0 given first
     * lands in second; kind is supplied by the caller.
     */
    public ActionDispatcher(Function0 second, ComposeFunction3 first, ComposeFunction3 third, int changedBits, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind at 15, the VideoCard branch, which reads first as VideoItem, third as TabKind and
     * second as Function0.
     */
    public ActionDispatcher(VideoItem first, TabKind third, Function0 second, int changedBits) {
        this.kind = 15;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * General form: the caller supplies kind, and the three slots must hold the types that kind's
     * branch casts to.
     */
    public ActionDispatcher(int changedBits, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    /**
     * Unboxes p1 as Integer before overwriting it, so a null second argument still throws
     * NullPointerException even though its value is never used.
     */
    @Override
    public Object invoke(Object p0, Object p1) {
        final int k = this.kind;
        switch (k) {
            case 0: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        // The same derivation repeats in every branch: only changedBits feeds the flags, so the
        // caller's int has no effect on the callee.
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        final MusicPost post = (MusicPost) this.first;
        final Function0 onOpen = (Function0) this.second;
        final Function0 onShare = (Function0) this.third;
        MusicShareScreens.showMusicPostItem(post, onOpen, onShare, composer, i);
        return Unit.INSTANCE;
            }
            case 1: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        final Function3 function3 = (Function3) this.first;
        final Function1 function1 = (Function1) this.third;
        // second is cast inline, and the callee receives the slots in the order second, first,
        // third.
        NearbyComposeKt.RadarContent((Function0) this.second, function3, function1, composer, i);
        return Unit.INSTANCE;
            }
            case 2: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        final String currentPassword = (String) this.first;
        final String newPassword = (String) this.second;
        final Function1 onChange = (Function1) this.third;
        RealNameScreensKt.showPasswordField(currentPassword, newPassword, onChange, composer, i);
        return Unit.INSTANCE;
            }
            case 3: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        RegCountry country = (RegCountry) this.first;
        String phone      = (String) this.second;
        Function1 onChange = (Function1) this.third;
        AuthScreens.smsVerifyScreen(country, phone, onChange, composer, i);
        return Unit.INSTANCE;
            }
            case 4: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        SecretSession session = (SecretSession) this.first;
        Function0 action = (Function0) this.second;
        Function0 deleteFlag = (Function0) this.third;
        SecretSessionUiKt.SecretSessionRow(session, action, deleteFlag, composer, i);
        return Unit.INSTANCE;
            }
            case 5: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        ComposableBlock content = (ComposableBlock) this.third;
        // first and second are cast inline as String and Function0, then passed ahead of the
        // ComposableBlock content.
        SettingsScreens.SettingsSection((String) this.first, (Function0) this.second, content, composer, i);
        return Unit.INSTANCE;
            }
            case 6: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        final String title = (String) this.first;
        final Function0 onBack = (Function0) this.second;
        final Function3 actions = (Function3) this.third;
        ShopScreensKt.TopBar(title, onBack, actions, composer, i);
        return Unit.INSTANCE;
            }
            case 7: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        // first must be an ArrayList itself; a List of another class fails this cast.
        ArrayList items = (ArrayList) this.first;
        String selected = (String) this.second;
        Function1 onSelect = (Function1) this.third;
        AppNavigation.filterSection(items, selected, onSelect, composer, i);
        return Unit.INSTANCE;
            }
            case 8: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        final Function0 onClick = (Function0) this.second;
        final Function0 onDone = (Function0) this.third;
        ContactsScreen.TaskRow((TaskItem) this.first, onClick, onDone, composer, i);
        return Unit.INSTANCE;
            }
            case 9: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        String title = (String) this.first;
        InputOptions flag = (InputOptions) this.second;
        Function1 onChange = (Function1) this.third;
        TeenModeScreens.showPinBar(title, flag, onChange, composer, i);
        return Unit.INSTANCE;
            }
            case 10: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        String title = (String) this.first;
        String value = (String) this.second;
        String action = (String) this.third;
        TeenModeScreens.showLabelRow(title, value, action, composer, i);
        return Unit.INSTANCE;
            }
            case 11: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        ShopAddress address = (ShopAddress) this.first;
        Function0 action = (Function0) this.second;
        Function0 confirm = (Function0) this.third;
        AddressComposables.AddressForm(address, action, confirm, composer, i);
        return Unit.INSTANCE;
            }
            case 12: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        // Slots are read out of order here: the callee takes second, then first, then third.
        Function2 content      = (Function2) this.third;
        Function0 confirm = (Function0) this.second;
        Function1 cancel       = (Function1) this.first;
        VideoScreens.userVideoScreen(confirm, cancel, content, composer, i);
        return Unit.INSTANCE;
            }
            case 13: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        String label = (String) this.second;
        ExtraModifier flag = (ExtraModifier) this.third;
        ProfileScreenKt.LabeledText((String) this.first, label, flag, composer, i);
        return Unit.INSTANCE;
            }
            case 14: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        VideoItem item  = (VideoItem) this.first;
        Function0 action = (Function0) this.second;
        // third is a Function1 here while second is a Function0, unlike kind 11 where both
        // callbacks are Function0.
        Function1 confirm      = (Function1) this.third;
        CommentSheetKt.RewardSheet(item, action, confirm, composer, i);
        return Unit.INSTANCE;
            }
            case 15: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        VideoItem item  = (VideoItem) this.first;
        TabKind tab     = (TabKind) this.third;
        Function0 action = (Function0) this.second;
        // Callee order is first, third, second, matching how the kind-15 constructor stores the
        // tab in third.
        FeedScreens.VideoCard(item, tab, action, composer, i);
        return Unit.INSTANCE;
            }
            case 16: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        TextSelectionManager maxLines = (TextSelectionManager) this.second;
        ComposableBlock content       = (ComposableBlock) this.third;
        // first is cast to ExtraModifier inline; the argument order stays first, second, third.
        Switch.SwitchItem((ExtraModifier) this.first, maxLines, content, composer, i);
        return Unit.INSTANCE;
            }
            // Catch-all: any kind other than 0 to 16 lands here, reading first as EditorSlot,
            // second as an Object array and third as Function1.
            default: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(changedBits | 1);
        ((EditorSlot) first).render((Object[]) second, (Function1) third, composer, i);
        return Unit.INSTANCE;
            }
        }
    }

}
