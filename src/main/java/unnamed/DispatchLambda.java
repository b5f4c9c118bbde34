/*
 * Runs one of fifteen lambda bodies, chosen by a byte fixed at construction, using three shared
 * capture fields as that body's captured values. Most bodies cast the second, third and first
 * capture, in that order, and pass them with the two call arguments to a composable function. The
 * bodies for kinds 2, 9 and the default drive the composer directly instead, and kind 11 treats
 * its first argument as a Float offset. Fields are read with plain casts, so objects of the wrong
 * type for the kind throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import dev.dsh.miuixbrowser.AboutScreenKt;
import dev.dsh.miuixbrowser.AdBlockScreenKt;
import dev.dsh.miuixbrowser.AppRelease;
import dev.dsh.miuixbrowser.AppSettings;
import dev.dsh.miuixbrowser.DownloadTask;
import dev.dsh.miuixbrowser.DownloadsScreenKt;
import dev.dsh.miuixbrowser.ExtensionStore;
import dev.dsh.miuixbrowser.ExtensionsScreenKt;
import dev.dsh.miuixbrowser.SettingsScreenKt;
import dev.dsh.miuixbrowser.UpdateCheckerKt;
import dev.dsh.miuixbrowser.UserScript;

import java.lang.invoke.VarHandle;

/**
 * Shared implementation of several two-argument lambdas. {@code kind}
 * selects the body to run; the three capture fields hold the values
 * that body captured, with a per-kind meaning.
 */
public final class DispatchLambda implements BiInvoker {

    /**
     * Chooses the body in invoke; any value outside 0 to 13 falls through to the default body.
     */
    public final byte kind;

    /**
     * Set by the code that builds the lambda after construction; for most kinds this is the
     * capture passed last to the target function.
     */
    public Object firstCapture;
    public Object secondCapture;
    public Object thirdCapture;

