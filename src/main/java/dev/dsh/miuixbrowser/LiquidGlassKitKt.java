/*
 * Builds liquid-glass styled Jetpack Compose controls: a back button, a square button, a floating
 * action button and a pill button, which all end in LiquidGlassSurface_8r3B23s. The back button
 * and FAB go through LiquidGlassButton_QUQKfQE, while the pill button calls the surface directly.
 * The surface lays out an outer box holding either a backdrop glass layer or a tinted fallback
 * layer, plus a clickable inner box that hosts the caller's content. Each restartable composable
 * fills in its defaulted parameters and repacks its changed bits to match the next callee's
 * parameter order. It then registers a restart lambda that re-enters it with the force bit set.
 * Most private helpers are reached from outside only through the public invoke* bridges near the
 * end.
 */
package dev.dsh.miuixbrowser;

import java.lang.invoke.VarHandle;

import unnamed.AlignmentKey;
import unnamed.AnimationUtils;
import unnamed.BackButtonLambda;
import unnamed.BiInvoker;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.BoxScopeInstance;
import unnamed.BoxUtil;
import unnamed.PillButtonRestart;
import unnamed.ButtonLambda;
import unnamed.CardUtils;
import unnamed.CollectionFactory;
import unnamed.ColorAlphaLambda;
import unnamed.ColorDefault;
import unnamed.BackdropEffects;
import unnamed.ColorScheme;
import unnamed.ColorSchemeLocal;
import unnamed.ColumnPadding;
import unnamed.ComposableLambdaFactory;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposeCompanion;
import unnamed.ComposeContentLambda;
import unnamed.ComposeLocals;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeStringCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CompositionUpdater;
import unnamed.CornerRadius;
import androidx.compose.ui.graphics.Shape;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DerivedStates;
import unnamed.Direction;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import unnamed.DrawUtils;
import unnamed.EmptyValue;
import unnamed.ErrorReporter;
import unnamed.FabLambda;
import com.kyant.backdrop.Backdrop;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import unnamed.HighlightLambda;
import unnamed.DefaultShapeLambda;
import unnamed.HighlightRefraction;
import unnamed.IntUtils;
import unnamed.KeyHashSetter;
import unnamed.LayoutNodeFactory;
import unnamed.LocalTextTokens;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import unnamed.OnValueChange;
import unnamed.OnValueChangeLambda;
import com.kyant.backdrop.BackdropEffectScope;

import kotlin.jvm.functions.Function0;
import unnamed.SizeMath;
import unnamed.SizeModifiers;
import unnamed.SizeUtil;
import unnamed.SpringSpecs;
import androidx.compose.runtime.State;
import unnamed.SurfaceLambda;
import unnamed.TextLambda;
import unnamed.TextStyler;
import top.yukonga.miuix.kmp.theme.TextStyles;
import unnamed.ThemeUtils;
import unnamed.TopBarScrolledLambda;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;
import kotlin.Unit;
import unnamed.WhenErrors;
import androidx.compose.ui.Alignment;
import unnamed.HapticFeedbacks;
import kotlin.jvm.functions.Function2;
import top.yukonga.miuix.kmp.theme.Colors;

