/*
 * Builds, with Jetpack Compose, a settings screen that shows and edits the fingerprint protection
 * flags held by the AdBlock singleton: a master switch, four per-item switches, a fallback policy
 * dropdown and a list of exempt hosts. FingerprintScreen remembers two pieces of screen state, the
 * host dialog visibility and a pending protection code. It passes them, with the backdrops and
 * scroll behaviour, to lambda holder objects that run the private content methods below. Turning a
 * switch off writes to AdBlock at once, while turning one on only stores a code; the confirm
 * dialog shows the warning for that code, and its confirm button does the write and clears the
 * code. The public static methods at the end each forward their arguments to one private method
 * and return its result.
 */
package dev.dsh.miuixbrowser;

import java.lang.invoke.VarHandle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import unnamed.AdvancedCardLambda;
import unnamed.BackButtonLambda;
import com.kyant.backdrop.backdrops.LayerBackdrop;
import unnamed.BackgroundKit;
import unnamed.BasicWidgets;
import androidx.compose.ui.Alignment;
import unnamed.BoxKit;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ButtonVariant;
import unnamed.ColorKit;
import unnamed.ColorPalette;
import top.yukonga.miuix.kmp.theme.Colors;
import androidx.compose.foundation.layout.ColumnScope;
import unnamed.ColumnKit;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.Composer;
import unnamed.ComposeExtras;
import unnamed.ComposeSupport;
import unnamed.ComposeUiKit;
import unnamed.ComposerConstants;
import androidx.compose.runtime.CompositionLocal;
import unnamed.ConfirmLambda;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.DialogContentLambda;
import unnamed.DialogKit;
import unnamed.DropdownKit;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import java.util.List;
import unnamed.IntSizeKit;
import unnamed.ItemsLambda;
import unnamed.LayoutConstants;
import unnamed.LayoutKit;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.MasterItemsLambda;
import unnamed.ModifierExtras;
import unnamed.NodeFactories;
import kotlin.jvm.functions.Function2;
import unnamed.NodeUpdater;
import unnamed.RestartLambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.RowKit;
import unnamed.ScaffoldInsets;
import unnamed.ScaffoldKit;
import unnamed.ScreenContentLambda;
import top.yukonga.miuix.kmp.basic.ScrollBehavior;
import unnamed.SectionKit;
import unnamed.SettingsActionLambda;
import unnamed.SizeKit;
import unnamed.SizeLambda;
import androidx.compose.animation.core.SpringSpec;
import unnamed.StateActionLambda;
import androidx.compose.runtime.MutableState;
import unnamed.StateKit;
import unnamed.StatusCardLambda;
import unnamed.SurfaceKit;
import unnamed.SwitchKit;
import unnamed.SwitchLambda;
import unnamed.SystemInsets;
import unnamed.TextUnits;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.TopBarLambda;
import unnamed.TransitionKit;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedVisibilityScope;
import unnamed.WeightKit;
import unnamed.WidgetKit;
import unnamed.ThemeLocalsHolder;
import unnamed.CollectionKit;

