/*
 * Two-argument composable callback whose kind picks one of three render calls: 0 draws a browser
 * tab card, 1 a liquid-glass pill button, and any other kind a settings search-sheet entry. The
 * untyped fields are slots whose meaning changes by kind, and invoke casts them to that kind's
 * types, adding the Composer and Integer it receives as the last two arguments.
 */
package unnamed;

import dev.dsh.miuixbrowser.BrowserScreenKt;
import dev.dsh.miuixbrowser.BrowserTab;
import dev.dsh.miuixbrowser.LiquidGlassKitKt;
import dev.dsh.miuixbrowser.LiquidRole;
import dev.dsh.miuixbrowser.SettingsScreenKt;

public final class BrowserContentLambda implements BiInvoker {

    public final byte kind;
    /**
     * Holds a BrowserTab for kind 0 and a String for every other kind; a mismatched type fails
     * with ClassCastException in invoke.
     */
    public Object tab;
    /**
     * Holds a Modifier for kinds 0 and 1, but the second OnValueChange for the default branch.
     */
    public Object modifier;
    public boolean enabled;
    public int index;
    public int arg;
    public ComposeStringCallback scope;
    public Object state;
    public Object extra;

    public BrowserContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
                return BrowserScreenKt.renderTabCard(
                        (BrowserTab) tab,
                        (GlassTopBarState) state,
                        scope,
                        (ComposeStringCallback) extra,
                        (Modifier) modifier,
                        enabled,
                        index,
                        arg,
                        (Composer) a,
                        (Integer) b);
            case 1:
                return LiquidGlassKitKt.recomposeLiquidGlassPillButton(
                        (String) tab,
                        scope,
                        (LiquidGlassStyle) state,
                        (Modifier) modifier,
                        (LiquidRole) extra,
                        enabled,
                        index,
                        arg,
                        (Composer) a,
                        (Integer) b);
            // Any kind other than 0 or 1 lands here, so kinds 2 and 7 both build the search entry.
            default:
                return SettingsScreenKt.searchSheetEntry(
                        enabled,
                        index,
                        (String) tab,
                        (SearchTextState) state,
                        scope,
                        (OnValueChange) extra,
                        (OnValueChange) modifier,
                        arg,
                        (Composer) a,
                        (Integer) b);
        }
    }
}
