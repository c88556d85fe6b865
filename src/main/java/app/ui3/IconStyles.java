/*
 * Holds ten a1.e_2 values built once at class load. Each one pairs a fixed int with false and one
 * form section slot. Nine slots come from ProductFormSlots and the last one from
 * ProductFormSlots2.
 */
package app.ui3;

public abstract class IconStyles {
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

   static {
      ProductFormSlots contactSection = ProductFormSlots.contactSection;
      styleA = new a1.e_2(1287151517, contactSection, false);
      ProductFormSlots addressSection = ProductFormSlots.addressSection;
      styleB = new a1.e_2(1158420948, addressSection, false);
      ProductFormSlots priceQuerySection = ProductFormSlots.priceQuerySection;
      styleC = new a1.e_2(77719929, priceQuerySection, false);
      ProductFormSlots budgetSection = ProductFormSlots.budgetSection;
      styleD = new a1.e_2(-65073808, budgetSection, false);
      ProductFormSlots receivingAddress = ProductFormSlots.receivingAddress;
      styleE = new a1.e_2(1200996977, receivingAddress, false);
      ProductFormSlots remarkSection = ProductFormSlots.remarkSection;
      styleF = new a1.e_2(-1827899534, remarkSection, false);
      ProductFormSlots productNameSection = ProductFormSlots.productNameSection;
      styleG = new a1.e_2(2095009650, productNameSection, false);
      ProductFormSlots specificationSection = ProductFormSlots.specificationSection;
      styleH = new a1.e_2(-706917618, specificationSection, false);
      ProductFormSlots quantitySection = ProductFormSlots.quantitySection;
      styleI = new a1.e_2(-598764169, quantitySection, false);
      // styleJ is the only entry here that comes from ProductFormSlots2.
      ProductFormSlots2 receiverSlot = ProductFormSlots2.receiverSlot;
      styleJ = new a1.e_2(1350709980, receiverSlot, false);
   }
}
