/*
 * Holds twenty-one fixed composable bodies for the screen's buttons and dialogs. Eighteen take a
 * RowScope and pass an escaped string, together with the miuix theme's button text style, to
 * ga2.c. The other three take no scope and pass an ImageVector and an escaped string to oo0.a. The
 * static initializer wraps each body holder in an eu under a numeric key and keeps it in a private
 * static field, and the instance getters return those fields through INSTANCE. Public static entry
 * points forward to the private bodies. Each body asks the Composer whether to run, then either
 * makes its one call or skips to the end of its group.
 */
package dev.dsh.miuixbrowser;

import top.yukonga.miuix.kmp.theme.TextStyles;
import unnamed.cb2;
import unnamed.eu;
import androidx.compose.runtime.Composer;
import unnamed.BrowserButtonLabels;
import unnamed.ga2;
import androidx.compose.foundation.layout.RowScope;
import unnamed.ks;
import unnamed.BrowserDialogButtonLabels;
import kotlin.jvm.functions.Function2;
import unnamed.ms;
import kotlin.jvm.functions.Function3;
import unnamed.oo0;
import unnamed.BrowserIconBodies;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.w02;
import unnamed.x31;
import unnamed.x51;
import kotlin.Unit;
import top.yukonga.miuix.kmp.theme.Colors;

/**
 * Holds one instance per composable body. Each is built once in the static block and handed out by
 * the getters, so every caller gets the same object. Function2 fields hold bodies that take only a
 * composer and a change mask. Function3 fields hold bodies that also take a RowScope. A field's type
 * has to match the parameters of the body it wraps.
 */
public final class ComposableSingletons$BrowserScreenKt {
   /**
    * The single shared instance. The getters are instance methods, so callers reach the stored
    * lambdas through INSTANCE rather than through the class.
    */
   public static final ComposableSingletons$BrowserScreenKt INSTANCE = new ComposableSingletons$BrowserScreenKt();
   /**
    * Each field name carries the int key that the static block passes as the first eu argument. A
    * leading underscore pair marks a negative key, so _lambda$_1527046479 holds the eu built with
    * -1527046479. Every field here follows that pattern.
    */
   private static Function2 lambda$144202292;
   private static Function3 _lambda$_1527046479;
   private static Function3 _lambda$_1906197734;
   private static Function3 lambda$627719481;
   private static Function3 _lambda$_1836518814;
   private static Function3 _lambda$_94677119;
   private static Function3 lambda$228475370;
   private static Function3 lambda$278022611;
   private static Function3 lambda$1998737240;
   private static Function3 _lambda$_1588365951;
   private static Function3 _lambda$_1279573208;
   private static Function3 _lambda$_1230025967;
   private static Function3 lambda$1785347210;
   private static Function3 lambda$854090291;
   private static Function3 _lambda$_1629137459;
   private static Function3 lambda$248789188;
   private static Function3 _lambda$_1985814319;
   private static Function3 _lambda$_158876920;
   private static Function3 _lambda$_1615289975;
   private static Function2 _lambda$_1164258716;
   private static Function2 _lambda$_2035658032;

   /**
    * The constructor is private and empty, so INSTANCE is the only instance, and the static block
    * alone sets the fields.
    */
   private ComposableSingletons$BrowserScreenKt() {
   }