public final class FingerprintScreenKt {
    /**
     * Entry composable. changed carries Compose's per-parameter change bits for onBack and
     * glassEnabled, and defaults has bit value 2 set when glassEnabled was not supplied. The body
     * runs only when a parameter may have changed or a recomposition is forced. It ends by
     * registering a restart lambda so a later invalidation can call this method again with the
     * same arguments.
     */
    public static final void FingerprintScreen(Function0 onBack, boolean glassEnabled, Composer composer, int changed,
            int defaults) {
        // Throws NullPointerException for a null onBack before any composer group is opened, so a
        // bad call never leaves a group half started.
        onBack.getClass();
        Composer slotComposer = (Composer) composer;
        // Starts the restart group that endRestartGroup closes below; every path through the
        // method, skip or run, must reach that call.
        slotComposer.startRestartGroup(-475534872);
        int dirty;
        // Bits 1-2 describe onBack. When the caller reported nothing (both zero), the composer
        // compares the instance itself: 4 marks it changed, 2 marks it unchanged.
        if ((changed & 6) == 0) {
            dirty = (slotComposer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted glassEnabled gets flag bits 0x30, so it is never compared and never counts
        // as changed.
        int glassDefault = defaults & 2;
        if (glassDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // Bits 4-5 describe glassEnabled: 32 means changed, 16 means unchanged.
            dirty |= slotComposer.changed(glassEnabled) ? 32 : 16;
        }
        // Mask 0x13 keeps the force bit and the low bit of each parameter's flags, and equals 18
        // only when both parameters are known unchanged with no force. For example, dirty 0x12
        // skips, while 0x22 (glassEnabled changed) or 0x13 (forced) runs the body.
        if (slotComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (glassDefault != 0) {
                // The default is applied only on the running path. The restart lambda below still
                // gets the original argument and defaults mask, so a restart applies it again.
                glassEnabled = true;
            }
            // First remembered slot: whether the exempt host dialog is visible, created once as
            // false and reused afterwards. Remembered values are matched by position, so this
            // block and the next must keep their order and must not become conditional.
            Object hostDialogValue = slotComposer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (hostDialogValue == empty) {
                hostDialogValue = StateKit.mutableStateOf(Boolean.FALSE);
                slotComposer.updateRememberedValue(hostDialogValue);
            }
            MutableState hostDialogVisible = (MutableState) hostDialogValue;
            // Second remembered slot: the pending protection code, where null means no confirm
            // dialog is showing.
            Object pendingValue = slotComposer.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = StateKit.mutableStateOf(null);
                slotComposer.updateRememberedValue(pendingValue);
            }
            MutableState pendingProtection = (MutableState) pendingValue;
            // backdropLayer goes to drawBackdrop on the content and to the top bar and both
            // dialogs. backdropCapture goes to captureBackdrop on the content and to the back
            // button.
            LayerBackdrop backdropLayer = ComposeUiKit.rememberBackdropLayer(null, slotComposer, 3);
            LayerBackdrop backdropCapture = ModifierExtras.rememberBackdropCapture(null, slotComposer, 3);
            // dirty >> 3 & 0xe moves glassEnabled's flag bits from bits 4-6 down to bits 1-3, the
            // place of the callee's first parameter. For example, dirty 0x22 gives 4, meaning
            // changed.
            boolean rememberGlassActive = GlassKitKt.rememberGlassActive(glassEnabled, slotComposer, dirty >> 3 & 0xe);
            // The same ScrollBehavior feeds the top bar and, through its nested scroll connection,
            // the scrolling column, so scroll events from the content reach the object the bar
            // uses. rememberTopBarScrolled derives the flag the back button receives from it.
            ScrollBehavior scrollBehavior = WidgetKit.rememberScrollBehavior(slotComposer);
            boolean rememberTopBarScrolled = LiquidGlassKitKt.rememberTopBarScrolled(scrollBehavior, slotComposer, 0);
            Modifier fillMaxSize = SizeKit.fillMaxSize;
            ScaffoldInsets insets = new ScaffoldInsets();
            // Holder fields are all set before the fence and before rememberLambda stores the
            // holder, so the stores of the fields are ordered before the store that publishes it.
            TopBarLambda topBar = new TopBarLambda((byte) 2);
            topBar.backdropLayer = backdropLayer;
            topBar.glassActive = rememberGlassActive;
            topBar.scrollBehavior = scrollBehavior;
            topBar.onBack = onBack;
            topBar.backdropCapture = backdropCapture;
            topBar.topBarScrolled = rememberTopBarScrolled;
            VarHandle.storeStoreFence();
            // The top bar block is wrapped in a remembered composable lambda holding this run's
            // field values.
            ComposableLambda topBarBlock = ComposableLambdas.rememberLambda(1129361324, topBar, slotComposer);
            // The content holder carries both backdrops, the scroll behaviour, the glass flag and
            // both remembered states, which the screen content method shares with its cards and
            // dialogs.
            ScreenContentLambda content = new ScreenContentLambda();
            content.backdropLayer = backdropLayer;
            content.backdropCapture = backdropCapture;
            content.scrollBehavior = scrollBehavior;
            content.glassActive = rememberGlassActive;
            content.pendingProtection = pendingProtection;
            content.hostDialogVisible = hostDialogVisible;
            VarHandle.storeStoreFence();
            // The scaffold gets the full-size modifier, the top bar block and the content block.
            // The content block receives a PaddingValues argument and uses its top value to clear
            // the bar.
            ScaffoldKit.scaffold(fillMaxSize, topBarBlock, null, null, 0, null, 0, null, null, 0L, insets,
                    ComposableLambdas.rememberLambda(110385312, content, slotComposer), slotComposer, 54, 1020);
        } else {
            // Nothing changed and no force, so the scaffold and everything under it keep their
            // previous output.
            slotComposer.skipToGroupEnd();
        }
        // A non-null scope means the group read something that can invalidate it. The restart
        // lambda then calls FingerprintScreen again through the restart method near the end of the
        // class.
        ScopeUpdateScope scope = slotComposer.endRestartGroup();
        if (scope != null) {
            // changed and defaults are stored as the caller passed them, not as dirty, so the
            // restarted call derives its flags again, with the force bit added by the restart
            // method.
            RestartLambda restart = new RestartLambda();
            restart.onBack = onBack;
            restart.glassEnabled = glassEnabled;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Reader for the host dialog flag. It is called inside the screen content, so a change to this
     * state recomposes that content.
     */
    private static final boolean FingerprintScreen$lambda$1(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Writer for the same flag. The arrow preference callback sets it to true, and the dialog
     * dismiss callback sets it to false.
     */
    private static final void FingerprintScreen$lambda$2(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Reader for the pending code, which is null or one of 1, 2, 4, 8 and 15 as stored by the
     * switch callbacks.
     */
    private static final Integer FingerprintScreen$lambda$4(MutableState state) {
        return (Integer) state.getValue();
    }

    /**
     * Every switch-on path stores a code here, and every way out of the confirm dialog (dismiss,
     * cancel, confirm) stores null.
     */
    private static final void FingerprintScreen$lambda$5(MutableState state, Integer value) {
        state.setValue(value);
    }

    /**
     * Top bar body. It builds a fresh back button holder on each run and passes the title text,
     * backdropLayer, glass flag, scroll behaviour, onBack and the back button block to
     * PageGlassTopBar.
     */
    private static final Unit FingerprintScreen$lambda$6(LayerBackdrop backdropLayer, boolean glassActive,
            ScrollBehavior scrollBehavior, Function0 onBack, LayerBackdrop backdropCapture, boolean topBarScrolled,
            Composer composer, int changed) {
        // Only the force bit and bit 1 are read. The value 2 (reported unchanged, no force) skips,
        // and 0, 1 or 3 runs.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer slotComposer = (Composer) composer;
        if (slotComposer.shouldExecute(shouldRun, forceFlag)) {
            BackButtonLambda backButton = new BackButtonLambda((byte) 0);
            backButton.glassActive = glassActive;
            backButton.backdropCapture = backdropCapture;
            backButton.topBarScrolled = topBarScrolled;
            backButton.onBack = onBack;
            VarHandle.storeStoreFence();
            GlassKitKt.PageGlassTopBar("\u6307\u7eb9\u4fdd\u62a4", backdropLayer, glassActive, scrollBehavior, onBack,
                    null, null, ComposableLambdas.rememberLambda(-1259154779, backButton, slotComposer), slotComposer,
                    12582918, 96);
        } else {
            slotComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Back button body. With glass inactive it passes null instead of the capture backdrop, so the
     * button gets no backdrop to draw from. onBack is adapted with a method reference to the
     * callback type LiquidGlassBackButton takes.
     */
    private static final Unit FingerprintScreen$lambda$6$0(boolean glassActive, LayerBackdrop backdropCapture,
            boolean topBarScrolled, Function0 onBack, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer slotComposer = (Composer) composer;
        if (slotComposer.shouldExecute(shouldRun, forceFlag)) {
            LiquidGlassKitKt.LiquidGlassBackButton(!glassActive ? null : backdropCapture, topBarScrolled, onBack::invoke,
                    slotComposer, 0);
        } else {
            slotComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Screen body. It is a full-size box holding a scrolling column of cards, followed by the host
     * dialog and the confirm dialog. The dialogs are emitted after the column node closes, so they
     * are children of the box and not part of the scrolled column.
     */
    private static final Unit FingerprintScreen$lambda$7(LayerBackdrop backdropLayer,
            LayerBackdrop backdropCapture, ScrollBehavior scrollBehavior, boolean glassActive,
            MutableState pendingProtection, MutableState hostDialogVisible, PaddingValues padding,
            Composer composer, int changed) {
        // Null check on padding, then change flags for it when the caller reported none: 4
        // changed, 2 unchanged.
        padding.getClass();
        if ((changed & 6) == 0) {
            changed |= ((Composer) composer).changed(padding) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18, meaning padding is reported unchanged and no
        // force bit is set.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer slotComposer = (Composer) composer;
        if (slotComposer.shouldExecute(shouldRun, forceFlag)) {
            // The scaffold's top padding becomes top padding inside the scrolled content, so the
            // first card starts below the bar and that space scrolls away with the content.
            float topPadding = LayoutKit.top(padding);
            Modifier fillMaxSize = SizeKit.fillMaxSize;
            // Box node setup. The layout node is created on first composition and reused on later
            // ones. Then the measure policy, composition locals, composite key hash and
            // materialized modifier are applied to it in that order.
            MeasurePolicy boxPolicy = BoxKit.boxMeasurePolicy(LayoutConstants.topStart, false);
            int hashCode = Long.hashCode(slotComposer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = slotComposer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposeUiKit.materializeModifier(slotComposer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            slotComposer.startReusableNode();
            boolean inserting = slotComposer.getInserting();
            Function0 constructor = NodeFactories.layoutNode;
            if (inserting) {
                slotComposer.createNode(constructor);
            } else {
                slotComposer.useNode();
            }
            Function2 setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(slotComposer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(slotComposer, setLocalMap, localMap);
            Integer integer = hashCode;
            Function2 setKeyHash = LayoutConstants.setCompositeKeyHash;
            NodeUpdater.set(slotComposer, setKeyHash, integer);
            NodeUpdater.reconcile(slotComposer);
            Function2 setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(slotComposer, setModifier, boxModifier);
            // Modifiers from inside out: draw backdropLayer over the full size, capture into
            // backdropCapture, attach the scroll behaviour's nested scroll connection, paint the
            // theme background in a rectangle, make it scroll vertically, then add the top
            // padding. Because the padding comes after verticalScroll, it belongs to the scrolled
            // content.
            Modifier scrollModifier = LayoutKit.paddingEdges(ComposeExtras.verticalScroll(BackgroundKit.background(
                    ModifierExtras.nestedScroll(ComposeExtras.captureBackdrop(
                            SurfaceKit.drawBackdrop(fillMaxSize, backdropLayer), backdropCapture),
                            ((ScrollBehavior) scrollBehavior).getNestedScrollConnection(), null),
                    ColorPalette.background((Colors) slotComposer.consume(ThemeLocalsHolder.COLOR_SCHEME)),
                    ModifierExtras.rectangleShape), ComposeExtras.rememberScrollState(slotComposer)), 0.0F,
                    topPadding, 0.0F, 0.0F, 13);
            // Bottom padding is the navigation bar inset plus 24; for example, a 48 inset gives
            // 72, so the last text clears the system bar.
            Modifier columnModifier = LayoutKit.paddingEdges(scrollModifier, 0.0F, 0.0F, 0.0F,
                    LayoutKit.bottom(ComposeExtras.asPaddingValues(SystemInsets.current(slotComposer).getNavigationBars(), slotComposer))
                            + 24.0F,
                    7);
            // The column node opened here stays open until the first endNode below. The spacer,
            // cards, section titles and note are all its children.
            MeasurePolicy columnPolicy = ColumnKit.columnMeasurePolicy(LayoutKit.arrangementTop, LayoutConstants.start,
                    slotComposer, 0);
            int columnHash = Long.hashCode(slotComposer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = slotComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUiKit.materializeModifier(slotComposer, columnModifier);
            slotComposer.startReusableNode();
            if (slotComposer.getInserting()) {
                slotComposer.createNode(constructor);
            } else {
                slotComposer.useNode();
            }
            NodeUpdater.set(slotComposer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(slotComposer, setLocalMap, columnLocalMap);
            ComposeSupport.setCompositeKeyHash(columnHash, slotComposer, setKeyHash, slotComposer);
            NodeUpdater.set(slotComposer, setModifier, columnMaterialized);
            Modifier.Companion modifier = Modifier.Companion;
            // An 8-high gap above the status card.
            BasicWidgets.spacer(slotComposer, SizeKit.height(modifier, 8.0F));
            // The four item flags and the master flag are read from AdBlock on each run of this
            // content, in the order Canvas, WebGL, Audio, Fonts.
            Boolean[] protections = new Boolean[4];
            AdBlock block = AdBlock.INSTANCE;
            boolean fpMaster = block.getFpMaster();
            protections[0] = block.getFpCanvas();
            protections[1] = block.getFpWebgl();
            protections[2] = block.getFpAudio();
            protections[3] = block.getFpFonts();
            List list = CollectionKit.listOf(protections);
            // Number of protection items that are switched on.
            int activeCount;
            // Counts the true entries; for example, Canvas and Audio on with WebGL and Fonts off
            // gives 2. The negative test throws through throwCountOverflow only if the int counter
            // wraps.
            if (list.isEmpty()) {
                activeCount = 0;
            } else {
                Iterator iterator = list.iterator();
                activeCount = 0;
                while (iterator.hasNext()) {
                    if ((Boolean) iterator.next() && ++activeCount < 0) {
                        CollectionKit.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // Every card fills the width with 12 horizontal padding. Only the status card gets
            // inner padding, 16 horizontally and 14 vertically; the other two get zero.
            Modifier statusModifier = LayoutKit.paddingAxesDefault(SizeKit.fillMaxWidth(modifier, 1.0F), 12.0F,
                    0.0F, 2);
            PaddingValues statusPadding = LayoutKit.paddingValues(16.0F, 14.0F, 16.0F, 14.0F);
            // The status card holder is rebuilt on each run with the master flag and count read
            // above, so the card shows this run's values.
            StatusCardLambda statusCard = new StatusCardLambda();
            statusCard.masterEnabled = fpMaster;
            statusCard.activeCount = activeCount;
            VarHandle.storeStoreFence();
            SurfaceKit.card(statusModifier, statusPadding,
                    ComposableLambdas.rememberLambda(1232544653, statusCard, slotComposer), slotComposer);
            SectionKit.sectionTitle("\u4fdd\u62a4\u9879", slotComposer, 6);
            Modifier itemsModifier = LayoutKit.paddingAxesDefault(SizeKit.fillMaxWidth(modifier, 1.0F), 12.0F,
                    0.0F, 2);
            PaddingValues itemsPadding = LayoutKit.paddingValues(0.0F, 0.0F, 0.0F, 0.0F);
            // The master card holder gets the master flag and the pending state its switches write
            // to when turned on.
            MasterItemsLambda masterItems = new MasterItemsLambda((byte) 1);
            masterItems.masterEnabled = fpMaster;
            masterItems.pendingProtection = pendingProtection;
            VarHandle.storeStoreFence();
            SurfaceKit.card(itemsModifier, itemsPadding,
                    ComposableLambdas.rememberLambda(860057604, masterItems, slotComposer), slotComposer);
            SectionKit.sectionTitle("\u9ad8\u7ea7", slotComposer, 6);
            Modifier advancedModifier = LayoutKit.paddingAxesDefault(SizeKit.fillMaxWidth(modifier, 1.0F), 12.0F,
                    0.0F, 2);
            PaddingValues advancedPadding = LayoutKit.paddingValues(0.0F, 0.0F, 0.0F, 0.0F);
            // The advanced card holder gets the glass flag, backdropLayer for its dropdown, and
            // the host dialog flag its arrow preference sets.
            AdvancedCardLambda advanced = new AdvancedCardLambda((byte) 1);
            advanced.glassActive = glassActive;
            advanced.backdropLayer = backdropLayer;
            advanced.hostDialogVisible = hostDialogVisible;
            VarHandle.storeStoreFence();
            SurfaceKit.card(advancedModifier, advancedPadding,
                    ComposableLambdas.rememberLambda(-945445691, advanced, slotComposer), slotComposer);
            // Footer note in 12 sp secondary text, padded 20 horizontally and 10 vertically.
            long noteSize = TextUnits.sp(12);
            long noteColor = ColorPalette.secondaryText((Colors) slotComposer.consume(ThemeLocalsHolder.COLOR_SCHEME));
            WidgetKit.text("\u9ed8\u8ba4\u5173\u95ed\u3002\u5f00\u542f\u4f1a\u6539\u52a8\u7f51\u9875\u8bfb\u5230\u7684\u6570\u636e\uff0c\u53ef\u80fd\u5f15\u8d77\u517c\u5bb9\u95ee\u9898\uff08\u5f00\u542f\u65f6\u4f1a\u6709\u5177\u4f53\u63d0\u793a\uff09\uff1b\u5bf9\u65b0\u6253\u5f00\u6216\u5237\u65b0\u540e\u7684\u9875\u9762\u751f\u6548\u3002\u4fdd\u62a4\u4f5c\u7528\u4e8e\u9875\u9762\u672c\u8eab\u3001\u540c\u7ad9\u70b9\u5b50\u57df\u540d\u4ee5\u53ca\u9884\u6ce8\u518c\u6e05\u5355\u5185\u7684\u8de8\u6e90 iframe\uff0c\u6e05\u5355\u4e4b\u5916\u7684\u8de8\u6e90 iframe \u4e0d\u4fdd\u62a4\uff1b\u82e5\u9875\u9762\uff08\u5982\u91cd\u5b9a\u5411\u843d\u70b9\uff09\u5728\u6ce8\u518c\u524d\u5c31\u5f00\u59cb\u52a0\u8f7d\uff0c\u4f1a\u6309\u300c\u515c\u5e95\u300d\u7b56\u7565\u5904\u7406\uff08\u767b\u5f55\u56de\u8c03\u8fd9\u7c7b\u5e26\u4e00\u6b21\u6027\u51ed\u8bc1\u7684\u5730\u5740\u4e0d\u4f1a\u88ab\u91cd\u8f7d\uff09\u3002\u8c41\u514d\u5217\u8868\u4e0e\u53bb\u5e7f\u544a\u7684\u300c\u7ad9\u70b9\u767d\u540d\u5355\u300d\u76f8\u4e92\u72ec\u7acb\uff1b\u82e5\u67d0\u4e2a\u7f51\u7ad9\u5f02\u5e38\uff0c\u53ef\u5173\u6389\u5bf9\u5e94\u9879\u6216\u628a\u8be5\u7ad9\u70b9\u52a0\u5165\u8c41\u514d\u3002",
                    LayoutKit.paddingAxes(modifier, 20.0F, 10.0F), noteColor, noteSize, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, slotComposer, 24624, 0, 262120);
            // Closes the column; from here on, nodes are children of the outer box.
            slotComposer.endNode();
            // Reading the flag here makes this content recompose when the host dialog is shown or
            // hidden.
            boolean showHostDialog = FingerprintScreen$lambda$1(hostDialogVisible);
            // Both dialogs get backdropLayer only while glass is active, and null otherwise.
            LayerBackdrop hostDialogBackdrop = glassActive ? backdropLayer : null;
            // The exempt host list is read from AdBlock each time this content runs.
            List fpExemptHosts = AdBlock.INSTANCE.getFpExemptHosts();
            // Three remembered callbacks are built once and reused on every run. Their slots are
            // positional, so their order relative to the other remembered values must not change.
            Object addValue = slotComposer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (addValue == empty) {
                addValue = new SettingsActionLambda((byte) 18);
                slotComposer.updateRememberedValue(addValue);
            }
            Function1 onAddHost = (Function1) addValue;
            Object removeValue = slotComposer.rememberedValue();
            if (removeValue == empty) {
                removeValue = new SettingsActionLambda((byte) 19);
                slotComposer.updateRememberedValue(removeValue);
            }
            Function1 onRemoveHost = (Function1) removeValue;
            Object hostDismissValue = slotComposer.rememberedValue();
            // The dismiss holder captures hostDialogVisible once. That is enough because the
            // remembered MutableState keeps the same identity for the life of the screen.
            if (hostDismissValue == empty) {
                StateActionLambda dismissHosts = new StateActionLambda((byte) 12);
                hostDismissValue = dismissHosts;
                dismissHosts.state = hostDialogVisible;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(hostDismissValue);
            }
            // HostListDialog gets the visibility, optional backdrop, three fixed texts, the
            // current host list and the add, remove and dismiss callbacks.
            AdBlockScreenKt.HostListDialog(showHostDialog, hostDialogBackdrop, "\u4fdd\u62a4\u8c41\u514d\u7ad9\u70b9",
                    "\u8c41\u514d\u7ad9\u70b9\uff08\u542b\u5b50\u57df\u540d\uff09\u4e0d\u6ce8\u5165\u6307\u7eb9\u4fdd\u62a4\uff1b\u5bf9\u65b0\u6253\u5f00\u6216\u5237\u65b0\u540e\u7684\u9875\u9762\u751f\u6548",
                    "\u8fd8\u6ca1\u6709\u8c41\u514d\u7ad9\u70b9", fpExemptHosts, onAddHost, onRemoveHost,
                    (Function0) hostDismissValue, slotComposer, 114847104);
            // Pending selection flags: 1 Canvas, 2 WebGL, 4 Audio, 8 Fonts, 15 the master switch.
            Integer selection = FingerprintScreen$lambda$4(pendingProtection);
            // The confirm dialog shows exactly when a code is pending.
            boolean showConfirmDialog = selection != null;
            String title;
            // Codes 1, 2, 4 and 8 each get their own title. 15 and any other code fall through to
            // the generic title; for example, selection 15 fails every equality test and ends at
            // the generic text.
            if (selection != null) {
                if (selection.intValue() == 1) {
                    title = "\u5f00\u542f Canvas \u6307\u7eb9\u4fdd\u62a4\uff1f";
                } else if (selection.intValue() == 2) {
                    title = "\u5f00\u542f WebGL \u6307\u7eb9\u4fdd\u62a4\uff1f";
                } else if (selection.intValue() == 4) {
                    title = "\u5f00\u542f Audio \u6307\u7eb9\u4fdd\u62a4\uff1f";
                } else {
                    title = selection != null && selection.intValue() == 8
                            ? "\u5f00\u542f Fonts \u6307\u7eb9\u4fdd\u62a4\uff1f"
                            : "\u5f00\u542f\u6307\u7eb9\u4fdd\u62a4\uff1f";
                }
            } else {
                title = selection != null && selection.intValue() == 8
                        ? "\u5f00\u542f Fonts \u6307\u7eb9\u4fdd\u62a4\uff1f"
                        : "\u5f00\u542f\u6307\u7eb9\u4fdd\u62a4\uff1f";
            }
            // Same glass rule as the host dialog: backdropLayer only while glass is active.
            LayerBackdrop confirmBackdrop = glassActive ? backdropLayer : null;
            // Remembered dismiss holder bound to pendingProtection, built once and reused.
            Object dismissValue = slotComposer.rememberedValue();
            if (dismissValue == empty) {
                StateActionLambda dismissConfirm = new StateActionLambda((byte) 13);
                dismissValue = dismissConfirm;
                dismissConfirm.state = pendingProtection;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(dismissValue);
            }
            Function0 onDismiss = (Function0) dismissValue;
            // The dialog content holder is rebuilt each run with the current selection, so the
            // body text and buttons match the title chosen above.
            DialogContentLambda dialogContent = new DialogContentLambda((byte) 12);
            dialogContent.selection = selection;
            dialogContent.pendingProtection = pendingProtection;
            VarHandle.storeStoreFence();
            // The dialog receives the dismiss callback, the visibility, the backdrop, the chosen
            // title and the content block.
            DialogKit.dialog(onDismiss, showConfirmDialog, confirmBackdrop, null, false, false, false, title, 0L,
                    null, 0L, 0.0F, 0L, 0L, null, null, 0L, 0L,
                    ComposableLambdas.rememberLambda(-1664128824, dialogContent, slotComposer), slotComposer, 6, 0,
                    48, 2096888);
            // Closes the box node opened at the start of this body.
            slotComposer.endNode();
        } else {
            slotComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Status card body: a header row with a title and a state text, a row with the read count,
     * then two lines of explanation. It reads the read count and the start time from AdBlock.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$1(boolean masterEnabled, int activeCount,
            ColumnScope scope, Composer composer, int changed) {
        scope.getClass();
        // Skips only when the masked flags read 16, meaning no change is reported and no force bit
        // is set.
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        Composer slotComposer = (Composer) composer;
        if (slotComposer.shouldExecute(shouldRun, forceFlag)) {
            // Header row, vertically centred. The title takes weight 1, which pushes the state
            // text to the row's end.
            Alignment.Vertical centerVertically = LayoutConstants.centerVertically;
            Arrangement.Horizontal start = LayoutKit.arrangementStart;
            MeasurePolicy headerPolicy = RowKit.rowMeasurePolicy(start, centerVertically, slotComposer, 48);
            int hashCode = Long.hashCode(slotComposer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = slotComposer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier headerModifier = ComposeUiKit.materializeModifier(slotComposer, modifier);
            ComposeUiNode.Companion.getClass();
            slotComposer.startReusableNode();
            boolean inserting = slotComposer.getInserting();
            Function0 constructor = NodeFactories.layoutNode;
            if (inserting) {
                slotComposer.createNode(constructor);
            } else {
                slotComposer.useNode();
            }
            Function2 setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(slotComposer, setMeasurePolicy, headerPolicy);
            Function2 setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(slotComposer, setLocalMap, localMap);
            Integer integer = hashCode;
            Function2 setKeyHash = LayoutConstants.setCompositeKeyHash;
            NodeUpdater.set(slotComposer, setKeyHash, integer);
            NodeUpdater.reconcile(slotComposer);
            Function2 setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(slotComposer, setModifier, headerModifier);
            long titleSize = TextUnits.sp(13);
            FontWeight emphasis = FontWeight.Companion.getMedium();
            CompositionLocal colorScheme = ThemeLocalsHolder.COLOR_SCHEME;
            long titleColor = ColorPalette.secondaryText((Colors) slotComposer.consume(colorScheme));
            WidgetKit.text("\u9690\u79c1\u62a5\u544a", WeightKit.weight(1.0F), titleColor, titleSize, emphasis,
                    0L, null, 0L, 0, false, 0, 0, null, null, slotComposer, 1597446, 0, 262056);
            // With master on, the state text puts activeCount between two fixed texts, so 3 active
            // items show the number 3 in the middle. With master off, a fixed text is used.
            String status = masterEnabled
                    ? ComposeSupport.joinWithInt("\u4fdd\u62a4\u4e2d \u00b7 ", activeCount, " / 4 \u9879")
                    : "\u672a\u5f00\u542f";
            long statusSize = TextUnits.sp(12);
            long statusColor;
            // The two colour branches sit in replace groups with different keys, so flipping
            // masterEnabled swaps groups instead of mixing the branches' slots. With master on the
            // text uses the accent colour, otherwise the secondary text colour.
            if (masterEnabled) {
                slotComposer.startReplaceGroup(504580856);
                statusColor = ColorPalette.accent((Colors) slotComposer.consume(colorScheme));
            } else {
                slotComposer.startReplaceGroup(504582024);
                statusColor = ColorPalette.secondaryText((Colors) slotComposer.consume(colorScheme));
            }
            slotComposer.endReplaceGroup();
            WidgetKit.text(status, null, statusColor, statusSize, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    slotComposer, 24576, 0, 262122);
            slotComposer.endNode();
            // Count row, bottom-aligned with 6 top padding. It holds a 34 sp bold count and a 14
            // sp label with 4 start and 6 bottom padding, so the label sits near the count's
            // baseline.
            Modifier countRowModifier = LayoutKit.paddingEdges(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13);
            MeasurePolicy countPolicy = RowKit.rowMeasurePolicy(start, LayoutConstants.bottom, slotComposer, 48);
            int countHash = Long.hashCode(slotComposer.getCompositeKeyHashCode());
            CompositionLocalMap countLocalMap = slotComposer.getCurrentCompositionLocalMap();
            Modifier countMaterialized = ComposeUiKit.materializeModifier(slotComposer, countRowModifier);
            slotComposer.startReusableNode();
            if (slotComposer.getInserting()) {
                slotComposer.createNode(constructor);
            } else {
                slotComposer.useNode();
            }
            NodeUpdater.set(slotComposer, setMeasurePolicy, countPolicy);
            NodeUpdater.set(slotComposer, setLocalMap, countLocalMap);
            ComposeSupport.setCompositeKeyHash(countHash, slotComposer, setKeyHash, slotComposer);
            NodeUpdater.set(slotComposer, setModifier, countMaterialized);
            AdBlock block = AdBlock.INSTANCE;
            // The read count from AdBlock is shown as its plain decimal string.
            String reads = String.valueOf(block.getFpReads());
            long countSize = TextUnits.sp(34);
            FontWeight strong = FontWeight.Companion.getBold();
            WidgetKit.text(reads, null, ColorPalette.primaryText((Colors) slotComposer.consume(colorScheme)), countSize,
                    strong, 0L, null, 0L, 0, false, 0, 0, null, null, slotComposer, 1597440, 0, 262058);
            long labelSize = TextUnits.sp(14);
            long labelColor = ColorPalette.primaryText((Colors) slotComposer.consume(colorScheme));
            WidgetKit.text(" \u6b21\u6307\u7eb9\u8bfb\u53d6\u5df2\u88ab\u5904\u7406",
                    LayoutKit.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 6.0F, 6), labelColor, labelSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, slotComposer, 24630, 0, 262120);
            slotComposer.endNode();
            // If fpSince is 0 with master off, the first fixed text is used; if fpSince is 0 with
            // master on, the second. If fpSince is set with master on, a dated text is used whose
            // ending depends on whether reads is 0. If fpSince is set with master off, a third
            // dated text is used. fpSinceText is therefore only called with a non-zero time.
            String since = block.getFpSince() == 0L && !masterEnabled
                    ? "\u5f00\u542f\u4fdd\u62a4\u540e\uff0c\u8fd9\u91cc\u4f1a\u7edf\u8ba1\u7f51\u9875\u8bfb\u53d6\u4f60\u8bbe\u5907\u6307\u7eb9\u7684\u6b21\u6570"
                    : block.getFpSince() == 0L
                    ? "\u5df2\u5f00\u542f\u4fdd\u62a4\uff0c\u6682\u672a\u53d1\u73b0\u7f51\u9875\u8bfb\u53d6\u6307\u7eb9"
                    : masterEnabled
                    ? block.getFpReads() == 0L
                    ? ComposeSupport.joinStrings("\u81ea ", fpSinceText(block.getFpSince()),
                    " \u5f00\u542f\u4fdd\u62a4\u4ee5\u6765\uff0c\u6682\u672a\u53d1\u73b0\u7f51\u9875\u8bfb\u53d6\u6307\u7eb9")
                    : ComposeSupport.joinStrings("\u81ea ", fpSinceText(block.getFpSince()),
                    " \u5f00\u542f\u4fdd\u62a4\u4ee5\u6765\u7684\u7d2f\u8ba1")
                    : ComposeSupport.joinStrings("\u4fdd\u62a4\u5df2\u5173\u95ed \u00b7 \u6570\u5b57\u505c\u7559\u5728 ",
                    fpSinceText(block.getFpSince()), " \u5f00\u542f\u7684\u90a3\u4e00\u8f6e");
            long sinceSize = TextUnits.sp(12);
            long sinceColor = ColorPalette.secondaryText((Colors) slotComposer.consume(colorScheme));
            WidgetKit.text(since, LayoutKit.paddingEdges(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), sinceColor,
                    sinceSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, slotComposer, 24624, 0, 262120);
            // The last hint is 11 sp at 70% of the secondary text colour's alpha.
            long hintSize = TextUnits.sp(11);
            long hintColor = ColorKit.withAlpha(ColorPalette.secondaryText((Colors) slotComposer.consume(colorScheme)),
                    0.7F);
            WidgetKit.text("\u7f51\u9875\u5728\u9690\u85cf\u6216\u5173\u95ed\u65f6\u4e0a\u62a5\uff0c\u6570\u5b57\u4ec5\u4f9b\u53c2\u8003",
                    LayoutKit.paddingEdges(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), hintColor, hintSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, slotComposer, 24630, 0, 262120);
        } else {
            slotComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Master card body: a master switch, then the item switches, which animate in and out with
     * masterEnabled.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$2(boolean masterEnabled,
            MutableState pendingProtection, ColumnScope scope, Composer composer, int changed) {
        scope.getClass();
        // Fills in the scope's change bits when none were given. They are passed on to
        // animatedVisibility through changed & 0xe.
        if ((changed & 6) == 0) {
            changed |= ((Composer) composer).changed(scope) ? 4 : 2;
        }
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer slotComposer = (Composer) composer;
        if (slotComposer.shouldExecute(shouldRun, forceFlag)) {
            // The summary under the master switch depends on masterEnabled.
            String summary = masterEnabled
                    ? "\u5df2\u5f00\u542f\uff0c\u53ef\u5728\u4e0b\u65b9\u9009\u62e9\u4fdd\u62a4\u54ea\u4e9b\u9879\u76ee"
                    : "\u5f00\u542f\u540e\u53ef\u9009\u62e9 Canvas \u00b7 WebGL \u00b7 Audio \u00b7 Fonts";
            // The master switch callback is remembered once with pendingProtection.
            Object masterValue = slotComposer.rememberedValue();
            if (masterValue == ComposerConstants.EMPTY) {
                SwitchLambda onMasterChange = new SwitchLambda((byte) 23);
                masterValue = onMasterChange;
                onMasterChange.state = pendingProtection;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(masterValue);
            }
            // The switch shows masterEnabled, the stored value, not the pending code. Turning it
            // on therefore leaves it showing off until the stored value changes after the confirm.
            SwitchKit.switchPreference(masterEnabled, (Function1) masterValue, "\u6307\u7eb9\u4fdd\u62a4", summary,
                    false, slotComposer, 432, 0, 16344);
            // Entering expands vertically while fading in.
            EnterTransition enter = TransitionKit.expandVertically().plus(TransitionKit.fadeIn(null, 3));
            // 4294967297L has 1 in both 32-bit halves, so the size passed to the spring is 1 by 1.
            SpringSpec spring = ComposeExtras.spring(0.0F, 400.0F, IntSizeKit.fromPacked(4294967297L), 1);
            Alignment.Vertical shrinkTowards = LayoutConstants.bottom;
            // shrinkTowards is bottom. The first test fails and the second compares the value with
            // itself, so clipAlignment is always bottomCenter here.
            Alignment clipAlignment = shrinkTowards.equals(LayoutConstants.top) ? LayoutConstants.topCenter
                    : shrinkTowards.equals(shrinkTowards) ? LayoutConstants.bottomCenter : LayoutConstants.center;
            SizeLambda targetSize = new SizeLambda(1, (byte) 13);
            // Exiting shrinks toward bottom centre with the spring above while fading out.
            ExitTransition exit = TransitionKit.shrinkOut(clipAlignment, targetSize,
                    spring)
                    .plus(TransitionKit.fadeOut(null, 3));
            // The item list holder shares pendingProtection. Its content is shown only while
            // masterEnabled is true, so the four item switches disappear when master is off.
            ItemsLambda items = new ItemsLambda((byte) 1);
            items.pendingProtection = pendingProtection;
            VarHandle.storeStoreFence();
            ComposableLambdas.animatedVisibility(scope, masterEnabled, null, enter, exit, null,
                    ComposableLambdas.rememberLambda(1079587036, items, slotComposer), slotComposer,
                    changed & 0xe | 0x186c00);
        } else {
            slotComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Master switch callback. Checking only stores 15 as pending, which opens the confirm dialog.
     * Unchecking turns master off in AdBlock at once, with no dialog.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$2$0$0(MutableState pendingProtection,
            boolean checked) {
        if (checked) {
            FingerprintScreen$lambda$5(pendingProtection, 15);
        } else {
            AdBlock.INSTANCE.setFingerprintMaster(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Item list body: a column of four switches, each showing its stored AdBlock flag.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$2$1(MutableState pendingProtection,
            AnimatedVisibilityScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        Composer slotComposer = (Composer) composer;
        // Skips only when the masked flags read 16.
        if (slotComposer.shouldExecute(shouldRun, forceFlag)) {
            MeasurePolicy columnPolicy = ColumnKit.columnMeasurePolicy(LayoutKit.arrangementTop, LayoutConstants.start,
                    slotComposer, 0);
            int hashCode = Long.hashCode(slotComposer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = slotComposer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposeUiKit.materializeModifier(slotComposer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            slotComposer.startReusableNode();
            if (slotComposer.getInserting()) {
                slotComposer.createNode(NodeFactories.layoutNode);
            } else {
                slotComposer.useNode();
            }
            NodeUpdater.set(slotComposer, LayoutConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(slotComposer, LayoutConstants.setLocalMap, localMap);
            Integer integer = hashCode;
            NodeUpdater.set(slotComposer, LayoutConstants.setCompositeKeyHash, integer);
            NodeUpdater.reconcile(slotComposer);
            NodeUpdater.set(slotComposer, LayoutConstants.setModifier, columnModifier);
            AdBlock block = AdBlock.INSTANCE;
            // Each switch reads its flag from AdBlock and gets a callback remembered once with
            // pendingProtection. The four remembered slots are positional and must stay in this
            // order.
            boolean fpCanvas = block.getFpCanvas();
            Object canvasValue = slotComposer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (canvasValue == empty) {
                SwitchLambda onCanvasChange = new SwitchLambda((byte) 24);
                canvasValue = onCanvasChange;
                onCanvasChange.state = pendingProtection;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(canvasValue);
            }
            SwitchKit.switchPreference(fpCanvas, (Function1) canvasValue, "Canvas \u6307\u7eb9",
                    "\u5bfc\u51fa\u753b\u5e03 / \u8bfb\u53d6\u50cf\u7d20\u65f6\u52a0\u5165\u4e0d\u53ef\u89c1\u7684\u7ec6\u5fae\u566a\u58f0",
                    false, slotComposer, 197040, 0, 16344);
            boolean fpWebgl = block.getFpWebgl();
            Object webglValue = slotComposer.rememberedValue();
            if (webglValue == empty) {
                SwitchLambda onWebglChange = new SwitchLambda((byte) 25);
                webglValue = onWebglChange;
                onWebglChange.state = pendingProtection;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(webglValue);
            }
            SwitchKit.switchPreference(fpWebgl, (Function1) webglValue, "WebGL \u6307\u7eb9",
                    "\u7ed9 readPixels / WebGL \u753b\u5e03\u5bfc\u51fa\u52a0\u5165\u7ec6\u5fae\u566a\u58f0", false,
                    slotComposer, 197040, 0, 16344);
            boolean fpAudio = block.getFpAudio();
            Object audioValue = slotComposer.rememberedValue();
            if (audioValue == empty) {
                SwitchLambda onAudioChange = new SwitchLambda((byte) 26);
                audioValue = onAudioChange;
                onAudioChange.state = pendingProtection;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(audioValue);
            }
            SwitchKit.switchPreference(fpAudio, (Function1) audioValue, "Audio \u6307\u7eb9",
                    "\u7ed9\u97f3\u9891\u7f13\u51b2\u548c\u5206\u6790\u5668\u8f93\u51fa\u52a0\u5165\u542c\u4e0d\u51fa\u6765\u7684\u566a\u58f0",
                    false, slotComposer, 197040, 0, 16344);
            boolean fpFonts = block.getFpFonts();
            Object fontsValue = slotComposer.rememberedValue();
            if (fontsValue == empty) {
                SwitchLambda onFontsChange = new SwitchLambda((byte) 27);
                fontsValue = onFontsChange;
                onFontsChange.state = pendingProtection;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(fontsValue);
            }
            SwitchKit.switchPreference(fpFonts, (Function1) fontsValue, "Fonts \u6307\u7eb9",
                    "\u5e72\u6270 Canvas \u6587\u5b57\u6d4b\u91cf\u4e0e\u672c\u673a\u5b57\u4f53\u52a0\u8f7d\uff0c\u65e0\u6cd5\u679a\u4e3e\u5df2\u5b89\u88c5\u5b57\u4f53",
                    false, slotComposer, 197040, 0, 16344);
            slotComposer.endNode();
        } else {
            slotComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Canvas switch. Checking stores code 1 and waits for the confirm; unchecking calls
     * updateFingerprint(1, false) at once.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$2$1$0$0$0(MutableState pendingProtection,
            boolean checked) {
        if (checked) {
            FingerprintScreen$lambda$5(pendingProtection, 1);
        } else {
            AdBlock.INSTANCE.updateFingerprint(1, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * WebGL switch with the same pattern using code 2.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$2$1$0$1$0(MutableState pendingProtection,
            boolean checked) {
        if (checked) {
            FingerprintScreen$lambda$5(pendingProtection, 2);
        } else {
            AdBlock.INSTANCE.updateFingerprint(2, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Audio switch with the same pattern using code 4.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$2$1$0$2$0(MutableState pendingProtection,
            boolean checked) {
        if (checked) {
            FingerprintScreen$lambda$5(pendingProtection, 4);
        } else {
            AdBlock.INSTANCE.updateFingerprint(4, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Fonts switch with the same pattern using code 8.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$2$1$0$3$0(MutableState pendingProtection,
            boolean checked) {
        if (checked) {
            FingerprintScreen$lambda$5(pendingProtection, 8);
        } else {
            AdBlock.INSTANCE.updateFingerprint(8, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Advanced card body: a dropdown for the fallback policy and an arrow preference that opens
     * the exempt host dialog.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$3(boolean glassActive, LayerBackdrop backdropLayer,
            MutableState hostDialogVisible, ColumnScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        Composer slotComposer = (Composer) composer;
        if (slotComposer.shouldExecute(shouldRun, forceFlag)) {
            // The dropdown gets backdropLayer only while glass is active.
            LayerBackdrop dropdownBackdrop = glassActive ? backdropLayer : null;
            // Three fixed options. The dropdown's selected index is taken to be the stored policy
            // value.
            List options = CollectionKit.listOf(new String[]{"\u4ec5\u8bb0\u5f55\uff0c\u4e0d\u5e72\u9884",
                    "\u505c\u6b62\u5e76\u5728\u4fdd\u62a4\u4e0b\u91cd\u8f7d", "\u505c\u6b62\u52a0\u8f7d"});
            AdBlock block = AdBlock.INSTANCE;
            // The stored policy is clamped to 0..2, so a value outside the list still selects a
            // valid option; for example, 5 becomes 2 and -1 becomes 0.
            int policyIndex = StateKit.coerceIn(block.getFpUnprotectedPolicy(), 0, 2);
            Object policyValue = slotComposer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (policyValue == empty) {
                policyValue = new SettingsActionLambda((byte) 20);
                slotComposer.updateRememberedValue(policyValue);
            }
            DropdownKit.dropdownPreference((Function1) policyValue, options, policyIndex,
                    "\u672a\u9884\u6ce8\u518c\u9875\u9762\u7684\u515c\u5e95", dropdownBackdrop, null, false, false,
                    false, null, null, null, null, null, null, null, false, slotComposer, 3126, 0, 524256);
            // With no exempt hosts, a fixed summary is used. Otherwise the count is prefixed, so 3
            // hosts give the number 3 followed by a fixed text.
            String summary = block.getFpExemptHosts().isEmpty()
                    ? "\u8fd9\u4e9b\u7ad9\u70b9\uff08\u542b\u5b50\u57df\u540d\uff09\u4e0d\u6ce8\u5165\u6307\u7eb9\u4fdd\u62a4"
                    : block.getFpExemptHosts().size() + " \u4e2a\u7ad9\u70b9\u4e0d\u6ce8\u5165\u6307\u7eb9\u4fdd\u62a4";
            // The remembered holder bound to hostDialogVisible is the arrow preference's click
            // callback.
            Object showValue = slotComposer.rememberedValue();
            if (showValue == empty) {
                StateActionLambda showHosts = new StateActionLambda((byte) 14);
                showValue = showHosts;
                showHosts.state = hostDialogVisible;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(showValue);
            }
            ComposeUiKit.arrowPreference("\u4fdd\u62a4\u8c41\u514d\u7ad9\u70b9", summary, (Function0) showValue,
                    slotComposer, 805306374);
        } else {
            slotComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the index the dropdown reports straight to AdBlock.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$3$0$0(int policy) {
        AdBlock.INSTANCE.updateFpUnprotectedPolicy(policy);
        return Unit.INSTANCE;
    }

    /**
     * Arrow preference click: shows the host dialog by setting its flag to true.
     */
    private static final Unit FingerprintScreen$lambda$7$0$0$3$1$0(MutableState hostDialogVisible) {
        FingerprintScreen$lambda$2(hostDialogVisible, true);
        return Unit.INSTANCE;
    }

    /**
     * Null-checks the host, then returns AdBlock's result for the exemption unchanged.
     */
    private static final boolean FingerprintScreen$lambda$7$0$1$0(String host) {
        host.getClass();
        return AdBlock.INSTANCE.exemptFingerprintSite(host);
    }

    /**
     * Null-checks the host, then removes its exemption in AdBlock.
     */
    private static final Unit FingerprintScreen$lambda$7$0$2$0(String host) {
        host.getClass();
        AdBlock.INSTANCE.unexemptFingerprintSite(host);
        return Unit.INSTANCE;
    }

    /**
     * Hides the host dialog by setting its flag to false.
     */
    private static final Unit FingerprintScreen$lambda$7$0$3$0(MutableState hostDialogVisible) {
        FingerprintScreen$lambda$2(hostDialogVisible, false);
        return Unit.INSTANCE;
    }

    /**
     * Dialog dismiss: clears the pending code without writing anything to AdBlock.
     */
    private static final Unit FingerprintScreen$lambda$7$0$4$0(MutableState pendingProtection) {
        FingerprintScreen$lambda$5(pendingProtection, null);
        return Unit.INSTANCE;
    }

    /**
     * Confirm dialog body: a column with the warning for the pending code, a general note, and a
     * row with cancel and confirm buttons.
     */
    private static final Unit FingerprintScreen$lambda$7$0$5(Integer selection, MutableState pendingProtection,
            Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer slotComposer = (Composer) composer;
        if (slotComposer.shouldExecute(shouldRun, forceFlag)) {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = SizeKit.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy columnPolicy = ColumnKit.columnMeasurePolicy(LayoutKit.arrangementTop, LayoutConstants.start,
                    slotComposer, 0);
            int hashCode = Long.hashCode(slotComposer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = slotComposer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposeUiKit.materializeModifier(slotComposer, columnModifier);
            ComposeUiNode.Companion.getClass();
            slotComposer.startReusableNode();
            boolean inserting = slotComposer.getInserting();
            Function0 constructor = NodeFactories.layoutNode;
            if (inserting) {
                slotComposer.createNode(constructor);
            } else {
                slotComposer.useNode();
            }
            Function2 setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(slotComposer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(slotComposer, setLocalMap, localMap);
            Integer integer = hashCode;
            Function2 setKeyHash = LayoutConstants.setCompositeKeyHash;
            NodeUpdater.set(slotComposer, setKeyHash, integer);
            NodeUpdater.reconcile(slotComposer);
            Function2 setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(slotComposer, setModifier, columnMaterialized);
            // The labelled block exits early for codes 1 and 2. Codes 4, 8 and 15 are handled by
            // the chained conditional, and any other code, or null, gets the empty string.
            String message;
            pickMessage: {
                if (selection != null) {
                    if (selection.intValue() == 1) {
                        message = "\u7f51\u9875\u8bfb\u5230\u7684 Canvas \u50cf\u7d20\u4f1a\u5e26\u6709\u6781\u7ec6\u5fae\u7684\u566a\u58f0\uff08\u7ea6 1/64 \u7684\u50cf\u7d20 \u00b11\uff09\uff0c\u53ef\u80fd\u5f15\u8d77\uff1a\n\u00b7 \u5728\u7ebf\u7ed8\u56fe / \u53d6\u8272 / \u56fe\u7247\u5904\u7406 / \u622a\u56fe\u5de5\u5177\u7684\u7ed3\u679c\u4e0e\u539f\u56fe\u6709\u7ec6\u5fae\u5dee\u5f02\n\u00b7 \u94f6\u884c\u3001\u9a8c\u8bc1\u7801\u3001\u98ce\u63a7\u7c7b\u7f51\u7ad9\u53d1\u73b0\u6570\u636e\u88ab\u6539\u52a8\uff0c\u8981\u6c42\u989d\u5916\u9a8c\u8bc1\u6216\u62d2\u7edd\u767b\u5f55\n\u00b7 \u6d4f\u89c8\u5668\u68c0\u6d4b\u7ad9\u70b9\u63d0\u793a Canvas \u88ab\u7be1\u6539\n\u00b7 \u5bfc\u51fa\u7684\u56fe\u7247\u4e0e\u539f\u753b\u5e03\u4e0d\u518d\u9010\u5b57\u8282\u4e00\u81f4";
                        break pickMessage;
                    }
                    if (selection.intValue() == 2) {
                        message = "WebGL \u8bfb\u56de\u7684\u50cf\u7d20\u4f1a\u5e26\u6709\u6781\u7ec6\u5fae\u7684\u566a\u58f0\uff0c\u53ef\u80fd\u5f15\u8d77\uff1a\n\u00b7 3D / \u5730\u56fe / \u6e38\u620f\u622a\u56fe\u3001\u8bfb\u50cf\u7d20\u7684\u5de5\u5177\u7ed3\u679c\u6709\u7ec6\u5fae\u5dee\u5f02\n\u00b7 \u98ce\u63a7\u7c7b\u7f51\u7ad9\u53d1\u73b0\u6e32\u67d3\u6570\u636e\u88ab\u6539\u52a8\uff0c\u8981\u6c42\u989d\u5916\u9a8c\u8bc1\n\u00b7 \u6d4f\u89c8\u5668\u68c0\u6d4b\u7ad9\u70b9\u63d0\u793a WebGL \u88ab\u7be1\u6539";
                        break pickMessage;
                    }
                }
                message = selection != null && selection.intValue() == 4
                        ? "\u97f3\u9891\u7f13\u51b2\u548c\u5206\u6790\u5668\u8f93\u51fa\u4f1a\u5e26\u6709\u542c\u4e0d\u51fa\u6765\u7684\u566a\u58f0\uff0c\u53ef\u80fd\u5f15\u8d77\uff1a\n\u00b7 \u97f3\u9891\u5206\u6790 / \u8c03\u97f3 / \u9891\u8c31\u7c7b\u5de5\u5177\u8bfb\u6570\u6709\u5fae\u5c0f\u504f\u5dee\n\u00b7 \u4f9d\u8d56\u97f3\u9891\u6307\u7eb9\u7684\u6821\u9a8c\u6216\u98ce\u63a7\u5931\u8d25"
                        : selection != null && selection.intValue() == 8
                        ? "Canvas \u6587\u5b57\u6d4b\u91cf\u7ed3\u679c\u4f1a\u6709\u6781\u5c0f\u504f\u5dee\uff0c\u672c\u673a\u5b57\u4f53\u52a0\u8f7d\u5bf9\u975e\u5e38\u89c1\u5b57\u4f53\u4f1a\u5931\u8d25\uff0c\u53ef\u80fd\u5f15\u8d77\uff1a\n\u00b7 \u4f9d\u8d56\u7cbe\u786e\u6d4b\u91cf\u7684\u6392\u7248\u3001\u7f16\u8f91\u5668\u3001\u56fe\u8868\u51fa\u73b0\u7ec6\u5fae\u9519\u4f4d\n\u00b7 \u4f7f\u7528\u672c\u673a\u5b57\u4f53\u7684\u7f51\u9875\u56de\u9000\u5230\u5176\u4ed6\u5b57\u4f53\n\u00b7 \u6d4f\u89c8\u5668\u68c0\u6d4b\u7ad9\u70b9\u63d0\u793a\u5b57\u4f53\u5f02\u5e38"
                        : selection != null && selection.intValue() == 15
                        ? "\u5c06\u6062\u590d\u4f60\u4e0a\u6b21\u9009\u62e9\u7684\u4fdd\u62a4\u9879\uff08\u9996\u6b21\u5f00\u542f\u4e3a Canvas / WebGL / Audio / Fonts \u5168\u90e8\u56db\u9879\uff09\u3002\u7f51\u9875\u8bfb\u5230\u7684 Canvas / WebGL \u50cf\u7d20\u3001\u97f3\u9891\u8f93\u51fa\u548c\u5b57\u4f53\u6d4b\u91cf\u4f1a\u5e26\u6709\u6781\u7ec6\u5fae\u7684\u566a\u58f0\uff0c\u53ef\u80fd\u5f15\u8d77\uff1a\n\u00b7 \u5728\u7ebf\u7ed8\u56fe / \u53d6\u8272 / \u56fe\u7247\u5904\u7406 / 3D \u4e0e\u5730\u56fe\u5de5\u5177\u7684\u7ed3\u679c\u6709\u7ec6\u5fae\u5dee\u5f02\n\u00b7 \u94f6\u884c\u3001\u9a8c\u8bc1\u7801\u3001\u98ce\u63a7\u7c7b\u7f51\u7ad9\u53d1\u73b0\u6570\u636e\u88ab\u6539\u52a8\uff0c\u8981\u6c42\u989d\u5916\u9a8c\u8bc1\n\u00b7 \u4f9d\u8d56\u7cbe\u786e\u6d4b\u91cf\u7684\u6392\u7248 / \u7f16\u8f91\u5668\u51fa\u73b0\u7ec6\u5fae\u9519\u4f4d\uff0c\u672c\u673a\u5b57\u4f53\u56de\u9000\n\u5f00\u542f\u540e\u53ef\u5728\u5217\u8868\u91cc\u9010\u9879\u5173\u95ed\u3002"
                        : "";
            }
            long messageSize = TextUnits.sp(14);
            CompositionLocal colorScheme = ThemeLocalsHolder.COLOR_SCHEME;
            WidgetKit.text(message, null, ColorPalette.secondaryText((Colors) slotComposer.consume(colorScheme)),
                    messageSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, slotComposer, 24576, 0, 262122);
            long noteSize = TextUnits.sp(12);
            long noteColor = ColorPalette.secondaryText((Colors) slotComposer.consume(colorScheme));
            WidgetKit.text("\u6307\u7eb9\u4fdd\u62a4\u53ea\u80fd\u964d\u4f4e\u88ab\u8de8\u7ad9\u8ffd\u8e2a\u7684\u6982\u7387\uff0c\u4e0d\u7b49\u4e8e\u533f\u540d\u3002\u82e5\u9047\u5230\u95ee\u9898\u53ef\u968f\u65f6\u5173\u95ed\uff0c\u6216\u628a\u8be5\u7f51\u7ad9\u52a0\u5165\u53bb\u5e7f\u544a\u300c\u7ad9\u70b9\u767d\u540d\u5355\u300d\u3002",
                    LayoutKit.paddingEdges(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), noteColor, noteSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, slotComposer, 24630, 0, 262120);
            // The button row fills the width with 12 top padding and 12 between buttons. Both
            // buttons take weight 1, so they split the width evenly.
            Modifier buttonRowModifier = LayoutKit.paddingEdges(SizeKit.fillMaxWidth(modifier, 1.0F), 0.0F, 12.0F,
                    0.0F, 0.0F, 13);
            MeasurePolicy buttonRowPolicy = RowKit.rowMeasurePolicy(LayoutKit.spacedBy(12.0F), LayoutConstants.top,
                    slotComposer, 6);
            int buttonRowHash = Long.hashCode(slotComposer.getCompositeKeyHashCode());
            CompositionLocalMap buttonRowLocalMap = slotComposer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = ComposeUiKit.materializeModifier(slotComposer, buttonRowModifier);
            slotComposer.startReusableNode();
            if (slotComposer.getInserting()) {
                slotComposer.createNode(constructor);
            } else {
                slotComposer.useNode();
            }
            NodeUpdater.set(slotComposer, setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set(slotComposer, setLocalMap, buttonRowLocalMap);
            ComposeSupport.setCompositeKeyHash(buttonRowHash, slotComposer, setKeyHash, slotComposer);
            NodeUpdater.set(slotComposer, setModifier, buttonRowMaterialized);
            // The cancel callback is remembered once; it only needs pendingProtection, whose
            // identity never changes.
            Object cancelValue = slotComposer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (cancelValue == empty) {
                StateActionLambda cancel = new StateActionLambda((byte) 11);
                cancelValue = cancel;
                cancel.state = pendingProtection;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(cancelValue);
            }
            Function0 onCancel = (Function0) cancelValue;
            Modifier cancelModifier = WeightKit.weight(1.0F);
            // Both button labels come from lambdas held by the ComposableSingletons object.
            ComposableSingletons$FingerprintScreenKt singletons = ComposableSingletons$FingerprintScreenKt.INSTANCE;
            BasicWidgets.button(onCancel, cancelModifier, false, null, 0.0F, 0.0F, null, 0L, null,
                    singletons.getLambda$_1303780803$app(), slotComposer, 6, 2044);
            // The confirm callback captures selection, so it is rebuilt whenever selection differs
            // from the last run. Without this check, a callback built for code 1 would still
            // enable Canvas after the user asked for WebGL (code 2).
            boolean selectionChanged = slotComposer.changed(selection);
            Object confirmValue = slotComposer.rememberedValue();
            if (selectionChanged || confirmValue == empty) {
                ConfirmLambda confirm = new ConfirmLambda((byte) 23);
                confirmValue = confirm;
                confirm.selection = selection;
                confirm.pendingProtection = pendingProtection;
                VarHandle.storeStoreFence();
                slotComposer.updateRememberedValue(confirmValue);
            }
            BasicWidgets.button((Function0) confirmValue, WeightKit.weight(1.0F), false, ButtonVariant.Primary, 0.0F,
                    0.0F, null, 0L, null, singletons.getLambda$_1660851276$app(), slotComposer, 3072, 2036);
            // Closes the button row and then the dialog's column.
            slotComposer.endNode();
            slotComposer.endNode();
        } else {
            slotComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel: clears the pending code, nothing is written.
     */
    private static final Unit FingerprintScreen$lambda$7$0$5$0$0$0$0(MutableState pendingProtection) {
        FingerprintScreen$lambda$5(pendingProtection, null);
        return Unit.INSTANCE;
    }

    /**
     * Confirm: 15 turns master on, and any other code is passed to updateFingerprint with true;
     * for example, 4 gives updateFingerprint(4, true). A null selection writes nothing. The code
     * is cleared in every case, which hides the dialog.
     */
    private static final Unit FingerprintScreen$lambda$7$0$5$0$0$1$0(Integer selection,
            MutableState pendingProtection) {
        if (selection != null) {
            int intValue = selection.intValue();
            if (intValue == 15) {
                AdBlock.INSTANCE.setFingerprintMaster(true);
            } else {
                AdBlock.INSTANCE.updateFingerprint(intValue, true);
            }
        }
        FingerprintScreen$lambda$5(pendingProtection, null);
        return Unit.INSTANCE;
    }

    /**
     * Restart path. changed | 1 sets the force bit so the restarted call runs its body rather than
     * skipping, and updateChangedFlags adjusts the rest before the call.
     */
    private static final Unit FingerprintScreen$lambda$8(Function0 onBack, boolean glassEnabled, int changed,
            int defaults, Composer composer, int force) {
        FingerprintScreen(onBack, glassEnabled, composer, SectionKit.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards to the WebGL switch callback with the same arguments.
     */
    public static Unit toggleWebgl(MutableState pendingProtection, boolean checked) {
        return FingerprintScreen$lambda$7$0$0$2$1$0$1$0(pendingProtection, checked);
    }

    /**
     * Forwards to the confirm button callback.
     */
    public static Unit confirmProtection(Integer selection, MutableState pendingProtection) {
        return FingerprintScreen$lambda$7$0$5$0$0$1$0(selection, pendingProtection);
    }

    /**
     * Forwards to the cancel button callback.
     */
    public static Unit cancelProtection(MutableState pendingProtection) {
        return FingerprintScreen$lambda$7$0$5$0$0$0$0(pendingProtection);
    }

    /**
     * Forwards to the back button body.
     */
    public static Unit backButtonContent(boolean glassActive, LayerBackdrop backdropCapture,
            boolean topBarScrolled, Function0 onBack, Composer composer, int changed) {
        return FingerprintScreen$lambda$6$0(glassActive, backdropCapture, topBarScrolled, onBack, composer, changed);
    }

    /**
     * Forwards to the advanced card body.
     */
    public static Unit advancedCardContent(boolean glassActive, LayerBackdrop backdropLayer,
            MutableState hostDialogVisible, ColumnScope scope, Composer composer, int changed) {
        return FingerprintScreen$lambda$7$0$0$3(glassActive, backdropLayer, hostDialogVisible, scope, composer,
                changed);
    }

    /**
     * Forwards to the item list body.
     */
    public static Unit protectionItemsContent(MutableState pendingProtection, AnimatedVisibilityScope scope,
            Composer composer, int changed) {
        return FingerprintScreen$lambda$7$0$0$2$1(pendingProtection, scope, composer, changed);
    }

    /**
     * Formats epoch milliseconds with a pattern built from the M, d and HH:mm fields plus fixed
     * characters, in the default locale. A new formatter is made on each call, so no formatter
     * instance is shared between calls.
     */
    private static final String fpSinceText(long time) {
        String text = new SimpleDateFormat("M\u6708d\u65e5 HH:mm", Locale.getDefault()).format(new Date(time));
        text.getClass();
        return text;
    }

    /**
     * Forwards to the master switch callback.
     */
    public static Unit toggleMaster(MutableState pendingProtection, boolean checked) {
        return FingerprintScreen$lambda$7$0$0$2$0$0(pendingProtection, checked);
    }

    /**
     * Forwards to the confirm dialog body.
     */
    public static Unit confirmDialogContent(Integer selection, MutableState pendingProtection,
            Composer composer, int changed) {
        return FingerprintScreen$lambda$7$0$5(selection, pendingProtection, composer, changed);
    }

    /**
     * Forwards to the restart path, which calls FingerprintScreen again with the force bit set.
     */
    public static Unit restartFingerprintScreen(Function0 onBack, boolean glassEnabled, int changed, int defaults,
            Composer composer, int force) {
        return FingerprintScreen$lambda$8(onBack, glassEnabled, changed, defaults, composer, force);
    }

    /**
     * Forwards to the top bar body.
     */
    public static Unit topBarContent(LayerBackdrop backdropLayer, boolean glassActive,
            ScrollBehavior scrollBehavior, Function0 onBack, LayerBackdrop backdropCapture,
            boolean topBarScrolled, Composer composer, int changed) {
        return FingerprintScreen$lambda$6(backdropLayer, glassActive, scrollBehavior, onBack, backdropCapture,
                topBarScrolled, composer, changed);
    }

    /**
     * Forwards to the host removal callback.
     */
    public static Unit unexemptSite(String host) {
        return FingerprintScreen$lambda$7$0$2$0(host);
    }

    /**
     * Forwards to the host dialog dismiss callback.
     */
    public static Unit dismissHostDialog(MutableState hostDialogVisible) {
        return FingerprintScreen$lambda$7$0$3$0(hostDialogVisible);
    }

    /**
     * Forwards to the status card body.
     */
    public static Unit statusCardContent(boolean masterEnabled, int activeCount, ColumnScope scope,
            Composer composer, int changed) {
        return FingerprintScreen$lambda$7$0$0$1(masterEnabled, activeCount, scope, composer, changed);
    }

    /**
     * Forwards to the Canvas switch callback.
     */
    public static Unit toggleCanvas(MutableState pendingProtection, boolean checked) {
        return FingerprintScreen$lambda$7$0$0$2$1$0$0$0(pendingProtection, checked);
    }

    /**
     * Forwards to the arrow preference click that shows the host dialog.
     */
    public static Unit showHostDialog(MutableState hostDialogVisible) {
        return FingerprintScreen$lambda$7$0$0$3$1$0(hostDialogVisible);
    }

    /**
     * Forwards to the host exemption callback and returns its boolean result.
     */
    public static boolean exemptSite(String host) {
        return FingerprintScreen$lambda$7$0$1$0(host);
    }

    /**
     * Forwards to the Audio switch callback.
     */
    public static Unit toggleAudio(MutableState pendingProtection, boolean checked) {
        return FingerprintScreen$lambda$7$0$0$2$1$0$2$0(pendingProtection, checked);
    }

    /**
     * Forwards to the dropdown callback that stores the fallback policy.
     */
    public static Unit updateUnprotectedPolicy(int policy) {
        return FingerprintScreen$lambda$7$0$0$3$0$0(policy);
    }

    /**
     * Forwards to the master card body.
     */
    public static Unit masterCardContent(boolean masterEnabled, MutableState pendingProtection,
            ColumnScope scope, Composer composer, int changed) {
        return FingerprintScreen$lambda$7$0$0$2(masterEnabled, pendingProtection, scope, composer, changed);
    }

    /**
     * Forwards to the screen body that the scaffold calls with its padding.
     */
    public static Unit screenContent(LayerBackdrop backdropLayer, LayerBackdrop backdropCapture,
            ScrollBehavior scrollBehavior, boolean glassActive, MutableState pendingProtection,
            MutableState hostDialogVisible, PaddingValues padding, Composer composer, int changed) {
        return FingerprintScreen$lambda$7(backdropLayer, backdropCapture, scrollBehavior, glassActive,
                pendingProtection, hostDialogVisible, padding, composer, changed);
    }

    /**
     * Forwards to the confirm dialog dismiss callback.
     */
    public static Unit dismissProtectionDialog(MutableState pendingProtection) {
        return FingerprintScreen$lambda$7$0$4$0(pendingProtection);
    }

    /**
     * Forwards to the Fonts switch callback.
     */
    public static Unit toggleFonts(MutableState pendingProtection, boolean checked) {
        return FingerprintScreen$lambda$7$0$0$2$1$0$3$0(pendingProtection, checked);
    }
}
