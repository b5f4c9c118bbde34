/*
 * Provides glass-styled Compose building blocks: a dialog wrapper, dialog text buttons, a back
 * button, icon bar actions, a page top bar and a glass surface modifier. Each composable opens a
 * restart group and compares its arguments with the composer into a dirty bit set. It runs its
 * body only when something changed or the force bit is set, and hands a capture of all its
 * arguments to the scope so the call can be re-run. Button calls chain: GlassBarAction builds icon
 * content for HapticGlassIconButton, which, like GlassBackButton, remembers a click wrapper that
 * performs haptic feedback before the caller's action and passes it to GlassTopBar.GlassButton.
 * PageGlassTopBar composes a box holding an optional progressive blur band and a
 * GlassTopBar.ScrollingTopBar, switching the blur, backdrop and bar brush on isSearching. Its
 * navigation slot uses GlassBackButton when no trailing content is given; the public update and
 * $lambda$ methods only forward to the private restart helpers and bodies.
 */
package dev.dsh.miuixbrowser;

import unnamed.AppDialogCapture;
import unnamed.BackButtonCapture;
import unnamed.BadgeText;
import unnamed.BarActionCapture;
import unnamed.BorderDefaults;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.BoxPolicies;
import unnamed.BoxUtil;
import androidx.compose.ui.graphics.Brush;
import unnamed.BrushFactory;
import kotlin.jvm.functions.Function0;
import unnamed.CardUtils;
import unnamed.ChangedFlags;
import unnamed.ClickCapture;
import unnamed.ColorDefault;
import unnamed.ColorRole;
import unnamed.ColorScheme;
import unnamed.ColorSchemeLocal;
import unnamed.HapticFeedbacks;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdaFactory;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposeNodeFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CompositionLocals;
import androidx.compose.foundation.layout.RowScope;

import unnamed.CornerRadius;
import unnamed.CoroutineUtils;
import androidx.compose.ui.unit.Density;
import unnamed.DialogTextButtonCapture;
import unnamed.DpUtil;
import unnamed.EmptySlot;
import unnamed.ErrorReporter;
import com.kyant.backdrop.Backdrop;
import unnamed.GlassBarActionState;
import unnamed.GlassBrush;
import unnamed.GlassBrushDefaults;
import unnamed.GlassColorDefaults;
import unnamed.GlassColors;

import unnamed.GlassTopBar;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.runtime.CompositionLocal;
import unnamed.HapticIconCapture;
import unnamed.LocalContentColor;

import unnamed.LocalProvider;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import unnamed.PageGlassTopBarCapture;
import unnamed.PageTopBarBackCapture;
import unnamed.ProgressiveBlurCapture;
import androidx.compose.ui.graphics.vector.ImageVector;
import top.yukonga.miuix.kmp.theme.Colors;
import kotlin.jvm.functions.Function3;
import unnamed.ShapeDefaults;
import unnamed.SizeModifiers;
import unnamed.SizeUtil;

import unnamed.SpacerUtil;
import unnamed.SurfaceUtil;
import unnamed.TextLambdaCapture;
import unnamed.TextStyler;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;
import kotlin.Unit;

/**
 * Holds only static members and no fields, so calls share nothing except what passes through the
 * Composer given to each.
 */
public final class GlassKitKt {

