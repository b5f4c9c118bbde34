/*
 * Builds a top bar whose action buttons draw a glass-like surface, together with the buttons
 * themselves. ScrollingTopBar derives a floating flag from the scroll state and delegates to
 * TopBar. TopBar resolves its defaults and animates a background and a button transition keyed on
 * that flag. It draws a shadowed background box and then provides a GlassStyle through
 * LocalGlassStyle to its content, so every GlassButton inside picks up shape, size, colors and
 * animations from the bar and forwards them to TopBarButton, which layers the surface, a press
 * overlay and scaled content. All four functions share one composer protocol: open a restart
 * group, fold argument comparisons into change masks, skip when nothing changed, cache objects in
 * remembered slots, and leave a restart object in the scope that records every argument.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import com.kyant.backdrop.Backdrop;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;
import top.yukonga.miuix.kmp.theme.Colors;

/**
 * Holds only static functions and the style key, so it is never instantiated; TopBar is the only
 * writer of LocalGlassStyle and GlassButton the only reader here.
 */
public abstract class GlassTopBar {

    /**
     * Key through which TopBar hands a GlassStyle to everything composed inside it. GlassButton
     * reads it several times per composition and checks every read for null, falling back to
     * theme-based values, so a GlassButton placed outside a TopBar still renders.
     */
    public static final ProvidableCompositionLocal LocalGlassStyle = CompositionLocalKt.staticCompositionLocalOf(new GlassDefaults((byte) 11));

