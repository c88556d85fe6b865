/*
 * Holds 26 shared a1.e_2 values created once when the class initialises, each pairing an int with
 * one entry from SupportSlots or SupportListSlots and false. The class is abstract with only
 * static members, so callers read the fields directly, and each field takes the entry with its own
 * name.
 */
package app.ui3;

public abstract class ThemeComposables {
    public static final a1.e_2 serviceHintItem;
    public static final a1.e_2 gradientButtonA;
    public static final a1.e_2 featureItemA;
    public static final a1.e_2 featureItemB;
    public static final a1.e_2 featureItemC;
    public static final a1.e_2 textButtonE;
    public static final a1.e_2 itemTextB;
    public static final a1.e_2 gradientButtonB;
    public static final a1.e_2 itemHeaderSlot;
    public static final a1.e_2 textButtonB;
    public static final a1.e_2 itemText;
    public static final a1.e_2 textButtonC;
    /**
     * listItem, listHeader, listFooter, emptyState, loadingState and errorState come from
     * SupportListSlots; the other 20 fields come from SupportSlots.
     */
    public static final a1.e_2 listItem;
    public static final a1.e_2 outlinedCancelButtonC;
    public static final a1.e_2 primaryButtonB;
    public static final a1.e_2 outlinedButtonA;
    public static final a1.e_2 listHeader;
    public static final a1.e_2 primaryButtonC;
    public static final a1.e_2 iconTextItem;
    public static final a1.e_2 textButtonD;
    public static final a1.e_2 listFooter;
    public static final a1.e_2 emptyState;
    public static final a1.e_2 primaryButtonD;
    public static final a1.e_2 titleSubtitleItem;
    public static final a1.e_2 loadingState;
    public static final a1.e_2 errorState;

    static {
        // This first read makes SupportSlots initialise before this block goes on, so its own
        // initialisation must not read these fields, which would still be null then.
        SupportSlots slots = SupportSlots.serviceHintItem;
        // The ints are all different from each other in this file; assignments don't follow the
        // declaration order, which has no effect because each field is assigned once.
        serviceHintItem = new a1.e_2(-48885862, slots, false);
        SupportSlots slots2 = SupportSlots.gradientButtonA;
        gradientButtonA = new a1.e_2(2031642766, slots2, false);
        SupportSlots slots3 = SupportSlots.featureItemA;
        featureItemA = new a1.e_2(-322896267, slots3, false);
        SupportSlots slots4 = SupportSlots.featureItemB;
        featureItemB = new a1.e_2(-743411106, slots4, false);
        SupportSlots slots5 = SupportSlots.featureItemC;
        featureItemC = new a1.e_2(427797565, slots5, false);
        SupportSlots slots6 = SupportSlots.textButtonE;
        textButtonE = new a1.e_2(891276811, slots6, false);
        SupportSlots slots7 = SupportSlots.itemTextB;
        itemTextB = new a1.e_2(-939906118, slots7, false);
        SupportSlots slots8 = SupportSlots.gradientButtonB;
        gradientButtonB = new a1.e_2(1336852673, slots8, false);
        SupportSlots slots9 = SupportSlots.itemHeaderSlot;
        itemHeaderSlot = new a1.e_2(1223396091, slots9, false);
        SupportSlots slots10 = SupportSlots.textButtonB;
        textButtonB = new a1.e_2(-367548720, slots10, false);
        SupportSlots slots11 = SupportSlots.itemText;
        itemText = new a1.e_2(-1703867522, slots11, false);
        SupportSlots slots12 = SupportSlots.textButtonC;
        textButtonC = new a1.e_2(1289305145, slots12, false);
        // First read of SupportListSlots, which initialises it here; from this point the block
        // reads from both sources.
        SupportListSlots slots13 = SupportListSlots.listItem;
        listItem = new a1.e_2(1067601979, slots13, false);
        SupportSlots slots14 = SupportSlots.outlinedCancelButtonC;
        outlinedCancelButtonC = new a1.e_2(231116478, slots14, false);
        SupportSlots slots15 = SupportSlots.primaryButtonB;
        primaryButtonB = new a1.e_2(-5972864, slots15, false);
        SupportSlots slots16 = SupportSlots.outlinedButtonA;
        outlinedButtonA = new a1.e_2(-1455201026, slots16, false);
        SupportListSlots slots17 = SupportListSlots.listHeader;
        listHeader = new a1.e_2(739625724, slots17, false);
        SupportSlots slots18 = SupportSlots.primaryButtonC;
        primaryButtonC = new a1.e_2(-900730075, slots18, false);
        SupportSlots slots19 = SupportSlots.iconTextItem;
        iconTextItem = new a1.e_2(1210548262, slots19, false);
        SupportSlots slots20 = SupportSlots.textButtonD;
        textButtonD = new a1.e_2(102717163, slots20, false);
        SupportListSlots slots21 = SupportListSlots.listFooter;
        listFooter = new a1.e_2(1819490859, slots21, false);
        SupportListSlots slots22 = SupportListSlots.emptyState;
        emptyState = new a1.e_2(440891804, slots22, false);
        SupportSlots slots23 = SupportSlots.primaryButtonD;
        primaryButtonD = new a1.e_2(-1798620411, slots23, false);
        SupportSlots slots24 = SupportSlots.titleSubtitleItem;
        titleSubtitleItem = new a1.e_2(1903680186, slots24, false);
        SupportListSlots slots25 = SupportListSlots.loadingState;
        loadingState = new a1.e_2(-257591535, slots25, false);
        SupportListSlots slots26 = SupportListSlots.errorState;
        // Assigned last, so any code run while this block is still running would see errorState as
        // null.
        errorState = new a1.e_2(-180308788, slots26, false);
    }
}
