/*
 * Renders a page top bar inside a box layout node. GlassPageTopBar fills in defaults for omitted
 * arguments, wraps an optional back callback in a remembered composable slot, and forwards the
 * title, backdrop, scroll behavior, trailing slot and content slot to GlassTopBar.TopBar. It
 * follows the Compose restartable-group protocol. Parameter changes are folded into a dirty bit
 * mask, and the body runs only when shouldExecute allows it. On exit a RestartLambda holding every
 * argument is registered, so the runtime can call the function again through invokeRestart.
 * invokeBackButton is the body of the back-button slot and draws GlassKitKt.GlassBackButton.
 */
package dev.dsh.miuixbrowser;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import unnamed.BackButtonLambda;
import unnamed.BoxLayout;
import unnamed.ComposableLambdas;
import unnamed.ComposedModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.GlassTopBar;
import unnamed.IntUtils;
import unnamed.LayoutNodeFactory;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NodeUpdater;
import com.kyant.backdrop.Backdrop;
import unnamed.RestartLambda;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;
import kotlin.jvm.functions.Function2;
import unnamed.UiConstants;
import unnamed.UiNode;
import kotlin.Unit;

public final class GlassPageTopBarKt {

    public static final void GlassPageTopBar(String title, Backdrop searchTextState, Function0 backButtonContent,
            Modifier modifier, boolean isVisible, ScrollBehavior topBarSettings, boolean isTrailingVisible,
            Function3 trailingContent, Function2 content, Composer composer, int changed, int defaults) {
        // getClass() throws NullPointerException on a null title before any group is opened, so
        // title is required while the other reference parameters may be null.
        title.getClass();
        Composer $composer = composer;
        $composer.startRestartGroup(444930264);
        // Dirty flags: which parameters changed since the last composition
        int dirty;
        // Each tracked parameter owns two bits of dirty. When the caller's bits for it are zero,
        // the composer is asked, and the answer is stored as the higher bit (changed) or the lower
        // bit (unchanged). For example, if the title differs from last time and changed has
        // neither 6 bit set, dirty becomes 4 | changed.
        if ((changed & 6) == 0) {
            dirty = ($composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.changed(searchTextState) ? 32 : 16;
        }
        // A set defaults bit means the caller omitted this argument. Its dirty pair is then filled
        // with both bits (0x180 here) instead of asking the composer, and the real default value
        // is substituted only inside the executing branch.
        int backDefault = defaults & 4;
        Function0 backButtonContent2;
        if (backDefault != 0) {
            dirty |= 0x180;
            backButtonContent2 = backButtonContent;
        } else if ((changed & 0x180) == 0) {
            backButtonContent2 = backButtonContent;
            dirty |= $composer.changedInstance(backButtonContent) ? 256 : 128;
        } else {
            backButtonContent2 = backButtonContent;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifier2 = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifier2 = modifier;
            dirty |= $composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int settingsDefault = defaults & 0x20;
        ScrollBehavior topBarSettings2;
        if (settingsDefault != 0) {
            dirty |= 0x30000;
            topBarSettings2 = topBarSettings;
        } else if ((0x30000 & changed) == 0) {
            topBarSettings2 = topBarSettings;
            dirty |= $composer.changed(topBarSettings) ? 131072 : 65536;
        } else {
            topBarSettings2 = topBarSettings;
        }
        int trailingVisibleDefault = defaults & 0x40;
        if (trailingVisibleDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= $composer.changed(isTrailingVisible) ? 1048576 : 524288;
        }
        int trailingDefault = defaults & 0x80;
        Function3 trailingContent2;
        if (trailingDefault != 0) {
            dirty |= 0xc00000;
            trailingContent2 = trailingContent;
        } else if ((0xc00000 & changed) == 0) {
            trailingContent2 = trailingContent;
            dirty |= $composer.changedInstance(trailingContent) ? 8388608 : 4194304;
        } else {
            trailingContent2 = trailingContent;
        }
        int contentDefault = defaults & 0x100;
        if (contentDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= $composer.changedInstance(content) ? 67108864 : 33554432;
        }
        Function2 content2;
        // The body is skipped only when the masked dirty bits equal one fixed pattern and bit 0 is
        // clear. In that case skipToGroupEnd keeps the previous output.
        if ($composer.shouldExecute((dirty & 0x2490493) != 38339730, dirty & 1)) {
            Function2 backButtonSlot = null;
            if (backDefault != 0) {
                backButtonContent2 = null;
            }
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            // isVisible has no dirty bits of its own. Its default of true comes from defaults bit
            // 0x10.
            isVisible = (defaults & 0x10) != 0 ? true : isVisible;
            if (settingsDefault != 0) {
                topBarSettings2 = null;
            }
            if (trailingVisibleDefault != 0) {
                isTrailingVisible = false;
            }
            if (trailingDefault != 0) {
                trailingContent2 = ComposableSingletons$GlassPageTopBarKt.INSTANCE.getLambda$_89367055$app();
            }
            if (contentDefault != 0) {
                content2 = ComposableSingletons$GlassPageTopBarKt.INSTANCE.getLambda$542665818$app();
            } else {
                content2 = content;
            }
            // Box wrapping the top bar
            MeasurePolicy measurePolicy = BoxLayout.cachedMeasurePolicy(UiConstants.topStart, false);
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifiers.materialize($composer, modifier2);
            UiNode.COMPANION.getClass();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, UiConstants.setMeasurePolicy, measurePolicy);
            NodeUpdater.set($composer, UiConstants.setLocalMap, compositionLocalMap);
            Integer keyHash = hashCode;
            NodeUpdater.set($composer, UiConstants.setCompositeKeyHash, keyHash);
            NodeUpdater.reconcile($composer);
            NodeUpdater.set($composer, UiConstants.setModifier, materializedModifier);
            // The two branches use different replace-group keys, so switching between having and
            // lacking a back callback swaps slot-table content rather than reusing it across
            // branches.
            if (backButtonContent2 == null) {
                $composer.startReplaceGroup(1086410608);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1086410609);
                BackButtonLambda backButtonLambda = new BackButtonLambda((byte) 1);
                backButtonLambda.onBack = backButtonContent2;
                // The fence orders the store to onBack before the lambda is handed to remember.
                VarHandle.storeStoreFence();
                backButtonSlot = ComposableLambdas.remember(607162140, backButtonLambda, $composer);
                $composer.endReplaceGroup();
            }
            // With no back callback, a fixed singleton lambda fills the navigation slot. The first
            // flags word repacks dirty into TopBar's positions: title keeps 0xe, isTrailingVisible
            // 0x180000 >> 15 gives 0x30, searchTextState 0x30 << 9 gives 0x6000, and
            // topBarSettings 0x30000 << 6 gives 0xc00000. The third word moves trailingContent
            // 0xc00000 >> 18 to 0x30 and content 0x6000000 >> 18 to 0x180.
            GlassTopBar.TopBar(title, isTrailingVisible, null, null, searchTextState, null, null,
                    topBarSettings2, null, 0.0F, 0.0F, null, 0.0F, 0.0F, null, 0L, null, null, false, null,
                    backButtonSlot == null
                            ? ComposableSingletons$GlassPageTopBarKt.INSTANCE.getLambda$1141770831$app()
                            : backButtonSlot,
                    trailingContent2, content2, $composer,
                    dirty & 0xe | dirty >> 15 & 0x70 | dirty << 9 & 0xe000 | dirty << 6 & 0x1c00000, 0,
                    dirty >> 18 & 0x3f0, 1048428);
            // Closing the node here makes everything TopBar emits a child of the box.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
            // Taking the raw argument keeps content2 assigned, so the restart lambda below
            // receives the same value in both branches.
            content2 = content;
        }
        // endRestartGroup returns null when the group has nothing that can be invalidated.
        // Otherwise the lambda stored here lets the runtime re-run just this call with the same
        // arguments.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            RestartLambda restartLambda = new RestartLambda((byte) 1);
            restartLambda.title = title;
            restartLambda.searchState = searchTextState;
            restartLambda.onBack = backButtonContent2;
            restartLambda.modifier = modifier2;
            restartLambda.isVisible = isVisible;
            restartLambda.settings = topBarSettings2;
            restartLambda.isTrailingVisible = isTrailingVisible;
            restartLambda.trailingContent = trailingContent2;
            restartLambda.content = content2;
            // The caller's original changed and defaults are stored rather than dirty, so a replay
            // recomputes change bits and reapplies defaults itself.
            restartLambda.changed = changed;
            restartLambda.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(restartLambda);
        }
    }

    private static final Unit GlassPageTopBar$lambda$0$0$0(Function0 backButtonContent, Composer composer, int changed) {
        // The body is skipped only when the low two bits are exactly 2. Any other value, including
        // one with bit 0 set, runs GlassBackButton with the captured callback.
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer $composer = composer;
        if ($composer.shouldExecute(shouldRun, force)) {
            GlassKitKt.GlassBackButton(backButtonContent, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit GlassPageTopBar$lambda$1(String title, Backdrop searchTextState,
            Function0 backButtonContent, Modifier modifier, boolean isVisible, ScrollBehavior topBarSettings,
            boolean isTrailingVisible, Function3 trailingContent, Function2 content, int changed, int defaults,
            Composer composer, int force) {
        // changed | 1 sets bit 0, which GlassPageTopBar later reads as dirty & 1 for
        // shouldExecute. IntUtils.updateChangedFlags is applied to that value before the call.
        GlassPageTopBar(title, searchTextState, backButtonContent, modifier, isVisible, topBarSettings,
                isTrailingVisible, trailingContent, content, composer, IntUtils.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public entry that forwards every stored argument, unchanged, to the private restart body
     * above.
     */
    public static Unit invokeRestart(String title, Backdrop searchTextState, Function0 backButtonContent,
            Modifier modifier, boolean isVisible, ScrollBehavior topBarSettings, boolean isTrailingVisible,
            Function3 trailingContent, Function2 content, int changed, int defaults, Composer composer,
            int force) {
        return GlassPageTopBar$lambda$1(title, searchTextState, backButtonContent, modifier, isVisible,
                topBarSettings, isTrailingVisible, trailingContent, content, changed, defaults, composer, force);
    }

    /**
     * Public entry to the back-button slot body, passing the callback and flags straight through.
     */
    public static Unit invokeBackButton(Function0 backButtonContent, Composer composer, int changed) {
        return GlassPageTopBar$lambda$0$0$0(backButtonContent, composer, changed);
    }
}
