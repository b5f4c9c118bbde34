/*
 * Provides two composable helpers: IconTextAction, a clipped, clickable row of an icon followed by
 * its label whose colors depend on active, and isAppDarkTheme, which reads a ColorSchemeMode from
 * lb2.a and turns it into a dark or light answer. IconTextAction follows the Compose restart
 * pattern. It collects per-argument change bits into dirty, then either composes the row or skips
 * it, and finally attaches an IconTextActionRecompose that holds every argument to the restart
 * scope. Its click handler is remembered across recompositions and is rebuilt only when onClick or
 * the haptic feedback changes. WhenMappings turns enum ordinals into the branch numbers that
 * isAppDarkTheme tests.
 */
package dev.dsh.miuixbrowser;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.HapticFeedbacks;
import unnamed.d92;
import unnamed.IconTextActionClick;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import unnamed.ga2;
import unnamed.gj;
import androidx.compose.foundation.layout.Arrangement;
import unnamed.hr0;
import unnamed.jr;
import unnamed.js1;

import unnamed.IconTextActionRecompose;
import unnamed.ks;
import top.yukonga.miuix.kmp.theme.Colors;
import unnamed.lb2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import unnamed.m70;
import unnamed.ms;
import androidx.compose.ui.ComposedModifierKt;
import unnamed.n70;
import kotlin.Unit;
import top.yukonga.miuix.kmp.theme.ColorSchemeMode;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.oo0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.w02;
import unnamed.wz;
import unnamed.x51;
import unnamed.x82;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UiKt {
    /**
     * icon, label and onClick must be non-null, because getClass throws NullPointerException on
     * null. changed carries the caller's change bits for each parameter. In defaults, bit 4 marks
     * modifier as omitted and bit 8 marks active as omitted; those two are replaced by
     * emptyModifier and false, but only when the body actually runs.
     */
    public static final void IconTextAction(ImageVector icon, String label, Modifier modifier, boolean active, Function0 onClick, Composer composer, int changed, int defaults) {
        int dirty;
        icon.getClass();
        label.getClass();
        onClick.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1436134914);
        // Each parameter owns a bit group in changed. When the caller left that group zero, the
        // composer is asked and its answer is ORed into dirty; otherwise the caller's bits are
        // kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(label) ? 32 : 16;
        }
        // An omitted modifier is never passed to changed; its group in dirty is filled in
        // directly, because the default value is substituted further down.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(active) ? 2048 : 1024;
        }
        // onClick is compared with changedInstance, that is by identity, so a new lambda object
        // counts as a change even if it behaves the same.
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        // The body runs unless dirty shows every argument unchanged. dirty & 1 goes in as the
        // second argument, and IconTextAction$lambda$2 always sets that bit on a restart.
        if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            Modifier emptyModifier = x51.a;
            if ((defaults & 4) != 0) {
                modifier = emptyModifier;
            }
            if ((defaults & 8) != 0) {
                active = false;
            }
            // This is read on every execution, so a different HapticFeedback instance from the
            // composition makes the remembered click handler below invalid.
            HapticFeedback hapticFeedback = (HapticFeedback) composerImpl.consume(CompositionLocalsKt.getLocalHapticFeedback());
            long contentColor;
            long backgroundColor;
            // Each branch opens replace groups with its own keys, even where a group is empty, so
            // switching active moves to different groups instead of reusing the other branch's
            // slots. Active rows use jr.c for content and ks.h of the current Colors for
            // background. Inactive rows use ks.f for content and pass that same color to jr.c with
            // 0.08f for background.
            if (active) {
                composerImpl.startReplaceGroup(1441158119);
                composerImpl.endReplaceGroup();
                contentColor = jr.c;
                composerImpl.startReplaceGroup(1726307378);
                backgroundColor = ks.h((Colors) composerImpl.consume(ms.a));
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1441159211);
                ProvidableCompositionLocal colorSchemeLocal = ms.a;
                contentColor = ks.f((Colors) composerImpl.consume(colorSchemeLocal));
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(1726359644);
                backgroundColor = jr.c(ks.f((Colors) composerImpl.consume(colorSchemeLocal)), 0.08f);
                composerImpl.endReplaceGroup();
            }
            // The chain order is fixed: modifier, then w02.d with 32, then clip, then wz.q with
            // backgroundColor, then hr0.A with the click handler, then gj.N with 10.
            Modifier clippedModifier = ClipKt.clip(w02.d(modifier, 32.0f), js1.a(16.0f));
            Modifier backgroundModifier = wz.q(clippedModifier, backgroundColor, RectangleShapeKt.getRectangleShape());
            // 57344 is onClick's slot, and 16384 there means changedInstance(onClick) was true. A new
            // handler is built when that holds, when changedInstance(hapticFeedback) is true, or when
            // the stored value is Composer.Empty.
            boolean invalid = composerImpl.changedInstance(hapticFeedback) | ((57344 & dirty) == 16384);
            // rememberedValue reads the next slot by position, so this remember must keep its
            // place in the call order; moving it would read a slot that holds some other value.
            Object clickHandler = composerImpl.rememberedValue();
            if (invalid || clickHandler == Composer.Companion.getEmpty()) {
                // The handler holds the current hapticFeedback and onClick.
                // IconTextAction$lambda$0$0 shows how such a pair is used: HapticFeedbacks.perform
                // with 9 first, then onClick.
                IconTextActionClick clickLambda = new IconTextActionClick((byte) 8);
                clickLambda.hapticFeedback = hapticFeedback;
                clickLambda.onClick = onClick;
                clickHandler = clickLambda;
                composerImpl.updateRememberedValue(clickHandler);
            }
            Modifier rowModifier = gj.N(hr0.A(backgroundModifier, false, null, null, null, (Function0) clickHandler, 15), 10.0f, 0.0f, 2);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            // Emits the row's layout node. It creates a new node while inserting and reuses the
            // existing node otherwise, and it sets measure policy, composition locals, key hash
            // and modifier before any child is emitted.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            x82.l(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasurePolicy);
            x82.l(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            x82.l(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(compositeKeyHash));
            x82.i(composerImpl);
            x82.l(composerImpl, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // The children come in order: oo0.a with icon, label and w02.h 16; then n70.j with
            // w02.k 5; then the label through ga2.c at font size 12 in contentColor. The flag
            // arguments carry icon's and label's bits from dirty into these calls.
            oo0.a(icon, label, w02.h(emptyModifier, 16.0f), contentColor, composerImpl, dirty & 14 | 384 | dirty & 112, 0);
            n70.j(composerImpl, w02.k(emptyModifier, 5.0f));
            ga2.c(label, null, contentColor, d92.c(12), null, 0L, null, 0L, 0, false, 1, 0, null, null, composerImpl, dirty >> 3 & 14 | 24576, 24576, 245738);
            // Closes the row node; all three children must be emitted before this call.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null scope means no restart is needed, so nothing is attached.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The lambda stores the original changed and defaults, but modifier and active after
            // any defaults were substituted.
            IconTextActionRecompose restartLambda = new IconTextActionRecompose((byte) 3);
            restartLambda.icon = icon;
            restartLambda.label = label;
            restartLambda.modifier = modifier;
            restartLambda.active = active;
            restartLambda.onClick = onClick;
            restartLambda.changed = changed;
            restartLambda.defaults = defaults;
            scope.updateScope(restartLambda);
        }
    }

    /**
     * The haptic runs before onClick; if perform throws, onClick is never called.
     */
    private static final Unit IconTextAction$lambda$0$0(HapticFeedback hapticFeedback, Function0 onClick) {
        HapticFeedbacks.perform(hapticFeedback, 9);
        onClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit IconTextAction$lambda$2(ImageVector icon, String label, Modifier modifier, boolean active, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        // Bit 0 is ORed into changed before updateChangedFlags on every restart.
        IconTextAction(icon, label, modifier, active, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit invokeIconTextActionRecompose(ImageVector icon, String label, Modifier modifier, boolean active, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        return IconTextAction$lambda$2(icon, label, modifier, active, onClick, changed, defaults, composer, force);
    }

    public static Unit invokeIconTextActionClick(HapticFeedback hapticFeedback, Function0 onClick) {
        return IconTextAction$lambda$0$0(hapticFeedback, onClick);
    }

    /**
     * Ordinals 1 and 4 return false, and ordinals 2 and 5 return true. null and every other
     * ordinal fall back to isSystemInDarkTheme.
     */
    public static final boolean isAppDarkTheme(Composer composer, int changed) {
        ProvidableCompositionLocal themeModeLocal = lb2.a;
        Composer composerImpl = composer;
        ColorSchemeMode themeMode = (ColorSchemeMode) composerImpl.consume(themeModeLocal);
        int branch;
        if (themeMode == null) {
            branch = -1;
        } else {
            branch = WhenMappings.$EnumSwitchMapping$0[themeMode.ordinal()];
        }
        // Branches 1 and 2 return false and branches 3 and 4 return true. Any other value,
        // including 0 for an unmapped ordinal and -1 for null, reaches isSystemInDarkTheme. Each
        // exit opens its own keyed replace group, so the group layout stays consistent when the
        // mode changes.
        if (branch != 1 && branch != 2) {
            if (branch != 3 && branch != 4) {
                composerImpl.startReplaceGroup(-1649338187);
                boolean systemDark = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
                composerImpl.endReplaceGroup();
                return systemDark;
            }
            composerImpl.startReplaceGroup(410107595);
            composerImpl.endReplaceGroup();
            return true;
        }
        composerImpl.startReplaceGroup(410047120);
        composerImpl.endReplaceGroup();
        return false;
    }

    // Maps theme mode ordinals to the branches used by isAppDarkTheme.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array has one entry per enum value. Entries not set below stay 0, and
            // isAppDarkTheme sends 0 to the system setting.
            int[] mapping = new int[ColorSchemeMode.values().length];
            // Each assignment sits in its own try block, so a NoSuchFieldError skips only that one
            // entry and leaves the others in place.
            try {
                ColorSchemeMode entry = ColorSchemeMode.System;
                mapping[1] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                ColorSchemeMode entry = ColorSchemeMode.System;
                mapping[4] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                ColorSchemeMode entry = ColorSchemeMode.System;
                mapping[2] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                ColorSchemeMode entry = ColorSchemeMode.System;
                mapping[5] = 4;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