   static {
      // The bodies come from three holder classes, each built from a byte tag. BrowserIconBodies
      // gets 15, 16 and 17 for the three Function2 fields, BrowserDialogButtonLabels gets 22
      // through 29, and BrowserButtonLabels gets 0 through 9. Within each holder class, every tag
      // used here is distinct.
      BrowserIconBodies deleteAllIconBody = new BrowserIconBodies((byte) 15);
      // Every eu here is built the same way: the key that matches its field's name, false, and one
      // holder. For example, the key 144202292 goes with lambda$144202292, and the holder has tag
      // 15.
      lambda$144202292 = new eu(144202292, false, deleteAllIconBody);
      BrowserDialogButtonLabels cancelUploadBody = new BrowserDialogButtonLabels((byte) 22);
      _lambda$_1527046479 = new eu(-1527046479, false, cancelUploadBody);
      BrowserDialogButtonLabels downloadBody = new BrowserDialogButtonLabels((byte) 23);
      _lambda$_1906197734 = new eu(-1906197734, false, downloadBody);
      BrowserDialogButtonLabels takePhotoBody = new BrowserDialogButtonLabels((byte) 24);
      lambda$627719481 = new eu(627719481, false, takePhotoBody);
      BrowserDialogButtonLabels recordVideoBody = new BrowserDialogButtonLabels((byte) 25);
      _lambda$_1836518814 = new eu(-1836518814, false, recordVideoBody);
      BrowserDialogButtonLabels pickFileBody = new BrowserDialogButtonLabels((byte) 26);
      _lambda$_94677119 = new eu(-94677119, false, pickFileBody);
      BrowserDialogButtonLabels rejectBody = new BrowserDialogButtonLabels((byte) 27);
      lambda$228475370 = new eu(228475370, false, rejectBody);
      BrowserDialogButtonLabels allowBody = new BrowserDialogButtonLabels((byte) 28);
      lambda$278022611 = new eu(278022611, false, allowBody);
      BrowserDialogButtonLabels cancelTransferBody = new BrowserDialogButtonLabels((byte) 29);
      lambda$1998737240 = new eu(1998737240, false, cancelTransferBody);
      // BrowserButtonLabels tags are assigned in the order 1, 0, then 2 through 9. So tag 1 goes
      // to the -1588365951 field, and tag 0 goes to the -1279573208 field.
      BrowserButtonLabels importBody = new BrowserButtonLabels((byte) 1);
      _lambda$_1588365951 = new eu(-1588365951, false, importBody);
      BrowserButtonLabels cancelSelectionBody = new BrowserButtonLabels((byte) 0);
      _lambda$_1279573208 = new eu(-1279573208, false, cancelSelectionBody);
      BrowserButtonLabels deleteAllConfirmBody = new BrowserButtonLabels((byte) 2);
      _lambda$_1230025967 = new eu(-1230025967, false, deleteAllConfirmBody);
      BrowserButtonLabels cancelEditBody = new BrowserButtonLabels((byte) 3);
      lambda$1785347210 = new eu(1785347210, false, cancelEditBody);
      BrowserButtonLabels saveBody = new BrowserButtonLabels((byte) 4);
      lambda$854090291 = new eu(854090291, false, saveBody);
      BrowserButtonLabels cancelDialogBody = new BrowserButtonLabels((byte) 5);
      _lambda$_1629137459 = new eu(-1629137459, false, cancelDialogBody);
      BrowserButtonLabels saveDraftBody = new BrowserButtonLabels((byte) 6);
      lambda$248789188 = new eu(248789188, false, saveDraftBody);
      BrowserButtonLabels previousBody = new BrowserButtonLabels((byte) 7);
      _lambda$_1985814319 = new eu(-1985814319, false, previousBody);
      BrowserButtonLabels nextBody = new BrowserButtonLabels((byte) 8);
      _lambda$_158876920 = new eu(-158876920, false, nextBody);
      BrowserButtonLabels closeBody = new BrowserButtonLabels((byte) 9);
      _lambda$_1615289975 = new eu(-1615289975, false, closeBody);
      // The last two assignments return to BrowserIconBodies and give the two remaining Function2
      // fields tags 16 and 17.
      BrowserIconBodies closeDialogBody = new BrowserIconBodies((byte) 16);
      _lambda$_1164258716 = new eu(-1164258716, false, closeDialogBody);
      BrowserIconBodies newTabBody = new BrowserIconBodies((byte) 17);
      _lambda$_2035658032 = new eu(-2035658032, false, newTabBody);
   }

