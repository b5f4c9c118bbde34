/*
 * No-argument callback with two behaviours chosen by kind. Kind 0 passes the tab, browser state,
 * context and five mutable states to the tabs host and returns its result. Any other kind reads
 * seven states and writes their current values into the matching states of a BrowserStateHolder,
 * then returns Unit. Several fields change type with kind, so whoever builds the object must fill
 * them for the kind it uses.
 */
package unnamed;

import android.content.Context;

import dev.dsh.miuixbrowser.BrowserScreenKt;
import dev.dsh.miuixbrowser.BrowserState;
import dev.dsh.miuixbrowser.BrowserTab;

public final class BrowserStateLambda implements ComposeStringCallback {

    public final byte kind;
    /**
     * Holds a BrowserTab for kind 0; for other kinds it holds the BrowserStateHolder that receives
     * the copied values.
     */
    public Object tab;
    /**
     * Holds a BrowserState for kind 0; for other kinds it holds a MutableState that is read as the
     * second ShapeSpec source.
     */
    public Object browserState;
    /**
     * Holds a Context for kind 0; for other kinds it holds a MutableState with the BiInvoker
     * callback.
     */
    public Object context;
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;
    public MutableState stateD;
    public MutableState stateE;

    public BrowserStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BrowserTab tabItem = (BrowserTab) tab;
                BrowserState browserState = (BrowserState) this.browserState;
                Context context = (Context) this.context;
                MutableState activeTabId = stateA;
                MutableState isLoading = stateB;
                MutableState canGoBack = stateC;
                MutableState canGoForward = stateD;
                MutableState activeUrl = stateE;
                return BrowserScreenKt.browserTabsHost(
                        tabItem,
                        browserState,
                        context,
                        activeTabId,
                        isLoading,
                        canGoBack,
                        canGoForward,
                        activeUrl);
            }
            default: {
                BrowserStateHolder state = (BrowserStateHolder) tab;
                State pageSource = stateA;
                State shapeSource = stateB;
                State flagASource = stateC;
                State flagBSource = stateD;
                State pageSourceB = stateE;
                State shapeSourceB = (MutableState) browserState;
                State callbackSource = (MutableState) context;
                // Values are read at invoke time, so each call copies the latest values, one state
                // at a time in this order: page, shape, two flags, second page, second shape,
                // callback.
                PageState pageValue = (PageState) pageSource.getValue();
                state.pageState.setValue(pageValue);
                ShapeSpec shapeValue = (ShapeSpec) shapeSource.getValue();
                state.shapeSpec.setValue(shapeValue);
                Boolean flagAValue = (Boolean) flagASource.getValue();
                state.flagA.setValue(flagAValue);
                Boolean flagBValue = (Boolean) flagBSource.getValue();
                state.flagB.setValue(flagBValue);
                PageState pageValueB = (PageState) pageSourceB.getValue();
                state.pageStateB.setValue(pageValueB);
                ShapeSpec shapeValueB = (ShapeSpec) shapeSourceB.getValue();
                state.shapeSpecB.setValue(shapeValueB);
                BiInvoker callbackValue = (BiInvoker) callbackSource.getValue();
                state.callback.setValue(callbackValue);
                return Unit.INSTANCE;
            }
        }
    }
}
