/*
 * Holds three captured values, an int and a kind, and chooses the body of invoke by kind. With the
 * five-argument constructor the int is the change flags and invoke gets a composer and an ignored
 * int. The four-argument form sets kind -1, keeps the user id in the flags slot, and invoke gets
 * the typed remark and tags text instead.
 */
package D0;

import app.account.ui.UpdateDialogKt;
import com.belleno.app.data.model.AppVersionInfo;

/**
 * Recompose blocks of composables with three arguments and their change flags, merged by R8;
 * kind picks the composable. Kind 12: UpdateDialogKt.UpdateDialog(info, onUpdate, onDismiss); kind 21:
 * FriendProfileScreens.PermissionsSection(permissions, onDismiss, onSave). The four-argument form is
 * the tags dialog's save on the friend's page (remark and comma-separated tags, then the dialog closes).
 */
@SuppressWarnings("rawtypes")
public final class ThreeValueLambdas implements kotlin.jvm.functions.Function2 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int changed;
    private final int kind;

    public ThreeValueLambdas(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Kind -1 marks this form, and userId sits in the changed slot, which case -1 passes to
     * updateFriendRemark.
     */
    public ThreeValueLambdas(Object friendState, Object scope, Object shownState, int userId) {
        this(friendState, scope, shownState, userId, -1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case -1: {
                // The remark is trimmed, and an empty result goes out as null rather than as an
                // empty string.
                String remark = ((String) composer).trim();
                java.util.List<String> tags = new java.util.ArrayList<>();
                // Splits on ASCII or full-width commas and keeps only pieces that are not blank
                // after trimming, so "a, ，b" gives [a, b].
                for (String tag : ((String) ignored).split("[,，]")) {
                    if (!tag.trim().isEmpty()) tags.add(tag.trim());
                }
                // A new updating state, starting true, is handed to updateFriendRemark with the
                // remark and tags.
                androidx.compose.runtime.MutableState<Boolean> updating = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(true,
                        androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) second,
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, completion) -> app.ui3.UpdateFriendRemarkKt.updateFriendRemark(changed,
                                remark.isEmpty() ? null : remark, tags, (androidx.compose.runtime.MutableState) first,
                                updating, (kotlin.coroutines.Continuation) completion));
                ((androidx.compose.runtime.MutableState<Boolean>) third).setValue(false);
                // Returns right after the launch, and the shown flag is already false, so the
                // dialog closes before the update finishes.
                return kotlin.Unit.INSTANCE;
            }
            case 21:
                // Or-ing 1 into the flags sets bit 0 before S0.i_2.N, so 6 becomes 7.
                app.ui.FriendProfileScreens.PermissionsSection((com.belleno.app.data.model.FriendPermissions) first,
                        (O5.a_2) second, (kotlin.jvm.functions.Function1) third, (S0.o_2) composer, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            case 12:
                UpdateDialogKt.UpdateDialog((AppVersionInfo) first, (O5.a_2) second, (O5.a_2) third,
                        (S0.o_2) composer, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind other than -1, 12 and 21 throws.
                throw new IllegalStateException("D0.ThreeValueLambdas kind " + kind);
        }
    }
}