   /**
    * Each argument owns three bits of dirty, starting at bit 1 in parameter order, and bit 0 is
    * the force flag. In $default, bit k set means argument k was omitted, so 16 selects the title
    * default and 32 the message default.
    */
   public static final void AppDialog(boolean visible, Function0<Unit> onDismiss, Backdrop backdrop, boolean confirmEnabled, String title, String message, Function2 content, Composer $composer, int $changed, int $default) {
      Composer it = $composer;
      it.startRestartGroup(1667559732);
      int dirty;
      // When the caller sent no bits for visible, the composer compares it with the last stored
      // value and records 4 for changed or 2 for same; otherwise the caller's bits are reused as
      // they are.
      if(($changed & 6) == 0) {
         dirty = (it.changed(visible) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if(($changed & 48) == 0) {
         dirty |= it.changedInstance(onDismiss) ? 32 : 16;
      }

      if(($changed & 384) == 0) {
         dirty |= it.changed(backdrop) ? 256 : 128;
      }

      if(($changed & 3072) == 0) {
         dirty |= it.changed(confirmEnabled) ? 2048 : 1024;
      }

      // An omitted title is not compared; its slot gets a fixed value, because the value actually
      // used is the null default assigned inside the body.
      int titleDefault = $default & 16;
      if(titleDefault != 0) {
         dirty |= 24576;
      } else if((24576 & $changed) == 0) {
         dirty |= it.changed(title) ? 16384 : 8192;
      }

      int messageDefault = $default & 32;
      if(messageDefault != 0) {
         dirty |= 196608;
      } else if((196608 & $changed) == 0) {
         dirty |= it.changed(message) ? 131072 : 65536;
      }

      if((1572864 & $changed) == 0) {
         dirty |= it.changedInstance(content) ? 1048576 : 524288;
      }

      // The body runs unless every argument slot reports unchanged and bit 0 is clear;
      // skipToGroupEnd then keeps the previous output without re-running any child.
      if(it.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
         if(titleDefault != 0) {
            title = null;
         }

         if(messageDefault != 0) {
            message = null;
         }

         // The high slots, from message upward, are shifted down so they can be packed into the
         // later flag words of the dialog call.
         int shifted = dirty >> 15;
         // The backdrop is only handed to the dialog while confirming is enabled.
         CoroutineUtils.dialog(onDismiss, visible, confirmEnabled ? backdrop : null, null, false, false, false, title, 0L, message, 0L, 0.0F, 0L, 0L, null, null, 0L, 0L, content, it, dirty >> 3 & 14 | dirty << 3 & 112 | dirty << 12 & 234881024, shifted & 14, shifted & 112, 2095864);
      } else {
         it.skipToGroupEnd();
      }

      // endRestartGroup returns null when this group needs no restart scope, and then no capture
      // is built.
      ScopeUpdateScope scope= it.endRestartGroup();
      if(scope != null) {
         // Copies every argument and both flag words into the object given to updateScope, which
         // Compose runs when only this scope must recompose; its field named searchState receives
         // the backdrop.
         AppDialogCapture ct = new AppDialogCapture();
         ct.visible = visible;
         ct.onDismiss = onDismiss;
         ct.searchState = backdrop;
         ct.enabled = confirmEnabled;
         ct.title = title;
         ct.message = message;
         ct.content = content;
         ct.changed = $changed;
         ct.defaults = $default;
         scope.updateScope(ct);
      }

   }

   /**
    * Re-enters AppDialog with the stored arguments, ORing the force bit (1) into the saved flags
    * before passing them through ChangedFlags.update; the skip test reads that bit as dirty & 1.
    */
   private static final Unit appDialogRestart(boolean visible, Function0<Unit> onDismiss, Backdrop backdrop, boolean confirmEnabled, String title, String message, Function2 content, int $changed, int $changed1, Composer $composer, int $default) {
      AppDialog(visible, onDismiss, backdrop, confirmEnabled, title, message, content, $composer, ChangedFlags.update($changed | 1), $changed1);
      return Unit.INSTANCE;
   }

   /**
    * Renders SpacerUtil.textButton with a ColorRole chosen from primary and destructive; an
    * omitted modifier becomes ModifierCompanion.INSTANCE, and omitted primary or destructive
    * become false ($default bits 4, 8 and 16).
    */
   public static final void DialogTextButton(String text, Function0<Unit> onClick, Modifier modifier, boolean primary, boolean destructive, Composer $composer, int changed, int $default) {
      Composer it = $composer;
      it.startRestartGroup(199673375);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (it.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 48) == 0) {
         dirty |= it.changedInstance(onClick) ? 32 : 16;
      }

      int i2 = $default & 4;
      if(i2 != 0) {
         dirty |= 384;
      } else if((changed & 384) == 0) {
         dirty |= it.changed(modifier) ? 256 : 128;
      }

      int i3 = $default & 8;
      if(i3 != 0) {
         dirty |= 3072;
      } else if((changed & 3072) == 0) {
         dirty |= it.changed(primary) ? 2048 : 1024;
      }

      int i8 = $default & 16;
      if(i8 != 0) {
         dirty |= 24576;
      } else if((changed & 24576) == 0) {
         dirty |= it.changed(destructive) ? 16384 : 8192;
      }

      // With five arguments the skip test covers five slots plus bit 0; a change in any one of
      // them re-runs the body.
      if(it.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
         if(i2 != 0) {
            modifier = ModifierCompanion.INSTANCE;
         }

         if(i3 != 0) {
            primary = false;
         }

         if(i8 != 0) {
            destructive = false;
         }

         // destructive takes precedence over primary: with both true the role is Destructive, with
         // only primary it is Primary, and with neither it is Normal.
         ColorRole role;
         if(destructive) {
            role = ColorRole.Destructive;
         } else if(primary) {
            role = ColorRole.Primary;
         } else {
            role = ColorRole.Normal;
         }

         // The label capture holds only the text; rememberLambda wraps it as the button's content
         // slot under the current composer.
         TextLambdaCapture label = new TextLambdaCapture((byte)1);
         label.text = text;
         // Shifting dirty right by 3 drops text's slot, so onClick and modifier land in
         // textButton's first two slots, and & 126 keeps just those two.
         SpacerUtil.textButton(onClick, modifier, false, role, 0.0F, 0.0F, null, 0L, null, ComposableLambdaFactory.rememberLambda(-1244531910, label, it), it, dirty >> 3 & 126, 2036);
      } else {
         it.skipToGroupEnd();
      }

      ScopeUpdateScope scope= it.endRestartGroup();
      if(scope != null) {
         DialogTextButtonCapture ct = new DialogTextButtonCapture((byte)2);
         ct.text = text;
         ct.onClick = onClick;
         ct.modifier = modifier;
         ct.primary = primary;
         ct.destructive = destructive;
         ct.changed = changed;
         ct.defaults = $default;
         scope.updateScope(ct);
      }

   }

   /**
    * Draws the text using the style from LocalContentColor.style; it is skipped when its flags
    * report nothing changed.
    */
   private static final Unit dialogTextButtonLabelContent(String text, RowScope $this$SpacerButton, Composer $composer, int $changed) {
      Composer it = $composer;
      if(it.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         TextStyler.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, LocalContentColor.style(it), it, 0, 0, 131070);
      } else {
         it.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit dialogTextButtonRestart(String text, Function0<Unit> onClick, Modifier modifier, boolean primary, boolean destructive, int $changed, int $changed1, Composer $composer, int $default) {
      DialogTextButton(text, onClick, modifier, primary, destructive, $composer, ChangedFlags.update($changed | 1), $changed1);
      return Unit.INSTANCE;
   }

   /**
    * Shows a GlassButton with fixed content from ComposableSingletons and a click that gives
    * haptic feedback before calling onBack.
    */
   public static final void GlassBackButton(Function0<Unit> onBack, Composer $composer, int $changed) {
      Composer it = $composer;
      it.startRestartGroup(-185366893);
      int dirty;
      if(($changed & 6) == 0) {
         dirty = $changed | (it.changedInstance(onBack) ? 4 : 2);
      } else {
         dirty = $changed;
      }

      if(it.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         HapticFeedback haptic = (HapticFeedback)it.consume(CompositionLocals.HAPTIC);
         // The click wrapper is rebuilt when the haptic instance differs or onBack's slot reads 4
         // (changed). A stable onBack therefore keeps the same wrapper across recompositions, and
         // GlassButton sees an identical click lambda.
         boolean invalid = it.changedInstance(haptic) | (dirty & 14) == 4;
         Object onClick = it.rememberedValue();
         // EmptySlot.EMPTY marks a slot that was never written, as on first composition, so the
         // wrapper is built at least once.
         if(invalid || onClick == EmptySlot.EMPTY) {
            ClickCapture capture = new ClickCapture((byte)6);
            onClick = capture;
            capture.haptic = haptic;
            capture.onClick = onBack;
            it.updateRememberedValue(onClick);
         }

         GlassTopBar.GlassButton((Function0<Unit>)onClick, null, 0.0F, null, 0.0F, null, 0L, null, null, ComposableSingletons$GlassKitKt.INSTANCE.getLambda$525795374$app(), it, 0, 6, 1022);
      } else {
         it.skipToGroupEnd();
      }

      ScopeUpdateScope scope= it.endRestartGroup();
      if(scope != null) {
         BackButtonCapture ct = new BackButtonCapture((byte)4);
         ct.onBack = onBack;
         ct.changed = $changed;
         scope.updateScope(ct);
      }

   }

   /**
    * Feedback is performed first and onBack second, so the feedback has already fired even if
    * onBack navigates away or throws.
    */
   private static final Unit glassBackButtonOnClick(HapticFeedback $haptic, Function0<Unit> $onBack) {
      HapticFeedbacks.perform($haptic, 9);
      $onBack.invoke();
      return Unit.INSTANCE;
   }

   private static final Unit glassBackButtonRestart(Function0<Unit> onBack, int $changed, Composer $composer, int $default) {
      GlassBackButton(onBack, $composer, ChangedFlags.update($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Wraps an icon and its label into the content of a HapticGlassIconButton; only modifier has a
    * default, $default bit 4.
    */
   public static final void GlassBarAction(ImageVector icon, String label, Modifier modifier, Function0<Unit> onClick, Composer $composer, int changed, int $default) {
      Composer it = $composer;
      it.startRestartGroup(104810087);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (it.changed(icon) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 48) == 0) {
         dirty |= it.changed(label) ? 32 : 16;
      }

      int i3 = $default & 4;
      if(i3 != 0) {
         dirty |= 384;
      } else if((changed & 384) == 0) {
         dirty |= it.changed(modifier) ? 256 : 128;
      }

      if((changed & 3072) == 0) {
         dirty |= it.changedInstance(onClick) ? 2048 : 1024;
      }

      if(it.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         if(i3 != 0) {
            modifier = ModifierCompanion.INSTANCE;
         }

         // The capture carries icon and label into the remembered content lambda, so a new icon or
         // label reaches the content without a new button.
         BarActionCapture content = new BarActionCapture((byte)15);
         content.icon = icon;
         content.label = label;
         // Flags are remapped to the callee's order: onClick's slot (>> 9) moves to slot 0 and
         // modifier's slot (>> 3) to slot 1, while 384 gives the content slot a fixed value
         // without comparing it.
         HapticGlassIconButton(onClick, modifier, ComposableLambdaFactory.rememberLambda(-2068485622, content, it), it, dirty >> 9 & 14 | 384 | dirty >> 3 & 112, 0);
      } else {
         it.skipToGroupEnd();
      }

      ScopeUpdateScope scope= it.endRestartGroup();
      if(scope != null) {
         GlassBarActionState ct = new GlassBarActionState();
         ct.icon = icon;
         ct.label = label;
         ct.modifier = modifier;
         ct.onClick = onClick;
         ct.changed = changed;
         ct.defaults = $default;
         scope.updateScope(ct);
      }

   }

   /**
    * Draws the icon at size 24, tinted with ColorScheme.iconTint from the current Colors, and
    * passes the label to BadgeText.icon with it.
    */
   private static final Unit glassBarActionLabel(ImageVector $icon, String $label, Composer $composer, int $changed) {
      Composer it = $composer;
      if(it.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         BadgeText.icon($icon, $label, SizeModifiers.size(ModifierCompanion.INSTANCE, 24.0F), ColorScheme.iconTint((Colors)it.consume(ColorSchemeLocal.CURRENT)), it, 384, 0);
      } else {
         it.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit glassBarActionRestart(ImageVector $icon, String $label, Modifier modifier, Function0<Unit> onClick, int $changed, int $changed1, Composer $composer, int $default) {
      GlassBarAction($icon, $label, modifier, onClick, $composer, ChangedFlags.update($changed | 1), $changed1);
      return Unit.INSTANCE;
   }

   /**
    * Uses the same haptic click wrapping as GlassBackButton, but takes the modifier and content
    * from the caller.
    */
   public static final void HapticGlassIconButton(Function0<Unit> onClick, Modifier modifier, Function2 content, Composer $composer, int $changed, int $default) {
      Composer it = $composer;
      it.startRestartGroup(467076026);
      int dirty;
      if(($changed & 6) == 0) {
         dirty = (it.changedInstance(onClick) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      int i5 = $default & 2;
      if(i5 != 0) {
         dirty |= 48;
      } else if(($changed & 48) == 0) {
         dirty |= it.changed(modifier) ? 32 : 16;
      }

      if(($changed & 384) == 0) {
         dirty |= it.changedInstance(content) ? 256 : 128;
      }

      if(it.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         if(i5 != 0) {
            modifier = ModifierCompanion.INSTANCE;
         }

         HapticFeedback haptic = (HapticFeedback)it.consume(CompositionLocals.HAPTIC);
         // Rebuilt only when the haptic instance changes or onClick's slot reads 4; otherwise the
         // remembered wrapper is reused.
         boolean invalid = it.changedInstance(haptic) | (dirty & 14) == 4;
         Object onClickWithHaptic = it.rememberedValue();
         if(invalid || onClickWithHaptic == EmptySlot.EMPTY) {
            ClickCapture capture = new ClickCapture((byte)5);
            onClickWithHaptic = capture;
            capture.haptic = haptic;
            capture.onClick = onClick;
            it.updateRememberedValue(onClickWithHaptic);
         }

         // onClick's own slot is not forwarded, because GlassButton receives the remembered
         // wrapper instead; dirty & 112 passes the modifier slot through, and content's slot is
         // shifted down into the second flag word.
         GlassTopBar.GlassButton((Function0<Unit>)onClickWithHaptic, modifier, 0.0F, null, 0.0F, null, 0L, null, null, content, it, dirty & 112, dirty >> 6 & 14, 1020);
      } else {
         it.skipToGroupEnd();
      }

      ScopeUpdateScope scope= it.endRestartGroup();
      if(scope != null) {
         HapticIconCapture ct = new HapticIconCapture((byte)2);
         ct.onClick = onClick;
         ct.modifier = modifier;
         ct.content = content;
         ct.changed = $changed;
         ct.defaults = $default;
         scope.updateScope(ct);
      }

   }

   /**
    * The caller's action runs only after the feedback call returns.
    */
   private static final Unit hapticIconButtonOnClick(HapticFeedback $haptic, Function0<Unit> $onClick) {
      HapticFeedbacks.perform($haptic, 9);
      $onClick.invoke();
      return Unit.INSTANCE;
   }

   private static final Unit hapticIconButtonRestart(Function0<Unit> onClick, Modifier modifier, Function2 content, int $changed, int $changed1, Composer $composer, int $default) {
      HapticGlassIconButton(onClick, modifier, content, $composer, ChangedFlags.update($changed | 1), $changed1);
      return Unit.INSTANCE;
   }

   /**
    * Composes a box whose content depends on isSearching. While searching, a progressive blur band
    * is drawn from searchState, the bar gets that backdrop and its brush is transparent. Otherwise
    * there is no band, no backdrop and a solid bar color.
    */
   public static final void PageGlassTopBar(String title, Backdrop searchState, boolean isSearching, ScrollBehavior topBarSettings, Function0<Unit> onBack, Function3 placeholder, Function2 barSpacer, Function2 trailingContent, Composer $composer, int $changed, int $default) {
      Composer it = $composer;
      it.startRestartGroup(-566219689);
      int dirty;
      if(($changed & 6) == 0) {
         dirty = (it.changed(title) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }

      if(($changed & 48) == 0) {
         dirty |= it.changed(searchState) ? 32 : 16;
      }

      if(($changed & 384) == 0) {
         dirty |= it.changed(isSearching) ? 256 : 128;
      }

      if(($changed & 3072) == 0) {
         dirty |= it.changed(topBarSettings) ? 2048 : 1024;
      }

      if(($changed & 24576) == 0) {
         dirty |= it.changedInstance(onBack) ? 16384 : 8192;
      }

      int i6 = $default & 32;
      if(i6 != 0) {
         dirty |= 196608;
      } else if((196608 & $changed) == 0) {
         dirty |= it.changedInstance(placeholder) ? 131072 : 65536;
      }

      int i7 = $default & 64;
      if(i7 != 0) {
         dirty |= 1572864;
      } else if((1572864 & $changed) == 0) {
         dirty |= it.changedInstance(barSpacer) ? 1048576 : 524288;
      }

      int i8 = $default & 128;
      if(i8 != 0) {
         dirty |= 12582912;
      } else if((12582912 & $changed) == 0) {
         dirty |= it.changedInstance(trailingContent) ? 8388608 : 4194304;
      }

      // placeholder and barSpacer fall back to shared ComposableSingletons lambdas, and
      // trailingContent falls back to null, which later selects the back button.
      if(it.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
         if(i6 != 0) {
            placeholder = ComposableSingletons$GlassKitKt.INSTANCE.getLambda$_1098914320$app();
         }

         if(i7 != 0) {
            barSpacer = ComposableSingletons$GlassKitKt.INSTANCE.getLambda$_1573023527$app();
         }

         if(i8 != 0) {
            trailingContent = null;
         }

         // The bar height is 48 converted to pixels with the current Density; it feeds only the
         // blur band's progress provider.
         float barHeightPx = DpUtil.toPx((Density)it.consume(CompositionLocals.DENSITY), 48.0F);
         MeasurePolicy measurePolicy = BoxPolicies.rememberMeasurePolicy(LocalProvider.DEFAULT_ALIGNMENT, false);
         int keyHash = Long.hashCode(it.getCompositeKeyHashCode());
         CompositionLocalMap locals = it.getCurrentCompositionLocalMap();
         Modifier boxModifier = BoxUtil.materializeModifier(it, ModifierCompanion.INSTANCE);
         // Emits a layout node inline: getInserting is true on first composition, so the node is
         // created once and reused afterwards. Measure policy, locals, key hash and modifier must
         // be set between createNode or useNode and the children, and endNode closes the node
         // after them.
         it.startReusableNode();
         if(it.getInserting()) {
            it.createNode(ComposeNodeFactory.CONSTRUCTOR);
         } else {
            it.useNode();
         }

         ComposerSetters.set(it, LocalProvider.SET_MEASURE_POLICY, measurePolicy);
         ComposerSetters.set(it, LocalProvider.SET_COMPOSITION_LOCALS, locals);
         ComposerSetters.set(it, LocalProvider.SET_COMPOSITE_KEY_HASH, (Integer)keyHash);
         ComposerSetters.updateKeyHash(it);
         ComposerSetters.set(it, LocalProvider.SET_MODIFIER, boxModifier);
         LocalProvider box = LocalProvider.BOX_SCOPE;
         // Each branch opens its own replace group so the slot table stays aligned when
         // isSearching flips. The empty group in the else branch means values remembered in the
         // searching branch are dropped rather than read in the wrong place.
         if(isSearching) {
            it.startReplaceGroup(1542385818);
            // (dirty & 7168) == 2048 is true when topBarSettings was reported changed; together
            // with a new barHeightPx it forces the progress provider to be rebuilt.
            boolean invalid = (dirty & 7168) == 2048 | it.changed(barHeightPx);
            Object progress = it.rememberedValue();
            if(invalid || progress == EmptySlot.EMPTY) {
               ProgressiveBlurCapture capture = new ProgressiveBlurCapture((byte)1);
               progress = capture;
               capture.settings = topBarSettings;
               capture.barHeightPx = barHeightPx;
               it.updateRememberedValue(progress);
            }

            // The band reads from searchState, fills the box through matchParent and uses the
            // remembered provider as its progress; searchState's flags move to slot 0.
            BlurEffectsKt.TopProgressiveBlurBand_NKG1LGE(searchState, (Function0<Unit>)progress, box.matchParent(), 0.0F, 0L, 0.0F, it, dirty >> 3 & 14, 56);
            it.endReplaceGroup();
         } else {
            it.startReplaceGroup(1542611653);
            it.endReplaceGroup();
         }

         Backdrop backdrop;
         // The backdrop reaches the bar only while searching; at all other times the bar gets
         // null.
         if(isSearching) {
            backdrop = searchState;
         } else {
            backdrop = null;
         }

         // While the glass is active the bar itself stays transparent.
         Brush barBrush;
         if(isSearching) {
            it.startReplaceGroup(1542939912);
            it.endReplaceGroup();
            barBrush = BrushFactory.solid(ColorDefault.TRANSPARENT);
         } else {
            it.startReplaceGroup(1543007461);
            // Outside search the bar is filled with ColorScheme.barColor from the current Colors,
            // read inside this branch's replace group.
            barBrush = BrushFactory.solid(ColorScheme.barColor((Colors)it.consume(ColorSchemeLocal.CURRENT)));
            it.endReplaceGroup();
         }

         Function2 navigation;
         // Without trailing content the navigation slot gets a remembered lambda over onBack. With
         // trailing content, that content takes the slot instead and onBack is not used for
         // navigation.
         if(trailingContent == null) {
            it.startReplaceGroup(-1197147102);
            PageTopBarBackCapture back = new PageTopBarBackCapture((byte)0);
            back.onBack = onBack;
            ComposableLambda slot = ComposableLambdaFactory.rememberLambda(1614026653, back, it);
            it.endReplaceGroup();
            navigation = slot;
         } else {
            it.startReplaceGroup(-1197147536);
            it.endReplaceGroup();
            navigation = trailingContent;
         }

         // In the first flag word only title's slot and topBarSettings' slot (moved from slot 3 to
         // slot 6) are passed; placeholder and barSpacer's slots go into the second word.
         GlassTopBar.ScrollingTopBar(title, null, null, backdrop, null, null, topBarSettings, barBrush, 0.0F, 0.0F, null, 0.0F, 0.0F, null, 0L, null, null, false, null, navigation, placeholder, barSpacer, it, dirty & 14 | dirty << 9 & 3670016, dirty >> 15 & 126);
         it.endNode();
      } else {
         it.skipToGroupEnd();
      }

      ScopeUpdateScope scope= it.endRestartGroup();
      if(scope != null) {
         PageGlassTopBarCapture ct = new PageGlassTopBarCapture();
         ct.title = title;
         ct.searchState = searchState;
         ct.searchActive = isSearching;
         ct.topBarSettings = topBarSettings;
         ct.onBack = onBack;
         ct.placeholder = placeholder;
         ct.spacer = barSpacer;
         ct.trailing = trailingContent;
         ct.changed = $changed;
         ct.defaults = $default;
         scope.updateScope(ct);
      }

   }

   // Scrolled-away share of the bar, measured against its 48dp height.
   private static final float pageTopBarOffsetValue(ScrollBehavior $topBarSettings, float $barHeightPx) {
      // Example: with a heightOffset of -36 and a barHeightPx of 144, this returns 36 / 144 =
      // 0.25, and an offset of 0 returns 0.
      return -$topBarSettings.getState().getHeightOffset() / $barHeightPx;
   }

   /**
    * Calls GlassBackButton with flags 0, so onBack is compared by the back button itself rather
    * than taken on the caller's word.
    */
   private static final Unit pageTopBarBackButton(Function0<Unit> $onBack, Composer $composer, int $changed) {
      Composer it = $composer;
      if(it.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         GlassBackButton($onBack, it, 0);
      } else {
         it.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit pageGlassTopBarRestart(String title, Backdrop searchState, boolean isSearching, ScrollBehavior topBarSettings, Function0<Unit> onBack, Function3 placeholder, Function2 barSpacer, Function2 trailingContent, int $changed, int $changed1, Composer $composer, int $default) {
      PageGlassTopBar(title, searchState, isSearching, topBarSettings, onBack, placeholder, barSpacer, trailingContent, $composer, ChangedFlags.update($changed | 1), $changed1);
      return Unit.INSTANCE;
   }

   /**
    * Public forwarders to the private click, content and offset bodies; they add no logic of their
    * own and keep the argument order.
    */
   public static Unit hapticIconButtonContent$lambda$1(HapticFeedback $haptic, Function0<Unit> $onClick) {
      return hapticIconButtonOnClick($haptic, $onClick);
   }

   public static Unit glassBarActionContent$lambda$2(ImageVector $icon, String $label, Composer $composer, int $changed) {
      return glassBarActionLabel($icon, $label, $composer, $changed);
   }

   public static Unit pageTopBarBackContent$lambda$3(Function0<Unit> onBack, Composer composer, int changed) {
      return pageTopBarBackButton(onBack, composer, changed);
   }

   public static Unit glassBackButtonContent$lambda$0(HapticFeedback $haptic, Function0<Unit> $onBack) {
      return glassBackButtonOnClick($haptic, $onBack);
   }

   public static float pageTopBarOffset$lambda$4(ScrollBehavior settings, float barHeightPx) {
      return pageTopBarOffsetValue(settings, barHeightPx);
   }

   /**
    * Public forwarders to the restart helpers; each passes every argument through in the same
    * order.
    */
   public static Unit updateGlassBarAction(ImageVector icon, String label, Modifier modifier, Function0<Unit> onClick, int changed, int defaults, Composer composer, int force) {
      return glassBarActionRestart(icon, label, modifier, onClick, changed, defaults, composer, force);
   }

   public static Unit updateAppDialog(boolean visible, Function0<Unit> onDismiss, Backdrop backdrop, boolean confirmEnabled, String title, String message, Function2 content, int changed, int defaults, Composer composer, int force) {
      return appDialogRestart(visible, onDismiss, backdrop, confirmEnabled, title, message, content, changed, defaults, composer, force);
   }

   public static Unit dialogTextButtonLabelContent$lambda$0(String text, RowScope scope, Composer composer, int changed) {
      return dialogTextButtonLabelContent(text, scope, composer, changed);
   }

   public static Unit updateDialogTextButton(String text, Function0<Unit> onClick, Modifier modifier, boolean primary, boolean destructive, int changed, int defaults, Composer composer, int force) {
      return dialogTextButtonRestart(text, onClick, modifier, primary, destructive, changed, defaults, composer, force);
   }

   public static Unit updateGlassBackButton(Function0<Unit> onBack, int changed, Composer composer, int force) {
      return glassBackButtonRestart(onBack, changed, composer, force);
   }

   public static Unit updatePageGlassTopBar(String title, Backdrop searchState, boolean isSearching, ScrollBehavior topBarSettings, Function0<Unit> onBack, Function3 placeholder, Function2 barSpacer, Function2 trailingContent, int changed, int defaults, Composer composer, int force) {
      return pageGlassTopBarRestart(title, searchState, isSearching, topBarSettings, onBack, placeholder, barSpacer, trailingContent, changed, defaults, composer, force);
   }

   public static Unit updateHapticGlassIconButton(Function0<Unit> onClick, Modifier modifier, Function2 content, int changed, int defaults, Composer composer, int force) {
      return hapticIconButtonRestart(onClick, modifier, content, changed, defaults, composer, force);
   }

   /**
    * Returns a glass surface modifier. The modifier receiver has no default bit, so $default bits
    * 4, 8 and 16 select defaults for colors, brush and borderColor; cornerRadius always comes from
    * the caller.
    */
   public static final Modifier glassSurfacePanel__ukhzSk(Modifier modifier, Backdrop backdrop, float cornerRadius, GlassColors colors, GlassBrush brush, long borderColor, Composer $composer, int $changed, int $default) {
      boolean dark = false;
      GlassColors panelColors;
      if(($default & 4) != 0) {
         GlassColors defaultColors = GlassColorDefaults.DEFAULT;
         CompositionLocal schemeKey = ColorSchemeLocal.CURRENT;
         // forTheme receives true when the background luminance is below 0.5: a background at 0.2
         // passes true, one at 0.8 passes false.
         panelColors = GlassColorDefaults.forTheme(ErrorReporter.luminance(ColorScheme.background((Colors)$composer.consume(schemeKey))) < 0.5F);
      } else {
         panelColors = colors;
      }

      GlassBrush panelBrush;
      if(($default & 8) != 0) {
         GlassBrush defaultBrush = GlassBrushDefaults.DEFAULT;
         CompositionLocal schemeKey = ColorSchemeLocal.CURRENT;
         // Applies the same luminance test for the brush; the ternary with dark, which is false,
         // yields exactly the comparison result.
         panelBrush = GlassBrushDefaults.forTheme(ErrorReporter.luminance(ColorScheme.background((Colors)$composer.consume(schemeKey))) < 0.5F ? true : dark);
      } else {
         panelBrush = brush;
      }

      if(($default & 16) != 0) {
         CompositionLocal schemeKey = ColorSchemeLocal.CURRENT;
         // The default borderColor is the outline color of the current scheme.
         borderColor = ColorScheme.outline((Colors)$composer.consume(schemeKey));
      }

      // Builds the panel shape as a rounded shape of cornerRadius. The last modifier clips to the
      // same radius and applies borderColor through CardUtils.background, so both follow one
      // radius.
      return SurfaceUtil.glassSurface(modifier, backdrop, DpUtil.roundedShape(cornerRadius), ShapeDefaults.DEFAULT, 0.0F, panelColors, panelBrush, BorderDefaults.DEFAULT, false, CardUtils.background(SizeUtil.clip(ModifierCompanion.INSTANCE, CornerRadius.of(cornerRadius)), borderColor, SizeUtil.DEFAULT_SHAPE), 8);
   }

   /**
    * Returns active unchanged; the composer and flags are not read, so the call adds no remembered
    * state.
    */
   public static final boolean rememberGlassActive(boolean active, Composer $composer, int $changed) {
      return active;
   }

   /**
    * Reads the haptic local at the call site, so the result follows the nearest provider around
    * the caller.
    */
   public static final HapticFeedback rememberHaptic(Composer $composer, int $changed) {
      CompositionLocal hapticKey = CompositionLocals.HAPTIC;
      return (HapticFeedback)$composer.consume(hapticKey);
   }
}
