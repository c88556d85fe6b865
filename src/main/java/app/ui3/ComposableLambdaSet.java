package app.ui3;

/**
 * Twelve static fields built once at class load, each from a fixed int key and one content object
 * taken from ChatActionHandler or ActionButtonContent. The last argument is always false.
 */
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
        // Fields are assigned in declaration order, and all twelve keys are distinct.
        ChatActionHandler firstContent = ChatActionHandler.firstSetContent;
        firstLambda = new a1.e_2(482860266, firstContent, false);
        secondLambda = new a1.e_2(-660205201, ChatActionHandler.secondSetContent, false);
        thirdLambda = new a1.e_2(-1888744728, ActionButtonContent.thirdSetContent, false);
        fourthLambda = new a1.e_2(1971716970, ActionButtonContent.fourthSetContent, false);
        fifthLambda = new a1.e_2(1556577583, ChatActionHandler.fifthSetContent, false);
        sixthLambda = new a1.e_2(-445933143, ChatActionHandler.sixthSetContent, false);
        seventhLambda = new a1.e_2(1780641087, ActionButtonContent.seventhSetContent, false);
        eighthLambda = new a1.e_2(-915177151, ActionButtonContent.eighthSetContent, false);
        ninthLambda = new a1.e_2(-381503636, ActionButtonContent.ninthSetContent, false);
        tenthLambda = new a1.e_2(-1071335126, ActionButtonContent.tenthSetContent, false);
        eleventhLambda = new a1.e_2(-1123991291, ChatActionHandler.eleventhSetContent, false);
        twelfthLambda = new a1.e_2(-1468907036, ChatActionHandler.twelfthSetContent, false);
    }
}
