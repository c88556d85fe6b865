/*
 * Thirty shared two-argument lambdas, one per public static constant, each emit a small piece of
 * chat UI when a caller invokes them with a composer and an int-valued change mask: an icon, a
 * text label, or a column holding both. An instance carries only the id given to its constructor,
 * and invoke switches on that id, so what a constant emits comes from its number and not from its
 * name. Every branch first tests the low two bits of the mask together with F() on the composer,
 * and then either emits its content or calls W(). Instances share no mutable state, and every call
 * returns Unit.INSTANCE.
 */
package app.ui3;

import app.dispatch2.CameraIcon;
import app.dispatch2.ShareIcon;
import app.ui.ComposeUtils;
import app.ui.theme.AppColors;
import app.unit.DimensionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.EmojiEmotionsKt;
import androidx.compose.material.icons.filled.PhotoLibraryKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.MicKt;

// Composable content lambdas selected by id; each one skips its body when the composer allows it.
public final class ChatActionHandler implements Function2 {
    /**
     * Each constant is built once in the static block and shared by every caller. Its only state
     * is the final id, so one instance serves every composition that uses it.
     */
    public static final ChatActionHandler OpenGallery;
    public static final ChatActionHandler OpenCamera;
    public static final ChatActionHandler WriteMessage;
    public static final ChatActionHandler ShowTimestamp;
    /**
     * Id 4 is one of two ids, with VideoCall, whose branch emits several calls inside one node
     * instead of a single icon or text call.
     */
    public static final ChatActionHandler CreateEmojiPack;
    public static final ChatActionHandler DeleteEmojiPrompt;
    public static final ChatActionHandler ChatPanelClearPrompt;
    public static final ChatActionHandler ShareMyImage;
    public static final ChatActionHandler NewEmojiPackPrompt;
    public static final ChatActionHandler NamePrompt;
    public static final ChatActionHandler ConfirmRefund;
    public static final ChatActionHandler RefundWarning;
    public static final ChatActionHandler ReceiptFailed;
    public static final ChatActionHandler RealNameRequiredTransfer;
    public static final ChatActionHandler ReturnButton;
    public static final ChatActionHandler RealNameRequired;
    public static final ChatActionHandler TransferNeedsRealName;
    public static final ChatActionHandler PaymentPasswordUnset;
    public static final ChatActionHandler TransferNeedsPassword;
    public static final ChatActionHandler EnterVerifyMessage;
    public static final ChatActionHandler VideoCall;
    /**
     * Id 21 emits no content in either branch of its guard; see case 21 in invoke.
     */
    public static final ChatActionHandler ContinueChecked;
    public static final ChatActionHandler DeleteVideo;
    public static final ChatActionHandler ConfirmDeleteVideo;
    public static final ChatActionHandler OpenTaskList;
    public static final ChatActionHandler SayAnything;
    public static final ChatActionHandler AddTask;
    public static final ChatActionHandler TaskContent;
    public static final ChatActionHandler TaskDateSetup;
    /**
     * Id 29 has no case label of its own, so the default branch handles it.
     */
    public static final ChatActionHandler ReportReason;
    /**
     * Only invoke reads this field. It is final and set once in the constructor, so a constant
     * cannot change what it renders after class initialization.
     */
    public final /* synthetic */ int $r8$classId;

