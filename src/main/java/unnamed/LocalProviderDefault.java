/*
 * Supplies default values for composition locals, chosen by kind. Kind 0 gives the color scheme
 * default, 1 to 5 return Unit, and 6, 7, 9, 13, 27 and 28 return null. Kind 12 gives a new
 * NoOpLocal, and every other kind calls ErrorHelper.fail with the name of the local that was read
 * without being provided.
 */
package unnamed;

public final class LocalProviderDefault implements ComposeStringCallback {

    public final byte kind;

    public LocalProviderDefault(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Only kind 0 calls out for a computed default; the Unit and null kinds return
            // constants.
            case 0:
                return ColorSchemeLocal.provideDefault();
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return unit;
            case 6:
            case 7:
                return null;
            case 8:
                // The throw null after each fail call ends the branch for the compiler, and it
                // raises NullPointerException only if fail returns.
                ErrorHelper.fail("LocalUriHandler");
                throw null;
            case 9:
                return null;
            case 10:
                ErrorHelper.fail("LocalViewConfiguration");
                throw null;
            case 11:
                ErrorHelper.fail("LocalWindowInfo");
                throw null;
            case 12:
                // A new instance is made on every invoke, so callers never share one.
                return new NoOpLocal();
            case 13:
                return null;
            case 14:
                ErrorHelper.fail("LocalAutofillTree");
                throw null;
            case 15:
                ErrorHelper.fail("LocalAutofillManager");
                throw null;
            case 16:
                ErrorHelper.fail("LocalClipboardManager");
                throw null;
            case 17:
                ErrorHelper.fail("LocalClipboard");
                throw null;
            case 18:
                ErrorHelper.fail("LocalFontFamilyResolver");
                throw null;
            case 19:
                ErrorHelper.fail("LocalGraphicsContext");
                throw null;
            case 20:
                ErrorHelper.fail("LocalDensity");
                throw null;
            case 21:
                ErrorHelper.fail("LocalFocusManager");
                throw null;
            case 22:
                ErrorHelper.fail("LocalFontLoader");
                throw null;
            case 23:
                ErrorHelper.fail("LocalHapticFeedback");
                throw null;
            case 24:
                ErrorHelper.fail("LocalInputManager");
                throw null;
            case 25:
                ErrorHelper.fail("LocalLayoutDirection");
                throw null;
            case 26:
                ErrorHelper.fail("LocalProvidableLocaleList");
                throw null;
            case 27:
            case 28:
                return null;
            // Any kind above 28, and any negative kind, reaches this branch.
            default:
                ErrorHelper.fail("LocalTextToolbar");
                throw null;
        }
    }
}
