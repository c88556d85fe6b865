/*
 * Holds eleven static a1.e_2 values, built once at class load and shared by every caller. Seven
 * wrap a CommentActionContent singleton with a fixed integer key and false. The other four are
 * taken as they are from ComposeItemLambda.INSTANCE getters.
 */
package app.video;

public abstract class CachedLambdas {
    public static final a1.e_2 cancelButtonLambda;
    public static final a1.e_2 cancelReplyKey;
    public static final a1.e_2 closeKey;
    public static final a1.e_2 closeSheetKey;
    public static final a1.e_2 commentEmptyLambda;
    public static final a1.e_2 deleteKey;
    public static final a1.e_2 dividerLambda;
    public static final a1.e_2 emptyKey;
    public static final a1.e_2 friendEmptyLambda;
    public static final a1.e_2 moreKey;
    public static final a1.e_2 reportKey;

    static {
        // Reading CommentActionContent's static fields here makes the JVM initialise that class
        // first, so its singletons exist before they are wrapped.
        closeKey = new a1.e_2(1873227424, CommentActionContent.closeAction, false);
        // ComposeItemLambda's values (its Kotlin form) are composable lambdas already: wrapped again, the outer
        // one's call fails Kotlin's arity check (a ComposableLambda counts as a Function2).
        commentEmptyLambda = (a1.e_2) (Object) ComposeItemLambda.INSTANCE.getEmptyComments();
        // Holds whatever getLoadingIndicator() returns, despite the field's name.
        dividerLambda = (a1.e_2) (Object) ComposeItemLambda.INSTANCE.getLoadingIndicator();
        cancelReplyKey = new a1.e_2(1699774063, CommentActionContent.cancelReplyAction, false);
        moreKey = new a1.e_2(-1979226640, CommentActionContent.moreAction, false);
        deleteKey = new a1.e_2(1300469927, CommentActionContent.deleteCommentAction, false);
        // emptyKey wraps closeDialog (kind 5) and closeKey wraps closeAction (kind 0). Those two
        // kinds draw the same icon with the same label, so the two keys render alike.
        emptyKey = new a1.e_2(-154809872, CommentActionContent.closeDialog, false);
        closeSheetKey = new a1.e_2(1479734123, CommentActionContent.closeSheet, false);
        friendEmptyLambda = (a1.e_2) (Object) ComposeItemLambda.INSTANCE.getEmptyFriends();
        cancelButtonLambda = (a1.e_2) (Object) ComposeItemLambda.INSTANCE.getCancelText();
        reportKey = new a1.e_2(-795741611, CommentActionContent.reportAction, false);
    }
}