public final class LiquidGlassKitKt {
    /**
     * Remembers a derived boolean State built around the given scroll behavior and returns its
     * current value. The State object is rebuilt only when the scroll behavior is reported as
     * changed or nothing has been remembered yet.
     */
    public static final boolean rememberTopBarScrolled(ScrollBehavior glass, Composer composer, int changed) {
        // Bits 1–3 of changed describe glass. XOR with 6 exceeds 4 only for slot 0 (uncertain) or
        // when the stability bit 8 is set, and only then is the composer asked. Slot value 4 means
        // the caller already knows glass differs, so the State is rebuilt without asking. For
        // example, changed = 2 (same) yields false and the remembered State is kept.
        boolean settingsChanged = (((changed & 14) ^ 6) > 4 && composer.changed(glass)) || (changed & 6) == 4;
        Composer composerImpl = composer;
        Object rememberedValue = composerImpl.rememberedValue();
        if (settingsChanged || rememberedValue == ComposeCompanion.EMPTY) {
            TopBarScrolledLambda scrolledLambda = new TopBarScrolledLambda((byte) 1);
            scrolledLambda.settings = glass;
            // The fence keeps the write of settings from being reordered after the lambda is
            // handed to derivedStateOf and stored in the slot table.
            VarHandle.storeStoreFence();
            rememberedValue = DerivedStates.derivedStateOf(scrolledLambda);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        // The remembered value is read as State, and its Boolean value is unboxed here, so reading
        // it subscribes this composition to changes.
        return readTopBarScrolled((State) rememberedValue);
    }

    private static final boolean readTopBarScrolled(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * True only while the content offset is below zero. For example, -12f gives true, while 0f and
     * any positive offset give false.
     */
    private static final boolean topBarScrolledValue(ScrollBehavior glass) {
        return glass.getState().getContentOffset() < 0.0F;
    }

    /**
     * Back button as a 40-size glass button whose content comes from a shared composable singleton
     * lambda. Its changed slots are glass (bits 1–3, with stability bit 8), enabled (bits 4–6) and
     * onClick (bits 7–9).
     */
    public static final void LiquidGlassBackButton(Backdrop glass, boolean enabled, ComposeStringCallback onClick, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1169605331);
        int dirty;
        if ((changed & 6) == 0) {
            // When the caller gives no certainty for glass, the composer is asked, using instance
            // comparison if bit 8 is set. The slot becomes 4 for different or 2 for same.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(glass) : composerImpl.changedInstance(glass)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // 0x93 picks the force bit 0 and the low bit of each of the three slots. The value 146
        // means every slot reads as same (2) or static (6) and force is clear, so the body is
        // skipped. For example, if enabled changed, that slot holds 32, bit 4 is clear and the
        // body runs.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The defaults mask 116 sets bits 4, 0x10, 0x20 and 0x40, so the button uses its own
            // defaults for modifier, color, alpha and enabled, and the null, 0L, 0.0F and false
            // placeholders are ignored. The changed bits move onClick from bits 7–9 to 1–3 and
            // glass from 1–3 to 4–6. This back button's enabled goes from bits 4–6 to 22–24, the
            // expressiveGesture slot. 0xc00 and 0x6000000 mark size and content as static.
            LiquidGlassButton_QUQKfQE(onClick, glass, null, 40.0F, 0L, 0.0F, false, enabled,
                    ComposableSingletons$LiquidGlassKitKt.INSTANCE.getLambda$932667858$app(), composerImpl,
                    dirty >> 6 & 0xe | 0x6000c00 | dirty << 3 & 0x70 | dirty << 18 & 0x1c00000, 116);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the lambda
        // keeps the original arguments and changed bits so the composer can re-run this function
        // on its own.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            BackButtonLambda restart = new BackButtonLambda((byte) 2);
            restart.glass = glass;
            restart.enabled = enabled;
            restart.onClick = onClick;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    private static final Unit restartBackButton(Backdrop glass, boolean enabled, ComposeStringCallback onClick, int changed, Composer composer, int force) {
        // OR-ing 1 sets the force bit, which shouldExecute receives as its second argument, so a
        // restart always recomposes the body.
        LiquidGlassBackButton(glass, enabled, onClick, composer, IntUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Square glass button: it fills in defaults, sizes the modifier by size, and forwards
     * everything else to the surface. Its parameter slots, 3 bits each starting at bit 1, are
     * onClick, glass, modifier, size, color, alpha, enabled, expressiveGesture and content. The
     * defaults bits are 4 modifier, 8 size, 0x10 color, 0x20 alpha, 0x40 enabled and 0x80
     * expressiveGesture.
     */
    public static final void LiquidGlassButton_QUQKfQE(ComposeStringCallback onClick, Backdrop glass, Modifier modifier, float size, long color, float alpha, boolean enabled, boolean expressiveGesture, Function2 content, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(557893613);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(glass) : composerImpl.changedInstance(glass)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter is marked static (slot value 6), because its value is decided
            // inside this function rather than by the caller.
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(size) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // A defaulted color is first marked as same (8192). The bits are cleared after the
            // default is read from the theme, because that value depends on a composition local
            // rather than on the caller.
            dirty |= (defaults & 0x10) == 0 && composerImpl.changed(color) ? 16384 : 8192;
        }
        int alphaDefault = defaults & 0x20;
        if (alphaDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(alpha) ? 131072 : 65536;
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 1048576 : 524288;
        }
        int expressiveDefault = defaults & 0x80;
        if (expressiveDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(expressiveGesture) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 67108864 : 33554432;
        }
        // The body is skipped only when the force bit is clear and all nine slots read as same or
        // static. The mask keeps the low bit of each slot and bit 0, and 38347922 is those slot
        // bits with bit 0 clear.
        if (composerImpl.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            composerImpl.startDefaults();
            // On a forced restart while the composer is not skipping, the defaults group is
            // skipped and the incoming values are used as given. The restart lambda therefore
            // stores the already-resolved modifier, size, color and other values.
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierCompanion.INSTANCE;
                }
                if (sizeDefault != 0) {
                    size = 40.0F;
                }
                if ((defaults & 0x10) != 0) {
                    // The default color is the theme's surface color, taken from the color scheme
                    // composition local.
                    color = ColorScheme.surfaceColor((Colors) composerImpl.consume(ColorSchemeLocal.LOCAL));
                    dirty &= ~0xe000;
                }
                if (alphaDefault != 0) {
                    // Defaults when not given: Modifier, size 40, the surface color, alpha 0.35,
                    // enabled true and expressiveGesture true.
                    alpha = 0.35F;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (expressiveDefault != 0) {
                    expressiveGesture = true;
                }
            }
            composerImpl.endDefaults();
            Modifier sizedModifier = SizeModifiers.sizeSquare(currentModifier, size);
            // Size has no slot in the surface, so every slot after it moves down 3 bits. Color
            // goes from 13–15 to 10–12, alpha from 16–18 to 13–15, enabled from 19–21 to 16–18,
            // expressiveGesture from 22–24 to 19–21 and content from 25–27 to 22–24. The mask 0x7e
            // keeps onClick and glass in place. The modifier slot is left uncertain because
            // sizedModifier is a new value.
            int shifted = dirty >> 3;
            LiquidGlassSurface_8r3B23s(onClick, glass, sizedModifier, color, alpha, enabled, expressiveGesture, content, composerImpl,
                    dirty & 0x7e | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted | shifted & 0x1c00000, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            ButtonLambda restart = new ButtonLambda();
            restart.onClick = onClick;
            restart.glass = glass;
            // currentModifier holds the resolved modifier here, not the sized one, so a restart
            // resizes it again instead of stacking a second size.
            restart.modifier = currentModifier;
            restart.size = size;
            restart.color = color;
            restart.alpha = alpha;
            restart.enabled = enabled;
            restart.expressiveGesture = expressiveGesture;
            restart.content = content;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    private static final Unit buttonRecompose(ComposeStringCallback onClick, Backdrop glass, Modifier modifier, float size, long color, float alpha, boolean enabled, boolean expressiveGesture, Function2 content, int changed, int defaults, Composer composer, int force) {
        LiquidGlassButton_QUQKfQE(onClick, glass, modifier, size, color, alpha, enabled, expressiveGesture, content, composer, IntUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Floating action button built on the glass button at size 56. Its slots are onClick, glass,
     * modifier, isPrimary and content. The defaults bits are 4 for modifier and 8 for isPrimary,
     * which defaults to false.
     */
    public static final void LiquidGlassFab(ComposeStringCallback onClick, Backdrop glass, Modifier modifier, boolean isPrimary, Function2 content, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1713379635);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(glass) : composerImpl.changedInstance(glass)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int primaryDefault = defaults & 8;
        if (primaryDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(isPrimary) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 16384 : 8192;
        }
        // Here 0x2493 and 9362 cover five slots plus the force bit, with the same rule as the
        // other composables: the body is skipped only when everything reads unchanged.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : currentModifier;
            if (primaryDefault != 0) {
                isPrimary = false;
            }
            long surface;
            float f;
            // Primary uses the theme's primary color at alpha 0.8, and otherwise the surface color
            // at alpha 0.35. The two branches use different group keys, so switching isPrimary
            // replaces the group instead of reusing the other branch's slots.
            if (isPrimary) {
                composerImpl.startReplaceableGroup(-1585344204);
                surface = ColorScheme.primary((Colors) composerImpl.consume(ColorSchemeLocal.LOCAL));
                composerImpl.endReplaceableGroup();
                f = 0.8F;
            } else {
                composerImpl.startReplaceableGroup(-1585343043);
                surface = ColorScheme.surfaceColor((Colors) composerImpl.consume(ColorSchemeLocal.LOCAL));
                composerImpl.endReplaceableGroup();
                f = 0.35F;
            }
            // The defaults mask 192 (0x40 and 0x80) makes the button use its own enabled and
            // expressiveGesture defaults, both true, so the false arguments are ignored. onClick,
            // glass and modifier keep their slots. 0xc00 marks the 56 size as static, and content
            // moves from bits 13–15 to 25–27. Color and alpha are left uncertain because they are
            // derived here.
            LiquidGlassButton_QUQKfQE(onClick, glass, currentModifier, 56.0F, surface, f, false, false, content, composerImpl,
                    dirty & 0xe | 0xc00 | dirty & 0x70 | dirty & 0x380 | dirty << 12 & 0xe000000, 192);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            FabLambda restart = new FabLambda((byte) 2);
            restart.onClick = onClick;
            restart.glass = glass;
            restart.modifier = currentModifier;
            restart.isPrimary = isPrimary;
            restart.content = content;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    private static final Unit fabRecompose(ComposeStringCallback onClick, Backdrop glass, Modifier modifier, boolean isPrimary, Function2 content, int changed, int defaults, Composer composer, int force) {
        LiquidGlassFab(onClick, glass, modifier, isPrimary, content, composer, IntUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Pill-shaped text button with a fixed height of 48. Its color, alpha and label color are
     * chosen by role. The slots are text, onClick, glass, modifier, role and enabled. The defaults
     * bits are 8 for modifier, 0x10 for role (which defaults to Normal) and 0x20 for enabled
     * (which defaults to true).
     */
    public static final void LiquidGlassPillButton(String text, ComposeStringCallback onClick, Backdrop glass, Modifier modifier, LiquidRole role, boolean enabled, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1361342333);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(glass) : composerImpl.changedInstance(glass)) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int roleDefault = defaults & 0x10;
        if (roleDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // The role is compared by its ordinal, and null is compared as -1, so an enum identity
            // change counts as a change.
            dirty |= composerImpl.changed(role == null ? -1 : role.ordinal()) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 131072 : 65536;
        }
        LiquidRole liquidRole;
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            if (roleDefault != 0) {
                liquidRole = LiquidRole.Normal;
            } else {
                liquidRole = role;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            Colors colorScheme = (Colors) composerImpl.consume(ColorSchemeLocal.LOCAL);
            // The table turns the role's ordinal into a stable case number: Primary 1, Destructive
            // 2, Normal 3. The body colors come from this: primary for Primary, error for
            // Destructive and the surface color for Normal.
            int[] roleMapping = WhenMappings.$EnumSwitchMapping$0;
            long primary;
            switch (roleMapping[liquidRole.ordinal()]) {
                case 1:
                    primary = ColorScheme.primary(colorScheme);
                    break;
                case 2:
                    primary = ColorScheme.error(colorScheme);
                    break;
                case 3:
                    primary = ColorScheme.surfaceColor(colorScheme);
                    break;
                default:
                    // A role that has no entry in the table reads 0 and ends composition of the
                    // body here, without ending the restart group.
                    WhenErrors.noWhenBranchMatched();
                    return;
            }
            long unspecified;
            // Only Primary (mapping 1) gets onPrimary text. Normal and Destructive leave the text
            // color Unspecified.
            switch (roleMapping[liquidRole.ordinal()]) {
                case 1:
                    unspecified = ColorScheme.onPrimary(colorScheme);
                    break;
                default:
                    unspecified = ColorDefault.UNSPECIFIED;
                    break;
            }
            // The height is fixed at 48 whatever the role. The alpha is 0.35 for Normal and 0.8
            // for Primary and Destructive, which matches the opacity split used by the FAB.
            Modifier sizeHeight = SizeModifiers.sizeHeight(currentModifier, 48.0F);
            float f = liquidRole == LiquidRole.Normal ? 0.35F : 0.8F;
            TextLambda label = new TextLambda((byte) 1);
            label.text = text;
            label.color = unspecified;
            VarHandle.storeStoreFence();
            // The label lambda holds the text and its color. It is wrapped as a composable lambda
            // under a fixed key so that recomposition can track it across calls.
            ComposableLambda composableLambda = ComposableLambdaFactory.composableLambda(1971062684, label, composerImpl);
            // Shifting right by 3 moves onClick from bits 4–6 to 1–3 and glass from 7–9 to 4–6.
            // Enabled already sits in bits 16–18 in both functions, so it is masked without
            // shifting. 0xc00000 marks the new content lambda as static. The defaults mask 64
            // makes the surface use its expressiveGesture default (true) in place of the false
            // argument.
            int shifted = dirty >> 3;
            LiquidGlassSurface_8r3B23s(onClick, glass, sizeHeight, primary, f, enabled, false, composableLambda, composerImpl,
                    shifted & 0xe | 0xc00000 | shifted & 0x70 | dirty & 0x70000, 64);
        } else {
            composerImpl.skipToGroupEnd();
            // When the body is skipped, the incoming role, which may be null, is kept for the
            // restart lambda rather than the Normal default.
            liquidRole = role;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            PillButtonRestart restart = new PillButtonRestart();
            restart.text = text;
            restart.onClick = onClick;
            restart.glass = glass;
            restart.modifier = currentModifier;
            restart.role = liquidRole;
            restart.enabled = enabled;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Body of the pill label: it draws the text in the given color using the button text style
     * from the local text tokens.
     */
    private static final Unit pillLabelContent(String str, long j, Composer composer, int changed) {
        // Slot value 2 in the low two bits means the caller reports no change, so drawing is
        // skipped unless the force bit is set.
        boolean shouldRun = (changed & 3) != 2;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
            TextStyler.text(str, null, j, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles) composerImpl.consume(LocalTextTokens.LOCAL)).getButton(), composerImpl, 0, 0, 131066);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit pillButtonRecompose(String text, ComposeStringCallback onClick, Backdrop glass, Modifier modifier, LiquidRole role, boolean enabled, int changed, int defaults, Composer composer, int force) {
        LiquidGlassPillButton(text, onClick, glass, modifier, role, enabled, composer, IntUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Core glass surface. The outer box holds the glass or fallback layer, and the inner box holds
     * the click handling, the press highlight and the content. The slots are onClick, glass,
     * modifier, color, alpha, enabled, expressiveGesture and content. The defaults bits are 4
     * modifier, 8 color, 0x10 alpha, 0x20 enabled and 0x40 expressiveGesture.
     */
    public static final void LiquidGlassSurface_8r3B23s(ComposeStringCallback onClick, Backdrop glass, Modifier modifier, long color, float alpha, boolean enabled, boolean expressiveGesture, Function2 content, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2103420932);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(glass) : composerImpl.changedInstance(glass)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= (defaults & 8) == 0 && composerImpl.changed(color) ? 2048 : 1024;
        }
        int alphaDefault = defaults & 0x10;
        if (alphaDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(alpha) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 131072 : 65536;
        }
        int expressiveDefault = defaults & 0x40;
        if (expressiveDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(expressiveGesture) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 8388608 : 4194304;
        }
        // The mask covers eight slots plus the force bit, and 4793490 is the all-unchanged pattern
        // with force clear.
        if (composerImpl.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            composerImpl.startDefaults();
            Modifier modifier2 = ModifierCompanion.INSTANCE;
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                // On a forced restart, a defaulted color still has its slot cleared to uncertain,
                // so the tint remember below checks it again.
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = modifier2;
                }
                if ((defaults & 8) != 0) {
                    color = ColorScheme.surfaceColor((Colors) composerImpl.consume(ColorSchemeLocal.LOCAL));
                    dirty &= ~0x1c00;
                }
                if (alphaDefault != 0) {
                    alpha = 0.35F;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (expressiveDefault != 0) {
                    expressiveGesture = true;
                }
            }
            composerImpl.endDefaults();
            // The haptic feedback is read from the composition local once per composition. It is
            // captured in the click lambda, which is rebuilt when the instance changes.
            HapticFeedback hapticLocal = (HapticFeedback) composerImpl.consume(ComposeLocals.hapticFeedback);
            Object scopeValue = composerImpl.rememberedValue();
            Object empty = ComposeCompanion.EMPTY;
            // The coroutine scope is remembered only once. InteractiveHighlight is then keyed on
            // that scope, so it is rebuilt only if a different scope ever appears.
            if (scopeValue == empty) {
                scopeValue = CardUtils.rememberCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope rememberCoroutineScope = (CoroutineScope) scopeValue;
            boolean scopeChanged = composerImpl.changed(rememberCoroutineScope);
            Object rememberedValue = composerImpl.rememberedValue();
            if (scopeChanged || rememberedValue == empty) {
                rememberedValue = new InteractiveHighlight(rememberCoroutineScope);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            InteractiveHighlight interactiveHighlight = (InteractiveHighlight) rememberedValue;
            // The alpha animates toward 1 when expressiveGesture is true and toward 0 when it is
            // false, over a 350 ms tween with the shared easing.
            float targetAlpha = expressiveGesture ? 1.0F : 0.0F;
            State alphaState = AnimationUtils.animateFloatAsState(targetAlpha, ColumnPadding.tween(350, SpringSpecs.easing, 2), "liquidSurfaceAlpha", composerImpl, 3072, 20);
            boolean highlightChanged = composerImpl.changedInstance(interactiveHighlight);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // The refraction block holds the highlight and is rebuilt only when a different
            // highlight instance is remembered. It is used as the graphics-layer block for both
            // the glass layer and the clickable inner box.
            if (highlightChanged || rememberedValue2 == empty) {
                HighlightRefraction refraction = new HighlightRefraction((byte) 1);
                rememberedValue2 = refraction;
                refraction.highlight = interactiveHighlight;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            OnValueChange highlightLayer = (OnValueChange) rememberedValue2;
            // The glass layer is composed only while the animated alpha is above 0.001. For
            // example, after expressiveGesture turns false, the layer stays until the fade falls
            // below that value, and then its group becomes empty.
            boolean visible = surfaceAlpha(alphaState) > 0.001F;
            // A disabled surface is drawn at 40% opacity as a whole, including the content.
            Modifier fadedModifier = ComposableLambdaFactory.alpha(currentModifier, enabled ? 1.0F : 0.4F);
            Alignment topStart = BoxScopeInstance.topStart;
            MeasurePolicy outerPolicy = ThemeUtils.boxMeasurePolicy(topStart, false);
            int outerKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerModifier = BoxUtil.materializeModifier(composerImpl, fadedModifier);
            // The outer box node is created on first insertion and reused on later compositions.
            // Its measure policy, composition locals, key hash and modifier are then written to
            // the node in that order.
            composerImpl.startNode();
            Function0 nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = BoxScopeInstance.setMeasurePolicy;
            CompositionUpdater.set(composerImpl, setMeasurePolicy, outerPolicy);
            Function2 setLocals = BoxScopeInstance.setCompositionLocalMap;
            CompositionUpdater.set(composerImpl, setLocals, outerLocals);
            Integer keyHash = outerKeyHash;
            Function2 setKeyHash = BoxScopeInstance.setCompositeKeyHash;
            CompositionUpdater.set(composerImpl, setKeyHash, keyHash);
            CompositionUpdater.applyCompositeKeyHash(composerImpl);
            Function2 setModifier = BoxScopeInstance.setModifier;
            CompositionUpdater.set(composerImpl, setModifier, outerModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.instance;
            if (visible) {
                composerImpl.startReplaceableGroup(-90606499);
                // Glass backdrop when one is available, otherwise a tinted clipped fallback layer.
                if (glass != null) {
                    composerImpl.startReplaceableGroup(-90584923);
                    Modifier d = boxScope.matchParentSize();
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    // The shape provider and the effects block do not depend on any parameter, so
                    // each is remembered once and never rebuilt.
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new DefaultShapeLambda();
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    ComposeStringCallback shapeProvider = (ComposeStringCallback) rememberedValue3;
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new OnValueChangeLambda((byte) 12);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    OnValueChange effects = (OnValueChange) rememberedValue4;
                    // The layer block reads the refraction block and the animated alpha. Both are
                    // checked so that a new highlight or a new animation state replaces the stale
                    // block.
                    boolean layerChanged = composerImpl.changed(highlightLayer) | composerImpl.changed(alphaState);
                    Object rememberedValue5 = composerImpl.rememberedValue();
                    if (layerChanged || rememberedValue5 == empty) {
                        HighlightLambda layerBlock = new HighlightLambda((byte) 0);
                        rememberedValue5 = layerBlock;
                        layerBlock.block = highlightLayer;
                        layerBlock.alpha = alphaState;
                        VarHandle.storeStoreFence();
                        composerImpl.updateRememberedValue(rememberedValue5);
                    }
                    OnValueChange layer = (OnValueChange) rememberedValue5;
                    // The color is checked with the composer only when its slot is uncertain. A
                    // slot value of 2048 (color different) or an alpha slot of 16384 (alpha
                    // different) forces a new tint. For example, when only alpha changes, 16384
                    // alone rebuilds the tint with the new pair.
                    boolean tintChanged = ((dirty & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(color) || (dirty & 0xc00) == 2048)
                            | (0xe000 & dirty) == 16384;
                    Object rememberedValue6 = composerImpl.rememberedValue();
                    if (tintChanged || rememberedValue6 == empty) {
                        ColorAlphaLambda tint = new ColorAlphaLambda();
                        rememberedValue6 = tint;
                        tint.color = color;
                        tint.alpha = alpha;
                        VarHandle.storeStoreFence();
                        composerImpl.updateRememberedValue(rememberedValue6);
                    }
                    // The layer fills the parent box and is composed before the inner box, so it
                    // is drawn beneath the content.
                    ThemeUtils.restartableContent(CollectionFactory.buildCollection(d, glass, shapeProvider, effects, layer, (OnValueChange) rememberedValue6, 3000), composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(-89810140);
                    // Without a backdrop, the fallback is a match-parent layer. It is transformed
                    // by the highlight block, clipped to the default corner radius and filled with
                    // color in the default shape.
                    Modifier d = boxScope.matchParentSize();
                    boolean layerChanged = composerImpl.changed(highlightLayer) | composerImpl.changed(alphaState);
                    Object rememberedValue7 = composerImpl.rememberedValue();
                    if (layerChanged || rememberedValue7 == empty) {
                        HighlightLambda layerBlock = new HighlightLambda((byte) 1);
                        rememberedValue7 = layerBlock;
                        layerBlock.block = highlightLayer;
                        layerBlock.alpha = alphaState;
                        VarHandle.storeStoreFence();
                        composerImpl.updateRememberedValue(rememberedValue7);
                    }
                    ThemeUtils.restartableContent(CardUtils.backgroundModifier(SizeUtil.clipTo(SizeUtil.graphicsLayer(d, (OnValueChange) rememberedValue7), CornerRadius.Default), color, SizeUtil.defaultShape), composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
            } else {
                // An empty group keeps the slot-table structure stable when the layer is hidden,
                // so the groups that follow keep their positions.
                composerImpl.startReplaceableGroup(-89411976);
                composerImpl.endReplaceableGroup();
            }
            // The inner box always applies the highlight transform and the same corner clip,
            // whether or not the glass layer is visible.
            Modifier d2 = SizeUtil.clipTo(SizeUtil.graphicsLayer(boxScope.matchParentSize(), highlightLayer), CornerRadius.Default);
            Direction direction = Direction.of(0);
            // The click lambda is rebuilt when the haptic instance changes or when onClick's slot
            // says different (4). An uncertain onClick slot does not by itself rebuild it.
            boolean clickChanged = composerImpl.changedInstance(hapticLocal) | (dirty & 0xe) == 4;
            Object rememberedValue8 = composerImpl.rememberedValue();
            if (clickChanged || rememberedValue8 == empty) {
                ComposeContentLambda clickAction = new ComposeContentLambda((byte) 7);
                rememberedValue8 = clickAction;
                clickAction.haptics = hapticLocal;
                clickAction.onClick = onClick;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(rememberedValue8);
            }
            // Clicks are routed through the remembered action. The press highlight modifier is
            // attached only when the surface is enabled and visible, and the gesture modifier
            // whenever it is enabled. The ModifierCompanion instance stands in as a no-op for each
            // omitted part.
            Modifier interactiveModifier = BoxUtil.clickable(d2, null, null, enabled, direction, (ComposeStringCallback) rememberedValue8, 8)
                    .then(enabled && visible ? interactiveHighlight.getModifier() : modifier2)
                    .then(enabled ? interactiveHighlight.getGestureModifier() : modifier2);
            MeasurePolicy innerPolicy = ThemeUtils.boxMeasurePolicy(topStart, false);
            int innerKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerModifier = BoxUtil.materializeModifier(composerImpl, interactiveModifier);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            CompositionUpdater.set(composerImpl, setMeasurePolicy, innerPolicy);
            CompositionUpdater.set(composerImpl, setLocals, innerLocals);
            KeyHashSetter.set(innerKeyHash, composerImpl, setKeyHash, composerImpl);
            CompositionUpdater.set(composerImpl, setModifier, innerModifier);
            // Content bits 22–24 are moved to 1–3 to become the content lambda's own changed
            // flags.
            content.invoke(composerImpl, dirty >> 21 & 0xe);
            // The first endNode closes the inner box and the second closes the outer box, so the
            // inner box is a child of the outer box.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            SurfaceLambda restart = new SurfaceLambda();
            restart.onClick = onClick;
            restart.glass = glass;
            restart.modifier = currentModifier;
            restart.color = color;
            restart.alpha = alpha;
            restart.enabled = enabled;
            restart.expressiveGesture = expressiveGesture;
            restart.content = content;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * The animated State holds a boxed Number, and its float value is read here.
     */
    private static final float surfaceAlpha(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final Unit surfaceRecompose(ComposeStringCallback onClick, Backdrop glass, Modifier modifier, long color, float alpha, boolean enabled, boolean expressiveGesture, Function2 content, int changed, int defaults, Composer composer, int force) {
        LiquidGlassSurface_8r3B23s(onClick, glass, modifier, color, alpha, enabled, expressiveGesture, content, composer, IntUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Haptic feedback runs before onClick, so it fires even if the callback is slow or throws.
     */
    private static final Unit pressActionInvoker(HapticFeedback hapticLocal, ComposeStringCallback onClick) {
        HapticFeedbacks.perform(hapticLocal, 9);
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Fills the whole draw area with color at the given alpha, combined through
     * ColorDefault.withAlpha.
     */
    private static final Unit fillDrawer(long j, float f, DrawScope drawBehind) {
        DrawUtils.drawRect(drawBehind, ColorDefault.withAlpha(j, f));
        return Unit.INSTANCE;
    }

    /**
     * The backdrop block runs first, and the animated alpha is set after it, so the fade overrides
     * any alpha the block sets.
     */
    private static final Unit contentDrawer(OnValueChange backdrop, State alpha, GraphicsLayerScope drawBackdrop) {
        backdrop.invoke(drawBackdrop);
        drawBackdrop.setAlpha(surfaceAlpha(alpha));
        return Unit.INSTANCE;
    }

    /**
     * Applies BackdropEffects.vibrancy, then ErrorReporter.inset with 2 × density, then
     * DrawUtils.drawBubble with 12 × density and 24 × density. At a density of 3 these are 6, 36
     * and 72 pixels.
     */
    private static final Unit outlineDrawer(BackdropEffectScope drawBackdrop) {
        BackdropEffects.vibrancy(drawBackdrop);
        BackdropEffectScope drawScope = drawBackdrop;
        ErrorReporter.inset(drawBackdrop, drawScope.getDensity() * 2.0F);
        float density = drawScope.getDensity();
        DrawUtils.drawBubble(drawBackdrop, 12.0F * density, density * 24.0F);
        return Unit.INSTANCE;
    }

    /**
     * Same order as contentDrawer: the block runs first, and the animated alpha overrides the
     * layer alpha afterwards.
     */
    private static final Unit layerDrawer(OnValueChange backdrop, State alpha, GraphicsLayerScope drawBackdrop) {
        backdrop.invoke(drawBackdrop);
        drawBackdrop.setAlpha(surfaceAlpha(alpha));
        return Unit.INSTANCE;
    }

    // Scales and shifts the layer toward the press offset, damped with tanh and limited by the aspect ratio.
    private static final Unit updateHighlight(InteractiveHighlight interactiveHighlight, GraphicsLayerScope unsafeLayer) {
        // The layer size is packed as two floats in one long, with width in the high 32 bits and
        // height in the low 32 bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (SizeMath.size(unsafeLayer) >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (SizeMath.size(unsafeLayer) & 0xffffffffL));
        float pressProgress = interactiveHighlight.getPressProgress();
        // The base scale grows by 4 dp relative to the height. For example, at density 3 and
        // height 40 px, the factor is 0.3, so w goes from 1 to 1.3 as pressProgress goes from 0 to
        // 1.
        float scaleFactor = unsafeLayer.getDensity() * 4.0F / intBitsToFloat2;
        float w = IntUtils.lerp(1.0F, scaleFactor + 1.0F, pressProgress);
        float clampRadius = SizeMath.clampRadius(SizeMath.size(unsafeLayer));
        long offset = interactiveHighlight.getOffset_F1C5BW0();
        int offsetXBits = (int) (offset >> 32);
        // tanh keeps the translation within ±clampRadius. Small offsets move by about 0.05 ×
        // offset, and large offsets approach the radius.
        unsafeLayer.setTranslationX((float) Math.tanh(Float.intBitsToFloat(offsetXBits) * 0.05F / clampRadius) * clampRadius);
        int offsetYBits = (int) (offset & 0xffffffffL);
        unsafeLayer.setTranslationY(clampRadius * (float) Math.tanh(Float.intBitsToFloat(offsetYBits) * 0.05F / clampRadius));
        float scaleFactor2 = unsafeLayer.getDensity() * 4.0F / intBitsToFloat2;
        // The angle of the offset splits the stretch between the x and y axes through its cosine
        // and sine.
        double atan2 = (float) Math.atan2(Float.intBitsToFloat(offsetYBits), Float.intBitsToFloat(offsetXBits));
        float cos = (float) Math.cos(atan2);
        float stretchX = Math.abs(Float.intBitsToFloat(offsetXBits) * cos / SizeMath.maxDimension(SizeMath.size(unsafeLayer))) * scaleFactor2;
        float aspectX = intBitsToFloat / intBitsToFloat2;
        // The stretch on the longer side is used in full, and the stretch on the shorter side is
        // scaled by the aspect ratio. For example, in a 120×40 layer, x uses factor 1 and y uses
        // 1/3. With an offset of (20, 0), sin is 0, so scaleY stays at w.
        unsafeLayer.setScaleX(stretchX * (aspectX > 1.0F ? 1.0F : aspectX) + w);
        float sin = (float) Math.sin(atan2);
        float stretchY = Math.abs(Float.intBitsToFloat(offsetYBits) * sin / SizeMath.maxDimension(SizeMath.size(unsafeLayer))) * scaleFactor2;
        float aspectY = intBitsToFloat2 / intBitsToFloat;
        unsafeLayer.setScaleY(stretchY * (!(aspectY > 1.0F) ? aspectY : 1.0F) + w);
        return Unit.INSTANCE;
    }

    /**
     * The default shape is the shared corner-radius shape, the same one used to clip the surface
     * layers.
     */
    private static final Shape defaultShapeSpec() {
        return CornerRadius.Default;
    }

    /**
     * The public invoke* methods let code outside this class reach the private helpers. Each one
     * forwards its arguments unchanged.
     */
    public static Unit invokeContentDrawer(OnValueChange onValueChange, State state, GraphicsLayerScope refractionScope) {
        return contentDrawer(onValueChange, state, refractionScope);
    }

    public static Unit invokeButtonRecompose(ComposeStringCallback composeStringCallback, Backdrop glassContent, Modifier modifier, float f, long j, float f2, boolean z, boolean z2, Function2 biInvoker, int i, int i2, Composer composer, int i3) {
        return buttonRecompose(composeStringCallback, glassContent, modifier, f, j, f2, z, z2, biInvoker, i, i2, composer, i3);
    }

    public static Unit invokeFabRecompose(ComposeStringCallback composeStringCallback, Backdrop glassContent, Modifier modifier, boolean z, Function2 biInvoker, int i, int i2, Composer composer, int i3) {
        return fabRecompose(composeStringCallback, glassContent, modifier, z, biInvoker, i, i2, composer, i3);
    }

    public static Shape invokeDefaultShapeSpec() {
        return defaultShapeSpec();
    }

    public static Unit invokePressAction(HapticFeedback hapticLocal, ComposeStringCallback composeStringCallback) {
        return pressActionInvoker(hapticLocal, composeStringCallback);
    }

    public static Unit invokePillLabelContent(String str, long j, Composer composer, int i) {
        return pillLabelContent(str, j, composer, i);
    }

    public static Unit invokeFillDrawer(long j, float f, DrawScope drawScope) {
        return fillDrawer(j, f, drawScope);
    }

    public static Unit invokeOutlineDrawer(BackdropEffectScope outlineScope) {
        return outlineDrawer(outlineScope);
    }

    public static boolean invokeTopBarScrolledValue(ScrollBehavior topBarSettings) {
        return topBarScrolledValue(topBarSettings);
    }

    public static Unit invokePillButtonRecompose(String str, ComposeStringCallback composeStringCallback, Backdrop glassContent, Modifier modifier, LiquidRole liquidRole, boolean z, int i, int i2, Composer composer, int i3) {
        return pillButtonRecompose(str, composeStringCallback, glassContent, modifier, liquidRole, z, i, i2, composer, i3);
    }

    public static Unit invokeSurfaceRecompose(ComposeStringCallback composeStringCallback, Backdrop glassContent, Modifier modifier, long j, float f, boolean z, boolean z2, Function2 biInvoker, int i, int i2, Composer composer, int i3) {
        return surfaceRecompose(composeStringCallback, glassContent, modifier, j, f, z, z2, biInvoker, i, i2, composer, i3);
    }

    public static Unit invokeLayerDrawer(OnValueChange onValueChange, State state, GraphicsLayerScope refractionScope) {
        return layerDrawer(onValueChange, state, refractionScope);
    }

    public static Unit invokeUpdateHighlight(InteractiveHighlight interactiveHighlight, GraphicsLayerScope refractionScope) {
        return updateHighlight(interactiveHighlight, refractionScope);
    }

    public static Unit invokeBackButtonRecompose(Backdrop glassContent, boolean z, ComposeStringCallback composeStringCallback, int i, Composer composer, int i2) {
        return restartBackButton(glassContent, z, composeStringCallback, i, composer, i2);
    }

    /**
     * Maps LiquidRole ordinals to fixed case numbers, so the pill button's switches do not depend
     * on enum declaration order.
     */
    public static final class WhenMappings {
        public static final /* synthetic */ int[] $EnumSwitchMapping$0;

        static {
            // Roles that are not listed keep the value 0. Each catch of NoSuchFieldError skips a
            // constant that is missing at run time, so that role also stays at 0.
            int[] iArr = new int[LiquidRole.values().length];
            try {
                iArr[LiquidRole.Primary.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                iArr[LiquidRole.Destructive.ordinal()] = 2;
            } catch (NoSuchFieldError e2) {
            }
            try {
                iArr[LiquidRole.Normal.ordinal()] = 3;
            } catch (NoSuchFieldError e3) {
            }
            $EnumSwitchMapping$0 = iArr;
        }
    }
}
