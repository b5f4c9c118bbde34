/*
 * Invoker that carries one of two screen bodies, chosen by index. The many-argument constructor
 * sets index 0 and fills every slot for BrowserScreenKt.browserBody. The no-argument constructor
 * sets index 1 and leaves all fields null or false, for the caller to fill before invoke. invoke
 * forwards the stored values plus its three arguments, cast to the types the selected body
 * expects, and returns that body's result.
 */
package unnamed;

import android.content.Context;

import dev.dsh.miuixbrowser.AppSettings;
import dev.dsh.miuixbrowser.BrowserScreenKt;
import dev.dsh.miuixbrowser.BrowserState;
import dev.dsh.miuixbrowser.BrowserTab;
import dev.dsh.miuixbrowser.ExtensionStore;
import dev.dsh.miuixbrowser.ExtensionsScreenKt;
import dev.dsh.miuixbrowser.UserScript;

public final class ScreenLambda implements TriInvoker {
    public final byte index;
    // Shared slots: index 0 holds the browser screen's values, otherwise the extensions page's.
    public Object urlOrScript;
    public Object tabOrScope;
    public Object navOrStore;
    public Object stateOrLauncher;
    public MutableHolder onNavigate;
    public MutableHolder onBack;
    public MutableHolder onClose;
    public MutableHolder onSearch;
    public GlassTopBarState callbacks;
    public AppSettings settings;
    public boolean incognito;
    public GlassBackState pageMenu;
    public Object browserOrGlassState;
    public MutableHolder onTabChange;
    public Object themeOrBackdrop;
    public Context context;
    public Object extrasOrFlags;
    public MutableHolder sheetState;
    public MutableHolder dynTopBar;

    public ScreenLambda(String initialUrl, BrowserTab tab, NavState navState, ShapeValue menuState, MutableHolder onNavigate, MutableHolder onBack, MutableHolder onClose, MutableHolder onSearch, GlassTopBarState callbacks, AppSettings settings, boolean incognito, GlassBackState pageMenu, BrowserState browserState, MutableHolder onTabChange, ThemeState theme, Context context, ExtrasBundle extras, SheetHolder sheetState, MutableHolder dynTopBar) {
        this.index = 0;
        this.urlOrScript = initialUrl;
        this.tabOrScope = tab;
        this.navOrStore = navState;
        this.stateOrLauncher = menuState;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onSearch = onSearch;
        this.callbacks = callbacks;
        this.settings = settings;
        this.incognito = incognito;
        this.pageMenu = pageMenu;
        // The slot is typed as Object because index 1 keeps a GlassState in it.
        this.browserOrGlassState = browserState;
        this.onTabChange = onTabChange;
        this.themeOrBackdrop = theme;
        this.context = context;
        this.extrasOrFlags = extras;
        this.sheetState = sheetState;
        this.dynTopBar = dynTopBar;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (index) {
            case 0:
                // p1 must be a BoxScope, p2 a Composer and p3 an Integer; any slot holding the
                // wrong type throws ClassCastException when this case runs.
                return BrowserScreenKt.browserBody((String) urlOrScript, (BrowserTab) tabOrScope, (NavState) navOrStore, (ShapeValue) stateOrLauncher, onNavigate, onBack, onClose, onSearch, callbacks, settings, incognito, pageMenu,
                        (BrowserState) browserOrGlassState, onTabChange, (ThemeState) themeOrBackdrop, context, (ExtrasBundle) extrasOrFlags, (SheetHolder) sheetState, this.dynTopBar,
                        (BoxScope) p1, (Composer) p2, (Integer) p3);
            default:
                // The slots are reread for the extensions page: the script, scope, store and
                // launcher come from the first four generic slots, and p1 must be a PaddingScope.
                return ExtensionsScreenKt.extensionsPageContent((UserScript) urlOrScript, callbacks, context, (ScopeHandle) tabOrScope, (ExtensionStore) navOrStore, (FileChooserLauncher) stateOrLauncher, pageMenu, (GlassState) browserOrGlassState,
                        (GlassBackState) themeOrBackdrop, (MenuFlags) extrasOrFlags, incognito, settings, onNavigate, onBack, onClose, onSearch, onTabChange, this.dynTopBar, sheetState,
                        (PaddingScope) p1, (Composer) p2, (Integer) p3);
        }
    }

    public ScreenLambda() {
        // Index 1 selects the extensions page, and every slot still has to be assigned before
        // invoke.
        this.index = 1;
    }
}