    static {
        // The id, not the field name, decides what is drawn: OpenGallery gets 0 and so runs case 0
        // (Icons.Filled.Edit), OpenCamera gets 1 and runs case 1 (Icons.Filled.PhotoLibrary). Reordering these
        // assignments changes what every constant renders.
        OpenGallery = new ChatActionHandler(0);
        OpenCamera = new ChatActionHandler(1);
        WriteMessage = new ChatActionHandler(2);
        ShowTimestamp = new ChatActionHandler(3);
        CreateEmojiPack = new ChatActionHandler(4);
        DeleteEmojiPrompt = new ChatActionHandler(5);
        ChatPanelClearPrompt = new ChatActionHandler(6);
        ShareMyImage = new ChatActionHandler(7);
        NewEmojiPackPrompt = new ChatActionHandler(8);
        NamePrompt = new ChatActionHandler(9);
        ConfirmRefund = new ChatActionHandler(10);
        RefundWarning = new ChatActionHandler(11);
        ReceiptFailed = new ChatActionHandler(12);
        RealNameRequiredTransfer = new ChatActionHandler(13);
        ReturnButton = new ChatActionHandler(14);
        RealNameRequired = new ChatActionHandler(15);
        TransferNeedsRealName = new ChatActionHandler(16);
        PaymentPasswordUnset = new ChatActionHandler(17);
        TransferNeedsPassword = new ChatActionHandler(18);
        EnterVerifyMessage = new ChatActionHandler(19);
        VideoCall = new ChatActionHandler(20);
        ContinueChecked = new ChatActionHandler(21);
        DeleteVideo = new ChatActionHandler(22);
        ConfirmDeleteVideo = new ChatActionHandler(23);
        OpenTaskList = new ChatActionHandler(24);
        SayAnything = new ChatActionHandler(25);
        AddTask = new ChatActionHandler(26);
        TaskContent = new ChatActionHandler(27);
        TaskDateSetup = new ChatActionHandler(28);
        ReportReason = new ChatActionHandler(29);
    }

