/*
 * Supplies two text contents, chosen by classId: TITLE (0) and MESSAGE (any other value). Each
 * passes a fixed string and the composer to N6.c. Both arms share a guard: when the low two bits
 * of changedFlags equal 2 and the composer's F returns true, W is called and no text is emitted.
 * Every call returns B5.C_2.a.
 */
package app.navigation;

import O0.N6;

public final class NotificationPermissionContent implements O5.d_2 {
   public static final NotificationPermissionContent TITLE = new NotificationPermissionContent(0);
   public static final NotificationPermissionContent MESSAGE = new NotificationPermissionContent(1);
   public final int classId;

   public NotificationPermissionContent(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedFlags) {
      switch (this.classId) {
         case 0: {
            // Unchecked casts: a composer that is not S0.o_2, or flags that are not a Number,
            // throw ClassCastException here.
            S0.o_2 composer = (S0.o_2)composerArg;
            S0.t_2 composerImpl;
            // Example: flags 6 has low bits 10 (binary), so F is consulted. Flags 7 has low bits
            // 11, so N6.c runs without consulting F. The cast to S0.t_2 happens only once the
            // first test passes.
            if ((((Number)changedFlags).intValue() & 3) == 2 && (composerImpl = (S0.t_2)composer).F()) {
               composerImpl.W();
            } else {
               // Compared with the message arm, this call passes V1.k.g in the sixth slot and
               // passes 1572870 and 262078 where the message passes 6 and 262142.
               N6.c(
                  "开启通知权限",
                  null,
                  0L,
                  0L,
                  null,
                  V1.k.g,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  1572870,
                  0,
                  262078
               );
            }
            return B5.C_2.a;
         }
         // Serves MESSAGE and any classId other than 0.
         default: {
            S0.o_2 composer = (S0.o_2)composerArg;
            S0.t_2 composerImpl;
            if ((((Number)changedFlags).intValue() & 3) == 2 && (composerImpl = (S0.t_2)composer).F()) {
               composerImpl.W();
            } else {
               N6.c(
                  "为了及时收到新消息和来电提醒，请允许示例应用发送通知。请在系统设置中打开「允许通知」。",
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  6,
                  0,
                  262142
               );
            }
            return B5.C_2.a;
         }
      }
   }
}
