/*
 * Holds twenty-five shared ComposableLambda instances, each built once during static
 * initialisation from a fixed int, false and a lambda taken from ActionButtonContent,
 * ProductFormSlots or ChatActionHandler. Every read of a field returns the same instance, so each
 * int stays bound to its lambda for the lifetime of the class. Field names carry only an index;
 * the lambda argument is what tells the entries apart.
 */
package app.ui3;

import composable.ComposableLambda;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly.
 */
public abstract class ComposeKeys {
    /**
     * Each entry's int travels with its lambda; when entries are moved or renamed, the pair must
     * stay together.
     */
    public static final ComposableLambda key0 = new ComposableLambda(-17829919, false, ActionButtonContent.emptyRow);
    /**
     * key1, key2, key3 and key14 take the receiver sections from ProductFormSlots.
     */
    public static final ComposableLambda key1 = new ComposableLambda(1476950794, false, ProductFormSlots.receiverRegionSection);
    public static final ComposableLambda key2 = new ComposableLambda(1114241142, false, ProductFormSlots.receiverDetailSection);
    public static final ComposableLambda key3 = new ComposableLambda(667450655, false, ProductFormSlots.receiverPhoneSection);
    /**
     * key4 and key7 are the only entries whose lambdas come from ChatActionHandler.
     */
    public static final ComposableLambda key4 = new ComposableLambda(1645798782, false, ChatActionHandler.OpenGallery);
    public static final ComposableLambda key5 = new ComposableLambda(1497468382, false, ActionButtonContent.promoBanner);
    public static final ComposableLambda key6 = new ComposableLambda(-135058665, false, ActionButtonContent.favorites);
    public static final ComposableLambda key7 = new ComposableLambda(811073008, false, ChatActionHandler.OpenCamera);
    public static final ComposableLambda key8 = new ComposableLambda(-1477313718, false, ActionButtonContent.purchaseTabs);
    public static final ComposableLambda key9 = new ComposableLambda(983111502, false, ActionButtonContent.spacerItem80);
    /**
     * key10 and key11 take the minus and plus sections from ProductFormSlots.
     */
    public static final ComposableLambda key10 = new ComposableLambda(-106437506, false, ProductFormSlots.minusSection);
    public static final ComposableLambda key11 = new ComposableLambda(1070567541, false, ProductFormSlots.plusSection);
    public static final ComposableLambda key12 = new ComposableLambda(-778625479, false, ActionButtonContent.deleteSmall);
    public static final ComposableLambda key13 = new ComposableLambda(398094292, false, ActionButtonContent.spacerItem60);
    public static final ComposableLambda key14 = new ComposableLambda(489675621, false, ProductFormSlots.receiverSection);
    public static final ComposableLambda key15 = new ComposableLambda(2017332420, false, ActionButtonContent.search);
    public static final ComposableLambda key16 = new ComposableLambda(-325921366, false, ActionButtonContent.pendingReview);
    public static final ComposableLambda key17 = new ComposableLambda(1826609569, false, ActionButtonContent.refund);
    public static final ComposableLambda key18 = new ComposableLambda(-104599326, false, ActionButtonContent.cancelOutlined);
    public static final ComposableLambda key19 = new ComposableLambda(1564454820, false, ActionButtonContent.payNow);
    public static final ComposableLambda key20 = new ComposableLambda(2134080729, false, ActionButtonContent.applyRefund);
    public static final ComposableLambda key21 = new ComposableLambda(-1582120422, false, ActionButtonContent.applyAfterSale);
    public static final ComposableLambda key22 = new ComposableLambda(356112476, false, ActionButtonContent.confirmReceipt);
    public static final ComposableLambda key23 = new ComposableLambda(-1973915508, false, ActionButtonContent.contactSupport);
    public static final ComposableLambda key24 = new ComposableLambda(367774995, false, ActionButtonContent.faqTitle);
}