    /**
     * Only the selector is set here; the three captures stay null until assigned.
     */
    public DispatchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // Kinds 0, 1, 6, 7, 12 and 13 return the target's own result and pass the Integer argument
        // unchanged; every other kind returns Unit.INSTANCE.
        switch (kind) {
            // 0. AboutScreenKt.releaseRow
            case 0:
                return AboutScreenKt.releaseRow((AppRelease) secondCapture, (Context) thirdCapture,
                        (StateHolder) firstCapture, (Composer) a1, (Integer) a2);

            // 1. AdBlockScreenKt.adBlockItem
            case 1:
                return AdBlockScreenKt.adBlockItem((StateHolder) firstCapture, (AdBlockAction) secondCapture,
                        (OnValueChange) thirdCapture, (Composer) a1, (Integer) a2);

            // 2. Emits a layout node around the captured content.
            case 2: {
                StateHolder colState = (StateHolder) firstCapture;
                Modifier modifier = (Modifier) secondCapture;
                ComposableSlot body = (ComposableSlot) thirdCapture;
                ComposerImpl composer = (ComposerImpl) a1;
                int cappedCount = (Integer) a2;
                // Only the low two bits decide: an argument of 2 or 6 gives false, while 0, 1 or 3
                // gives true.
                boolean shouldCompose = (cappedCount & 3) != 2;
                // The result of U picks between emitting the node below and calling X.
                if (composer.U(cappedCount & 1, shouldCompose)) {
                    Object selector = composer.P();
                    // The handler is built once when the value from P is EmptySlot.EMPTY and
                    // handed to m0; on later passes the object returned by P is reused, so
                    // colState is captured only on the first pass.
                    if (selector == EmptySlot.EMPTY) {
                        LayoutCapture capture = new LayoutCapture((byte) 5);
                        selector = capture;
                        capture.firstCapture = colState;
                        // Keeps the store to firstCapture ordered before the handler is passed to
                        // m0, so code reading it there sees the captured state.
                        VarHandle.storeStoreFence();
                        composer.m0(selector);
                    }
                    Modifier pointerMod = ModifierUtils.combineModifier(modifier, (OnValueChange) selector);
                    LayoutPolicy box = ThemeUtils.lookupSpec(LocalProvider.defaultAlignment, true);
                    // Long.hashCode folds the long T into an int by XOR-ing its high and low 32
                    // bits.
                    Integer hash = Long.hashCode(composer.T);
                    CompositionLocalMap map = composer.l();
                    Modifier resolved = BoxUtil.resolveModifier(composer, pointerMod);
                    composer.g0();
                    // Either k is called with the layout node factory or p0 is called; the setters
                    // below then run on the current node in this fixed order before the content is
                    // invoked.
                    if (composer.S) {
                        composer.k(ComposeNodeFactory.layoutNode);
                    } else {
                        composer.p0();
                    }
                    ComposerSetters.set(composer, LocalProvider.measurePolicySetter, box);
                    ComposerSetters.set(composer, LocalProvider.localMapSetter, map);
                    ComposerSetters.set(composer, LocalProvider.keyHashSetter, hash);
                    ComposerSetters.update(composer);
                    ComposerSetters.set(composer, LocalProvider.modifierSetter, resolved);
                    Integer zero = 0;
                    // The captured content always receives 0 as its argument, whatever a2 was.
                    body.invoke(composer, zero);
                    composer.q(true);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }

            // 3. SwitchUtil.render
            case 3: {
                OnValueChange composable = (OnValueChange) secondCapture;
                Modifier modifier = (Modifier) thirdCapture;
                OnValueChange checked = (OnValueChange) firstCapture;
                Composer composer = (Composer) a1;
                // a2 is ignored here; the flags passed on come only from this constant.
                int resolved = IntUtils.updateFlags(1);
                SwitchUtil.render(composable, modifier, checked, composer, resolved);
                return Unit.INSTANCE;
            }

            // 4. ListStateContent.render
            case 4: {
                ListState setter = (ListState) secondCapture;
                Object state = thirdCapture;
                ComposableSlot suggestionsContent = (ComposableSlot) firstCapture;
                Composer composer = (Composer) a1;
                int resolved = IntUtils.updateFlags(1);
                // thirdCapture is cast to EmptyValue only at this call, so any other type fails
                // here rather than at the assignment above.
                ListStateContent.render(setter, (EmptyValue) state, suggestionsContent, composer, resolved);
                return Unit.INSTANCE;
            }

            // 5. ComposableLambdaFactory.container
            case 5: {
                Modifier modifier = (Modifier) secondCapture;
                ContentPadding align = (ContentPadding) thirdCapture;
                ComposableSlot directionBuilder = (ComposableSlot) firstCapture;
                Composer composer = (Composer) a1;
                // Kinds 5 and 8 share this constant, while kinds 3 and 4 use 1 and kind 10 uses
                // 49.
                int resolved = IntUtils.updateFlags(385);
                ComposableLambdaFactory.container(modifier, align, directionBuilder, composer, resolved);
                return Unit.INSTANCE;
            }

            // 6. DownloadsScreenKt.downloadItem
            case 6:
                return DownloadsScreenKt.downloadItem((DownloadTask) secondCapture, (Context) thirdCapture,
                        (StateHolder) firstCapture, (Composer) a1, (Integer) a2);

            // 7. ExtensionsScreenKt.scriptItem
            case 7:
                return ExtensionsScreenKt.scriptItem((UserScript) secondCapture, (ExtensionStore) thirdCapture,
                        (StateHolder) firstCapture, (Composer) a1, (Integer) a2);

            // 8. BottomSheetHost.show
            case 8: {
                SheetHostState scaffoldState = (SheetHostState) secondCapture;
                SheetHostValues curve = (SheetHostValues) thirdCapture;
                ComposableSlot amount = (ComposableSlot) firstCapture;
                Composer composer = (Composer) a1;
                int resolved = IntUtils.updateFlags(385);
                BottomSheetHost.show(scaffoldState, curve, amount, composer, resolved);
                return Unit.INSTANCE;
            }

            // 9. Wraps a composable lambda over the captured item and handler.
            case 9: {
                ContentWrapper wrapper = (ContentWrapper) secondCapture;
                ItemModel item = (ItemModel) thirdCapture;
                ItemHandler handler = (ItemHandler) firstCapture;
                ComposerImpl composer = (ComposerImpl) a1;
                int arg = (Integer) a2;
                boolean shouldCompose = (arg & 3) != 2;
                if (composer.U(arg & 1, shouldCompose)) {
                    // A fresh content lambda is built on each composing pass, capturing the item
                    // first and the handler second; the fence orders both stores before the object
                    // is passed to composableLambda.
                    ContentLambda content = new ContentLambda((byte) 23);
                    content.firstCapture = item;
                    content.secondCapture = handler;
                    VarHandle.storeStoreFence();
                    // The wrapped lambda receives the composer and the constant 54; the original
                    // Integer argument is not forwarded.
                    wrapper.wrap(ComposableLambdaFactory.composableLambda(-447917588, content, composer), composer, 54);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }

            // 10. TargetedContent.render
            case 10: {
                TargetedContent state = (TargetedContent) secondCapture;
                Object targetValue = thirdCapture;
                ComposableSlot content = (ComposableSlot) firstCapture;
                Composer composer = (Composer) a1;
                int resolved = IntUtils.updateFlags(49);
                state.render(targetValue, content, composer, resolved);
                return Unit.INSTANCE;
            }

            // 11. Scrolls by the difference between the new value and the last offset.
            case 11: {
                SwipeState drag = (SwipeState) secondCapture;
                FlingSpec velocity = (FlingSpec) thirdCapture;
                AnchoredState fling = (AnchoredState) firstCapture;
                Float velocityVal = (Float) a1;
                // a1 is the new absolute value, and the distance is measured from the offset
                // stored in drag; for example, an offset of 10 and a value of 25 give a distance
                // of 15.
                float distance = velocityVal.floatValue() - drag.offset;
                long result = velocity.toOffset(velocity.applyDirection(distance));
                FlingSpec target = fling.spec;
                // The scroll may consume less than requested; only what comes back is converted to
                // a float and added to the offset.
                long consumed = target.performScroll(target.scope, result, 1);
                float after = velocity.applyDirection(velocity.toFloat(consumed));
                // Adding the consumed amount, not the requested distance, means a partial scroll
                // leaves drag.offset behind the value passed in, so the next call asks again for
                // the remainder; in the example above, full consumption with round-trip
                // conversions brings the offset to 25.
                drag.offset += after;
                return Unit.INSTANCE;
            }

            // 12. SettingsScreenKt.settingsSection
            case 12: {
                FileChooserLauncher onExport = (FileChooserLauncher) secondCapture;
                AppSettings settings = (AppSettings) thirdCapture;
                StateHolder snackbar = (StateHolder) firstCapture;
                Composer composer = (Composer) a1;
                Integer arg = (Integer) a2;
                // Unlike kinds 3 to 5, the Integer argument is passed through as given, and the
                // function's return value becomes this lambda's result.
                return SettingsScreenKt.settingsSection(onExport, settings, snackbar, composer, arg);
            }

            // 13. UpdateCheckerKt.updateDialog
            case 13: {
                AppRelease release = (AppRelease) secondCapture;
                OnValueChange onDismiss = (OnValueChange) thirdCapture;
                OnValueChange onVisibilityChange = (OnValueChange) firstCapture;
                Composer composer = (Composer) a1;
                Integer arg = (Integer) a2;
                return UpdateCheckerKt.updateDialog(release, onDismiss, onVisibilityChange, composer, arg);
            }

            // 14. Launches two effects keyed on the list state, then renders the column.
            default: {
                ScrollHost listState = (ScrollHost) secondCapture;
                ColumnLayout column = (ColumnLayout) thirdCapture;
                ComposableSlot row = (ComposableSlot) firstCapture;
                ComposerImpl composer = (ComposerImpl) a1;
                int arg = (Integer) a2;
                boolean shouldCompose = (arg & 3) != 2;
                if (composer.U(arg & 1, shouldCompose)) {
                    ListState prefsList = listState.state;
                    boolean changedListState = composer.h(listState);
                    EmptyValue empty = EmptySlot.EMPTY;
                    Object firstEffect = composer.P();
                    // The first effect is rebuilt and stored through m0 when h reports a change
                    // for listState or when nothing has been stored yet; otherwise the object from
                    // P is reused.
                    if (changedListState || firstEffect == empty) {
                        firstEffect = new ClickHandler(listState, null, (byte) 0);
                        composer.m0(firstEffect);
                    }
                    // Both effects are launched with prefsList as their key, and each gets its own
                    // stored handler object.
                    CardUtils.launch(composer, (BiInvoker) firstEffect, prefsList);
                    boolean changedListState2 = composer.h(listState);
                    Object secondEffect = composer.P();
                    if (changedListState2 || secondEffect == empty) {
                        // The same ClickHandler class with selector 1 supplies the second effect
                        // body, again capturing listState.
                        secondEffect = new ClickHandler(listState, null, (byte) 1);
                        composer.m0(secondEffect);
                    }
                    CardUtils.launch(composer, (BiInvoker) secondEffect, prefsList);
                    // The column is rendered only after both effects are registered, with the list
                    // state, the row content and a flag value of 0.
                    column.render(prefsList, row, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
