package app.ui3;

import composable.ComposableLambda;

/**
 * Each lambda is created once at class load under a fixed, unique integer key. Field numbers do
 * not follow the order of the sections, so match fields by the content they wrap, not by index.
 */
public abstract class ComposeKeys {
    public static final ComposableLambda key0 = new ComposableLambda(-17829919, ActionButtonContent.emptyContent, false);
    public static final ComposableLambda key1 = new ComposableLambda(1476950794, ProductFormSlots.receiverRegionSection, false);
    public static final ComposableLambda key2 = new ComposableLambda(1114241142, ProductFormSlots.receiverDetailSection, false);
    public static final ComposableLambda key3 = new ComposableLambda(667450655, ProductFormSlots.receiverPhoneSection, false);
    /**
     * key4 and key7 wrap ChatActionHandler entries. The other fields wrap ActionButtonContent or
     * ProductFormSlots content.
     */
    public static final ComposableLambda key4 = new ComposableLambda(1645798782, ChatActionHandler.OpenGallery, false);
    public static final ComposableLambda key5 = new ComposableLambda(1497468382, ActionButtonContent.bundleSection, false);
    public static final ComposableLambda key6 = new ComposableLambda(-135058665, ActionButtonContent.favoritesButton, false);
    public static final ComposableLambda key7 = new ComposableLambda(811073008, ChatActionHandler.OpenCamera, false);
    public static final ComposableLambda key8 = new ComposableLambda(-1477313718, ActionButtonContent.purchaseOptionsSection, false);
    public static final ComposableLambda key9 = new ComposableLambda(983111502, ActionButtonContent.spacer80Item, false);
    /**
     * key10 and key11 wrap the minus and plus sections. They are separate lambdas with separate
     * keys, so each keeps its own identity.
     */
    public static final ComposableLambda key10 = new ComposableLambda(-106437506, ProductFormSlots.minusSection, false);
    public static final ComposableLambda key11 = new ComposableLambda(1070567541, ProductFormSlots.plusSection, false);
    public static final ComposableLambda key12 = new ComposableLambda(-778625479, ActionButtonContent.deleteButton, false);
    public static final ComposableLambda key13 = new ComposableLambda(398094292, ActionButtonContent.spacer60Item, false);
    public static final ComposableLambda key14 = new ComposableLambda(489675621, ProductFormSlots.receiverSection, false);
    public static final ComposableLambda key15 = new ComposableLambda(2017332420, ActionButtonContent.searchButton, false);
    public static final ComposableLambda key16 = new ComposableLambda(-325921366, ActionButtonContent.pendingReviewButton, false);
    public static final ComposableLambda key17 = new ComposableLambda(1826609569, ActionButtonContent.refundButton, false);
    public static final ComposableLambda key18 = new ComposableLambda(-104599326, ActionButtonContent.cancelOutlinedButton, false);
    public static final ComposableLambda key19 = new ComposableLambda(1564454820, ActionButtonContent.payNowButton, false);
    public static final ComposableLambda key20 = new ComposableLambda(2134080729, ActionButtonContent.applyRefundButton, false);
    public static final ComposableLambda key21 = new ComposableLambda(-1582120422, ActionButtonContent.applyAfterSaleButton, false);
    public static final ComposableLambda key22 = new ComposableLambda(356112476, ActionButtonContent.confirmReceiptButton, false);
    public static final ComposableLambda key23 = new ComposableLambda(-1973915508, ActionButtonContent.contactSupportSection, false);
    public static final ComposableLambda key24 = new ComposableLambda(367774995, ActionButtonContent.faqSection, false);
}