    /**
     * The id is not range-checked. A negative id, or one above 29, is stored as given and, like
     * 29, falls to the default branch, so new ChatActionHandler(40) renders the same label as
     * ReportReason.
     */
    public ChatActionHandler(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * The switch reads only the id, so every branch treats the two arguments alike. A null changed
     * throws NullPointerException when it is unboxed, before any content is emitted.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Every case casts composerArg to S0.o_2 and then S0.t_2, and changed to Number. Other argument types
        // throw ClassCastException. The result is always Unit.INSTANCE.
        switch (this.$r8$classId) {
            case 0:
                S0.o_2 composer = (S0.o_2) composerArg;
                // The guard needs the low two bits of changed to equal 2 before F() is even called,
                // and then both must hold to take the W() branch. For example, 6 & 3 = 2 asks F(),
                // while 3 & 3 = 3 or 1 & 3 = 1 always draws. Every case repeats this exact test.
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer).F())) {
                    // Edit icon with a null second and third argument and the color n1.t_2.f,
                    // followed by 3120, 4. Cases 14 and 24 repeat this argument pattern. Case 24
                    // differs only in its icon, and case 14 differs in its icon and a non-null
                    // second argument.
                    O0.I2_2.a(EditKt.getEdit(Icons.Filled.INSTANCE), null, null, n1.t_2.f, composer, 3120, 4);
                } else {
                    ((S0.t_2) composer).W();
                }
                return Unit.INSTANCE;
            case 1:
                S0.o_2 composer2 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer2).F())) {
                    // Same shape as case 0, but the color is HotelScreens.priceColor, a value
                    // taken from another class in this package rather than from AppColors or
                    // n1.t_2.f.
                    O0.I2_2.a(PhotoLibraryKt.getPhotoLibrary(Icons.Filled.INSTANCE), null, null, HotelScreens.priceColor, composer2, 3120, 4);
                } else {
                    ((S0.t_2) composer2).W();
                }
                return Unit.INSTANCE;
            case 2:
                S0.o_2 composer3 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer3).F())) {
                    // A text-only label whose color comes from AppColors.focusColor, which takes
                    // the composer as an argument. Every other style slot is passed as 0L, null, 0
                    // or false, and the trailing ints are 390, 0, 262138.
                    O0.N6.c("\u5199\u4e0b\u4f60\u60f3\u8bf4\u7684\u8bdd...", null, AppColors.focusColor(composer3), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 390, 0, 262138);
                } else {
                    ((S0.t_2) composer3).W();
                }
                return Unit.INSTANCE;
            case 3:
                S0.o_2 composer4 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer4).F())) {
                    // Unlike cases 0, 1 and 24, this icon call passes a modifier,
                    // o0.K0.o(g1.o_2.a, 16), and a divider color from AppColors, so its trailing
                    // ints change from 3120, 4 to 432, 0.
                    O0.I2_2.a(ShareIcon.getShareIcon(), null, o0.K0.o(g1.o_2.a, 16), AppColors.getDividerColor(composer4), composer4, 432, 0);
                } else {
                    ((S0.t_2) composer4).W();
                }
                return Unit.INSTANCE;
            case 4:
                S0.o_2 composer5 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer5).F())) {
                    // Column node holding the icon and the label
                    g1.o_2 modifierCompanion = g1.o_2.a;
                    // The column modifier is built by nesting: o0.K0.e with 1.0f, then o0.b_2.E
                    // with 16, then o0.K0.g with 49. Each call receives the previous result as its
                    // first argument, and the outermost result is the one g1.a_2.d materializes
                    // below.
                    g1.r_2 fullWidthModifier = o0.K0.e(modifierCompanion, 1.0f);
                    g1.r_2 modifierAlign = o0.K0.g(o0.b_2.E(fullWidthModifier, 16, 0.0f, 2), 49);
                    g1.i_2 alignment = g1.c_2.k;
                    // The measure policy is built from o0.m_2.a and the alignment g1.c_2.k, the
                    // same two inputs case 20 uses.
                    o0.G0_2 measurePolicy = o0.F0_2.a(o0.m_2.a, alignment, composer5, 48);
                    S0.t_2 composerImpl = (S0.t_2) composer5;
                    // The key hash is derived from composerImpl.T and the context is read from
                    // m(). Both are read before g0() runs and are then handed to S0.i_2.x and
                    // S0.i_2.K below.
                    int keyHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 compositionContext = composerImpl.m();
                    // Here the layered modifier from above is materialized, whereas case 20
                    // materializes the bare g1.o_2.a.
                    g1.r_2 materializedModifier = g1.a_2.d(composer5, modifierAlign);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeFactory = G1.g_2.b;
                    // The icon and the text calls sit between g0() here and s() at the end. Case
                    // 20 uses the same bracketing, and both calls run whenever this branch runs.
                    composerImpl.g0();
                    // Exactly one of these runs per call. When composerImpl.S is true, l()
                    // receives the factory G1.g_2.b; otherwise q0() is called and the factory is
                    // not used.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    // Five calls pass, in this order, the measure policy, the context, the key
                    // hash, G1.g_2.h and the materialized modifier, each paired with its own
                    // G1.g_2 field. Case 20 repeats them in the same order.
                    S0.i_2.K(G1.g_2.f, composer5, measurePolicy);
                    S0.i_2.K(G1.g_2.e, composer5, compositionContext);
                    S0.i_2.x(composer5, keyHash, G1.g_2.g);
                    S0.i_2.G(composer5, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer5, materializedModifier);
                    // Emoji icon at size 18 tinted with the divider color. The label below reads
                    // the same divider color, so the icon and the text always match.
                    O0.I2_2.a(EmojiEmotionsKt.getEmojiEmotions(Icons.Filled.INSTANCE), null, o0.K0.o(modifierCompanion, 18), AppColors.getDividerColor(composer5), composer5, 432, 0);
                    // applyStartPadding receives the companion modifier, 10 and 14, and its long
                    // result fills the text call's fourth argument. Cases 7 and 25 fill that slot
                    // with DimensionKt.sp(13).
                    long textSize = ComposeUtils.applyStartPadding(modifierCompanion, 10, composer5, 14);
                    V1.k fontWeight = V1.k.f;
                    // This label uses the same escaped string as case 8. Here it also gets the
                    // divider color, the long from above and V1.k.f, with trailing ints 1597446,
                    // 0, 262058, while case 8 passes only the string.
                    O0.N6.c("\u65b0\u5efa\u8868\u60c5\u5305", null, AppColors.getDividerColor(composer5), textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 1597446, 0, 262058);
                    S0.t_2 composerImpl2 = (S0.t_2) composer5;
                    // This s() pairs with the g0() above; no path through this branch runs one
                    // without the other.
                    composerImpl2.s();
                } else {
                    ((S0.t_2) composer5).W();
                }
                return Unit.INSTANCE;
            case 5:
                S0.o_2 composer6 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer6).F())) {
                    // A plain label that passes only the string and the composer, with trailing
                    // ints 6, 0, 262142. Cases 6, 8 to 13, 15 to 19, 22, 23, 27 and the default
                    // use exactly this argument pattern, so they differ only in their text.
                    O0.N6.c("\u5220\u9664\u8fd9\u5f20\u8868\u60c5\uff1f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer6).W();
                }
                return Unit.INSTANCE;
            case 6:
                S0.o_2 composer7 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer7).F())) {
                    // Nothing here links this case to case 5. Each id emits only its own string,
                    // so a caller that needs both must invoke both constants.
                    O0.N6.c("\u804a\u5929\u9762\u677f\u91cc\u4e5f\u4f1a\u4e00\u8d77\u53bb\u6389\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer7).W();
                }
                return Unit.INSTANCE;
            case 7:
                S0.o_2 composer8 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer8).F())) {
                    // Unlike the plain labels, this case passes o0.b_2.C(g1.o_2.a, 16) as the
                    // modifier, the border color, and DimensionKt.sp(13) as the fourth argument,
                    // so its trailing ints become 24630, 0, 262120.
                    O0.N6.c("\u5728\u804a\u5929\u9762\u677f\u300c\u6211\u7684\u300d\u91cc\u52a0\u7684\u56fe\uff0c\u4f1a\u663e\u793a\u5728\u8fd9\u91cc\u3002", o0.b_2.C(g1.o_2.a, 16), AppColors.getBorderColor(composer8), DimensionKt.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 24630, 0, 262120);
                } else {
                    ((S0.t_2) composer8).W();
                }
                return Unit.INSTANCE;
            case 8:
                S0.o_2 composer9 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer9).F())) {
                    // Same escaped string as the label inside case 4, but without that case's
                    // icon, color, size or weight.
                    O0.N6.c("\u65b0\u5efa\u8868\u60c5\u5305", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer9).W();
                }
                return Unit.INSTANCE;
            case 9:
                S0.o_2 composer10 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer10).F())) {
                    O0.N6.c("\u540d\u79f0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer10).W();
                }
                return Unit.INSTANCE;
            case 10:
                S0.o_2 composer11 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer11).F())) {
                    O0.N6.c("\u786e\u8ba4\u9000\u56de", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer11).W();
                }
                return Unit.INSTANCE;
            case 11:
                S0.o_2 composer12 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer12).F())) {
                    O0.N6.c("\u9000\u56de\u540e\u91d1\u989d\u5c06\u539f\u8def\u8fd4\u8fd8\u7ed9\u5bf9\u65b9\uff0c\u786e\u8ba4\u9000\u56de\u5417\uff1f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer12).W();
                }
                return Unit.INSTANCE;
            case 12:
                S0.o_2 composer13 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer13).F())) {
                    O0.N6.c("\u65e0\u6cd5\u6536\u6b3e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer13).W();
                }
                return Unit.INSTANCE;
            case 13:
                S0.o_2 composer14 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer14).F())) {
                    // Ids 13 and 16 each carry their own separate string, so editing one label
                    // leaves the other unchanged.
                    O0.N6.c("\u60a8\u5c1a\u672a\u5b8c\u6210\u5b9e\u540d\u8ba4\u8bc1\uff0c\u65e0\u6cd5\u63a5\u6536\u8f6c\u8d26\u3002\u8bf7\u5148\u5b8c\u6210\u5b9e\u540d\u8ba4\u8bc1\u540e\u518d\u8bd5\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer14).W();
                }
                return Unit.INSTANCE;
            case 14:
                S0.o_2 composer15 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer15).F())) {
                    // Like case 26, this case passes an escaped string as the second argument.
                    // Apart from that and the ArrowBack icon, it matches case 0 argument for
                    // argument.
                    O0.I2_2.a(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), "\u8fd4\u56de", null, n1.t_2.f, composer15, 3120, 4);
                } else {
                    ((S0.t_2) composer15).W();
                }
                return Unit.INSTANCE;
            case 15:
                S0.o_2 composer16 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer16).F())) {
                    O0.N6.c("\u9700\u8981\u5b9e\u540d\u8ba4\u8bc1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer16).W();
                }
                return Unit.INSTANCE;
            case 16:
                S0.o_2 composer17 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer17).F())) {
                    O0.N6.c("\u8f6c\u8d26\u529f\u80fd\u9700\u8981\u5148\u5b8c\u6210\u5b9e\u540d\u8ba4\u8bc1\uff0c\u8ba4\u8bc1\u5b8c\u6210\u540e\u5373\u53ef\u6b63\u5e38\u8f6c\u8d26\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer17).W();
                }
                return Unit.INSTANCE;
            case 17:
                S0.o_2 composer18 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer18).F())) {
                    O0.N6.c("\u5c1a\u672a\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer18).W();
                }
                return Unit.INSTANCE;
            case 18:
                S0.o_2 composer19 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer19).F())) {
                    O0.N6.c("\u8f6c\u8d26\u524d\u8bf7\u5148\u5728\u3010\u67da\u5b50\u94b1\u5305\u3011\u8bbe\u7f6e 6 \u4f4d\u652f\u4ed8\u5bc6\u7801\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer19).W();
                }
                return Unit.INSTANCE;
            case 19:
                S0.o_2 composer20 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer20).F())) {
                    O0.N6.c("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u6d88\u606f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer20).W();
                }
                return Unit.INSTANCE;
            case 20:
                S0.o_2 composer21 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer21).F())) {
                    // Column node holding the icon and the label
                    g1.i_2 alignment2 = g1.c_2.k;
                    // Unlike case 4, this column is built on the bare g1.o_2.a, with no width,
                    // padding or alignment calls applied.
                    g1.o_2 modifierCompanion2 = g1.o_2.a;
                    o0.G0_2 measurePolicy2 = o0.F0_2.a(o0.m_2.a, alignment2, composer21, 48);
                    S0.t_2 composerImpl3 = (S0.t_2) composer21;
                    int keyHash2 = Long.hashCode(composerImpl3.T);
                    S0.s0_2 compositionContext2 = composerImpl3.m();
                    g1.r_2 materializedModifier2 = g1.a_2.d(composer21, modifierCompanion2);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeFactory2 = G1.g_2.b;
                    composerImpl3.g0();
                    if (composerImpl3.S) {
                        composerImpl3.l(nodeFactory2);
                    } else {
                        composerImpl3.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composer21, measurePolicy2);
                    S0.i_2.K(G1.g_2.e, composer21, compositionContext2);
                    S0.i_2.x(composer21, keyHash2, G1.g_2.g);
                    S0.i_2.G(composer21, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer21, materializedModifier2);
                    // Icon and label share the theme accent. The icon size is 14, against 18 in
                    // case 4, and the trailing ints differ accordingly.
                    O0.I2_2.a(CameraIcon.get(), null, o0.K0.o(modifierCompanion2, 14), AppColors.INSTANCE.getAccentConstant(), composer21, 3504, 0);
                    // Compared with the label in case 4, this text uses V1.k.e instead of V1.k.f,
                    // passes 5 and 12 to applyStartPadding instead of 10 and 14, and takes the
                    // accent color instead of the divider color.
                    O0.N6.c("\u89c6\u9891\u901a\u8bdd", null, AppColors.INSTANCE.getAccentConstant(), ComposeUtils.applyStartPadding(modifierCompanion2, 5, composer21, 12), null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 1597830, 0, 262058);
                    S0.t_2 composerImpl4 = (S0.t_2) composer21;
                    composerImpl4.s();
                } else {
                    ((S0.t_2) composer21).W();
                }
                return Unit.INSTANCE;
            case 21:
                S0.o_2 composer22 = (S0.o_2) composerArg;
                // This is the inverse of the shared guard, with no else. W() runs only when the
                // low two bits of changed are 2 and F() returns true; in every other case the
                // branch emits nothing. With changed = 0, 0 & 3 = 0, so F() is never called and
                // the call returns Unit having done nothing.
                if ((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer22).F()) {
                    ((S0.t_2) composer22).W();
                }
                return Unit.INSTANCE;
            case 22:
                S0.o_2 composer23 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer23).F())) {
                    O0.N6.c("\u5220\u9664\u89c6\u9891", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer23).W();
                }
                return Unit.INSTANCE;
            case 23:
                S0.o_2 composer24 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer24).F())) {
                    O0.N6.c("\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u6761\u89c6\u9891\u5417\uff1f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer24).W();
                }
                return Unit.INSTANCE;
            case 24:
                S0.o_2 composer25 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer25).F())) {
                    // Identical to case 0 except for the Mic icon. Case 28 reuses the same icon
                    // with a size modifier and a fixed color.
                    O0.I2_2.a(MicKt.getMic(Icons.Filled.INSTANCE), null, null, n1.t_2.f, composer25, 3120, 4);
                } else {
                    ((S0.t_2) composer25).W();
                }
                return Unit.INSTANCE;
            case 25:
                S0.o_2 composer26 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer26).F())) {
                    // Same structure as case 2, with focusColor, plus DimensionKt.sp(13) as the
                    // fourth argument. The added size changes the trailing ints from 390, 0,
                    // 262138 to 24966, 0, 262122.
                    O0.N6.c("\u8bf4\u70b9\u4ec0\u4e48...", null, AppColors.focusColor(composer26), DimensionKt.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 24966, 0, 262122);
                } else {
                    ((S0.t_2) composer26).W();
                }
                return Unit.INSTANCE;
            case 26:
                S0.o_2 composer27 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer27).F())) {
                    // Add icon with an escaped second argument, no modifier and 0L in the color
                    // slot; this is the only icon case that passes 0L there. Its trailing ints are
                    // 48, 12.
                    O0.I2_2.a(AddKt.getAdd(Icons.Filled.INSTANCE), "\u6dfb\u52a0\u4efb\u52a1", null, 0L, composer27, 48, 12);
                } else {
                    ((S0.t_2) composer27).W();
                }
                return Unit.INSTANCE;
            case 27:
                S0.o_2 composer28 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer28).F())) {
                    O0.N6.c("\u4efb\u52a1\u5185\u5bb9", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer28).W();
                }
                return Unit.INSTANCE;
            case 28:
                S0.o_2 composer29 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer29).F())) {
                    // Mic icon at size 18 whose color comes from graphicslayer.C_2.d applied to a
                    // fixed long, not from AppColors. Its trailing ints, 3504, 0, match the icon
                    // call in case 20.
                    O0.I2_2.a(MicKt.getMic(Icons.Filled.INSTANCE), null, o0.K0.o(g1.o_2.a, 18), graphicslayer.C_2.d(4293870660L), composer29, 3504, 0);
                } else {
                    ((S0.t_2) composer29).W();
                }
                return Unit.INSTANCE;
            default:
                S0.o_2 composer30 = (S0.o_2) composerArg;
                if (!((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer30).F())) {
                    // Reached by ReportReason and by any id outside 0 to 28, because no other case
                    // label matches.
                    O0.N6.c("\u8bf7\u586b\u5199\u4e3e\u62a5\u539f\u56e0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer30, 6, 0, 262142);
                } else {
                    ((S0.t_2) composer30).W();
                }
                return Unit.INSTANCE;
        }
    }
}
