/*
 * Holds twelve a1.e_2 instances created once in the static initializer, each from a fixed int, one
 * content object and the flag false. The fields are public, static and final, so every caller
 * shares the same instances.
 */
package app.ui3;

public abstract class ComposableLambdaSet {

    public static final a1.e_2 firstLambda;

    public static final a1.e_2 secondLambda;

    public static final a1.e_2 thirdLambda;

    public static final a1.e_2 fourthLambda;

    public static final a1.e_2 fifthLambda;

    public static final a1.e_2 sixthLambda;

    public static final a1.e_2 seventhLambda;

    public static final a1.e_2 eighthLambda;

    public static final a1.e_2 ninthLambda;

    public static final a1.e_2 tenthLambda;

    public static final a1.e_2 eleventhLambda;

    public static final a1.e_2 twelfthLambda;

    static {
        // Six contents come from ChatActionHandler and six from ActionButtonContent. The ordinal
        // field names follow the order of creation, not the source class, so a new entry needs
        // both a field and a line here.
        ChatActionHandler firstContent = ChatActionHandler.CreateEmojiPack;
        firstLambda = new a1.e_2(482860266, firstContent, false);
        secondLambda = new a1.e_2(-660205201, ChatActionHandler.ShareMyImage, false);
        thirdLambda = new a1.e_2(-1888744728, ActionButtonContent.create, false);
        fourthLambda = new a1.e_2(1971716970, ActionButtonContent.cancelDelete, false);
        fifthLambda = new a1.e_2(1556577583, ChatActionHandler.NewEmojiPackPrompt, false);
        sixthLambda = new a1.e_2(-445933143, ChatActionHandler.NamePrompt, false);
        seventhLambda = new a1.e_2(1780641087, ActionButtonContent.delete, false);
        eighthLambda = new a1.e_2(-915177151, ActionButtonContent.cancelRemove, false);
        ninthLambda = new a1.e_2(-381503636, ActionButtonContent.remove, false);
        tenthLambda = new a1.e_2(-1071335126, ActionButtonContent.cancelCreate, false);
        eleventhLambda = new a1.e_2(-1123991291, ChatActionHandler.DeleteEmojiPrompt, false);
        twelfthLambda = new a1.e_2(-1468907036, ChatActionHandler.ChatPanelClearPrompt, false);
    }
}