    // Each pair of bits in the "changed" masks records whether an argument changed since the last composition.
    public static final void TopBarButton(Backdrop searchState, boolean enabled, float alpha, Function0 onClick,
            ShapeSpec shape, ColorSpec colors, ColorSpec disabledColors, long color, CornerSpec corner, float size,
            BorderSpec border, BackgroundSpec background, Modifier modifier, boolean pressed, State animation,
            Boolean selected, Function2 content, Composer composer, int changed, int force) {
        // The cast requires the composer to be a ComposerImpl; any other Composer implementation
        // fails here with a ClassCastException before any group is opened.
        Composer composerImpl = composer;
        // Every path below must reach endRestartGroup, whether the body runs or is skipped, so
        // that the group opened here is always closed.
        composerImpl.startRestartGroup(-1985508423);
        int $changed;
        // Each argument owns a three-bit slot starting at bit 1: searchState uses mask 6, enabled
        // 0x30, alpha 0x180, and so on up by three bits. A slot the caller left at zero is filled
        // from the composer's comparison, 4 for changed and 2 for the same; a nonzero slot from
        // the caller is kept untouched, e.g. changed = 0 with a new searchState gives $changed =
        // 4.
        if ((changed & 6) == 0) {
            $changed = changed | (composerImpl.changed(searchState) ? 4 : 2);
        } else {
            $changed = changed;
        }
        if ((changed & 0x30) == 0) {
            $changed |= composerImpl.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $changed |= composerImpl.changed(alpha) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // onClick is compared with changedInstance rather than changed, so it counts as
            // changed whenever a different callback instance arrives, even one that behaves the
            // same.
            $changed |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $changed |= composerImpl.changed(shape) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            $changed |= composerImpl.changed(colors) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            $changed |= composerImpl.changed(disabledColors) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            $changed |= composerImpl.changed(color) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            $changed |= composerImpl.changed(corner) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            $changed |= composerImpl.changed(size) ? 536870912 : 268435456;
        }
        // The second mask uses the same slot layout for the remaining seven arguments, border at
        // mask 6 up to content at 0x180000; a caller-set slot again wins over the composer's
        // comparison.
        int $changed2;
        if ((force & 6) == 0) {
            $changed2 = force | (composerImpl.changed(border) ? 4 : 2);
        } else {
            $changed2 = force;
        }
        if ((force & 0x30) == 0) {
            $changed2 |= composerImpl.changed(background) ? 32 : 16;
        }
        if ((force & 0x180) == 0) {
            $changed2 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((force & 0xc00) == 0) {
            $changed2 |= composerImpl.changed(pressed) ? 2048 : 1024;
        }
        if ((force & 0x6000) == 0) {
            $changed2 |= composerImpl.changed(animation) ? 16384 : 8192;
        }
        if ((force & 0x30000) == 0) {
            $changed2 |= composerImpl.changed(selected) ? 131072 : 65536;
        }
        if ((force & 0x180000) == 0) {
            $changed2 |= composerImpl.changedInstance(content) ? 1048576 : 524288;
        }
        // 0x12492493 keeps bit 0 plus the low bit of every slot, and 306783378 equals 0x12492492,
        // the value when each of the ten slots reads 2 and bit 0 is clear; 0x92493 and 599186 do
        // the same for the seven slots of the second mask. The body therefore runs unless every
        // argument reads as unchanged, e.g. a single slot reading 4 makes the comparison unequal
        // and forces the body.
        if (composerImpl.shouldExecute(($changed & 0x12492493) != 306783378 || ($changed2 & 0x92493) != 599186, $changed & 1)) {
            // The folding lambda has no inputs, so it is created only on the first composition,
            // when the slot still holds the Empty marker, and reused on every later pass.
            Object cl = composerImpl.rememberedValue();
            Object companion = Composers.Empty;
            if (cl == companion) {
                cl = new BiFunctionLambda((byte) 26);
                composerImpl.updateRememberedValue(cl);
            }
            // foldIn walks the whole modifier chain with that lambda, starting from null, and
            // whatever it accumulates is treated as the button's interaction.
            ButtonInteraction buttonInteraction = (ButtonInteraction) modifier.foldIn(null, (Function2) cl);
            // The holder is rebuilt whenever the extracted interaction differs from the last
            // composition, so the callback given to bindInteraction always refers to the current
            // interaction.
            boolean f = composerImpl.changed(buttonInteraction);
            Object rememberedValue = composerImpl.rememberedValue();
            if (f || rememberedValue == companion) {
                InteractionHolder interactionHolder = new InteractionHolder((byte) 0);
                interactionHolder.interaction = buttonInteraction;
                // The fence orders the field store above before the holder is published into the
                // slot table, so a reader that obtains the holder also sees its interaction field.
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(interactionHolder);
                rememberedValue = interactionHolder;
            }
            CardUtils.bindInteraction(buttonInteraction, (Function1) rememberedValue, composerImpl);
            State floatAnimation;
            // A null animation means no caller supplied one, so the method builds its own from the
            // enabled flag; GlassButton passes the bar's button animation here, taken from its
            // GlassStyle.
            if (animation == null) {
                // Both branches open a group of their own key, so switching between a supplied and
                // a built animation replaces the remembered slots instead of reading them in the
                // wrong order.
                composerImpl.startReplaceGroup(9061427);
                // ($changed >> 3) & 14 moves enabled's slot from bits 4–5 down to bits 1–2, the
                // first slot of the callee, and 48 fills the callee's second slot for the constant
                // label string.
                Transition rememberTransition = ComposerSetters.rememberTransition(enabled, "glassTopBarButtonFloat", composerImpl, (($changed >> 3) & 14) | 48);
                TwoWayConverter converter = SpringDefaults.Default;
                Object f2;
                // An unstable transition has its current state read inside a separate snapshot and
                // the result cached until the transition object changes; a stable one is read
                // directly each time.
                if (rememberTransition.isSeeking()) {
                    composerImpl.startReplaceGroup(1666573488);
                    boolean f3 = composerImpl.changed(rememberTransition);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (f3 || rememberedValue2 == companion) {
                        Snapshot currentSnapshot = CoroutineUtils.currentSnapshot();
                        // The read observer of the current snapshot is captured before entering
                        // the new snapshot because restoreSnapshot needs it to put the caller's
                        // state back.
                        Function1 readObserver = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
                        Snapshot enterSnapshot = CoroutineUtils.enterSnapshot(currentSnapshot);
                        try {
                            rememberedValue2 = rememberTransition.getCurrentState();
                        } finally {
                            CoroutineUtils.restoreSnapshot(currentSnapshot, enterSnapshot, readObserver);
                        }
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    composerImpl.endReplaceGroup();
                    f2 = rememberedValue2;
                } else {
                    composerImpl.startReplaceGroup(1666827533);
                    composerImpl.endReplaceGroup();
                    f2 = rememberTransition.getCurrentState();
                }
                // The current state maps to the start value of the animation: true gives 1.0f and
                // false gives 0.0f, so an enabled button starts at 1.0f.
                boolean booleanValue = ((Boolean) f2).booleanValue();
                composerImpl.startReplaceGroup(-1187992668);
                float f4 = booleanValue ? 1.0f : 0.0f;
                composerImpl.endReplaceGroup();
                Float valueOf = Float.valueOf(f4);
                // The target state comes from a derived state over the transition, rebuilt only
                // when the transition object changes; its boolean maps to the target value by the
                // same true-to-1.0f rule.
                boolean f5 = composerImpl.changed(rememberTransition);
                Object rememberedValue3 = composerImpl.rememberedValue();
                if (f5 || rememberedValue3 == companion) {
                    TransitionStateLambda stateLambda = new TransitionStateLambda((byte) 12);
                    stateLambda.state = rememberTransition;
                    VarHandle.storeStoreFence();
                    rememberedValue3 = StateFactory.derivedStateOf(stateLambda);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                boolean booleanValue2 = ((Boolean) ((State) rememberedValue3).getValue()).booleanValue();
                composerImpl.startReplaceGroup(-1187992668);
                float f6 = booleanValue2 ? 1.0f : 0.0f;
                composerImpl.endReplaceGroup();
                Float valueOf2 = Float.valueOf(f6);
                boolean f7 = composerImpl.changed(rememberTransition);
                Object rememberedValue4 = composerImpl.rememberedValue();
                if (f7 || rememberedValue4 == companion) {
                    TransitionStateLambda stateLambda2 = new TransitionStateLambda((byte) 13);
                    stateLambda2.state = rememberTransition;
                    VarHandle.storeStoreFence();
                    rememberedValue4 = StateFactory.derivedStateOf(stateLambda2);
                    composerImpl.updateRememberedValue(rememberedValue4);
                }
                ((Transition.Segment) ((State) rememberedValue4).getValue()).getClass();
                composerImpl.startReplaceGroup(-1517065495);
                // Tween of 350 with the standard easing; the same duration and easing are used by
                // TopBar for its button animation.
                TweenSpec tween$default = ColumnPadding.tween$default(350, EasingDefaults.Standard, 2);
                composerImpl.endReplaceGroup();
                // animateValue produces the float animation running from the start value to the
                // target value, i.e. from 0.0f to 1.0f when enabled switches on.
                floatAnimation = ComposerSetters.animateValue(rememberTransition, valueOf, valueOf2, tween$default, converter, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1108086911);
                composerImpl.endReplaceGroup();
                floatAnimation = animation;
            }
            // enabledBits equal to 32 means enabled's slot reads 4, changed; that result and a
            // changed animation both force the pressed lambda to be rebuilt with fresh captures.
            int enabledBits = $changed & 0x70;
            // Uses | rather than || so that composer.changed runs on every pass; each changed call
            // consumes a slot, and short-circuiting would shift every later slot read.
            boolean f8 = (enabledBits == 32) | composerImpl.changed(floatAnimation);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (f8 || rememberedValue5 == companion) {
                PressedLambda pressedLambda = new PressedLambda((byte) 1);
                pressedLambda.enabled = enabled;
                pressedLambda.animation = floatAnimation;
                VarHandle.storeStoreFence();
                rememberedValue5 = StateFactory.derivedStateOf(pressedLambda);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            State state = (State) rememberedValue5;
            // A non-null selected wins over the derived state; TopBar sets selected from its
            // floating state, so inside a bar the derived value only matters when a style supplies
            // null.
            boolean booleanValue3 = selected != null ? selected.booleanValue() : ((Boolean) state.getValue()).booleanValue();
            // Alpha is clamped into 0..1 before it reaches any lambda, e.g. 1.4 becomes 1.0 and
            // −0.2 becomes 0.0.
            float coerceIn = MutableStateFactory.coerceIn(alpha, 0.0f, 1.0f);
            int borderBits = $changed2 & 0xe;
            // Each term is 1 only when that argument's slot reads 4: searchState, shape, colors,
            // disabledColors, border and color. The composer is never asked here, so a slot of 2
            // reuses the old holder; combining with | evaluates every test.
            int f9 = (($changed & 0xe) == 4 ? 1 : 0) | (($changed & 0xe000) == 16384 ? 1 : 0) | (($changed & 0x70000) == 131072 ? 1 : 0)
                    | (($changed & 0x380000) == 1048576 ? 1 : 0) | (borderBits == 4 ? 1 : 0) | (($changed & 0x1c00000) == 8388608 ? 1 : 0);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (f9 != 0 || rememberedValue6 == companion) {
                // The holder bundles the drawing inputs; it is published through the slot table
                // after the fence so that the render lambda below can capture it as one object.
                RenderHolder renderHolder = new RenderHolder();
                renderHolder.searchState = searchState;
                renderHolder.shape = shape;
                renderHolder.colors = colors;
                renderHolder.disabledColors = disabledColors;
                renderHolder.border = border;
                renderHolder.color = color;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(renderHolder);
                rememberedValue6 = renderHolder;
            }
            RenderHolder renderHolder2 = (RenderHolder) rememberedValue6;
            // The render lambda is rebuilt when the interaction, the holder instance, the
            // animation, the clamped alpha or enabled changes; every changed call runs because |
            // does not short-circuit.
            boolean f10 = composerImpl.changed(buttonInteraction) | composerImpl.changedInstance(renderHolder2) | composerImpl.changed(floatAnimation) | composerImpl.changed(coerceIn) | (enabledBits == 32);
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (f10 || rememberedValue7 == companion) {
                RenderLambda renderLambda = new RenderLambda();
                renderLambda.interaction = buttonInteraction;
                renderLambda.holder = renderHolder2;
                renderLambda.animation = floatAnimation;
                renderLambda.alpha = coerceIn;
                renderLambda.enabled = enabled;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(renderLambda);
                rememberedValue7 = renderLambda;
            }
            // The remembered render lambda, not a fresh one, is passed on, so the same instance is
            // handed to sideEffect on every pass until one of its inputs changes.
            CardUtils.sideEffect((Function0) rememberedValue7, composerImpl);
            // A second transition tracks pressed; ($changed2 >> 9) & 14 moves pressed's slot from
            // bits 10–11 down to the callee's first slot, and 48 fills the label slot.
            Transition rememberTransition2 = ComposerSetters.rememberTransition(pressed, "glassTopBarButtonPress", composerImpl, (($changed2 >> 9) & 14) | 48);
            TwoWayConverter converter2 = SpringDefaults.Default;
            Object f11;
            // Same stable-or-snapshot read as above, now for the pressed transition; the group
            // keys match the earlier block so the two reads have the same slot layout.
            if (rememberTransition2.isSeeking()) {
                composerImpl.startReplaceGroup(1666573488);
                boolean f12 = composerImpl.changed(rememberTransition2);
                Object rememberedValue8 = composerImpl.rememberedValue();
                if (f12 || rememberedValue8 == companion) {
                    Snapshot currentSnapshot2 = CoroutineUtils.currentSnapshot();
                    Function1 readObserver2 = currentSnapshot2 != null ? currentSnapshot2.getReadObserver() : null;
                    Snapshot enterSnapshot2 = CoroutineUtils.enterSnapshot(currentSnapshot2);
                    try {
                        rememberedValue8 = rememberTransition2.getCurrentState();
                    } finally {
                        CoroutineUtils.restoreSnapshot(currentSnapshot2, enterSnapshot2, readObserver2);
                    }
                    composerImpl.updateRememberedValue(rememberedValue8);
                }
                composerImpl.endReplaceGroup();
                f11 = rememberedValue8;
            } else {
                composerImpl.startReplaceGroup(1666827533);
                composerImpl.endReplaceGroup();
                f11 = rememberTransition2.getCurrentState();
            }
            boolean booleanValue4 = ((Boolean) f11).booleanValue();
            composerImpl.startReplaceGroup(-994310813);
            // Scale start value: pressed gives 0.6f and released 1.0f, so the content shrinks
            // toward 0.6 while held and returns to 1.0 on release.
            float f13 = booleanValue4 ? 0.6f : 1.0f;
            composerImpl.endReplaceGroup();
            Float valueOf3 = Float.valueOf(f13);
            boolean f14 = composerImpl.changed(rememberTransition2);
            Object rememberedValue9 = composerImpl.rememberedValue();
            if (f14 || rememberedValue9 == companion) {
                TransitionStateLambda stateLambda4 = new TransitionStateLambda((byte) 8);
                stateLambda4.state = rememberTransition2;
                VarHandle.storeStoreFence();
                rememberedValue9 = StateFactory.derivedStateOf(stateLambda4);
                composerImpl.updateRememberedValue(rememberedValue9);
            }
            // The pressed target state is derived the same way as for the first transition and
            // mapped with the same 0.6f/1.0f rule.
            boolean booleanValue5 = ((Boolean) ((State) rememberedValue9).getValue()).booleanValue();
            composerImpl.startReplaceGroup(-994310813);
            float f15 = booleanValue5 ? 0.6f : 1.0f;
            composerImpl.endReplaceGroup();
            Float valueOf4 = Float.valueOf(f15);
            boolean f16 = composerImpl.changed(rememberTransition2);
            Object rememberedValue10 = composerImpl.rememberedValue();
            if (f16 || rememberedValue10 == companion) {
                TransitionStateLambda stateLambda5 = new TransitionStateLambda((byte) 9);
                stateLambda5.state = rememberTransition2;
                VarHandle.storeStoreFence();
                rememberedValue10 = StateFactory.derivedStateOf(stateLambda5);
                composerImpl.updateRememberedValue(rememberedValue10);
            }
            Transition.Segment pressState = (Transition.Segment) ((State) rememberedValue10).getValue();
            composerImpl.startReplaceGroup(633079144);
            // The spring depends on the target state's isPressed flag: a pressed target uses
            // spring(0.99f, 0.15f), any other target spring(0.99f, 0.3f); only the second argument
            // differs.
            SpringSpec spring = ((Boolean) pressState.getTargetState()).booleanValue() ? MutableStateFactory.spring(0.99f, 0.15f) : MutableStateFactory.spring(0.99f, 0.3f);
            composerImpl.endReplaceGroup();
            State animateValue2 = ComposerSetters.animateValue(rememberTransition2, valueOf3, valueOf4, spring, converter2, composerImpl);
            Object rememberedValue11;
            // The pressed transition's state is read a second time for a second animation over the
            // same transition, this time driving the overlay rather than the scale.
            if (rememberTransition2.isSeeking()) {
                composerImpl.startReplaceGroup(1666573488);
                boolean f17 = composerImpl.changed(rememberTransition2);
                Object rememberedValue12 = composerImpl.rememberedValue();
                if (f17 || rememberedValue12 == companion) {
                    Snapshot currentSnapshot3 = CoroutineUtils.currentSnapshot();
                    Function1 readObserver3 = currentSnapshot3 != null ? currentSnapshot3.getReadObserver() : null;
                    Snapshot enterSnapshot3 = CoroutineUtils.enterSnapshot(currentSnapshot3);
                    try {
                        rememberedValue12 = rememberTransition2.getCurrentState();
                    } finally {
                        CoroutineUtils.restoreSnapshot(currentSnapshot3, enterSnapshot3, readObserver3);
                    }
                    composerImpl.updateRememberedValue(rememberedValue12);
                }
                composerImpl.endReplaceGroup();
                rememberedValue11 = rememberedValue12;
            } else {
                composerImpl.startReplaceGroup(1666827533);
                composerImpl.endReplaceGroup();
                rememberedValue11 = rememberTransition2.getCurrentState();
            }
            boolean booleanValue6 = ((Boolean) rememberedValue11).booleanValue();
            composerImpl.startReplaceGroup(1711734444);
            // Overlay start value: pressed gives 1.0f and released 0.0f, the opposite direction of
            // the scale animation.
            float f18 = booleanValue6 ? 1.0f : 0.0f;
            composerImpl.endReplaceGroup();
            Float valueOf5 = Float.valueOf(f18);
            boolean f19 = composerImpl.changed(rememberTransition2);
            Object rememberedValue13 = composerImpl.rememberedValue();
            if (f19 || rememberedValue13 == companion) {
                TransitionStateLambda stateLambda6 = new TransitionStateLambda((byte) 10);
                stateLambda6.state = rememberTransition2;
                VarHandle.storeStoreFence();
                rememberedValue13 = StateFactory.derivedStateOf(stateLambda6);
                composerImpl.updateRememberedValue(rememberedValue13);
            }
            boolean booleanValue7 = ((Boolean) ((State) rememberedValue13).getValue()).booleanValue();
            composerImpl.startReplaceGroup(1711734444);
            float f20 = booleanValue7 ? 1.0f : 0.0f;
            composerImpl.endReplaceGroup();
            Float valueOf6 = Float.valueOf(f20);
            boolean f21 = composerImpl.changed(rememberTransition2);
            Object rememberedValue14 = composerImpl.rememberedValue();
            if (f21 || rememberedValue14 == companion) {
                TransitionStateLambda stateLambda7 = new TransitionStateLambda((byte) 11);
                stateLambda7.state = rememberTransition2;
                VarHandle.storeStoreFence();
                rememberedValue14 = StateFactory.derivedStateOf(stateLambda7);
                composerImpl.updateRememberedValue(rememberedValue14);
            }
            Transition.Segment pressState2 = (Transition.Segment) ((State) rememberedValue14).getValue();
            composerImpl.startReplaceGroup(-955842895);
            // Same spring choice as the scale animation, so both press animations share the same
            // spring parameters for a given target.
            SpringSpec spring2 = ((Boolean) pressState2.getTargetState()).booleanValue() ? MutableStateFactory.spring(0.99f, 0.15f) : MutableStateFactory.spring(0.99f, 0.3f);
            composerImpl.endReplaceGroup();
            State animateValue3 = ComposerSetters.animateValue(rememberTransition2, valueOf5, valueOf6, spring2, converter2, composerImpl);
            // Overlay color: in a dark theme Primary copied with 0.14f, otherwise Secondary copied
            // with 0.1f; the overlay lambda below reads this value together with the overlay
            // animation.
            long copy = ThemeUtils.isDarkTheme(composerImpl) ? ColorDefault.copy(ColorDefault.Primary, 0.14f) : ColorDefault.copy(ColorDefault.Secondary, 0.1f);
            // The outer surface is sized first and then wrapped by buttonSurface with the corner,
            // background and the fourth argument; GlassButton passes its remembered AlphaLambda in
            // that position.
            Modifier surface = GlassModifiers.buttonSurface(ComposeStringCallbackHelper.sizeOf(modifier, size), corner, background, onClick);
            Alignment alignment = BoxDefaults.ContentAlignment;
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(alignment, false);
            // The compound key hash, local map and materialized modifier are gathered before
            // startNode so they describe this call site rather than the node being opened.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Modifiers.materialize(composerImpl, surface);
            // A node is created when the composer is inserting, the first composition at this
            // position, and reused otherwise; the four updates that follow need that node to
            // exist.
            composerImpl.startNode();
            boolean inserting = composerImpl.getInserting();
            Function0 constructor = NodeFactories.Constructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = BoxDefaults.SetMeasurePolicy;
            // The measure policy, locals, key hash and modifier are written through setters that
            // run on the current node, in the same order on both the insert and reuse paths.
            ComposerSetters.update(composerImpl, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = BoxDefaults.SetLocalMap;
            ComposerSetters.update(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = BoxDefaults.SetKeyHash;
            ComposerSetters.update(composerImpl, setKeyHash, keyHash);
            ComposerSetters.applyKeyHash(composerImpl);
            Function2 setModifier = BoxDefaults.SetModifier;
            ComposerSetters.update(composerImpl, setModifier, materialized);
            BoxDefaults boxScope = BoxDefaults.Instance;
            Modifier parentSize = boxScope.matchParentSize();
            // The layer lambda captures the clamped alpha and the float animation and is rebuilt
            // whenever either changes.
            boolean f22 = composerImpl.changed(coerceIn) | composerImpl.changed(floatAnimation);
            Object rememberedValue15 = composerImpl.rememberedValue();
            if (f22 || rememberedValue15 == companion) {
                LayerLambda layerLambda = new LayerLambda((byte) 2);
                layerLambda.amount = coerceIn;
                layerLambda.animation = floatAnimation;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(layerLambda);
                rememberedValue15 = layerLambda;
            }
            // The layer modifier covers the parent's full size, so the glass box below always
            // fills the button area set by the outer surface.
            Modifier layered = LayerModifiers.graphicsLayer(parentSize, (Function1) rememberedValue15);
            Modifier root = ModifierRoot.Instance;
            Modifier glass;
            // With a searchState the button draws through the glass modifiers; without one it
            // falls back to a flat color fill and a drawn border.
            if (searchState != null) {
                composerImpl.startReplaceGroup(-1571379021);
                composerImpl.endReplaceGroup();
                // A non-null disabledColors selects the tinted glass; TopBar supplies it only
                // while floating with a searchState, so otherwise the plain glass is used.
                if (disabledColors != null) {
                    // The border is passed only while selected, and the selected flag goes along
                    // as well, so an unselected button draws no border on either glass path.
                    glass = GlassModifiers.glassTinted(root, searchState, corner, shape, 1.0f, colors, disabledColors, booleanValue3 ? border : null, booleanValue3);
                } else {
                    glass = GlassModifiers.glass(root, searchState, corner, shape, 1.0f, colors, booleanValue3 ? border : null, booleanValue3, false, 336);
                }
            } else {
                composerImpl.startReplaceGroup(-1570039263);
                composerImpl.startReplaceGroup(-1569928531);
                Object rememberedValue16 = composerImpl.rememberedValue();
                // The layer configuration lambda has no inputs, so it is created only when the
                // slot is Empty and then kept for the lifetime of this position.
                if (rememberedValue16 == companion) {
                    rememberedValue16 = new LayerConfigLambda((byte) 27);
                    composerImpl.updateRememberedValue(rememberedValue16);
                }
                Modifier configured = LayerModifiers.graphicsLayer(root, (Function1) rememberedValue16);
                composerImpl.endReplaceGroup();
                // The fill uses the resolved color over a rectangle; any rounding comes from the
                // border lambda's corner and the outer surface, not from this background.
                Modifier filled = CardUtils.background(configured, color, LayerModifiers.RectShape);
                // The border lambda is rebuilt when border's slot reads 4, selected changes, or
                // corner's slot reads 4 (0xe000000 equal to 67108864); the border and corner tests
                // read slots only and never ask the composer.
                boolean f23 = (borderBits == 4) | composerImpl.changed(booleanValue3) | (($changed & 0xe000000) == 67108864);
                Object rememberedValue17 = composerImpl.rememberedValue();
                if (f23 || rememberedValue17 == companion) {
                    BorderDrawLambda borderLambda = new BorderDrawLambda((byte) 2);
                    borderLambda.border = border;
                    borderLambda.active = booleanValue3;
                    borderLambda.corner = corner;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(borderLambda);
                    rememberedValue17 = borderLambda;
                }
                glass = DrawUtils.drawBehind(filled, (Function1) rememberedValue17);
                composerImpl.endReplaceGroup();
            }
            // First child box: the alpha-and-animation layer followed by the glass or flat fill,
            // both sized to the parent.
            BoxLayout.box(layered.then(glass), composerImpl, 0);
            // Second child box: clipped to the corner so the press overlay never spills outside
            // the rounded outline.
            Modifier clipped = LayerModifiers.clip(boxScope.matchParentSize(), corner);
            // The overlay lambda is rebuilt when the overlay color or the overlay animation
            // changes.
            boolean f24 = composerImpl.changed(copy) | composerImpl.changed(animateValue3);
            Object rememberedValue18 = composerImpl.rememberedValue();
            if (f24 || rememberedValue18 == companion) {
                OverlayDrawLambda overlayLambda = new OverlayDrawLambda((byte) 1);
                overlayLambda.color = copy;
                overlayLambda.animation = animateValue3;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(overlayLambda);
                rememberedValue18 = overlayLambda;
            }
            BoxLayout.box(DrawUtils.drawWithContent(clipped, (Function1) rememberedValue18), composerImpl, 0);
            // The scale lambda depends only on the scale animation, so it survives changes to
            // every other argument.
            boolean f25 = composerImpl.changed(animateValue2);
            Object rememberedValue19 = composerImpl.rememberedValue();
            if (f25 || rememberedValue19 == companion) {
                ScaleLayerLambda scaleLambda = new ScaleLayerLambda((byte) 0);
                scaleLambda.animation = animateValue2;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(scaleLambda);
                rememberedValue19 = scaleLambda;
            }
            Modifier scaled = LayerModifiers.graphicsLayer(root, (Function1) rememberedValue19);
            // Third box: a fresh node whose modifier is the scale layer; content is composed
            // inside it so only the content scales while pressed.
            MeasurePolicy measurePolicy2 = BoxLayout.measurePolicy(alignment, false);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = Modifiers.materialize(composerImpl, scaled);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.update(composerImpl, setMeasurePolicy, measurePolicy2);
            ComposerSetters.update(composerImpl, setLocalMap, localMap2);
            // updateKeyHash performs the key-hash update and apply that the outer box did in two
            // separate calls.
            NodeUpdater.updateKeyHash(hashCode2, composerImpl, setKeyHash, composerImpl);
            ComposerSetters.update(composerImpl, setModifier, materialized2);
            // Shifting $changed2 right by 18 moves content's slot from bits 19–20 down to bits
            // 1–2, the slot the content lambda reads for its own first argument.
            content.invoke(composerImpl, $changed2 >> 18 & 0xe);
            // The two closing calls pair with the two startNode calls, closing the inner box
            // before the outer one; calling them in the other order or dropping one would leave a
            // node open.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When nothing changed, the whole group is skipped and the previous output stays in
            // place.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed, and no restart object is
        // built in that case.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object records every argument and both original masks, not the computed
            // ones, so a rerun starts from what the caller passed.
            TopBarButtonRestart restart = new TopBarButtonRestart();
            restart.searchState = searchState;
            restart.enabled = enabled;
            restart.alpha = alpha;
            restart.onClick = onClick;
            restart.shape = shape;
            restart.colors = colors;
            restart.disabledColors = disabledColors;
            restart.color = color;
            restart.corner = corner;
            restart.size = size;
            restart.border = border;
            restart.background = background;
            restart.modifier = modifier;
            restart.pressed = pressed;
            restart.animation = animation;
            restart.selected = selected;
            restart.content = content;
            restart.changed = changed;
            restart.force = force;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    // Button whose unset styling falls back to the GlassStyle provided by the surrounding top bar.
    public static final void GlassButton(Function0 onClick, Modifier modifier, float alpha, ShapeSpec shape, float size,
            CornerSpec corner, long color, BorderSpec border, BackgroundSpec background, Function2 content, Composer composer,
            int changed, int changed1, int defaults) {
        // Same composer cast as in TopBarButton; a different Composer implementation fails here.
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(681669862);
        int $changed;
        // onClick owns slot 0 of changed and is compared by instance, so a new lambda each
        // composition marks it as changed.
        if ((changed & 6) == 0) {
            $changed = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            $changed = changed;
        }
        // Bit 1 of defaults means the caller omitted modifier; its slot is then forced to 0x30,
        // which the skip test reads as unchanged, so an omitted modifier never forces the body to
        // run.
        int modifierDefault = defaults & 2;
        Modifier modifier1;
        if (modifierDefault != 0) {
            $changed |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            $changed |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        // The slots from 0x180 upward are never compared with previous values: 0xd80 fills the
        // next two completely and each later test writes the lower bit, the unchanged value 2,
        // into any slot the caller left at zero. These arguments are replaced in the defaults
        // block below.
        int $changed1 = $changed | 0xd80;
        if ((changed & 0x6000) == 0) {
            $changed1 = $changed | 0x2d80;
        }
        if ((0x30000 & changed) == 0) {
            $changed1 |= 0x10000;
        }
        if ((0x180000 & changed) == 0) {
            $changed1 |= 0x80000;
        }
        if ((0xc00000 & changed) == 0) {
            $changed1 |= 0x400000;
        }
        if ((0x6000000 & changed) == 0) {
            $changed1 |= 0x2000000;
        }
        if ((0x30000000 & changed) == 0) {
            $changed1 |= 0x10000000;
        }
        int $changed2;
        if ((changed1 & 6) == 0) {
            // Content sits in slot 0 of changed1; the inverted test still writes 2 when the
            // instance is unchanged and 4 when it is new.
            $changed2 = changed1 | (!composerImpl.changedInstance(content) ? 2 : 4);
        } else {
            $changed2 = changed1;
        }
        CornerSpec corner1;
        BorderSpec border1;
        ShapeSpec shape1;
        BackgroundSpec background1;
        // The body runs unless every slot of $changed1 reads unchanged and content's slot reads 2.
        if (composerImpl.shouldExecute((0x12492493 & $changed1) != 306783378 || ($changed2 & 3) != 2, $changed1 & 1)) {
            composerImpl.startDefaults();
            CompositionLocal styleKey = GlassTopBar.LocalGlassStyle;
            // Bit 0 of changed set together with valid defaults means the caller is re-running
            // with defaults already resolved, so the defaults group is skipped and the passed
            // values are used as they stand.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                corner1 = corner;
                border1 = border;
                background1 = background;
                shape1 = shape;
            } else {
                // An omitted modifier becomes ModifierRoot.Instance, the start of an empty
                // modifier chain.
                modifier1 = modifierDefault != 0 ? ModifierRoot.Instance : modifier1;
                // Shape comes from the style when a style is present with a non-null shape,
                // otherwise ShapeDefaults.Default; the assignment inside the condition sets shape1
                // only on the style path.
                GlassStyle style = (GlassStyle) composerImpl.consume(styleKey);
                if (style == null || (shape1 = style.shape) == null) {
                    shape1 = ShapeDefaults.Default;
                }
                // Size is taken from the style when there is one, otherwise 44.0F; the corner
                // fallback below depends on this value, so size must be resolved first.
                GlassStyle style1 = (GlassStyle) composerImpl.consume(styleKey);
                if (style1 != null) {
                    size = style1.size;
                } else {
                    size = 44.0F;
                }
                GlassStyle style2 = (GlassStyle) composerImpl.consume(styleKey);
                // Without a style corner, the fallback rounds by half the resolved size, e.g. size
                // 44 gives a radius of 22, making the button a circle.
                if (style2 == null || (corner1 = style2.corner) == null) {
                    corner1 = CornerShapes.rounded(size / 2.0F);
                }
                GlassStyle style3 = (GlassStyle) composerImpl.consume(styleKey);
                ColorDefault boxedColor;
                // The style color is boxed so that a missing style can be told apart with a null
                // check; the raw long cannot be null.
                if (style3 != null) {
                    boxedColor = ColorDefault.box(style3.color);
                } else {
                    boxedColor = null;
                }
                if (boxedColor == null) {
                    composerImpl.startReplaceGroup(-2045242798);
                    // The fallback color depends on the background luminance: below 0.5 it uses a
                    // fixed color, otherwise ColorDefault.Primary; a separate group key per branch
                    // keeps the remembered slots aligned.
                    color = DrawUtils.luminance(ColorScheme.backgroundColor((Colors) composerImpl.consume(Themes.LocalColorScheme))) < 0.5F
                            ? DrawUtils.colorOf(4281084972L) : ColorDefault.Primary;
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-2045244875);
                    composerImpl.endReplaceGroup();
                    color = boxedColor.value;
                }
                GlassStyle style4 = (GlassStyle) composerImpl.consume(styleKey);
                if (style4 != null) {
                    composerImpl.startReplaceGroup(-1553709071);
                    composerImpl.endReplaceGroup();
                    // With a style present, its border is used even when that border is null; the
                    // theme-based border is chosen only when there is no style at all.
                    border1 = style4.border;
                } else {
                    composerImpl.startReplaceGroup(-1553707943);
                    // Luminance below 0.5 selects BorderDefaults.Primary, otherwise
                    // BorderDefaults.Secondary, using the same threshold as the color fallback.
                    border1 = BorderDefaults.select(DrawUtils.luminance(ColorScheme.backgroundColor((Colors) composerImpl.consume(Themes.LocalColorScheme))) < 0.5F,
                            BorderDefaults.Primary, BorderDefaults.Secondary);
                    composerImpl.endReplaceGroup();
                }
                GlassStyle style5 = (GlassStyle) composerImpl.consume(styleKey);
                background1 = style5 != null ? style5.background : BackgroundDefaults.Default;
                // Whenever defaults are resolved, alpha is set to 1.0F; only the skip-defaults
                // path above keeps the alpha passed by the caller.
                alpha = 1.0F;
            }
            composerImpl.endDefaults();
            // The interaction source is created once per call site and kept, so the press state
            // below follows the same source across compositions.
            Object rememberedValue = composerImpl.rememberedValue();
            Object companion = Composers.Empty;
            if (rememberedValue == companion) {
                rememberedValue = InteractionSources.create();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            InteractionSource interactionSource = (InteractionSource) rememberedValue;
            // The pressed state is collected from the same source handed to clickable, so presses
            // on this modifier drive the pressed flag passed to TopBarButton.
            State pressedState = CoroutineUtils.collectIsPressedAsState(interactionSource, composerImpl);
            GlassStyle style = (GlassStyle) composerImpl.consume(styleKey);
            // The effective alpha multiplies the style alpha by the local one, e.g. a style alpha
            // of 0.5 and a local 1.0 give 0.5; without a style the local alpha is used as it is.
            float styledAlpha = (style != null ? style.alpha : 1.0F) * alpha;
            State alphaState;
            if (style != null) {
                // alphaState is TopBar's scroll fraction state; it reaches TopBarButton only
                // through the AlphaLambda built below.
                alphaState = style.alphaState;
            } else {
                alphaState = null;
            }
            Backdrop searchState = style != null ? style.searchState : null;
            // Inside a bar, enabled follows the bar's floating flag; outside it is true when alpha
            // exceeds 0.01.
            boolean enabled = style != null ? style.enabled : alpha > 0.01F;
            ColorSpec colors;
            if (style != null) {
                colors = style.colors;
            } else {
                colors = null;
            }
            // Without style colors, the colors are chosen for the theme by the same luminance test
            // below 0.5 used for the other fallbacks.
            if (colors == null) {
                composerImpl.startReplaceGroup(-2045211210);
                colors = ColorDefaults.forTheme(DrawUtils.luminance(ColorScheme.backgroundColor((Colors) composerImpl.consume(Themes.LocalColorScheme))) < 0.5F);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-2045212760);
                composerImpl.endReplaceGroup();
            }
            State animation;
            ColorSpec disabledColors;
            Boolean selected;
            // Tint colors, animation and selected exist only on a style; without one they stay
            // null, and TopBarButton then uses plain glass, builds its own animation and derives
            // selected itself.
            if (style != null) {
                disabledColors = style.disabledColors;
                animation = style.animation;
                selected = style.selected;
            } else {
                disabledColors = null;
                animation = null;
                selected = null;
            }
            boolean pressed = (Boolean) pressedState.getValue();
            // The clickable modifier carries the remembered interaction source, so the
            // ButtonInteraction that TopBarButton extracts from this chain relates to the same
            // presses.
            Modifier clickable = Modifiers.clickable(modifier1, interactionSource, null, false, null, onClick, 28);
            // The AlphaLambda captures the combined alpha and the scroll fraction state and is
            // rebuilt when either changes.
            boolean alphaChanged = composerImpl.changed(styledAlpha) | composerImpl.changed(alphaState);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (alphaChanged || rememberedValue2 == companion) {
                AlphaLambda alphaLambda = new AlphaLambda((byte) 2);
                rememberedValue2 = alphaLambda;
                alphaLambda.alpha = styledAlpha;
                alphaLambda.state = alphaState;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // changed 0 makes TopBarButton compare every argument of its first mask itself.
            // $changed2 << 18 & 0x380000 moves content's slot from bits 1–3 to bits 19–21,
            // content's slot in TopBarButton's second mask. The AlphaLambda fills the onClick
            // parameter, while the real onClick travels inside the clickable modifier.
            TopBarButton(searchState, enabled, styledAlpha, (Function0) rememberedValue2, shape1, colors, disabledColors, color, corner1,
                    size, border1, background1, clickable, pressed, animation, selected, content, composerImpl, 0,
                    $changed2 << 18 & 0x380000);
        } else {
            // On a skip the resolved locals fall back to the passed arguments so the restart
            // object below records the caller's values.
            composerImpl.skipToGroupEnd();
            shape1 = shape;
            corner1 = corner;
            border1 = border;
            background1 = background;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object stores the resolved modifier, shape, corner, border and
            // background, plus the original masks and defaults.
            GlassButtonRestart restart = new GlassButtonRestart();
            restart.onClick = onClick;
            restart.modifier = modifier1;
            restart.alpha = alpha;
            restart.shape = shape1;
            restart.size = size;
            restart.corner = corner1;
            restart.color = color;
            restart.border = border1;
            restart.background = background1;
            restart.content = content;
            restart.changed = changed;
            restart.changed1 = changed1;
            restart.defaults = (short) defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    public static final void TopBar(String title, boolean floating, Modifier modifier, Modifier titleModifier,
            Backdrop searchState, String label, String subtitle, ScrollBehavior scrollState, Brush brush, float shadowSize,
            float spacing, ShapeSpec buttonShape, float buttonAlpha, float buttonSize, CornerSpec buttonCorner, long buttonColor,
            BorderSpec buttonBorder, BackgroundSpec buttonBackground, boolean showNavigation, Function0 onBack,
            Function2 leading, Function3 actions, Function2 trailing, Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        // label1 starts as title; both the skip-defaults path and the provided-label path
        // overwrite it with label.
        String label1 = title;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(630796930);
        int $changed;
        // Slot 0 is title and slot 1 floating; floating's slot later feeds both the floating
        // transition and the floating-state rebuild test.
        if ((changed & 6) == 0) {
            $changed = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            $changed = changed;
        }
        if ((changed & 0x30) == 0) {
            $changed |= composerImpl.changed(floating) ? 32 : 16;
        }
        // Each set bit in defaults marks an omitted argument, e.g. 4 for modifier and 8 for
        // titleModifier; an omitted argument's slot is filled completely, which the skip test
        // reads as unchanged.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            $changed |= 0x180;
        } else if ((changed & 0x180) == 0) {
            $changed |= composerImpl.changed(modifier) ? 256 : 128;
        }
        int titleModifierDefault = defaults & 8;
        if (titleModifierDefault != 0) {
            $changed |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            $changed |= composerImpl.changed(titleModifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $changed |= composerImpl.changed(searchState) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            int labelBits;
            // An omitted label is never compared: its slot gets 65536, the unchanged value 2 in
            // that slot, even though label will later be replaced by the title.
            if ((defaults & 0x20) == 0 && composerImpl.changed(label)) {
                labelBits = 131072;
            } else {
                labelBits = 65536;
            }
            $changed |= labelBits;
        }
        int subtitleDefault = defaults & 0x40;
        if (subtitleDefault != 0) {
            $changed |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            $changed |= composerImpl.changed(subtitle) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            $changed |= composerImpl.changed(scrollState) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // Brush follows the same rule: an omitted brush is written as unchanged without a
            // comparison.
            $changed |= (defaults & 0x100) == 0 && composerImpl.changed(brush) ? 67108864 : 33554432;
        }
        int shadowSizeDefault = defaults & 0x200;
        if (shadowSizeDefault != 0) {
            $changed |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            $changed |= composerImpl.changed(shadowSize) ? 536870912 : 268435456;
        }
        int spacingDefault = defaults & 0x400;
        int $changed1;
        if (spacingDefault != 0) {
            // changed1 holds spacing in slot 0 and the button arguments after it, with
            // showNavigation at 0x6000000 and onBack at 0x30000000.
            $changed1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            $changed1 = changed1 | (composerImpl.changed(spacing) ? 4 : 2);
        } else {
            $changed1 = changed1;
        }
        int buttonShapeDefault = defaults & 0x800;
        if (buttonShapeDefault != 0) {
            $changed1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            $changed1 |= composerImpl.changed(buttonShape) ? 32 : 16;
        }
        int buttonAlphaDefault = defaults & 0x1000;
        if (buttonAlphaDefault != 0) {
            $changed1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            $changed1 |= composerImpl.changed(buttonAlpha) ? 256 : 128;
        }
        int buttonSizeDefault = defaults & 0x2000;
        if (buttonSizeDefault != 0) {
            $changed1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            $changed1 |= composerImpl.changed(buttonSize) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            $changed1 |= (defaults & 0x4000) == 0 && composerImpl.changed(buttonCorner) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            int colorBits;
            if ((defaults & 0x8000) == 0 && composerImpl.changed(buttonColor)) {
                colorBits = 131072;
            } else {
                colorBits = 65536;
            }
            $changed1 |= colorBits;
        }
        if ((changed1 & 0x180000) == 0) {
            // The condition is inverted compared with its neighbours but gives the same result:
            // 524288 (unchanged) when border is omitted or equal, 1048576 otherwise.
            $changed1 |= (defaults & 0x10000) != 0 || !composerImpl.changed(buttonBorder) ? 524288 : 1048576;
        }
        int buttonBackgroundDefault = defaults & 0x20000;
        if (buttonBackgroundDefault != 0) {
            $changed1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            $changed1 |= composerImpl.changed(buttonBackground) ? 8388608 : 4194304;
        }
        int showNavigationDefault = defaults & 0x40000;
        if (showNavigationDefault != 0) {
            $changed1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            $changed1 |= composerImpl.changed(showNavigation) ? 67108864 : 33554432;
        }
        int onBackDefault = defaults & 0x80000;
        if (onBackDefault != 0) {
            $changed1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            $changed1 |= composerImpl.changedInstance(onBack) ? 536870912 : 268435456;
        }
        int $changed2;
        // changed2 carries the three content lambdas, leading, actions and trailing, each compared
        // by instance.
        if ((changed2 & 6) == 0) {
            $changed2 = changed2 | (composerImpl.changedInstance(leading) ? 4 : 2);
        } else {
            $changed2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            $changed2 |= composerImpl.changedInstance(actions) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            $changed2 |= composerImpl.changedInstance(trailing) ? 256 : 128;
        }
        Modifier modifier1;
        Brush brush1;
        BackgroundSpec background1;
        ShapeSpec shape1;
        CornerSpec corner1;
        Modifier titleModifier1;
        Function0 onBack1;
        BorderSpec border1;
        String subtitle1;
        // The body runs unless all three masks read unchanged: two full ten-slot checks and 0x93
        // against 146 for the three content slots.
        if (composerImpl.shouldExecute(($changed & 0x12492493) != 306783378 || ($changed1 & 0x12492493) != 306783378 || ($changed2 & 0x93) != 146, $changed & 1)) {
            composerImpl.startDefaults();
            Object companion = Composers.Empty;
            ShapeSpec shape2;
            CornerSpec corner2;
            Function0 onBack2;
            BackgroundSpec background2;
            // In the skip-defaults path the passed values are kept, and the label and brush slots
            // of $changed are cleared when those arguments were defaulted, so those slots no
            // longer carry the caller's flag for a value that was replaced.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    $changed &= ~0x70000;
                }
                if ((defaults & 0x100) != 0) {
                    // 0xf1ffffff clears bits 25–27, brush's slot.
                    $changed &= 0xf1ffffff;
                }
                modifier1 = modifier;
                titleModifier1 = titleModifier;
                label1 = label;
                subtitle1 = subtitle;
                brush1 = brush;
                shape2 = buttonShape;
                corner2 = buttonCorner;
                border1 = buttonBorder;
                background2 = buttonBackground;
                onBack2 = onBack;
            } else {
                // ModifierRoot.Instance is parked in titleModifier1 first so the same value can
                // serve as the modifier default; titleModifier1 is then switched to the caller's
                // value when one was given.
                titleModifier1 = ModifierRoot.Instance;
                modifier1 = modifierDefault != 0 ? titleModifier1 : modifier;
                if (titleModifierDefault == 0) {
                    titleModifier1 = titleModifier;
                }
                // The label defaults to the title.
                if ((defaults & 0x20) != 0) {
                    $changed &= ~0x70000;
                } else {
                    label1 = label;
                }
                subtitle1 = subtitleDefault != 0 ? "" : subtitle;
                if ((defaults & 0x100) != 0) {
                    // The default brush is a solid brush of the scheme's surface color.
                    brush1 = ThemeUtils.solidBrush(ColorScheme.surfaceColor((Colors) composerImpl.consume(Themes.LocalColorScheme)));
                    $changed &= 0xf1ffffff;
                } else {
                    brush1 = brush;
                }
                // Numeric defaults: shadow 28, spacing 12, button alpha 1 and button size 44.
                shadowSize = shadowSizeDefault != 0 ? 28.0F : shadowSize;
                spacing = spacingDefault != 0 ? 12.0F : spacing;
                shape2 = buttonShapeDefault != 0 ? ShapeDefaults.Default : buttonShape;
                buttonAlpha = buttonAlphaDefault != 0 ? 1.0F : buttonAlpha;
                if (buttonSizeDefault != 0) {
                    buttonSize = 44.0F;
                }
                // The default corner is computed after buttonSize has been resolved, so it tracks
                // a caller's size: 60 gives a radius of 30, the default 44 gives 22.
                if ((defaults & 0x4000) != 0) {
                    corner2 = CornerShapes.rounded(buttonSize / 2.0F);
                } else {
                    corner2 = buttonCorner;
                }
                // The default button color uses the same luminance below 0.5 rule as GlassButton,
                // keeping a bar and a stand-alone button consistent.
                buttonColor = (defaults & 0x8000) != 0
                        ? DrawUtils.luminance(ColorScheme.backgroundColor((Colors) composerImpl.consume(Themes.LocalColorScheme))) < 0.5F
                                ? DrawUtils.colorOf(4281084972L) : ColorDefault.Primary
                        : buttonColor;
                if ((defaults & 0x10000) != 0) {
                    border1 = BorderDefaults.select(DrawUtils.luminance(ColorScheme.backgroundColor((Colors) composerImpl.consume(Themes.LocalColorScheme))) < 0.5F,
                            BorderDefaults.Primary, BorderDefaults.Secondary);
                } else {
                    border1 = buttonBorder;
                }
                if (buttonBackgroundDefault != 0) {
                    background2 = BackgroundDefaults.Default;
                } else {
                    background2 = buttonBackground;
                }
                showNavigation = showNavigationDefault != 0 ? true : showNavigation;
                // A default onBack is created only when its slot is Empty and then kept, so the
                // same callback instance is passed on every composition.
                if (onBackDefault != 0) {
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == companion) {
                        rememberedValue = new GlassDefaults((byte) 13);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    onBack2 = (Function0) rememberedValue;
                } else {
                    onBack2 = onBack;
                }
            }
            composerImpl.endDefaults();
            // $changed >> 21 & 0xe moves scrollState's slot from bits 22–23 down to bits 1–2, and
            // 0x30 fills the next slot.
            int scrollStateBits = $changed >> 21 & 0xe | 0x30;
            CompositionLocal densityKey = CompositionLocals.LocalDensity;
            Density density = (Density) composerImpl.consume(densityKey);
            // The scroll window spans 0 to 32 converted through the current density; if toPx
            // scales by 2, endPx is 64.
            float startPx = DrawUtils.toPx(density, 0.0F);
            float endPx = DrawUtils.toPx(density, 32.0F);
            // ((bits & 0xe) ^ 6) > 4 is true only for a slot of 0, undetermined, in which case the
            // composer is asked; a slot of 4 counts as changed directly. Slot 2 gives 4, not above
            // 4, so no comparison is made. New pixel bounds also force a rebuild.
            boolean scrollChanged = ((scrollStateBits & 0xe ^ 6) > 4 && composerImpl.changed(scrollState) || (scrollStateBits & 6) == 4)
                    | composerImpl.changed(startPx) | composerImpl.changed(endPx);
            Object rememberedValue = composerImpl.rememberedValue();
            if (scrollChanged || rememberedValue == companion) {
                // Without a scroll state the fraction is a constant 1.0; otherwise it is a derived
                // state of the scroll state between the start and end pixel bounds.
                if (scrollState == null) {
                    rememberedValue = new ConstantState(1.0F);
                } else {
                    ScrollFractionLambda fractionLambda = new ScrollFractionLambda();
                    fractionLambda.scrollState = scrollState;
                    fractionLambda.start = startPx;
                    fractionLambda.end = endPx;
                    VarHandle.storeStoreFence();
                    rememberedValue = StateFactory.derivedStateOf(fractionLambda);
                }
                composerImpl.updateRememberedValue(rememberedValue);
            }
            State scrollFraction = (State) rememberedValue;
            // The floating transition uses floating's slot moved from bits 4–5 down to bits 1–2,
            // and 0x30 fills the label slot.
            Transition rememberTransition = ComposerSetters.rememberTransition(floating, "glassTopBarFloat", composerImpl, $changed >> 3 & 0xe | 0x30);
            TwoWayConverter converter = SpringDefaults.Default;
            Object rememberedValue1;
            if (rememberTransition.isSeeking()) {
                composerImpl.startReplaceGroup(1666573488);
                boolean f2 = composerImpl.changed(rememberTransition);
                rememberedValue1 = composerImpl.rememberedValue();
                if (f2 || rememberedValue1 == companion) {
                    Snapshot currentSnapshot = CoroutineUtils.currentSnapshot();
                    Function1 readObserver;
                    if (currentSnapshot != null) {
                        readObserver = currentSnapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot enterSnapshot = CoroutineUtils.enterSnapshot(currentSnapshot);
                    try {
                        rememberedValue1 = rememberTransition.getCurrentState();
                    } finally {
                        CoroutineUtils.restoreSnapshot(currentSnapshot, enterSnapshot, readObserver);
                    }
                    composerImpl.updateRememberedValue(rememberedValue1);
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1666827533);
                composerImpl.endReplaceGroup();
                rememberedValue1 = rememberTransition.getCurrentState();
            }
            // Background start value: floating gives 1.0 and not floating 0.0.
            boolean booleanValue = (Boolean) rememberedValue1;
            composerImpl.startReplaceGroup(1580749892);
            float f2 = booleanValue ? 1.0F : 0.0F;
            composerImpl.endReplaceGroup();
            Float valueOf = f2;
            boolean f4 = composerImpl.changed(rememberTransition);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (f4 || rememberedValue2 == companion) {
                TransitionStateLambda stateLambda = new TransitionStateLambda((byte) 14);
                stateLambda.state = rememberTransition;
                VarHandle.storeStoreFence();
                rememberedValue2 = StateFactory.derivedStateOf(stateLambda);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            boolean booleanValue1 = (Boolean) ((State) rememberedValue2).getValue();
            composerImpl.startReplaceGroup(1580749892);
            float f5 = booleanValue1 ? 1.0F : 0.0F;
            composerImpl.endReplaceGroup();
            Float valueOf2 = f5;
            boolean f7 = composerImpl.changed(rememberTransition);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (f7 || rememberedValue3 == companion) {
                TransitionStateLambda stateLambda2 = new TransitionStateLambda((byte) 15);
                stateLambda2.state = rememberTransition;
                VarHandle.storeStoreFence();
                rememberedValue3 = StateFactory.derivedStateOf(stateLambda2);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ((Transition.Segment) ((State) rememberedValue3).getValue()).getClass();
            composerImpl.startReplaceGroup(1114855455);
            Easing easing = EasingDefaults.Standard;
            // The background animation uses a tween of 100, faster than the 350 used for the
            // button animation below.
            TweenSpec tween$default = ColumnPadding.tween$default(100, easing, 2);
            composerImpl.endReplaceGroup();
            State backgroundAnimation = ComposerSetters.animateValue(rememberTransition, valueOf, valueOf2, tween$default, converter, composerImpl);
            Object rememberedValue4;
            // The state is read a second time from the same transition to drive the separate
            // button animation; the snapshot handling matches the first read.
            if (rememberTransition.isSeeking()) {
                composerImpl.startReplaceGroup(1666573488);
                boolean f8 = composerImpl.changed(rememberTransition);
                rememberedValue4 = composerImpl.rememberedValue();
                if (f8 || rememberedValue4 == companion) {
                    Snapshot currentSnapshot2 = CoroutineUtils.currentSnapshot();
                    Function1 readObserver2;
                    if (currentSnapshot2 != null) {
                        readObserver2 = currentSnapshot2.getReadObserver();
                    } else {
                        readObserver2 = null;
                    }
                    Snapshot enterSnapshot2 = CoroutineUtils.enterSnapshot(currentSnapshot2);
                    try {
                        rememberedValue4 = rememberTransition.getCurrentState();
                    } finally {
                        CoroutineUtils.restoreSnapshot(currentSnapshot2, enterSnapshot2, readObserver2);
                    }
                    composerImpl.updateRememberedValue(rememberedValue4);
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1666827533);
                composerImpl.endReplaceGroup();
                rememberedValue4 = rememberTransition.getCurrentState();
            }
            boolean booleanValue2 = (Boolean) rememberedValue4;
            composerImpl.startReplaceGroup(-1037824279);
            float f8 = booleanValue2 ? 1.0F : 0.0F;
            composerImpl.endReplaceGroup();
            Float valueOf3 = f8;
            boolean f10 = composerImpl.changed(rememberTransition);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (f10 || rememberedValue5 == companion) {
                TransitionStateLambda stateLambda3 = new TransitionStateLambda((byte) 16);
                stateLambda3.state = rememberTransition;
                VarHandle.storeStoreFence();
                rememberedValue5 = StateFactory.derivedStateOf(stateLambda3);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            boolean booleanValue3 = (Boolean) ((State) rememberedValue5).getValue();
            composerImpl.startReplaceGroup(-1037824279);
            float f11 = booleanValue3 ? 1.0F : 0.0F;
            composerImpl.endReplaceGroup();
            Float valueOf4 = f11;
            boolean f13 = composerImpl.changed(rememberTransition);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (f13 || rememberedValue6 == companion) {
                TransitionStateLambda stateLambda4 = new TransitionStateLambda((byte) 17);
                stateLambda4.state = rememberTransition;
                VarHandle.storeStoreFence();
                rememberedValue6 = StateFactory.derivedStateOf(stateLambda4);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            ((Transition.Segment) ((State) rememberedValue6).getValue()).getClass();
            composerImpl.startReplaceGroup(1194569028);
            TweenSpec tween$default2 = ColumnPadding.tween$default(350, easing, 2);
            composerImpl.endReplaceGroup();
            State buttonAnimation = ComposerSetters.animateValue(rememberTransition, valueOf3, valueOf4, tween$default2, converter, composerImpl);
            // The floating state is rebuilt when floating's slot reads 4 (0x70 masked equal to 32)
            // or the button animation changes.
            boolean floatingChanged = (($changed & 0x70) == 32) | composerImpl.changed(buttonAnimation);
            Object rememberedValue7 = composerImpl.rememberedValue();
            if (floatingChanged || rememberedValue7 == companion) {
                FloatingStateLambda floatingLambda = new FloatingStateLambda((byte) 1);
                floatingLambda.floating = floating;
                floatingLambda.animation = buttonAnimation;
                VarHandle.storeStoreFence();
                rememberedValue7 = StateFactory.derivedStateOf(floatingLambda);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            State floatingState = (State) rememberedValue7;
            // Glass colors start from the theme and are scaled by a theme-dependent factor only
            // while floating with a searchState present.
            ColorSpec colors = ColorDefaults.forTheme(ThemeUtils.isDarkTheme(composerImpl));
            if ((Boolean) floatingState.getValue() && searchState != null) {
                composerImpl.startReplaceGroup(1591298527);
                colors = ColorSpec.scaled(colors, ThemeUtils.isDarkTheme(composerImpl) ? 63.25F : 44.72F);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1591398564);
                composerImpl.endReplaceGroup();
            }
            boolean darkTheme = ThemeUtils.isDarkTheme(composerImpl);
            // Tint colors follow the theme but are cleared to null unless the bar is floating with
            // a searchState, which makes TopBarButton pick the plain glass over the tinted one.
            ColorSpec tintColors = ColorDefaults.LightTint;
            ColorSpec darkTintColors = ColorDefaults.DarkTint;
            if (darkTheme) {
                tintColors = darkTintColors;
            }
            if (!(Boolean) floatingState.getValue() || searchState == null) {
                tintColors = null;
            }
            // The root box node uses the bar's alignment; it is created while inserting and reused
            // otherwise, like the button boxes.
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(BoxDefaults.BarAlignment, false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Modifiers.materialize(composerImpl, modifier1);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(NodeFactories.Constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.update(composerImpl, BoxDefaults.SetMeasurePolicy, measurePolicy);
            ComposerSetters.update(composerImpl, BoxDefaults.SetLocalMap, localMap);
            Integer keyHash = hashCode;
            ComposerSetters.update(composerImpl, BoxDefaults.SetKeyHash, keyHash);
            ComposerSetters.applyKeyHash(composerImpl);
            ComposerSetters.update(composerImpl, BoxDefaults.SetModifier, materialized);
            BoxDefaults boxScope = BoxDefaults.Instance;
            // The shadow size is converted to pixels once here and captured by the layer lambda.
            float shadowPx = DrawUtils.toPx((Density) composerImpl.consume(densityKey), shadowSize);
            Modifier parentSize = boxScope.matchParentSize();
            // The background layer lambda is rebuilt when the background animation or the shadow
            // pixel size changes.
            boolean layerChanged = composerImpl.changed(backgroundAnimation) | composerImpl.changed(shadowPx);
            Object rememberedValue8 = composerImpl.rememberedValue();
            if (layerChanged || rememberedValue8 == companion) {
                LayerLambda layerLambda = new LayerLambda((byte) 3);
                rememberedValue8 = layerLambda;
                layerLambda.animation = backgroundAnimation;
                layerLambda.amount = shadowPx;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(rememberedValue8);
            }
            // The background child fills the parent and is painted with the resolved brush under
            // the animated layer.
            BoxLayout.box(CardUtils.backgroundBrush(LayerModifiers.graphicsLayer(parentSize, (Function1) rememberedValue8), brush1, null, 6), composerImpl, 0);
            // selected is the floating state read at this composition; buttons receive this value
            // rather than the state object.
            boolean selected = (Boolean) floatingState.getValue();
            // The style carries every value a GlassButton needs from the bar; fields are written
            // before the fence and before the style is provided, so readers see them filled.
            GlassStyle style = new GlassStyle();
            style.searchState = searchState;
            style.colors = colors;
            style.disabledColors = tintColors;
            style.enabled = floating;
            style.alpha = buttonAlpha;
            style.alphaState = scrollFraction;
            style.animation = buttonAnimation;
            style.selected = selected;
            // The chained assignments also set the locals that the restart object records at the
            // end.
            shape1 = style.shape = shape2;
            style.size = buttonSize;
            corner1 = style.corner = corner2;
            buttonColor = style.color = buttonColor;
            style.border = border1;
            background1 = style.background = background2;
            VarHandle.storeStoreFence();
            // Pairs the style with LocalGlassStyle; any GlassButton composed inside the content
            // below reads this style.
            ProvidedValue providedStyle = GlassTopBar.LocalGlassStyle.provides(style);
            // The content object captures the title, label, subtitle, navigation and the three
            // content lambdas, and is published behind a fence.
            TopBarContent barContent = new TopBarContent();
            barContent.title = title;
            barContent.spacing = spacing;
            barContent.titleModifier = titleModifier1;
            barContent.label = label1;
            barContent.subtitle = subtitle1;
            barContent.leading = leading;
            barContent.actions = actions;
            barContent.scrollState = scrollState;
            showNavigation = barContent.showNavigation = showNavigation;
            onBack1 = barContent.onBack = onBack2;
            barContent.trailing = trailing;
            VarHandle.storeStoreFence();
            // Content is composed with the style in scope, so every GlassButton in leading,
            // actions or trailing picks up the bar's styling.
            LocalProviders.provide(providedStyle, ComposableLambdas.rememberLambda(362860284, barContent, composerImpl), composerImpl, 56);
            // Closes the root box node opened by startNode.
            composerImpl.endNode();
        } else {
            // On a skip the locals take the passed arguments so the restart object records the
            // caller's values.
            composerImpl.skipToGroupEnd();
            modifier1 = modifier;
            titleModifier1 = titleModifier;
            label1 = label;
            subtitle1 = subtitle;
            brush1 = brush;
            shape1 = buttonShape;
            corner1 = buttonCorner;
            border1 = buttonBorder;
            background1 = buttonBackground;
            onBack1 = onBack;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            TopBarRestart restart = new TopBarRestart();
            restart.title = title;
            restart.floating = floating;
            restart.modifier = modifier1;
            restart.titleModifier = titleModifier1;
            restart.searchState = searchState;
            restart.label = label1;
            restart.subtitle = subtitle1;
            restart.scrollState = scrollState;
            restart.brush = brush1;
            restart.shadowSize = shadowSize;
            restart.spacing = spacing;
            restart.buttonShape = shape1;
            restart.buttonAlpha = buttonAlpha;
            restart.buttonSize = buttonSize;
            restart.buttonCorner = corner1;
            restart.buttonColor = buttonColor;
            restart.buttonBorder = border1;
            restart.buttonBackground = background1;
            restart.showNavigation = showNavigation;
            restart.onBack = onBack1;
            restart.leading = leading;
            restart.actions = actions;
            restart.trailing = trailing;
            restart.changed = changed;
            restart.changed1 = changed1;
            restart.changed2 = changed2;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    // Top bar that derives its floating state from the scroll state.
    public static final void ScrollingTopBar(String title, Modifier modifier, Modifier titleModifier, Backdrop searchState,
            String label, String subtitle, ScrollBehavior scrollState, Brush brush, float shadowSize, float spacing,
            ShapeSpec buttonShape, float buttonAlpha, float buttonSize, CornerSpec buttonCorner, long buttonColor,
            BorderSpec buttonBorder, BackgroundSpec buttonBackground, boolean showNavigation, Function0 onBack,
            Function2 leading, Function3 actions, Function2 trailing, Composer composer, int changed, int changed1) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1616117342);
        // Title keeps its slot, while 0x1b0 fills the modifier and titleModifier slots completely,
        // since both are always replaced by the defaults.
        int $changed = ((changed & 6) == 0 ? (composerImpl.changed(title) ? 4 : 2) | changed : changed) | 0x1b0;
        if ((changed & 0xc00) == 0) {
            $changed |= composerImpl.changed(searchState) ? 2048 : 1024;
        }
        // Label's slot becomes 2 when left undetermined, and subtitle's slot is filled completely;
        // both are replaced below.
        int $changed1 = ((changed & 0x6000) == 0 ? $changed | 0x2000 : $changed) | 0x30000;
        if ((0x180000 & changed) == 0) {
            $changed1 |= composerImpl.changed(scrollState) ? 1048576 : 524288;
        }
        // Brush is compared, then 0x36000000 fills the shadowSize and spacing slots, which the
        // defaults replace.
        int $changed2 = ((0xc00000 & changed) == 0 ? $changed1 | (composerImpl.changed(brush) ? 8388608 : 4194304) : $changed1) | 0x36000000;
        // The second mask is built from a constant covering the button and navigation slots, with
        // only leading's slot at 0x30000000 compared; the caller's changed1 never reaches it.
        int $changed3 = 0x6d925b6 | (composerImpl.changedInstance(leading) ? 536870912 : 268435456);
        int $changed4;
        // The third mask holds actions and trailing, both compared by instance.
        if ((changed1 & 6) == 0) {
            $changed4 = changed1 | (!composerImpl.changedInstance(actions) ? 2 : 4);
        } else {
            $changed4 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            $changed4 |= composerImpl.changedInstance(trailing) ? 32 : 16;
        }
        Modifier modifier1;
        String label1;
        Modifier titleModifier1;
        CornerSpec corner1;
        BorderSpec border1;
        BackgroundSpec background1;
        Function0 onBack1;
        ShapeSpec shape1;
        String subtitle1;
        // The body runs unless all three masks read unchanged; 0x13 against 18 covers bit 0 and
        // the actions slot of the third mask.
        if (composerImpl.shouldExecute(($changed2 & 0x12492493) != 306783378 || ($changed3 & 0x12492493) != 306783378 || ($changed4 & 0x13) != 18, $changed2 & 1)) {
            composerImpl.startDefaults();
            Object companion = Composers.Empty;
            int dirty;
            int dirty1;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // The label slot is cleared because label is replaced by title whenever defaults
                // are resolved; the second mask loses the slots of arguments the defaults replace.
                dirty = $changed2 & ~0xe000;
                dirty1 = $changed3 & ~0x7fc00;
                modifier1 = modifier;
                titleModifier1 = titleModifier;
                label1 = label;
                subtitle1 = subtitle;
                shape1 = buttonShape;
                border1 = buttonBorder;
                background1 = buttonBackground;
                onBack1 = onBack;
                corner1 = buttonCorner;
            } else {
                // Every styling argument is replaced with a fixed value regardless of what the
                // caller passed, and the label is set to the title.
                dirty = $changed2 & ~0xe000;
                shape1 = ShapeDefaults.Default;
                // The corner radius is 22, half the fixed button size of 44 set below, so the
                // default button is circular.
                corner1 = CornerShapes.rounded(22.0F);
                CompositionLocal colorSchemeKey = Themes.LocalColorScheme;
                // The button color and border use the same luminance below 0.5 rule as TopBar and
                // GlassButton.
                buttonColor = DrawUtils.luminance(ColorScheme.backgroundColor((Colors) composerImpl.consume(colorSchemeKey))) < 0.5F
                        ? DrawUtils.colorOf(4281084972L) : ColorDefault.Primary;
                border1 = BorderDefaults.select(DrawUtils.luminance(ColorScheme.backgroundColor((Colors) composerImpl.consume(colorSchemeKey))) < 0.5F,
                        BorderDefaults.Primary, BorderDefaults.Secondary);
                dirty1 = $changed3 & ~0x7fc00;
                background1 = BackgroundDefaults.Default;
                // The default onBack is created once and kept, so the instance passed to TopBar
                // stays the same across compositions.
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == companion) {
                    rememberedValue = new GlassDefaults((byte) 12);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                onBack1 = (Function0) rememberedValue;
                modifier1 = ModifierRoot.Instance;
                subtitle1 = "";
                buttonSize = 44.0F;
                buttonAlpha = 1.0F;
                label1 = title;
                titleModifier1 = modifier1;
                showNavigation = true;
                spacing = 12.0F;
                shadowSize = 28.0F;
            }
            composerImpl.endDefaults();
            // A scrollState slot reading 4 (0x380000 masked equal to 1048576) forces the floating
            // lambda to be rebuilt for the new scroll state.
            int scrollStateChanged = (dirty & 0x380000) != 1048576 ? 0 : 1;
            Object rememberedValue = composerImpl.rememberedValue();
            if (scrollStateChanged != 0 || rememberedValue == companion) {
                ScrollFloatingLambda floatingLambda = new ScrollFloatingLambda((byte) 0);
                floatingLambda.scrollState = scrollState;
                VarHandle.storeStoreFence();
                rememberedValue = StateFactory.derivedStateOf(floatingLambda);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // floating is read from the derived state at composition time, so a scroll that flips
            // the derived value recomposes this call and passes the new flag to TopBar.
            boolean floating = (Boolean) ((State) rememberedValue).getValue();
            // TopBar has floating in slot 1, so every slot after title moves up one place by << 3;
            // e.g. searchState's slot at 0xc00 lands on 0x6000, TopBar's searchState slot. Slot 1
            // is left zero, so TopBar compares floating itself.
            int shifted = dirty << 3;
            int shifted1 = $changed4 << 3;
            // dirty >> 27 & 0xe moves spacing from bits 28–29 into slot 0 of TopBar's second mask,
            // and 0x36c00db0 fills that mask's other slots. dirty1 >> 27 & 0xe puts leading in
            // slot 0 of the third mask, and actions and trailing move up one slot each. Defaults 0
            // makes TopBar use exactly the values passed here.
            TopBar(title, floating, modifier1, titleModifier1, searchState, label1, subtitle1, scrollState, brush, shadowSize, spacing,
                    shape1, buttonAlpha, buttonSize, corner1, buttonColor, border1, background1, showNavigation, onBack1, leading,
                    actions, trailing, composerImpl,
                    dirty & 0xe | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x380000 | shifted & 0x1c00000
                    | shifted & 0xe000000 | shifted & 0x70000000, dirty >> 27 & 0xe | 0x36c00db0,
                    dirty1 >> 27 & 0xe | shifted1 & 0x70 | shifted1 & 0x380, 0);
        } else {
            // On a skip the locals take the passed arguments so the restart object records the
            // caller's values.
            composerImpl.skipToGroupEnd();
            modifier1 = modifier;
            titleModifier1 = titleModifier;
            label1 = label;
            subtitle1 = subtitle;
            shape1 = buttonShape;
            corner1 = buttonCorner;
            border1 = buttonBorder;
            background1 = buttonBackground;
            onBack1 = onBack;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object records the resolved values and both original masks; brush is
            // recorded as passed, since it is never defaulted here.
            ScrollingTopBarRestart restart = new ScrollingTopBarRestart();
            restart.title = title;
            restart.modifier = modifier1;
            restart.titleModifier = titleModifier1;
            restart.searchState = searchState;
            restart.label = label1;
            restart.subtitle = subtitle1;
            restart.scrollState = scrollState;
            restart.brush = brush;
            restart.shadowSize = shadowSize;
            restart.spacing = spacing;
            restart.buttonShape = shape1;
            restart.buttonAlpha = buttonAlpha;
            restart.buttonSize = buttonSize;
            restart.buttonCorner = corner1;
            restart.buttonColor = buttonColor;
            restart.buttonBorder = border1;
            restart.buttonBackground = background1;
            restart.showNavigation = showNavigation;
            restart.onBack = onBack1;
            restart.leading = leading;
            restart.actions = actions;
            restart.trailing = trailing;
            restart.changed = changed;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }
}