   // Entry points invoked by the shared lambda classes above.
   public static Unit previousButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__1985814319$lambda$0(scope, composer, changed);
   }

   /**
    * The body behind this entry passes the same escaped string as the icon body behind
    * closeDialogButtonContent. Here it is text for ga2.c; there it is the second argument of
    * oo0.a.
    */
   public static Unit closeButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__1615289975$lambda$0(scope, composer, changed);
   }

   /**
    * Five text bodies pass identical ga2.c arguments, string included: the ones behind this entry,
    * cancelEditButtonContent, cancelDialogButtonContent, cancelUploadButtonContent and
    * cancelTransferButtonContent. Each has its own method and eu key, so a change to one label
    * does not reach the others.
    */
   public static Unit cancelSelectionButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__1279573208$lambda$0(scope, composer, changed);
   }

   /**
    * Takes no scope, matching the Function2 type of _lambda$_2035658032.
    */
   public static Unit newTabButtonContent(Composer composer, int changed) {
      // Forwards to the body built from BrowserIconBodies tag 17. That body reads its tint from
      // the theme Colors before calling oo0.a.
      return lambda__2035658032$lambda$0(composer, changed);
   }

   /**
    * saveButtonContent and saveDraftButtonContent reach two bodies whose ga2.c arguments are
    * identical, string included. Editing the label of one leaves the other as it is.
    */
   public static Unit saveButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda_854090291$lambda$0(scope, composer, changed);
   }

   public static Unit importButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__1588365951$lambda$0(scope, composer, changed);
   }

   public static Unit cancelDialogButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__1629137459$lambda$0(scope, composer, changed);
   }

   public static Unit recordVideoButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__1836518814$lambda$0(scope, composer, changed);
   }

   public static Unit rejectButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda_228475370$lambda$0(scope, composer, changed);
   }

   public static Unit saveDraftButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda_248789188$lambda$0(scope, composer, changed);
   }

   /**
    * Takes no scope, matching the Function2 type of lambda$144202292.
    */
   public static Unit deleteAllButtonContent(Composer composer, int changed) {
      // The body behind this entry uses the same escaped string as the body behind
      // deleteAllConfirmButtonContent. Here it is the second argument of oo0.a; there it is ga2.c
      // text.
      return lambda_144202292$lambda$0(composer, changed);
   }

   public static Unit cancelEditButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda_1785347210$lambda$0(scope, composer, changed);
   }

   // The composable body runs only when its inputs changed or a recomposition is forced; otherwise it is skipped.
   private static final Unit lambda_144202292$lambda$0(Composer composer, int changed) {
      // In a Function2 body, bits 0 and 1 of the mask form the test, and skipping is allowed only
      // when they equal binary 10. For example, changed 2 gives 2 & 3 = 2, so needsRun is false;
      // changed 3 gives 3 & 3 = 3, so needsRun is true; changed 0 gives 0, so needsRun is true.
      boolean needsRun = (changed & 3) != 2;
      // Bit 0 is handed to shouldExecute on its own, so the composer can force a run even when
      // needsRun is false. Changed 3 gives forceBit 1, and changed 2 gives forceBit 0.
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      // Both values go to shouldExecute, which makes the decision. On the false branch,
      // skipToGroupEnd moves the composer past the content this body emitted last time instead of
      // emitting it again.
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // Passes oo0.a the ImageVector from x31.u(), the escaped string, w02.h of x51.a and
         // 22.0F, the value ks.f derives from the Colors read through ms.a, the composer, and two
         // trailing ints. The Colors lookup sits inside the run branch, so a skipped body does not
         // read it.
         oo0.a(x31.u(), "\u5168\u90e8\u5220\u9664", w02.h(x51.a, 22.0F), ks.f((Colors) composerImpl.consume(ms.a)), composerImpl, 432, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }
      // The same Unit.INSTANCE is returned whether the body ran or was skipped, so callers cannot tell the
      // two cases apart from the result.
      return Unit.INSTANCE;
   }

   private static final Unit lambda_1785347210$lambda$0(RowScope scope, Composer composer, int changed) {
      // A Function3 body masks bits 0 and 4 (0x11 is 17), and skipping is allowed only when bit 4
      // is set and bit 0 is clear. For example, changed 16 gives 16 & 17 = 16, so needsRun is
      // false. Changed 17 gives 17, so needsRun is true and forceBit is 1. Changed 0 gives 0, so
      // needsRun is true.
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // The only arguments that vary are the string, the button entry of the TextStyles read
         // through cb2.a, the composer, and the three trailing ints. Every other argument is null,
         // 0, 0L or false. All eighteen Function3 bodies repeat this exact call shape and differ
         // only in the string.
         ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Matches the body above in every argument, the escaped string included. What tells the two
    * apart is only their separate eu keys, 1785347210 and 1998737240.
    */
   private static final Unit lambda_1998737240$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda_228475370$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // This string appears in no other body, so the text for this entry is set only here.
         ga2.c("\u62d2\u7edd", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda_248789188$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // Same ga2.c arguments as lambda_854090291$lambda$0 further down.
         ga2.c("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda_278022611$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u5141\u8bb8", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda_627719481$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u62cd\u7167", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda_854090291$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u4fdd\u5b58", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Uses the same two-bit test as the 144202292 body, because it is also a Function2 body without
    * a scope.
    */
   private static final Unit lambda__1164258716$lambda$0(Composer composer, int changed) {
      boolean needsRun = (changed & 3) != 2;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // Unlike the other two icon bodies, this one reads no Colors. It passes 0L as the fourth
         // argument, 14.0F instead of 22.0F to w02.h, and 8 instead of 0 as the final int. Its
         // escaped string matches the one in the -1615289975 text body.
         oo0.a(x31.s(), "\u5173\u95ed", w02.h(x51.a, 14.0F), 0L, composerImpl, 432, 8);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1230025967$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // Same escaped string as the 144202292 icon body, used here as ga2.c text.
         ga2.c("\u5168\u90e8\u5220\u9664", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
               ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1279573208$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1527046479$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1588365951$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // The import label's string appears only in this body.
         ga2.c("\u5bfc\u5165", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__158876920$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // This string and the -1985814319 body's string are each three code points long and
         // differ only in the first one.
         ga2.c("\u4e0b\u4e00\u4e2a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(),
               composerImpl, 6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1615289975$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // Same string as the -1164258716 icon body, used here as text rather than as an oo0.a
         // argument.
         ga2.c("\u5173\u95ed", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1629137459$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u53d6\u6d88", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1836518814$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u5f55\u50cf", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1906197734$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u4e0b\u8f7d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl,
               6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__1985814319$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         ga2.c("\u4e0a\u4e00\u4e2a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(cb2.a)).getButton(),
               composerImpl, 6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__2035658032$lambda$0(Composer composer, int changed) {
      boolean needsRun = (changed & 3) != 2;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // The ImageVector comes from x31.r(), while the other two icon bodies call x31.u() and
         // x31.s().
         ImageVector icon = x31.r();
         // Colors are read through ms.a and turned into a long by ks.h. The 144202292 body uses
         // ks.f on the same Colors instead, so the two icons get their values from different
         // functions.
         long tint = ks.h((Colors) composerImpl.consume(ms.a));
         // Apart from the icon source and the tint function, the call matches the 144202292 body:
         // 22.0F for w02.h, then 432 and 0.
         oo0.a(icon, "\u65b0\u5efa\u6807\u7b7e\u9875", w02.h(x51.a, 22.0F), tint, composerImpl, 432, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   private static final Unit lambda__94677119$lambda$0(RowScope scope, Composer composer, int changed) {
      boolean needsRun = (changed & 0x11) != 16;
      int forceBit = changed & 1;
      Composer composerImpl = composer;
      if (composerImpl.shouldExecute(needsRun, forceBit)) {
         // The string is split across two lines only because of its length. The arguments have the
         // same shape as every other Function3 body.
         ga2.c("\u4ece\u6587\u4ef6\u9009\u62e9", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
               ((TextStyles) composerImpl.consume(cb2.a)).getButton(), composerImpl, 6, 0, 131070);
      } else {
         composerImpl.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Takes no scope, matching the Function2 type of _lambda$_1164258716.
    */
   public static Unit closeDialogButtonContent(Composer composer, int changed) {
      // Forwards to the body built from BrowserIconBodies tag 16, the one that reads no Colors.
      return lambda__1164258716$lambda$0(composer, changed);
   }

   public static Unit downloadButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__1906197734$lambda$0(scope, composer, changed);
   }

   public static Unit deleteAllConfirmButtonContent(RowScope scope, Composer composer, int changed) {
      // Reaches the body built from BrowserButtonLabels tag 2. Its string is shared with the
      // 144202292 icon body.
      return lambda__1230025967$lambda$0(scope, composer, changed);
   }

   public static Unit allowButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda_278022611$lambda$0(scope, composer, changed);
   }

   public static Unit cancelUploadButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__1527046479$lambda$0(scope, composer, changed);
   }

   public static Unit takePhotoButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda_627719481$lambda$0(scope, composer, changed);
   }

   /**
    * Reaches the body behind field lambda$1998737240, built from BrowserDialogButtonLabels tag 29.
    * Its arguments equal those of the cancelEdit body.
    */
   public static Unit cancelTransferButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda_1998737240$lambda$0(scope, composer, changed);
   }

   /**
    * Reaches the body built from BrowserDialogButtonLabels tag 26. Its string is the longest one
    * passed to ga2.c in this class.
    */
   public static Unit pickFileButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__94677119$lambda$0(scope, composer, changed);
   }

   public static Unit nextButtonContent(RowScope scope, Composer composer, int changed) {
      return lambda__158876920$lambda$0(scope, composer, changed);
   }

   /**
    * Each getter returns the static field with the same numeric suffix. Its declared return type
    * follows the field: Function2 here and for the -2035658032 and 144202292 getters, Function3
    * for the other eighteen.
    */
   public final Function2 getLambda$_1164258716$app() {
      return _lambda$_1164258716;
   }

   public final Function3 getLambda$_1230025967$app() {
      return _lambda$_1230025967;
   }

   public final Function3 getLambda$_1279573208$app() {
      return _lambda$_1279573208;
   }

   public final Function3 getLambda$_1527046479$app() {
      return _lambda$_1527046479;
   }

   public final Function3 getLambda$_1588365951$app() {
      return _lambda$_1588365951;
   }

   public final Function3 getLambda$_158876920$app() {
      return _lambda$_158876920;
   }

   public final Function3 getLambda$_1615289975$app() {
      return _lambda$_1615289975;
   }

   public final Function3 getLambda$_1629137459$app() {
      return _lambda$_1629137459;
   }

   public final Function3 getLambda$_1836518814$app() {
      return _lambda$_1836518814;
   }

   public final Function3 getLambda$_1906197734$app() {
      return _lambda$_1906197734;
   }

   public final Function3 getLambda$_1985814319$app() {
      return _lambda$_1985814319;
   }

   /**
    * One of the three Function2 getters; the eu it returns was built from BrowserIconBodies tag
    * 17.
    */
   public final Function2 getLambda$_2035658032$app() {
      return _lambda$_2035658032;
   }

   public final Function3 getLambda$_94677119$app() {
      return _lambda$_94677119;
   }

   /**
    * The Function2 getter for the eu built with key 144202292 and BrowserIconBodies tag 15.
    */
   public final Function2 getLambda$144202292$app() {
      return lambda$144202292;
   }

   public final Function3 getLambda$1785347210$app() {
      return lambda$1785347210;
   }

   public final Function3 getLambda$1998737240$app() {
      return lambda$1998737240;
   }

   public final Function3 getLambda$228475370$app() {
      return lambda$228475370;
   }

   public final Function3 getLambda$248789188$app() {
      return lambda$248789188;
   }

   public final Function3 getLambda$278022611$app() {
      return lambda$278022611;
   }

   public final Function3 getLambda$627719481$app() {
      return lambda$627719481;
   }

   /**
    * Returns the eu built with key 854090291 and BrowserButtonLabels tag 4. No getter builds an
    * eu; each reads only what the static block stored.
    */
   public final Function3 getLambda$854090291$app() {
      return lambda$854090291;
   }
}
