/*
 * Holds seventeen a1.e_2 values, built once when the class is first used. Each one pairs a fixed
 * int with one slot singleton taken from ProductFormSlots, ProductFormSlots2 or SettingsShapeKey,
 * and always passes false as the third argument. Reading a singleton here starts initialization of
 * its class if that has not happened yet, so those classes are set up before the matching field is
 * assigned.
 */
package app.ui3;

public abstract class ColorStyles {
   public static final a1.e_2 styleA;
   public static final a1.e_2 styleB;
   public static final a1.e_2 styleC;
   public static final a1.e_2 styleD;
   public static final a1.e_2 styleE;
   public static final a1.e_2 styleF;
   public static final a1.e_2 styleG;
   public static final a1.e_2 styleH;
   public static final a1.e_2 styleI;
   public static final a1.e_2 styleJ;
   public static final a1.e_2 styleK;
   public static final a1.e_2 styleL;
   public static final a1.e_2 styleM;
   public static final a1.e_2 styleN;
   public static final a1.e_2 styleO;
   public static final a1.e_2 styleP;
   public static final a1.e_2 styleQ;

   static {
      ProductFormSlots2 groupSection = ProductFormSlots2.groupSection;
      styleA = new a1.e_2(-1090851674, groupSection, false);
      ProductFormSlots shopBanner = ProductFormSlots.shopBanner;
      styleB = new a1.e_2(1778841757, shopBanner, false);
      ProductFormSlots shopHeaderSection = ProductFormSlots.shopHeaderSection;
      styleC = new a1.e_2(714201666, shopHeaderSection, false);
      ProductFormSlots shopFooterSection = ProductFormSlots.shopFooterSection;
      styleD = new a1.e_2(-621172063, shopFooterSection, false);
      ProductFormSlots detailDescription = ProductFormSlots.detailDescription;
      styleE = new a1.e_2(-353452731, detailDescription, false);
      ProductFormSlots chatScreenshotLink = ProductFormSlots.chatScreenshotLink;
      styleF = new a1.e_2(-1688826460, chatScreenshotLink, false);
      ProductFormSlots2 auditSection = ProductFormSlots2.auditSection;
      styleG = new a1.e_2(737641299, auditSection, false);
      ProductFormSlots2 minusSlot = ProductFormSlots2.minusSlot;
      styleH = new a1.e_2(-1563608568, minusSlot, false);
      ProductFormSlots2 plusSlot = ProductFormSlots2.plusSlot;
      styleI = new a1.e_2(-1068247090, plusSlot, false);
      ProductFormSlots2 leaderSlot = ProductFormSlots2.leaderSlot;
      styleJ = new a1.e_2(1608737420, leaderSlot, false);
      // styleK through styleO take the five SettingsShapeKey shapes in order: top, middle, bottom,
      // single and pill.
      SettingsShapeKey topShape = SettingsShapeKey.topShape;
      styleK = new a1.e_2(1614414055, topShape, false);
      SettingsShapeKey middleShape = SettingsShapeKey.middleShape;
      styleL = new a1.e_2(-459498633, middleShape, false);
      SettingsShapeKey bottomShape = SettingsShapeKey.bottomShape;
      styleM = new a1.e_2(-815347356, bottomShape, false);
      SettingsShapeKey singleShape = SettingsShapeKey.singleShape;
      styleN = new a1.e_2(-1310905523, singleShape, false);
      SettingsShapeKey pillShape = SettingsShapeKey.pillShape;
      styleO = new a1.e_2(-865368212, pillShape, false);
      // styleP and styleQ come after the shape styles but draw again from the two form slot
      // classes.
      ProductFormSlots shopIntro = ProductFormSlots.shopIntro;
      styleP = new a1.e_2(-419830901, shopIntro, false);
      ProductFormSlots2 reviewSlot = ProductFormSlots2.reviewSlot;
      styleQ = new a1.e_2(57792647, reviewSlot, false);
   }
}
